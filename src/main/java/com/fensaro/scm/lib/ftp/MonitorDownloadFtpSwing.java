package com.fensaro.scm.lib.ftp;

import com.fensaro.scm.lib.debug.CSIDebug;

import javax.swing.JFrame;
import javax.swing.ProgressMonitor;
import javax.swing.UIManager;

/**
 * Monitora o download de um arquivo através de uma janela Swing que se atualiza dinamicamente
 * durante o progresso das amostras (bytes a serem recuperadas).
 */
public class MonitorDownloadFtpSwing
		implements IntMonitorDownloadFtp{

	private String titulo;

	private String mensagem;

	private JFrame frame = null;

	private ProgressMonitor progressMonitor = null;

	/**
	 * Construtor com o titulo padrao "Download"
	 */
	public MonitorDownloadFtpSwing() {
		titulo = "Download";
		mensagem = null;

	}

	/**
	 * @param tituloJanelaMonitorProgresso
	 */
	public MonitorDownloadFtpSwing(String tituloJanelaMonitorProgresso) {
		// mensagem stays null, so the first update derives it from the file name.
		this.titulo = tituloJanelaMonitorProgresso;
	}

	/**
	 * Acts only while a window exists, so a second call does nothing.
	 */
	private synchronized void finalizar() {

		if (progressMonitor != null) {

			progressMonitor.close();
			progressMonitor = null;

			frame.dispose();
			frame = null;

			// resetar o campo mensagem, sem isso, se vc continuar chamando o
			// download pelo mesmo objeto, nao funcionara
			this.mensagem = null;
		}
	}

	public synchronized void setMensagem(String msg) {
		mensagem = msg;
		if (progressMonitor != null)
			progressMonitor.setNote(msg);
	}

	public String getMensagem() {
		return mensagem;
	}

	/**
	 * Atualiza a janela de progresso, criando-a na primeira chamada e
	 * fechando-a ao concluir, ao cancelar ou quando o download fica incompleto.
	 * 
	 * @param cliente
	 * @param arquivo
	 * @param bytesTotal
	 * @param bytesTransferidos
	 */

	public synchronized void monitorarDownload(Ftp cliente, String arquivo, 
			long bytesTotal, long bytesTransferidos) {

		// Divisor that brings bytesTotal into an int; 1 up to 2,147,483,647 bytes.
		long escala = bytesTotal / Integer.MAX_VALUE + 1;

		// A negative count means the download ended incomplete; the window closes without calling
		// the client.
		if (bytesTransferidos < 0) {
			CSIDebug
					.println("MonitorFTP()::monitorarDownload() -> download incompleto!");
			finalizar();
			return;
		}

		if (progressMonitor == null) {

			CSIDebug
					.println("MonitorFTP()::monitorarDownload() -> criando frame");

			// The default note is the part after the last local separator, e.g. "dir/f.zip" gives
			// "f.zip" on Unix. A name ending in a separator is shown whole.
			if (mensagem == null) {
				mensagem = arquivo;
				int pos = arquivo.lastIndexOf(System.getProperties()
						.getProperty("file.separator"));

				if ((pos >= 0) && ((pos + 1) < arquivo.length())) {
					mensagem = arquivo.substring(pos + 1);
				}
			}
			frame = new JFrame();
			// Closing this frame exits the whole JVM.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// UIManager settings are global, so this title applies to every ProgressMonitor
			// created afterwards.
			UIManager.put("ProgressMonitor.progressText", titulo);
			// bytesTotal and the progress value are divided by escala, so they fit in an int.
			progressMonitor = new ProgressMonitor(frame, null, mensagem, 0,
					(int) (bytesTotal / escala));
		}

		if (progressMonitor.isCanceled()) {

			CSIDebug
					.println("MonitorFTP()::monitorarDownload() -> botao 'cancelar' pressionado");
			// On cancel, the client gets setContinuarDownload(false) before the window is closed.
			cliente.setContinuarDownload(false);
			finalizar();

			return;
		}

		progressMonitor.setProgress((int) (bytesTransferidos / escala));

		// Checked after setProgress, so the bar is updated with the final count before the window
		// closes.
		if (bytesTransferidos >= bytesTotal) {
			CSIDebug
					.println("MonitorFTP()::monitorarDownload() -> download concluido com sucesso");
			finalizar();
		}
	}
}
