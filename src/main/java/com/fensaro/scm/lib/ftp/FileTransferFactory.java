package com.fensaro.scm.lib.ftp;

import com.fensaro.scm.lib.debug.CSIDebug;
import com.fensaro.services.communication.filetransfer.FileTransfer;
import com.fensaro.services.communication.filetransfer.exceptions.UnsupportedProtocolException;

/**
 * Fábrica de protocolos FTP, para instanciar FTP normal ou criptografado dependendo  
 * do que for configurado.
 *  
 */
public class FileTransferFactory {

	/**
	 * Cached after the first successful call; later calls return it without rereading the
	 * configuration.
	 */
	private FileTransfer fileTransfer;

	/**
	 * Retorna uma instância do cliente correto dependendo do tipo de 
	 * cliente ftp configurado.
	 */
	public FileTransfer getFileTransfer()
			throws UnsupportedProtocolException {

		if (fileTransfer == null) {

			try {

				ConstantesAtualizadorVersao c = ConstantesAtualizadorVersao
						.obterInstancia();

				boolean usarFtpSeguro = c.isUtilizaServidorSeguro();

				if (usarFtpSeguro) {

					CSIDebug
							.println("** FileTransferFactory: tipoProtocolo: 4");

					fileTransfer = FileTransfer.getInstance(4);

				} else {

					fileTransfer = FileTransfer.getInstance(1);
				}

			} catch (Exception e) {

				// Configuration and protocol errors are logged and thrown as
				// UnsupportedProtocolException; nothing is cached, so the next call tries again.
				CSIDebug
						.println("FileTransferFactory::erro ao carregar configuração="
								+ e.getMessage());
				e.printStackTrace();
				throw new UnsupportedProtocolException(e.getMessage());
			}
		}
		return fileTransfer;
	}

}
