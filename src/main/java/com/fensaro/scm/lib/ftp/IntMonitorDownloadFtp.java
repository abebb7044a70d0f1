package com.fensaro.scm.lib.ftp;

/**
 * Interface para qualquer classe que queira monitorar um download do FTP. 
 *  
 */
public interface IntMonitorDownloadFtp {

	/**
	 * MonitorDownloadFtpSwing treats a negative bytesTransferidos as an incomplete download, and
	 * bytesTransferidos >= bytesTotal as a finished one.
	 */
	public void monitorarDownload(Ftp clienteFtp, String arquivo, long bytesTotal, long bytesTransferidos);
	

}
