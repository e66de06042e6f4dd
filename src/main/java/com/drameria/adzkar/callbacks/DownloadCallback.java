/*
 * Receives a download's outcome: the saved File, an error message, or progress.
 */
package com.drameria.adzkar.callbacks;

import java.io.File;

public interface DownloadCallback {

	public void onFileDownloaded(File file);

	public void onDownloadError(String error);
	
	public void onProgress(int progress);
}
