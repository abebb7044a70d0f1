/*
 * Substituto (stub) da biblioteca de transferencia de arquivos do fabricante,
 * que nao pode ser obtida: so os membros que a biblioteca FTP chama, com o
 * trabalho entregue ao Apache Commons Net. Ver README.md, "stubs/".
 */
package com.fensaro.services.communication.filetransfer.exceptions;

/**
 * O servidor respondeu que o comando nao esta implementado (502 ou 504).
 */
public class UnsupportedCommandException extends FileTransferException {

	private static final long serialVersionUID = 1L;

	public UnsupportedCommandException(String mensagem) {

		super(mensagem);
	}
}
