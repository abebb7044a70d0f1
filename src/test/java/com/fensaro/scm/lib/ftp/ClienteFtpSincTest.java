/*
 * Tests ClienteFtpSinc against an embedded Apache FtpServer on loopback. Each test gets a fresh
 * home folder, a server on a free port and a client already logged in, and the server is stopped
 * afterwards. The assertions check the client's return values and also the files in the server
 * home on disk. Argument errors are checked as ExcecaoLocal messages that hold only the error
 * code. One test loads the configuration class again in an isolated class loader to see how a
 * missing key fails.
 */
package com.fensaro.scm.lib.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoConstanteInexistente;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDeDownload;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoDiretorioInvalido;

import org.apache.ftpserver.ftplet.DefaultFtpReply;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

public class ClienteFtpSincTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private File home;

	private DefaultFtpServer servidor;

	private ClienteFtpSinc cliente;

	@Before
	public void iniciar() throws Exception {

		home = pasta.newFolder("home");
		// Como os servidores que exigem o caminho do CWD (RFC 959), recusa um CWD vazio.
		servidor = ServidorFtpLocal.iniciar(home, 0, 0, null, new DefaultFtplet() {
			@Override
			public FtpletResult beforeCommand(FtpSession sessao, FtpRequest pedido) throws FtpException {
				if (pedido.getCommand().equals("CWD") && !pedido.hasArgument()) {
					sessao.write(new DefaultFtpReply(501, "CWD sem caminho"));
					// SKIP stops the server's own CWD handling after the 501 reply is written, so
					// the client sees only that refusal.
					return FtpletResult.SKIP;
				}
				return FtpletResult.DEFAULT;
			}
		});
		// This logged-in client is shared by the tests; tests that need a separate connection call
		// novoCliente.
		cliente = novoCliente();
		cliente.login(ServidorFtpLocal.USUARIO, ServidorFtpLocal.SENHA);
	}

	@After
	public void parar() {

		servidor.stop();
	}

	private ClienteFtpSinc novoCliente() throws Exception {

		return new ClienteFtpSinc("127.0.0.1", ServidorFtpLocal.porta(servidor));
	}

	private File arquivoLocal(String nome, int tamanho) throws IOException {

		byte[] dados = new byte[tamanho];
		// Seeding with the size makes the content repeatable for a given length; each file also
		// gets its own folder, so equal names never collide.
		new Random(tamanho).nextBytes(dados);
		File arquivo = new File(pasta.newFolder(), nome);
		Files.write(arquivo.toPath(), dados);
		return arquivo;
	}

	@Test
	public void configuracoesCarregadas() throws Exception {

		ConstantesAtualizadorVersao c = ConstantesAtualizadorVersao.obterInstancia();

		// These values come from the properties file on the classpath: port 21, no TLS, two
		// possible errors and two notification addresses.
		assertEquals(21, c.getPortaFTP());
		assertFalse(c.isUtilizaServidorSeguro());
		assertEquals(2, c.getErrosPossiveis().length);
		assertEquals(2, c.getEmailDestinoNotificacao().size());
		assertEquals(System.getProperty("os.name").replace(" ", ""), c.getDirRemotoSO());
	}

	@Test
	public void configuracaoSemUmaChave() throws Exception {

		// As classes sao carregadas de novo, vendo primeiro um arquivo sem a chave.
		File semChave = new File(pasta.newFolder(), "ConstantesAtualizadorVersao.properties");
		// This is the compiled-classes folder, where the original properties file is read from.
		URL classes = ConstantesAtualizadorVersao.class.getProtectionDomain().getCodeSource().getLocation();
		// Copies every line except the one that starts with PORTA_UPLOAD_FTP=.
		Files.write(semChave.toPath(), Files.readAllLines(new File(classes.toURI()).toPath()
				.resolve("ConstantesAtualizadorVersao.properties"))
				.stream().filter(l -> !l.startsWith("PORTA_UPLOAD_FTP=")).toList());

		// With a null parent the class is defined again by this loader, so its singleton is
		// separate from the one the other tests use.
		try (URLClassLoader carregador = new URLClassLoader(
				new URL[] { semChave.getParentFile().toURI().toURL(), classes }, null)) {
			// Because the call is reflective, an exception from obterInstancia arrives wrapped in
			// InvocationTargetException.
			carregador.loadClass(ConstantesAtualizadorVersao.class.getName())
					.getMethod("obterInstancia").invoke(null);
			fail();
		} catch (InvocationTargetException e) {
			// The names are compared because the class loaded here is a different Class object
			// from the test's own ExcecaoConstanteInexistente.
			assertEquals(ExcecaoConstanteInexistente.class.getName(), e.getCause().getClass().getName());
			assertEquals("EXC004;PORTA_UPLOAD_FTP", e.getCause().getMessage());
		}
	}

	@Test
	public void loginVerificaArgumentosESenha() throws Exception {

		int porta = ServidorFtpLocal.porta(servidor);
		// A blank host, port 0, a blank user and a null password each have to fail with their own
		// code before any server reply is involved.
		assertFalha("FTP01", () -> new ClienteFtpSinc(" ", porta));
		assertFalha("FTP02", () -> new ClienteFtpSinc("127.0.0.1", 0));
		assertFalha("FTP05", () -> novoCliente().login(" ", "x"));
		assertFalha("FTP06", () -> novoCliente().login(ServidorFtpLocal.USUARIO, null));

		try {
			// A wrong password is not an argument error; it arrives as an IOException that carries
			// the server's 530 reply.
			novoCliente().login(ServidorFtpLocal.USUARIO, "errada");
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("530"));
		}
		// o cliente do @Before entrou com a senha certa
		cliente.mkdir("conectado");
		assertTrue(new File(home, "conectado").isDirectory());
	}

	private interface Acao {
		void executar() throws Exception;
	}

	/**
	 * Passes only when ExcecaoLocal is thrown with a message equal to the code; any other
	 * exception escapes and fails the test.
	 */
	private static void assertFalha(String codigo, Acao acao) throws Exception {

		try {
			acao.executar();
			fail(codigo);
		} catch (ExcecaoLocal e) {
			assertEquals(codigo, e.getMessage());
		}
	}

	@Test
	public void navegaECriaDiretorios() throws Exception {

		// Trace: from /a, cdup goes back to the root; a/b is relative, /a is absolute, and cd_ok
		// is expected to turn the backslash path into /a/b. The result is a/b/c, a/d, a/b/e and f.
		cliente.mkdir("a");
		cliente.cd("a");
		cliente.mkdir("b");
		cliente.cdup();
		cliente.cd("a/b");
		cliente.mkdir("c");
		cliente.cd("/a");
		cliente.mkdir("d");
		cliente.cd_ok("\\a\\b");
		cliente.mkdir("e");
		cliente.cd("/");
		cliente.mkdir("f");

		assertTrue(new File(home, "a/b/c").isDirectory());
		assertTrue(new File(home, "a/d").isDirectory());
		assertTrue(new File(home, "a/b/e").isDirectory());
		assertTrue(new File(home, "f").isDirectory());

		try {
			// cd surfaces the 550 reply as a plain IOException, while cd_ok is expected to wrap
			// the same reply in ExcecaoDiretorioInvalido.
			cliente.cd("inexistente");
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage().startsWith("550"));
		}
		try {
			cliente.cd_ok("/inexistente");
			fail();
		} catch (ExcecaoDiretorioInvalido e) {
			assertTrue(e.getMessage().startsWith("550"));
		}
	}

	@Test
	public void enviaListaEMedeArquivos() throws Exception {

		File texto = arquivoLocal("dados.txt", 1500);
		File binario = arquivoLocal("dados.bin", 70000);
		cliente.mkdir("pub");
		cliente.cd("pub");
		// Both uploads go into pub, the current remote folder, under their local file names.
		cliente.upload(texto.getPath());
		cliente.upload(binario.getPath());

		assertArrayEquals(Files.readAllBytes(binario.toPath()),
				Files.readAllBytes(new File(home, "pub/dados.bin").toPath()));
		assertEquals(1500, cliente.size("/pub", "dados.txt"));

		cliente.cd_ok("/");
		// The mask is passed apart from the folder, and only names come back, without paths.
		assertArrayEquals(new String[] { "dados.txt" }, cliente.list("/pub/", "*.txt"));
		String[] todos = cliente.list_ok("/pub/");
		// Sorted because the order of the server listing is not part of the contract.
		Arrays.sort(todos);
		assertArrayEquals(new String[] { "dados.bin", "dados.txt" }, todos);
		assertArrayEquals(new String[] { "dados.bin" }, cliente.list_ok("/pub/", "*.bin"));

		// caminho relativo de varios segmentos
		new File(home, "pub/novos").mkdir();
		Files.copy(texto.toPath(), new File(home, "pub/novos/notas.txt").toPath());
		cliente.cd_ok("/");
		// A relative path with two segments, resolved from the root.
		assertArrayEquals(new String[] { "notas.txt" }, cliente.list("pub/novos"));
	}

	@Test
	public void renomeiaEApaga() throws Exception {

		new File(home, "pub").mkdir();
		Files.write(new File(home, "pub/velho.txt").toPath(), new byte[] { 1, 2, 3 });

		cliente.rename("/pub", "velho.txt", "novo.txt");
		assertTrue(new File(home, "pub/novo.txt").isFile());
		// The first argument is named ignorado, yet the file is found in pub; this relies on the
		// previous rename leaving the working folder at /pub.
		cliente.rename_ok("ignorado", "novo.txt", "final.txt");
		assertTrue(new File(home, "pub/final.txt").isFile());

		cliente.cd_ok("/");
		// Returns to the root first, so delete has to use its explicit folder argument to find the
		// file.
		cliente.delete("final.txt", "/pub");
		assertFalse(new File(home, "pub/final.txt").exists());
	}

	@Test
	public void baixaArquivos() throws Exception {

		File original = arquivoLocal("atualizacoes.novas", 200000);
		new File(home, "atualizacaoSP").mkdir();
		Files.copy(original.toPath(), new File(home, "atualizacaoSP/atualizacoes.novas").toPath());
		File destino = pasta.newFolder();

		cliente.download("atualizacoes.novas", "/atualizacaoSP/", destino.getPath());
		assertArrayEquals(Files.readAllBytes(original.toPath()),
				Files.readAllBytes(new File(destino, "atualizacoes.novas").toPath()));

		File destino2 = pasta.newFolder();
		// With no remote folder given, this only works if the working folder is still
		// /atualizacaoSP after the previous download.
		cliente.download("atualizacoes.novas", destino2.getPath());
		assertArrayEquals(Files.readAllBytes(original.toPath()),
				Files.readAllBytes(new File(destino2, "atualizacoes.novas").toPath()));

		try {
			// A missing remote file must raise ExcecaoDeDownload with the server's 550 reply.
			cliente.download("inexistente.zip", destino.getPath());
			fail();
		} catch (ExcecaoDeDownload e) {
			assertTrue(e.getMessage().startsWith("550"));
		}
	}

	@Test
	public void fechaEAbreConexao() throws Exception {

		cliente.close();
		try {
			cliente.mkdir("fechado");
			fail();
		} catch (IOException e) {
			// sem conexao
		}

		// abrirConexao reconnects the same object from a "host:port" string and credentials, with
		// no new constructor call.
		cliente.abrirConexao("127.0.0.1:" + ServidorFtpLocal.porta(servidor),
				ServidorFtpLocal.USUARIO, ServidorFtpLocal.SENHA);
		cliente.mkdir("reaberto");
		assertTrue(new File(home, "reaberto").isDirectory());
		cliente.fecharConexao();
	}

	@Test(timeout = 10000)
	public void timeoutDeRecebimento() throws Exception {

		// The socket accepts connections into its backlog but never sends a greeting, so login can
		// only end when the receive timeout fires.
		try (ServerSocket mudo = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			ClienteFtpSinc c = new ClienteFtpSinc("127.0.0.1", mudo.getLocalPort());
			// The timeout is set before login so that it applies to the connection login opens.
			c.setTimeoutRecebimento(1);
			assertEquals(1, c.getTimeoutRecebimento());
			c.login(ServidorFtpLocal.USUARIO, ServidorFtpLocal.SENHA);
			fail();
		} catch (IOException e) {
			// o servidor nao respondeu em 1 s
		} finally {
			cliente.setTimeoutRecebimento(0);
		}
	}
}
