/*
 * Shows and dismisses one progress dialog held in a static field, and shows toasts, swallowing
 * every exception. A second showProgress replaces the reference, so dismissProgress then closes
 * only the latest dialog.
 */
package com.drameria.adzkar.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class ProgressHelper {

	private static ProgressDialog progressDialog = null;
	
	public final static void showProgress(Context context, String title, String text){
		try{
			progressDialog = ProgressDialog.show(context, title, text);
		}catch(Exception ex){}
	}
	
	public final static void dismissProgress(){
		try{
			if(progressDialog != null)
				progressDialog.dismiss();
		}catch(Exception ex){}		
	}
	
	public final static void showToast(Context context, String message, int length){
		try{
			Toast.makeText(context, message, length).show();
		} catch(Exception ex){}
	}
}
