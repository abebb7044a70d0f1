package com.fensaro.scm.lib.debug;

/**
 * Mensagens de depuracao da biblioteca, escritas na saida padrao.
 */
public class CSIDebug {

	public static void println(String mensagem) {

		System.out.println(mensagem);
	}
}
