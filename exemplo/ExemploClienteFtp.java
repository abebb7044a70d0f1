/*
 * Runs one ClienteFtpSinc session against an FTP server whose host and port are the two arguments:
 * login, create and enter a new folder, upload two temporary files, list, size, rename, download
 * with a Swing progress monitor, delete, then leave the folder and close. The steps must run in
 * this order because each one uses the folder or files that earlier steps created, and each step
 * prints what it did.
 */
import com.fensaro.scm.lib.ftp.ClienteFtpSinc;
import com.fensaro.scm.lib.ftp.MonitorDownloadFtpSwing;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Exemplo de uso da biblioteca contra um servidor FTP (o servidor local do
 * README): argumentos host e porta.
 */
public class ExemploClienteFtp {

	public static void main(String[] args) throws Exception {

		ClienteFtpSinc cliente = new ClienteFtpSinc(args[0], Integer.parseInt(args[1]));
		cliente.login("usuario_ftp", "SENHA_FTP");
		System.out.println("login: ok");

		// The timestamp suffix gives each run a new folder name, so mkdir does not collide with a
		// folder left by an earlier run.
		String pasta = "exemplo" + System.currentTimeMillis();
		cliente.mkdir(pasta);
		cliente.cd(pasta);
		System.out.println("mkdir e cd: /" + pasta);

		File local = Files.createTempDirectory("exemplo").toFile();
		File notas = new File(local, "notas.txt");
		File dados = new File(local, "dados.bin");
		Files.writeString(notas.toPath(), "notas da versao\n");
		// Writes 500000 zero bytes; the download step prints the received file length, which
		// should show this same size.
		Files.write(dados.toPath(), new byte[500000]);
		cliente.upload(notas.getPath());
		cliente.upload(dados.getPath());
		System.out.println("upload: notas.txt, dados.bin");

		System.out.println("list *.txt: " + Arrays.toString(cliente.list("", "*.txt")));
		// size takes the folder as an absolute path and the file name as a separate argument.
		System.out.println("size dados.bin: " + cliente.size("/" + pasta, "dados.bin"));

		cliente.rename("/" + pasta, "notas.txt", "notas-1.txt");
		System.out.println("rename: notas.txt -> notas-1.txt, list: "
				+ Arrays.toString(cliente.list_ok("/" + pasta + "/")));

		File baixados = new File(local, "baixados");
		baixados.mkdir();
		// The bare name is looked up in the remote folder that cd entered earlier.
		cliente.download("dados.bin", baixados.getPath(), new MonitorDownloadFtpSwing());
		System.out.println("download: " + new File(baixados, "dados.bin") + ", "
				+ new File(baixados, "dados.bin").length() + " bytes");

		cliente.delete("dados.bin", "/" + pasta);
		System.out.println("delete dados.bin, list: " + Arrays.toString(cliente.list_ok("/" + pasta + "/")));

		cliente.cdup();
		cliente.close();
		System.out.println("cdup e close: ok");
	}
}
