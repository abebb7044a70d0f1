package com.fensaro.scm.lib.exceptions;

/**
 * Excecao lancada quando o objeto procurado (por exemplo, uma constante de
 * configuracao) nao existe.
 */
public class ExcecaoObjetoInexistente extends ExcecaoLocal {

	private static final long serialVersionUID = 1L;

	public ExcecaoObjetoInexistente(String mensagem) {

		super(mensagem);
	}
}
