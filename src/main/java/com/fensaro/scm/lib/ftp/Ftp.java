package com.fensaro.scm.lib.ftp;

/**
 * Cliente FTP visto pelos monitores de download.
 */
public interface Ftp {

	/**
	 * false interrompe o download em andamento.
	 */
	public void setContinuarDownload(boolean continuar);
}
