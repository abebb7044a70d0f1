package com.fensaro.scm.lib.ftp.excecoes;

/**
 * Esta excecao eh lancada sempre que a biblioteca
 * tentar acessar alguma constante que nao existe, ou seja,
 * qualquer constante representada pela interface ConstantesFTP
 * deve existir na versao compilada desta interface.
 */
public class ExcecaoConstanteInexistente extends Exception {

	/**
	 * Unlike the other exceptions in this package, this is a plain checked Exception, so a catch
	 * of ExcecaoLocal will not intercept it.
	 */
	private static final long serialVersionUID = -839315827132302743L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoConstanteInexistente() {
	
		// Leaves the message null, whereas the sibling exceptions pass an empty string.
		super();
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoConstanteInexistente(String mensagem) {
	
		super(mensagem);

	}

}
