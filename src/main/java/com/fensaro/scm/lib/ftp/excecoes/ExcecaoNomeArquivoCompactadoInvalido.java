package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada sempre que o nome de um arquivo compactado
 * for invalido ou conter caracteres invalidos ou nulo.
 * A biblioteca nao aceitara nome de arquivos compactados null.
 */
public class ExcecaoNomeArquivoCompactadoInvalido extends ExcecaoLocal {
	
	/**
	 * Changing this identifier breaks deserialization of instances written before the change.
	 */
	private static final long serialVersionUID = 6097811643829383162L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoNomeArquivoCompactadoInvalido() {
		
		// The no-argument form still passes a message, and it is empty.
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 * @param mensagem ao lancar excecao.
	 */
	public ExcecaoNomeArquivoCompactadoInvalido(String mensagem) {
		
		super(mensagem);
		
	}

	
}
