package com.fensaro.scm.lib.ftp;

/**
 * Interface para qualquer classe que queira monitorar um download do FTP. 
 *  
 */
public interface IntMonitorDownloadFtp {

	/**
	 * MonitorDownloadFtpSwing treats a negative bytesTransfeidos as an incomplete download, and
	 * bytesTransfeidos >= bytesTotal as a finished one.
	 */
	public void monitorarDownload(Ftp clienteFtp, String diretorio, long bytesTotal, long bytesTransfeidos);
	

}
