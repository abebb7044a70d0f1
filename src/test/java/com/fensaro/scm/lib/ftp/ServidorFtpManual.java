package com.fensaro.scm.lib.ftp;

import java.io.File;

/**
 * Servidor FTP local para o teste manual e o exemplo (ver README): serve a
 * pasta args[0] em 127.0.0.1, porta args[1], ate ser interrompido.
 */
public class ServidorFtpManual {

	public static void main(String[] args) throws Exception {

		ServidorFtpLocal.iniciar(new File(args[0]), Integer.parseInt(args[1]), 0, null, null);
		System.out.println("Servidor FTP em 127.0.0.1:" + args[1] + " servindo " + args[0]
				+ " para " + ServidorFtpLocal.USUARIO + " / " + ServidorFtpLocal.SENHA);
		Thread.currentThread().join();
	}
}
