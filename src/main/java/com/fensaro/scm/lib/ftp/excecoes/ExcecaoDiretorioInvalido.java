package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada sempre que algum ou alguns de nossos objetos
 * apontarem para um diretorio que nao exite no sistema operacional
 * ou invalido por algum fator.
 */
public class ExcecaoDiretorioInvalido extends ExcecaoLocal {
	
	/**
	 * This value identifies the serialized form and should change only when that form is meant to
	 * break.
	 */
	private static final long serialVersionUID = 4805078408319452186L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDiretorioInvalido() {
		
		// With no detail given, the message is empty rather than null.
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 * @param mensagem ao lancar excecao.
	 */
	public ExcecaoDiretorioInvalido(String mensagem) {
		
		super(mensagem);
		
	}
	

}
