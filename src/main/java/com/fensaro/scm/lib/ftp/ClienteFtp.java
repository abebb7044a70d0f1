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
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoNomeUsuarioInvalido;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoPortaInvalida;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoSemRotaParaHost;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoSenhaInvalida;
import com.fensaro.services.communication.filetransfer.FTFile;
import com.fensaro.services.communication.filetransfer.FileTransfer;
import com.fensaro.services.communication.filetransfer.exceptions.FileTransferException;
import com.fensaro.services.communication.filetransfer.exceptions.UnsupportedCommandException;
import com.fensaro.services.communication.filetransfer.exceptions.UnsupportedProtocolException;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Classe construida para negociar processos de upload, download e outros
 * metodos com o servidor FTP.
 */
public abstract class ClienteFtp {

	/**
	 * Host given to the constructor; login joins it with the port into the address passed to
	 * openConnection.
	 */
	String destino;

	int porta;

	FileTransfer clienteFtp;

	/**
	 * Receive timeout in seconds (0 waits without limit). Static, so one value is shared by every
	 * instance; login hands it to the client.
	 */
	static int timeout = 0;

	/**
	 * Leaves destino, porta and clienteFtp unset, so a subclass using this constructor must fill
	 * them before login or any remote call.
	 */
	protected ClienteFtp() {

	}

	/**
	 * @param hostRemoto
	 * @param porta
	 * @throws ExcecaoDeLigacao
	 * @throws ExcecaoHostInvalido
	 * @throws ExcecaoPortaInvalida
	 * @throws IOException
	 */
	public ClienteFtp(String hostRemoto, int porta) throws ExcecaoDeLigacao,
			ExcecaoHostInvalido, ExcecaoPortaInvalida, IOException {

		// A null, empty or whitespace-only host is rejected with "FTP01" before any client is
		// created.
		if ((hostRemoto == null) || (hostRemoto.trim().equals(""))) {
			throw new ExcecaoHostInvalido("FTP01");
		}

		// Zero and negative ports are refused, so porta is always positive after this constructor.
		if (porta <= 0) {
			throw new ExcecaoPortaInvalida("FTP02");
		}

		this.destino = hostRemoto;
		this.porta = porta;

		try {

			CSIDebug.println("ClienteFtp::Vou instanciar o cliente FTP");

			// A new factory per instance, so the client cached inside a factory is never shared
			// between ClienteFtp objects.
			FileTransferFactory factory = new FileTransferFactory();

			clienteFtp = factory.getFileTransfer();

			CSIDebug.println("ClienteFtp::Tipo de Instancia do FTP="
					+ clienteFtp.getClass().getName());

		} catch (UnsupportedProtocolException e) {

			throw new ExcecaoDeLigacao("FTP03", e);
		}

	}

	/**
	 * Muda para o diretorio no servidor remoto conectado. O caminho e
	 * quebrado pelo separador de arquivos local e cada parte e aberta
	 * como subdiretorio da anterior.
	 * 
	 * @param diretorio
	 * @throws ExcecaoDiretorioInvalido
	 * @throws IOException
	 */
	public void cd(String diretorio) throws ExcecaoDiretorioInvalido,
			IOException {

		// The path is split on the local platform separator, so on Unix a path written with "\\"
		// reaches chdir as a single segment, and on Windows a "/" path does the same.
		String separador = System.getProperties().getProperty("file.separator");
		int pos;

		if (diretorio == null) {

			throw new ExcecaoDiretorioInvalido("FTP04");
		}

		// Only one trailing separator is dropped, e.g. "a/b/" becomes "a/b" and "/" becomes "".
		if (diretorio.endsWith(separador)) {

			diretorio = diretorio.substring(0, diretorio.length() - 1);
		}

		pos = diretorio.indexOf(separador);

		try {

			// For an absolute path, the client first returns to the remote root and then walks the
			// segments from there.
			if (diretorio.startsWith(separador)) {

				clienteFtp.chdir(separador);
				diretorio = diretorio.substring(1);
			}

			if (pos >= 0) {

				// Each pass changes into the text before the next separator and drops it. For
				// example, "a/b/c" issues chdir("a") and chdir("b") here, then chdir("c") below.
				while ((pos = diretorio.indexOf(separador)) >= 0) {

					clienteFtp.chdir(diretorio.substring(0, pos));

					diretorio = diretorio.substring(pos + 1, diretorio.length());
				}
			}

			// The last segment, or the whole string when it has no separator; an empty path, as "/"
			// becomes above, goes to the root.
			clienteFtp.chdir(diretorio.length() > 0 ? diretorio : separador);

		} catch (UnsupportedCommandException e) {

			// Here an unsupported command becomes ExcecaoDiretorioInvalido and other transfer
			// errors become IOException; cd_ok maps them the other way round.
			throw new ExcecaoDiretorioInvalido(e.getMessage());

		} catch (FileTransferException e) {

			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Volta um nivel de diretorio
	 * 
	 * @throws IOException
	 */
	public void cdup() throws IOException {

		try {

			// Any exception is rethrown as IOException that carries only the message, not the
			// cause.
			clienteFtp.chdir("..");

		} catch (Exception e) {

			throw new IOException(e.getMessage());
		}

	}

	/**
	 * Encerra a conexao com o servidor
	 * 
	 * @throws IOException
	 */
	public void close() throws IOException {

		try {

			// Only UnsupportedCommandException is translated here.
			clienteFtp.closeConnection();

		} catch (UnsupportedCommandException e) {

			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Faz o download de um arquivo do servidor remoto para o diretorio
	 * informado.
	 * 
	 * @param arquivo
	 * @param diretorio
	 */
	public abstract void download(String arquivo, String diretorio)
			throws ExcecaoDeConexao, ExcecaoSemRotaParaHost,
			ExcecaoNomeArquivoInvalido, ExcecaoDiretorioInvalido,
			ExcecaoDeDownload, IOException;

	/**
	 * Faz o download de um arquivo do diretorio remoto de origem para o
	 * diretorio local de destino.
	 * 
	 * @param arquivo
	 * @param diretorioFonte
	 * @param diretorioDestino
	 */
	public abstract void download(String arquivo, String diretorioFonte,
			String diretorioDestino) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, ExcecaoDeDownload, IOException;

	/**  
	 * Faz o login e abre a conexao com o servidor FTP
	 * 
	 * @param usuario
	 * @param senha
	 * @throws ExcecaoNomeUsuarioInvalido
	 * @throws ExcecaoSenhaInvalida
	 * @throws IOException
	 */
	public void login(String usuario, String senha)
			throws ExcecaoNomeUsuarioInvalido, ExcecaoSenhaInvalida, IOException {

		// The user name must be non-blank, but the password only has to be non-null, so an empty
		// password is accepted.
		if ((usuario == null) || (usuario.trim().equals(""))) {

			throw new ExcecaoNomeUsuarioInvalido("FTP05");
		}

		if (senha == null) {
			throw new ExcecaoSenhaInvalida("FTP06");
		}

		// Credentials go to the client here and again in openConnection below.
		this.clienteFtp.setLogin(usuario, senha);
		this.clienteFtp.setTimeout(timeout);

		try {

			String url;

			// After the public constructor porta is positive, so the address is "host:port", e.g.
			// host "srv" and port 21 give "srv:21".
			if (porta >= 0) {

				url = destino + ":" + porta;

			} else {

				url = destino;
			}

			this.clienteFtp.openConnection(url, usuario, senha);

		} catch (Exception e) {

			// Every connection failure becomes an IOException that keeps only the message.
			throw new IOException(e.getMessage());
		}

	}

	/**
	 * Faz upload de um arquivo local para o servidor remoto.
	 * Lembre se de entrar no diretorio correto antes de efetuar o upload
	 * 
	 * @param arquivo
	 */
	public abstract void upload(String arquivo) throws ExcecaoDeConexao,
			ExcecaoArquivoNaoExiste, ExcecaoSemRotaParaHost,
			ExcecaoNomeArquivoInvalido, ExcecaoDeUpload, IOException;

	/** 
	 * Renomeia o arquivo no servidor FTP
	 * 
	 * @param diretorio
	 * @param nomeAnteriorArquivo
	 * @param nomePosteriorArquivo
	 */
	public abstract void rename(String diretorio, String nomeAnteriorArquivo,
			String nomePosteriorArquivo) throws ExcecaoDeConexao,
			ExcecaoSemRotaParaHost, ExcecaoNomeArquivoInvalido,
			ExcecaoDiretorioInvalido, IOException;

	/** 
	 * Retorna o tamanho do arquivo
	 * 
	 * @param diretorio
	 * @param arquivo
	 * @return
	 */
	public abstract long size(String diretorio, String arquivo)
			throws ExcecaoDeConexao, ExcecaoSemRotaParaHost,
			ExcecaoNomeArquivoInvalido, ExcecaoDiretorioInvalido, IOException;

	/** 
	 * Apaga o arquivo no servidor FTP, montando o caminho remoto com "/"
	 * a partir do diretorio informado.
	 * 
	 * @throws ExcecaoDiretorioInvalido
	 * @throws IOException
	 */
	public void delete(String nomeArq, String diretorio)
			throws ExcecaoDiretorioInvalido, IOException

	{

		if (diretorio == null) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}

		// acertando separadores
		StringTokenizer strToken = new StringTokenizer(diretorio,
				File.separator);

		StringBuffer dir = new StringBuffer(diretorio.length());

		// Local separators are rewritten as "/" for the remote path, and a leading separator keeps
		// the path absolute. On Windows, "\\a\\b" with "x.txt" gives "/a/b/x.txt", "a" gives
		// "a/x.txt" and "" gives just "x.txt".
		if (diretorio.startsWith(File.separator)) {
			dir.append("/");
		}

		while (strToken.hasMoreTokens()) {

			dir.append(strToken.nextToken());
			dir.append("/");
		}

		try {

			clienteFtp.deleteFile(dir.toString() + nomeArq);

		} catch (UnsupportedCommandException e) {

			throw new ExcecaoDiretorioInvalido(e.getMessage());

		} catch (FileTransferException e) {

			throw new IOException(e.getMessage());
		}

	}

	/** 
	 * Lista os arquivos do diretorio no servidor FTP
	 * 
	 * @throws ExcecaoDeDownload
	 * @throws ExcecaoDiretorioInvalido
	 * @throws IOException
	 */
	public String[] list(String diretorio) throws ExcecaoDeDownload,
			ExcecaoDiretorioInvalido, IOException {

		return list(diretorio, null);
	}

	/** 
	 * Lista os arquivos do diretorio no servidor FTP de acordo com o filtro(mask)
	 * 
	 * @param mask eh mascara expecificada com  asterisco "*"
	 * @throws ExcecaoDeDownload
	 * @throws ExcecaoDiretorioInvalido
	 * @throws IOException
	 */
	public String[] list(String diretorio, String mask)
			throws ExcecaoDeDownload, ExcecaoDiretorioInvalido, IOException

	{

		FTFile[] arquivos = null;

		if (diretorio == null) {

			throw new ExcecaoDiretorioInvalido("FTP08");
		}

		// Enters each segment with its own cd call, so the remote working directory changes and
		// stays changed after the method returns; the mask is then listed from inside it.
		StringTokenizer s = new StringTokenizer(diretorio, File.separator);

		while (s.hasMoreTokens()) {

			cd(s.nextToken());
		}

		String[] listaArq = null;

		try {

			arquivos = this.clienteFtp.list(mask != null ? mask : "");

			listaArq = new String[arquivos.length];

			for (int i = 0; i < listaArq.length; i++) {

				listaArq[i] = arquivos[i].getName();
			}

		} catch (UnsupportedCommandException e) {

			// An unsupported command becomes IOException, and any other transfer error becomes
			// ExcecaoDeDownload.
			throw new IOException(e.getMessage());

		} catch (FileTransferException e) {

			throw new ExcecaoDeDownload(e.getMessage());
		}

		return listaArq;

	}

	/** 
	 * Cria um diretorio no servidor FTP
	 * 
	 * @param diretorio
	 * @throws IOException
	 */
	public void mkdir(String diretorio) throws IOException {

		try {

			// The name is passed through unchecked, and any failure becomes an IOException.
			this.clienteFtp.makeDir(diretorio);

		} catch (Exception e) {

			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Muda para o diretorio no servidor remoto conectado, trocando as
	 * barras invertidas por "/" e abrindo o caminho com um unico comando.
	 * 
	 * @param diretorio
	 * @throws ExcecaoDiretorioInvalido
	 * @throws IOException
	 */
	public void cd_ok(String diretorio)
			throws ExcecaoDiretorioInvalido, IOException {

		// Emptiness is tested before trimming, so a whitespace-only path passes this check and
		// reaches chdir as "".
		if ((diretorio == null) || (diretorio.length() == 0)) {
			throw new ExcecaoDiretorioInvalido("FTP04");
		}

		// remover espacos iniciais e finais
		diretorio = diretorio.trim();

		// Retirar BARRAS invertidas
		diretorio = diretorio.replace('\\', '/');

		try {

			// The whole path goes in one command, e.g. "\\a\\b" is sent as "/a/b".
			this.clienteFtp.chdir(diretorio);

		} catch (UnsupportedCommandException e) {

			// The mapping is the opposite of cd: an unsupported command becomes IOException, and
			// other transfer errors become ExcecaoDiretorioInvalido.
			throw new IOException(e.getMessage());

		} catch (FileTransferException e) {

			throw new ExcecaoDiretorioInvalido(e.getMessage());
		}
	}

	/** 
	 * Lista os arquivos do diretorio no servidor FTP, sem entrar nele antes
	 * 
	 * @throws ExcecaoDeDownload
	 * @throws ExcecaoDiretorioInvalido
	 * @throws IOException
	 */
	public String[] list_ok(String diretorio)
			throws ExcecaoDeDownload, ExcecaoDiretorioInvalido, IOException {

		return list_ok(diretorio, null);
	}

	/** 
	 * Lista os arquivos do diretorio no servidor FTP de acordo com o
	 * filtro(mask), sem entrar nele antes
	 * 
	 * @param mask eh mascara expecificada com  asterisco "*"
	 * @throws ExcecaoDeDownload
	 * @throws ExcecaoDiretorioInvalido
	 * @throws IOException
	 */
	public String[] list_ok(String diretorio, String mask)
			throws ExcecaoDeDownload, ExcecaoDiretorioInvalido, IOException

	{

		if (diretorio == null) {
			throw new ExcecaoDiretorioInvalido("FTP08");
		}

		String[] listaArquivos = null;
		FTFile[] arquivos = null;

		try {

			// Unlike list, the working directory is left untouched and the mask is joined to the
			// path.
			arquivos = this.clienteFtp.list(diretorio + (mask != null ? mask : ""));
			listaArquivos = new String[arquivos.length];
			for (int i = 0; i < listaArquivos.length; i++) {
				listaArquivos[i] = arquivos[i].getName();
			}

		} catch (UnsupportedCommandException e) {

			throw new IOException(e.getMessage());

		} catch (FileTransferException e) {

			throw new ExcecaoDeDownload(e.getMessage());
		}
		return listaArquivos;
	}

	/**
	 * Direct pass-throughs with no argument checks; exceptions reach the caller unchanged.
	 */
	public void abrirConexao(String url, String login, String senha)
			throws Exception {

		this.clienteFtp.openConnection(url, login, senha);
	}

	public void fecharConexao() throws Exception {

		this.clienteFtp.closeConnection();
	}

	public int getTimeoutRecebimento() {
		return timeout;
	}

	public void setTimeoutRecebimento(int seg) {
		timeout = seg;
	}
}
