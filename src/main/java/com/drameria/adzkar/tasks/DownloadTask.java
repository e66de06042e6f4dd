package com.drameria.adzkar.tasks;

import android.os.AsyncTask;

import com.drameria.adzkar.callbacks.DownloadCallback;
import com.drameria.adzkar.core.StorageDirs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Takes the URL first and a file name inside the audio directory second. The result is true on
 * success, or false with errorMessage set.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

	private final DownloadCallback callback;
	private File outputFile;
	private String errorMessage;
	
	public DownloadTask(DownloadCallback callback){
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		
		// With fewer than two parameters the task ends before touching storage.
		if(params == null || params.length < 2)
		{
			errorMessage = "Incomplete parameters";
			return false;
		}
		
		int count;
		String urlString = params[0];
		
		// Resolving the name creates the adzkar and audio directories if they are missing.
		outputFile = StorageDirs.getAudioFile(params[1]);
		
		try
		{
			URL url = new URL(urlString);
		    URLConnection conn = url.openConnection(); 
		    conn.connect();
		    int lengthOfFile = conn.getContentLength();
			
			// Both streams are closed whether the download ends or fails.
			try (InputStream input = new BufferedInputStream(conn.getInputStream());
					OutputStream output = new FileOutputStream(outputFile)) {

				byte data[] = new byte[512];

				long total = 0;
				while ((count = input.read(data)) != -1)
				{
					total += count;
					// Progress is bytes read so far over the content length, when the server
					// reports one (-1 when it doesn't). For example, 256 of 1024 bytes gives 25.
					if (lengthOfFile > 0)
						publishProgress((int) ((total * 100) / lengthOfFile));
					
				    output.write(data, 0, count);
				}

				output.flush();
			}
		    
		} catch (MalformedURLException e) {
			errorMessage = "Invalid URL:";
			return false;
		} catch (IOException e) {
			// Any I/O failure, including writing the file, reports this same message. A file cut off
			// partway is removed, so that the next play downloads it again.
			outputFile.delete();
			errorMessage = "No internet connection";
			return false;
		}
		
		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		// A null callback drops the result without notice.
		if(result == false){
			if(callback != null)
				callback.onDownloadError(errorMessage);
		}else{
			if(callback != null)
				callback.onFileDownloaded(outputFile);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if(callback != null)
			callback.onProgress(values[0]);
	}
}
