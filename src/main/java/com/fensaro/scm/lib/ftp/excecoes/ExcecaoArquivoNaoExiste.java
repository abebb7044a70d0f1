package com.fensaro.scm.lib.ftp.excecoes;

import com.fensaro.scm.lib.exceptions.ExcecaoLocal;

/**
 * Excecao lancada quando o objeto do tipo java.io.File informado nao aponta
 * para algum arquivo ou diretorio existente em disco. 
 */
public class ExcecaoArquivoNaoExiste extends ExcecaoLocal {
	
	/**
	 * Keep this value fixed so instances serialized by earlier builds can still be read back.
	 */
	private static final long serialVersionUID = 8944853466277992076L;

	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 */
	public ExcecaoArquivoNaoExiste() {
		
		super("");
		
	}
	
	/**
	 * Construtor default da classe que lanca uma exececao conhecida.
	 * @param mensagem ao lancar excecao.
	 */
	public ExcecaoArquivoNaoExiste(String mensagem) {
		
		super(mensagem);
		
	}
	
	/**
	 * Hands the triggering throwable to ExcecaoLocal along with the message.
	 */
	public ExcecaoArquivoNaoExiste(String mensagem, Throwable original) {
		
		super(mensagem,original);
		
	}
	
	
}
