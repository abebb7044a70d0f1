/*
 * Substituto (stub) da biblioteca de transferencia de arquivos do fabricante,
 * que nao pode ser obtida: so os membros que a biblioteca FTP chama, com o
 * trabalho entregue ao Apache Commons Net. Ver README.md, "stubs/".
 */
package com.fensaro.services.communication.filetransfer.exceptions;

/**
 * Numero de protocolo que FileTransfer.getInstance nao conhece.
 */
public class UnsupportedProtocolException extends FileTransferException {

	private static final long serialVersionUID = 1L;

	public UnsupportedProtocolException(String mensagem) {

		super(mensagem);
	}
}
