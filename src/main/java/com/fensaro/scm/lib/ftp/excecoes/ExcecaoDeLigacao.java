package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada cada vez que houver algum problema na ligacao feita
 * com o servidor. 
 */
public class ExcecaoDeLigacao extends ExcecaoLocal {
	
	/**
	 * Keep this number unchanged so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -7520435584629905272L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDeLigacao() {
		
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDeLigacao(String msg) {
		
		super(msg);
		
	}
	
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDeLigacao(String msg, Throwable excecao) {
		
		// The throwable behind the failed link is forwarded instead of being dropped.
		super(msg, excecao);
		
	}

	
}
