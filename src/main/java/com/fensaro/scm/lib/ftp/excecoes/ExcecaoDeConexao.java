package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada pela biblioteca cada vez que encontrar
 * algum problema com conexoes de rede preestabelecidas ou
 * na hora de estabelecer uma nova conexao. 
 */
public class ExcecaoDeConexao extends ExcecaoLocal {
	
	/**
	 * Changing this number makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2974734973803699700L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDeConexao() {
		
		// Uses an empty message rather than null, like the other ExcecaoLocal subclasses here.
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 * @param mensagem ao lancar excecao.
	 */
	public ExcecaoDeConexao(String mensagem) {
		
		super(mensagem);
		
	}
	
	
}
