package com.fensaro.scm.lib.ftp;

import com.fensaro.scm.lib.debug.CSIDebug;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoArquivoNaoExiste;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDeConexao;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDeDownload;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDeLigacao;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDeUpload;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDiretorioInvalido;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoHostInvalido;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoNomeArquivoInvalido;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoPortaInvalida;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoSemRotaParaHost;
import com.fensaro.services.communication.filetransfer.InterfaceMonitorDownload;
import com.fensaro.services.communication.filetransfer.exceptions.FileTransferException;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Implements the transfer operations directly on the FileTransfer client. rename and size walk
 * into the directory first through dir.
 */
public final class ClienteFtpSinc extends ClienteFtp implements Ftp {

	public ClienteFtpSinc(String destino, int porta)
			throws ExcecaoDeLigacao, ExcecaoPortaInvalida,
			ExcecaoHostInvalido, IOException {

		super(destino, porta);
	}

	/**
	 * Faz o download de um arquivo do servidor remoto
	 * Lembre se de entrar no diretorio correto antes de efetuar o download
	 * 
	 * @param arquivo
	 * @param diretorio
	 * @param monitor
	 * @throws ExcecaoDiretorioInvalido 
	 * @throws ExcecaoNomeArquivoInvalido 
	 * @throws ExcecaoSemRotaParaHost 
	 * @throws ExcecaoDeConexao 
	 * @throws ExcecaoDeDownload
	 * @throws IOException
	 */
	public void download(String arquivo, String diretorio,
			InterfaceMonitorDownload monitor) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, ExcecaoDeDownload, IOException {

		// The file name is checked before the directory, and both checks happen before any remote
		// call.
		if ((arquivo == null) || (arquivo.trim().equals(""))) {

			throw new ExcecaoNomeArquivoInvalido("FTP07");
		}

		if (diretorio == null) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}

		try {

			// Without a monitor, the overload with no progress callback is used.
			if (monitor != null) {

				this.clienteFtp.download(arquivo, diretorio, monitor);

			} else {

				this.clienteFtp.download(arquivo, diretorio);
			}

		} catch (FileTransferException e) {

			// Only FileTransferException is translated; other exceptions propagate unchanged.
			throw new ExcecaoDeDownload(e.getMessage());
		}
	}
	
	/**
	 * Entra no diretorio remoto de origem (separado por "\\") e faz o
	 * download do arquivo para o diretorio local de destino
	 * 
	 * @param arquivo
	 * @param diretorioFonte
	 * @param diretorioDestino
	 * @param monitor
	 * @throws ExcecaoDiretorioInvalido 
	 * @throws ExcecaoNomeArquivoInvalido 
	 * @throws ExcecaoSemRotaParaHost 
	 * @throws ExcecaoDeConexao 
	 * @throws ExcecaoDeDownload
	 * @throws IOException
	 */
	public void download(String arquivo, String diretorioFonte, String diretorioDestino,
			InterfaceMonitorDownload monitor) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, ExcecaoDeDownload, IOException {

		if ((arquivo == null) || (arquivo.trim().equals(""))) {

			throw new ExcecaoNomeArquivoInvalido("FTP07");
		}

		if (diretorioDestino == null) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}
		
		// diretorioFonte is split only on "\\", so "/atualizacaoSP/" stays one token and cd then
		// splits it by the local separator. An empty diretorioFonte is refused, and one made only
		// of "\\" leaves the remote directory as it is.
		if (diretorioFonte.length() == 0) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}
		StringTokenizer separador = new StringTokenizer(diretorioFonte,"\\");
		String dir = separador.hasMoreTokens() ? separador.nextToken() : null;
		while ( dir != null ){
			this.cd(dir);
			try {
				dir = separador.nextToken();
			} catch (NoSuchElementException e) {
				dir = null;
			}	
		}		

		try {

			if (monitor != null) {

				this.clienteFtp.download(arquivo, diretorioDestino, monitor);

			} else {

				this.clienteFtp.download(arquivo, diretorioDestino);
			}

		} catch (FileTransferException e) {

			throw new ExcecaoDeDownload(e.getMessage());
		}
		
	}
	
	/**
	 * Faz o download passando o progresso ao monitor, que recebe este cliente
	 * para poder interromper o download.
	 */
	public void download(String arquivo, String diretorio,
			IntMonitorDownloadFtp monitor) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, ExcecaoDeDownload, IOException {

		download(arquivo, diretorio, (nome, total, recebidos) -> monitor
				.monitorarDownload(this, nome, total, recebidos));
	}

	/**
	 * 
	 * @param arquivo
	 * @param diretorio
	 * @throws ExcecaoDeConexao
	 * @throws ExcecaoSemRotaParaHost
	 * @throws ExcecaoNomeArquivoInvalido
	 * @throws ExcecaoDiretorioInvalido
	 * @throws ExcecaoDeDownload
	 * @throws IOException
	 */
	public void download(String arquivo, String diretorio)
			throws ExcecaoDeConexao, ExcecaoSemRotaParaHost,
			ExcecaoNomeArquivoInvalido, ExcecaoDiretorioInvalido,
			ExcecaoDeDownload, IOException {

		download(arquivo, diretorio,(InterfaceMonitorDownload)null);
	}
	
	
	/**
	 * 
	 * @param arquivo
	 * @param diretorioFonte
	 * @param diretorioDestino
	 * @throws ExcecaoDeConexao
	 * @throws ExcecaoSemRotaParaHost
	 * @throws ExcecaoNomeArquivoInvalido
	 * @throws ExcecaoDiretorioInvalido
	 * @throws ExcecaoDeDownload
	 * @throws IOException
	 */
	public void download(String arquivo,String diretorioFonte, String diretorioDestino)
			throws ExcecaoDeConexao, ExcecaoSemRotaParaHost,
			ExcecaoNomeArquivoInvalido, ExcecaoDiretorioInvalido,
			ExcecaoDeDownload, IOException {

		download(arquivo, diretorioFonte, diretorioDestino,null);
	}

	/**
	 * Faz Upload de um arquivo no servidor remoto
	 * Lembre se de entrar no diretorio correto antes de efetuar o upload
	 * 
	 * @param arquivo
	 * @throws IOException
	 */
	public void upload(String arquivo) throws ExcecaoDeConexao,
			ExcecaoArquivoNaoExiste, ExcecaoNomeArquivoInvalido,
			ExcecaoSemRotaParaHost, ExcecaoDeUpload, IOException {

		try {

			// The file keeps the same name locally and remotely and goes to ".", the current
			// remote directory. Every failure becomes IOException.
			this.clienteFtp.upload(".", arquivo, arquivo);

		} catch (Exception e) {

			throw new IOException(e.getMessage());
		}

	}

	/** 
	 * Entra no diretorio informado e renomeia o arquivo no servidor FTP
	 * 
	 * @param diretorio
	 * @param nomeAnteriorArquivo
	 * @param nomePosteriorArquivo
	 * @throws IOException
	 */
	public void rename(String diretorio, String nomeAnteriorArquivo,
			String nomePosteriorArquivo) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, IOException {

		if ((nomeAnteriorArquivo == null)
				|| (nomeAnteriorArquivo.trim().equals(""))) {

			throw new ExcecaoNomeArquivoInvalido("FTP07");
		}

		if ((nomePosteriorArquivo == null)
				|| (nomePosteriorArquivo.trim().equals(""))) {

			throw new ExcecaoNomeArquivoInvalido("FTP07");
		}

		if (diretorio == null) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}
		// The remote working directory stays changed after the rename.
		this.dir(diretorio);

		try {

			this.clienteFtp.rename(nomeAnteriorArquivo, nomePosteriorArquivo);

		} catch (Exception e) {

			throw new IOException(e.getMessage());
		}

	}

	/** 
	 * Entra no diretorio informado e retorna o tamanho do arquivo
	 * 
	 * @param diretorio
	 * @param arquivo
	 * @return
	 * @throws IOException
	 */
	public long size(String diretorio, String arquivo) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, IOException {

		long tamanhoArquivo = 0;

		if ((arquivo == null) || (arquivo.trim().equals(""))) {

			throw new ExcecaoNomeArquivoInvalido("FTP07");
		}

		if (diretorio == null) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}
		this.dir(diretorio);
		try {

			tamanhoArquivo = this.clienteFtp.getSize(arquivo);

		} catch (Exception e) {

			throw new IOException(e.getMessage());
		}
		return tamanhoArquivo;
	}

	/**
	 * Interrompe a transferencia em andamento
	 */
	public void stopDownload() {

		try {
			// Failures are only logged, so this never throws.
			clienteFtp.abortTransfer();

		} catch (Exception e) {
			CSIDebug
					.println("ClienteFtpSinc::stopDownload=" + e.getMessage());

		}
	}
	
	/**
	 * false interrompe o download em andamento, por stopDownload
	 */
	public void setContinuarDownload(boolean continuar) {

		if (!continuar) {
			stopDownload();
		}
	}

	/** 
	 * Renomeia o arquivo no servidor FTP, no diretorio corrente
	 * 
	 * @param diretorio
	 * @param nomeAnteriorArquivo
	 * @param nomePosteriorArquivo
	 * @throws IOException
	 */
	public void rename_ok(String diretorio, String nomeAnteriorArquivo,
			String nomePosteriorArquivo) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, IOException {

		// Renames in the current remote directory; diretorio is only null-checked.
		if ((nomeAnteriorArquivo == null)
				|| (nomeAnteriorArquivo.trim().equals(""))) {

			throw new ExcecaoNomeArquivoInvalido("FTP07");
		}

		if ((nomePosteriorArquivo == null)
				|| (nomePosteriorArquivo.trim().equals(""))) {

			throw new ExcecaoNomeArquivoInvalido("FTP07");
		}

		if (diretorio == null) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}

		try {

			this.clienteFtp.rename(nomeAnteriorArquivo, nomePosteriorArquivo);

		} catch (Exception e) {

			throw new IOException(e.getMessage());
		}

	}

	/**
	 * Teste manual de download
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		try {

			ClienteFtpSinc c = new ClienteFtpSinc(System.getProperty("ftp.host", "192.168.1.225"), Integer.getInteger("ftp.porta", 21));

			c.login("usuario_ftp", "SENHA_FTP");

			c.download("atualizacoes.novas", "/atualizacaoSP/", "\\temp\\");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * If the path contains any "\\", it is split on "\\" only, so "a/b\\c" gives "a/b" and "c".
	 * Otherwise the split is on "/".
	 */
	private StringTokenizer capturaDiretorio(String diretorio) {
		int pos = diretorio.lastIndexOf("\\");
		String barra = "/";

		if (pos > -1) {
			barra = "\\";
		}
		return new StringTokenizer(diretorio, barra);
	}

	private void dir(String diretorio) throws IOException,
			ExcecaoDiretorioInvalido {

		// An empty path is refused; one made only of separators has no tokens and, by the check
		// below, just goes to the remote root.
		if (diretorio.length() == 0) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}
		StringTokenizer separador = this.capturaDiretorio(diretorio);
		String dir = separador.hasMoreTokens() ? separador.nextToken() : null;

		// A leading "/" or "\\" marks an absolute path, so the walk starts at the remote root.
		if ((diretorio.indexOf("/") == 0) || (diretorio.indexOf("\\") == 0)) {
			this.cd("/");
		}

		while (dir != null) {
			this.cd(dir);
			try {
				dir = separador.nextToken();
			} catch (NoSuchElementException e) {
				dir = null;
			}
		}

	}
}
