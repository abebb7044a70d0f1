package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada pela biblioteca cada vez que encontrar
 * algum problema com transferencias de arquivos da maquina local
 * para o servidor FTP (upload).
 */
public class ExcecaoDeUpload extends ExcecaoLocal {
	
	/**
	 * A new value would make earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 3327804751155149345L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDeUpload() {
		
		// Supplies an empty message instead of null.
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDeUpload(String mensagem) {
		
		super(mensagem);
		
	}

	
}
