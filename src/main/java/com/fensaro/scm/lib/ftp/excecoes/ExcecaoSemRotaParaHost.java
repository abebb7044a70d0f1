package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada quando o IP do servidor existe, mas nao 
 * possui rota entre a maquina local e o servidor desejado.
 */
public class ExcecaoSemRotaParaHost extends ExcecaoLocal {

	/**
	 * Fixed value, kept so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -1694499789905640095L;

	/**
	 * Construtor default para a excecao do host caso o servidor nao 
	 * exista.
	 */
	public ExcecaoSemRotaParaHost() {
		
		// This constructor gives ExcecaoLocal an empty message, not null.
		super("");
		
	}

	/**
	 * Construtor default para a excecao do host caso o servidor nao 
	 * exista.
	 * @param mensagem para lancamento da excecao.
	 */
	public ExcecaoSemRotaParaHost(String mensagem) {
		
		super(mensagem);
		
	}
	
	
	
}
