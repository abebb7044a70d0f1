package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada quando uma senha for invalida.
 */
public class ExcecaoSenhaInvalida extends ExcecaoLocal {
	
	/**
	 * Altering this value invalidates instances serialized by earlier builds.
	 */
	private static final long serialVersionUID = 5849804615141499736L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoSenhaInvalida() {
		
		// Passes an empty message when there is no detail to report.
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 * @param mensagem ao lancar excecao.
	 */
	public ExcecaoSenhaInvalida(String mensagem) {
		
		super(mensagem);
		
	}

	
}
