package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada caso a porta do servidor seja invalida.
 */
public class ExcecaoPortaInvalida extends ExcecaoLocal {
	
	/**
	 * Keep this stable, or instances serialized earlier will not deserialize.
	 */
	private static final long serialVersionUID = -650817956351522297L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoPortaInvalida() {
		
		// An empty message stands in when no detail is known.
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 * @param mensagem ao lancar excecao.
	 */
	public ExcecaoPortaInvalida(String mensagem) {
		
		super(mensagem);
		
	}

	
}
