package com.fensaro.scm.lib.ftp;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfiguration;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Servidor FTP dos testes (Apache FtpServer embutido) em 127.0.0.1, servindo
 * uma pasta para usuario_ftp / SENHA_FTP.
 */
class ServidorFtpLocal {

	static final String USUARIO = "usuario_ftp";

	static final String SENHA = "SENHA_FTP";

	/**
	 * @param porta 0 escolhe uma porta livre
	 * @param bytesPorSegundo limite dos downloads, 0 sem limite
	 * @param ssl configuracao do TLS explicito, ou null
	 * @param ftplet observador das sessoes, ou null
	 */
	static DefaultFtpServer iniciar(File pasta, int porta, int bytesPorSegundo,
			SslConfiguration ssl, Ftplet ftplet) throws FtpException {

		FtpServerFactory fabrica = new FtpServerFactory();
		ListenerFactory ouvinte = new ListenerFactory();
		ouvinte.setServerAddress("127.0.0.1");
		ouvinte.setPort(porta);
		ouvinte.setSslConfiguration(ssl);
		fabrica.addListener("default", ouvinte.createListener());

		BaseUser usuario = new BaseUser();
		usuario.setName(USUARIO);
		usuario.setPassword(SENHA);
		usuario.setHomeDirectory(pasta.getAbsolutePath());
		usuario.setAuthorities(List.of(new WritePermission(),
				new TransferRatePermission(bytesPorSegundo, 0)));
		fabrica.getUserManager().save(usuario);

		if (ftplet != null) {
			fabrica.setFtplets(new HashMap<>(Map.of("teste", ftplet)));
		}
		DefaultFtpServer servidor = (DefaultFtpServer) fabrica.createServer();
		servidor.start();
		return servidor;
	}

	static int porta(DefaultFtpServer servidor) {

		return servidor.getListener("default").getPort();
	}
}
