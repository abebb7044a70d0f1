package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada caso o nome/IP do servidor seja invalido ou esteja em um
 * formato errado, por exemplo, com letras em notacao de IP.
 */
public class ExcecaoHostInvalido extends ExcecaoLocal {
	
	/**
	 * Keep this fixed so serialized instances remain readable across builds.
	 */
	private static final long serialVersionUID = 6107076006463740433L;

	/**
	 * Construtor default para a excecao de nome do host.
	 */
	public ExcecaoHostInvalido() {
		
		super("");
		
	}

	/**
	 * Construtor default para a excecao de nome do host.
	 * @param mensagem para lancamento da excecao.
	 */
	public ExcecaoHostInvalido(String mensagem) {
		
		super(mensagem);
		
	}

	
}
