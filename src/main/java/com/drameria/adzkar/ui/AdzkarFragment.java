/*
 * Builds the reader page from its arguments alone. ArabicText supplies the typefaces and the
 * reshaped Arabic text, and the translation string is split into meaning and reading.
 */
package com.drameria.adzkar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameria.adzkar.R;
import com.drameria.adzkar.core.ArabicText;

/**
 * One page of the reader: the Arabic text from the argument "adzkar", and below it the two parts
 * of the argument "translation", which are joined by "|".
 */
public class AdzkarFragment extends BaseFragment {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_adzkar, container, false);
		Bundle args = getArguments();

		TextView adzkarText = view.findViewById(R.id.txt_adzkar);
		adzkarText.setTypeface(ArabicText.getArabicTypeface(h()));
		adzkarText.setText(ArabicText.reshapeText(args.getString("adzkar")));

		// The limit of 2 keeps any later "|" in the second part, so "a|b|c" gives "a" and "b|c". A
		// missing translation gives one empty part.
		String[] parts = args.getString("translation", "").split("\\|", 2);
		TextView meaningText = view.findViewById(R.id.txt_meaning);
		TextView readingText = view.findViewById(R.id.txt_reading);
		meaningText.setTypeface(ArabicText.getTahomaTypeface(h()));
		readingText.setTypeface(ArabicText.getTahomaTypeface(h()));
		meaningText.setText(parts[0]);
		// With no "|", the reading line is left empty and the whole translation shows as the
		// meaning.
		readingText.setText(parts.length > 1 ? parts[1] : "");
		return view;
	}
}
