package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada sempre que o nome de um arquivo
 * for invalido ou conter caracteres invalidos.
 * A biblioteca nao aceitara nome de arquivos null.
 */
public class ExcecaoNomeArquivoInvalido extends ExcecaoLocal {
	
	/**
	 * This number must stay the same for earlier serialized instances to load.
	 */
	private static final long serialVersionUID = -1890355426186532922L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoNomeArquivoInvalido() {
		
		// Passes an empty string, so the message is never null here.
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 * @param mensagem ao lancar excecao.
	 */
	public ExcecaoNomeArquivoInvalido(String mensagem) {
		
		super(mensagem);
		
	}

	
}
