package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Thrown when a user name is rejected as invalid. It follows the same pattern as the other
 * ExcecaoLocal subclasses.
 */
public class ExcecaoNomeUsuarioInvalido extends ExcecaoLocal {

	private static final long serialVersionUID = 4739066800380255396L;

	/**
	 * Construtor default para a excecao para nome de usuario.
	 */
	public ExcecaoNomeUsuarioInvalido() {
		
		super("");
		
	}

	/**
	 * Construtor default para a excecao para nome de usuario.
	 * @param mensagem para lancamento da excecao.
	 */
	public ExcecaoNomeUsuarioInvalido(String mensagem) {
		
		super(mensagem);
		
	}
	
}
