/*
 * Substituto (stub) da biblioteca de transferencia de arquivos do fabricante,
 * que nao pode ser obtida: so os membros que a biblioteca FTP chama, com o
 * trabalho entregue ao Apache Commons Net. Ver README.md, "stubs/".
 */
package com.fensaro.services.communication.filetransfer;

import com.fensaro.services.communication.filetransfer.exceptions.FileTransferException;
import com.fensaro.services.communication.filetransfer.exceptions.UnsupportedCommandException;
import com.fensaro.services.communication.filetransfer.exceptions.UnsupportedProtocolException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Cliente de transferencia de arquivos: FTP simples (protocolo 1) ou FTP
 * sobre TLS explicito (protocolo 4), sempre em modo binario e passivo.
 */
public class FileTransfer {

	private final FTPClient cliente;

	/**
	 * Pedido de abortTransfer, visto pelo download em andamento entre um bloco
	 * e o seguinte.
	 */
	private volatile boolean abortado;

	private FileTransfer(FTPClient cliente) {

		this.cliente = cliente;
	}

	public static FileTransfer getInstance(int protocolo)
			throws UnsupportedProtocolException {

		if (protocolo == 1) {
			return new FileTransfer(new FTPClient());
		}
		if (protocolo == 4) {
			return new FileTransfer(new FTPSClient(false));
		}
		throw new UnsupportedProtocolException("Protocolo nao suportado: " + protocolo);
	}

	/**
	 * As credenciais chegam de novo em openConnection, que faz o login.
	 */
	public void setLogin(String usuario, String senha) {
	}

	/**
	 * Tempo maximo de espera por dados (a saudacao do servidor inclusive) nas
	 * conexoes abertas depois desta chamada; 0 espera sem limite.
	 */
	public void setTimeout(int segundos) {

		cliente.setConnectTimeout(segundos * 1000);
		cliente.setDefaultTimeout(segundos * 1000);
		cliente.setDataTimeout(Duration.ofSeconds(segundos));
	}

	/**
	 * @param url "host:porta", ou so "host" para a porta 21
	 */
	public void openConnection(String url, String usuario, String senha)
			throws IOException {

		int pos = url.lastIndexOf(':');

		if (pos < 0) {
			cliente.connect(url);
		} else {
			cliente.connect(url.substring(0, pos), Integer.parseInt(url.substring(pos + 1)));
		}
		verificar(FTPReply.isPositiveCompletion(cliente.getReplyCode()));
		verificar(cliente.login(usuario, senha));

		if (cliente instanceof FTPSClient) {
			((FTPSClient) cliente).execPBSZ(0);
			((FTPSClient) cliente).execPROT("P");
		}
		verificar(cliente.setFileType(FTP.BINARY_FILE_TYPE));
		cliente.enterLocalPassiveMode();
	}

	public void closeConnection() throws IOException {

		if (cliente.isConnected()) {
			try {
				cliente.logout();
			} finally {
				cliente.disconnect();
			}
		}
	}

	public void chdir(String diretorio) throws IOException {

		verificar(cliente.changeWorkingDirectory(diretorio));
	}

	/**
	 * @param caminho diretorio ou mascara, como "dir/*.txt"
	 */
	public FTFile[] list(String caminho) throws IOException {

		FTPFile[] arquivos = cliente.listFiles(caminho);
		verificar(FTPReply.isPositiveCompletion(cliente.getReplyCode()));

		FTFile[] lista = new FTFile[arquivos.length];
		for (int i = 0; i < lista.length; i++) {
			lista[i] = new FTFile(arquivos[i].getName());
		}
		return lista;
	}

	public void makeDir(String diretorio) throws IOException {

		verificar(cliente.makeDirectory(diretorio));
	}

	public void deleteFile(String arquivo) throws IOException {

		verificar(cliente.deleteFile(arquivo));
	}

	public void rename(String nomeAnterior, String nomePosterior) throws IOException {

		verificar(cliente.rename(nomeAnterior, nomePosterior));
	}

	public long getSize(String arquivo) throws IOException {

		String tamanho = cliente.getSize(arquivo);
		verificar(tamanho != null);
		return Long.parseLong(tamanho.trim());
	}

	/**
	 * Envia arquivoLocal para diretorioRemoto com o nome de arquivo de
	 * arquivoRemoto.
	 */
	public void upload(String diretorioRemoto, String arquivoLocal, String arquivoRemoto)
			throws IOException {

		try (InputStream entrada = new FileInputStream(arquivoLocal)) {
			verificar(cliente.storeFile(diretorioRemoto + "/" + new File(arquivoRemoto).getName(),
					entrada));
		}
	}

	/**
	 * Grava o arquivo remoto em diretorioLocal com o mesmo nome.
	 */
	public void download(String arquivo, String diretorioLocal) throws IOException {

		download(arquivo, diretorioLocal, null);
	}

	/**
	 * Como download(arquivo, diretorioLocal), informando ao monitor, se houver,
	 * o tamanho (SIZE) e os bytes recebidos a cada bloco.
	 */
	public void download(String arquivo, String diretorioLocal,
			InterfaceMonitorDownload monitor) throws IOException {

		abortado = false;
		long total = (monitor != null) ? getSize(arquivo) : 0;
		long recebidos = 0;
		InputStream entrada = cliente.retrieveFileStream(arquivo);
		verificar(entrada != null);

		try (entrada; OutputStream saida = new FileOutputStream(new File(diretorioLocal, arquivo))) {
			byte[] bloco = new byte[8192];
			int lidos;

			while (!abortado && ((lidos = entrada.read(bloco)) >= 0)) {
				saida.write(bloco, 0, lidos);
				recebidos += lidos;

				if (monitor != null) {
					monitor.monitorarDownload(arquivo, total, recebidos);
				}
			}
		}
		boolean concluido = cliente.completePendingCommand();

		if (abortado) {
			if (monitor != null) {
				monitor.monitorarDownload(arquivo, total, -1);
			}
			throw new FileTransferException("Download interrompido: " + arquivo);
		}
		verificar(concluido);
	}

	/**
	 * Interrompe o download em andamento, mesmo chamado de outra thread.
	 */
	public void abortTransfer() {

		abortado = true;
	}

	/**
	 * Falha com a resposta do servidor quando ok e false.
	 */
	private void verificar(boolean ok) throws FileTransferException {

		if (!ok) {
			int codigo = cliente.getReplyCode();
			String resposta = cliente.getReplyString().trim();

			if ((codigo == FTPReply.COMMAND_NOT_IMPLEMENTED)
					|| (codigo == FTPReply.COMMAND_NOT_IMPLEMENTED_FOR_PARAMETER)) {
				throw new UnsupportedCommandException(resposta);
			}
			throw new FileTransferException(resposta);
		}
	}
}
