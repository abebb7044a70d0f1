/*
 * Substituto (stub) da biblioteca de transferencia de arquivos do fabricante,
 * que nao pode ser obtida: so os membros que a biblioteca FTP chama, com o
 * trabalho entregue ao Apache Commons Net. Ver README.md, "stubs/".
 */
package com.fensaro.services.communication.filetransfer;

/**
 * Uma entrada da listagem de um diretorio remoto.
 */
public class FTFile {

	private final String name;

	public FTFile(String name) {

		this.name = name;
	}

	public String getName() {

		return name;
	}
}
