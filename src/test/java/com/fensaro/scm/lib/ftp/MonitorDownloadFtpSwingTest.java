/*
 * Runs a download of 300000 random bytes, throttled by the server, in a background FutureTask with
 * MonitorDownloadFtpSwing attached, and watches Swing windows from the test thread. One test
 * expects a progress window to appear, then close, and the file to arrive intact. The other test
 * clicks the first button found in the window and expects the download to stop early with
 * ExcecaoDeDownload, leave a partial file and close the window. The slow rate keeps the transfer
 * running long enough for the window to be found and clicked.
 */
package com.fensaro.scm.lib.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDeDownload;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Downloads de 300 KB a 40 KB/s (7,5 s), acompanhados pela janela de progresso.
 */
public class MonitorDownloadFtpSwingTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private final byte[] dados = new byte[300000];

	private DefaultFtpServer servidor;

	private File destino;

	private FutureTask<Void> download;

	@Before
	public void iniciarDownload() throws Exception {

		File home = pasta.newFolder("home");
		// Seed 1 makes the payload the same on every run.
		new Random(1).nextBytes(dados);
		Files.write(new File(home, "grande.bin").toPath(), dados);
		servidor = ServidorFtpLocal.iniciar(home, 0, 40000, null, null);
		destino = pasta.newFolder();

		ClienteFtpSinc cliente = new ClienteFtpSinc("127.0.0.1", ServidorFtpLocal.porta(servidor));
		cliente.login(ServidorFtpLocal.USUARIO, ServidorFtpLocal.SENHA);
		// FutureTask keeps any exception from download so that get rethrows it wrapped in
		// ExecutionException.
		download = new FutureTask<>(() -> {
			cliente.download("grande.bin", destino.getPath(), new MonitorDownloadFtpSwing());
			return null;
		});
		new Thread(download).start();
	}

	@After
	public void parar() {

		servidor.stop();
	}

	private static Window janelaVisivel() {

		for (Window janela : Window.getWindows()) {
			if (janela.isShowing()) {
				return janela;
			}
		}
		return null;
	}

	private Window esperarJanela() throws InterruptedException {

		// Polls every 50 ms and stops early if the download has already ended, then returns null
		// instead of waiting until the test timeout.
		while (!download.isDone() && (janelaVisivel() == null)) {
			Thread.sleep(50);
		}
		return janelaVisivel();
	}

	private static JButton botao(Container container) {

		for (Component c : container.getComponents()) {
			// Depth-first search through nested containers that returns the first JButton found.
			JButton b = (c instanceof JButton) ? (JButton) c
					: (c instanceof Container) ? botao((Container) c) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	@Test(timeout = 30000)
	public void janelaAcompanhaODownload() throws Exception {

		assertNotNull(esperarJanela());
		download.get();

		// Once download has returned, the progress window must already be hidden.
		assertNull(janelaVisivel());
		assertArrayEquals(dados, Files.readAllBytes(new File(destino, "grande.bin").toPath()));
	}

	@Test(timeout = 30000)
	public void cancelarInterrompeODownload() throws Exception {

		long inicio = System.currentTimeMillis();
		Window janela = esperarJanela();
		// The click runs on the Swing event thread, and invokeAndWait blocks until it has been
		// delivered.
		SwingUtilities.invokeAndWait(() -> botao(janela).doClick());

		try {
			download.get();
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof ExcecaoDeDownload);
		}
		// A full transfer takes 7.5 s, so finishing in under 4000 ms shows that the cancel stopped
		// it rather than the download completing.
		assertTrue(System.currentTimeMillis() - inicio < 4000);
		assertTrue(new File(destino, "grande.bin").length() < dados.length);
		assertNull(janelaVisivel());
	}
}
