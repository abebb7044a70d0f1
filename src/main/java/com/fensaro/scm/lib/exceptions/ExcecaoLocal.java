package com.fensaro.scm.lib.exceptions;

/**
 * Base verificada das excecoes conhecidas da biblioteca.
 */
public class ExcecaoLocal extends Exception {

	private static final long serialVersionUID = 1L;

	public ExcecaoLocal(String mensagem) {

		super(mensagem);
	}

	public ExcecaoLocal(String mensagem, Throwable original) {

		super(mensagem, original);
	}

	/**
	 * A mensagem guarda os tres campos separados por ";".
	 */
	public ExcecaoLocal(String code, String message, String moreInformation) {

		super(code + ";" + message + ";" + moreInformation);
	}
}
