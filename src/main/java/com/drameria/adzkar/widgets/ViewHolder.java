/*
 * Holds one TextView and one ImageView in public mutable fields.
 */
package com.drameria.adzkar.widgets;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {

	public TextView textView;
	public ImageView imageView;
	
}
