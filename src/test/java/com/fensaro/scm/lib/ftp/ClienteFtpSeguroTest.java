/*
 * Checks that ClienteFtpSinc can log in, list and download over explicit TLS when the
 * secure-server setting is on. The test creates a throwaway RSA keystore with the JDK keytool and
 * starts the local server with that SSL configuration. It also registers a ftplet that records,
 * when the download starts, whether both the control and the data connection were secure. The
 * setting lives on the shared ConstantesAtualizadorVersao instance, so the finally block switches
 * it back off and the other tests stay on plain FTP.
 */
package com.fensaro.scm.lib.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ClienteFtpSeguroTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void loginListaEBaixaSobreTls() throws Exception {

		File chaves = new File(pasta.getRoot(), "servidor.jks");
		// keytool is taken from java.home so it belongs to the running JDK; a validity of 2 days
		// is enough for a single run.
		Process keytool = new ProcessBuilder(
				Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-genkeypair", "-alias", "ftp", "-keyalg", "RSA", "-dname", "CN=localhost",
				"-validity", "2", "-keystore", chaves.getPath(),
				"-storepass", "segredo", "-keypass", "segredo").inheritIO().start();
		// Exit code 0 is required before the server is given the keystore file.
		assertEquals(0, keytool.waitFor());

		SslConfigurationFactory ssl = new SslConfigurationFactory();
		ssl.setKeystoreFile(chaves);
		ssl.setKeystorePassword("segredo");

		// Registra se o controle e os dados do download estavam sob TLS.
		boolean[] seguro = new boolean[1];
		// The flag is set on a server thread during the download, and it is read only after
		// download has returned.
		DefaultFtplet observador = new DefaultFtplet() {
			@Override
			public FtpletResult onDownloadStart(FtpSession sessao, FtpRequest pedido) {
				seguro[0] = sessao.isSecure() && sessao.getDataConnection().isSecure();
				return FtpletResult.DEFAULT;
			}
		};

		File home = pasta.newFolder("home");
		byte[] dados = "versao 2.0".getBytes();
		Files.write(new File(home, "versao.txt").toPath(), dados);
		// Port 0 picks a free port and a rate of 0 leaves downloads unthrottled.
		DefaultFtpServer servidor = ServidorFtpLocal.iniciar(home, 0, 0,
				ssl.createSslConfiguration(), observador);

		ConstantesAtualizadorVersao.obterInstancia().setUtilizaServidorSeguro(true);
		try {
			ClienteFtpSinc cliente = new ClienteFtpSinc("127.0.0.1", ServidorFtpLocal.porta(servidor));
			cliente.login(ServidorFtpLocal.USUARIO, ServidorFtpLocal.SENHA);

			assertArrayEquals(new String[] { "versao.txt" }, cliente.list_ok("/"));
			File destino = pasta.newFolder();
			cliente.download("versao.txt", destino.getPath());
			assertArrayEquals(dados, Files.readAllBytes(new File(destino, "versao.txt").toPath()));
			// This is false if either connection fell back to plain text, even when the bytes
			// matched.
			assertTrue(seguro[0]);
			cliente.close();

		} finally {
			ConstantesAtualizadorVersao.obterInstancia().setUtilizaServidorSeguro(false);
			servidor.stop();
		}
	}
}
