/*
 * Substituto (stub) da biblioteca de transferencia de arquivos do fabricante,
 * que nao pode ser obtida: so os membros que a biblioteca FTP chama, com o
 * trabalho entregue ao Apache Commons Net. Ver README.md, "stubs/".
 */
package com.fensaro.services.communication.filetransfer;

/**
 * Recebe o progresso de FileTransfer.download.
 */
public interface InterfaceMonitorDownload {

	/**
	 * Chamado a cada bloco recebido; a ultima chamada traz bytesTransferidos
	 * igual a bytesTotal, ou negativo quando o download foi interrompido.
	 */
	public void monitorarDownload(String arquivo, long bytesTotal, long bytesTransferidos);
}
