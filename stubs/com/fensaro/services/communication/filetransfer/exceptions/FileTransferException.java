/*
 * Substituto (stub) da biblioteca de transferencia de arquivos do fabricante,
 * que nao pode ser obtida: so os membros que a biblioteca FTP chama, com o
 * trabalho entregue ao Apache Commons Net. Ver README.md, "stubs/".
 */
package com.fensaro.services.communication.filetransfer.exceptions;

import java.io.IOException;

/**
 * Falha de uma transferencia: comando recusado pelo servidor (a mensagem traz
 * a resposta dele) ou transferencia interrompida.
 */
public class FileTransferException extends IOException {

	private static final long serialVersionUID = 1L;

	public FileTransferException(String mensagem) {

		super(mensagem);
	}
}
