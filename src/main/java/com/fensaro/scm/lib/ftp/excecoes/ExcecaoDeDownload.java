package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada pela biblioteca cada vez que encontrar
 * algum problema com transferencias de arquivos do servidor
 * FTP para a maquina local (download).
 */
public class ExcecaoDeDownload extends ExcecaoLocal {
	
	private static final long serialVersionUID = 8454415321337107397L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoDeDownload() {
		
		super("");
		
	}
	
	public ExcecaoDeDownload(String mensagem) {
		
		super(mensagem);
		
	}

	/**
	 * Argument order matters: the code, message and extra detail reach ExcecaoLocal in exactly
	 * this order.
	 */
	public ExcecaoDeDownload(String code, String message,String moreInformation) {
		
		super(code, message,moreInformation);
	}
	
}
