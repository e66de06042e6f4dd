/*
 * Detects Arabic characters by checking them against the DiacriticTables arrays, lazily loads two
 * typefaces from assets, and reshapes text for display. reshapeText splits the text into lines and
 * reshapeLine splits each line into words. A word made only of Arabic characters goes whole to a
 * new DiacriticTables. A mixed word is first cut into runs by splitRuns, and each run goes to its
 * own DiacriticTables. The getReshapedWord results are joined back together.
 */
package com.drameria.adzkar.core;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class ArabicText {

	private static Typeface arabicTypeface = null;
	private static Typeface tahomaTypeface = null;
	
	/**
	 * Linear scan: a char counts when it equals the first entry of any letterForms row or any
	 * entry of markChars.
	 */
	private static boolean isArabicChar(char ch) {
		int len = DiacriticTables.letterForms.length;
		for (int i = 0; i < len; i++) {
			if (DiacriticTables.letterForms[i][0] == ch)
				return true;
		}

		len = DiacriticTables.markChars.length;
		for (int i = 0; i < len; i++) {
			if (DiacriticTables.markChars[i] == ch)
				return true;
		}
		return false;
	}

	public static boolean containsArabic(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (isArabicChar(text.charAt(i))) {
				return true;
			}
		}
		return false;
	}
	
	public static Typeface getTahomaTypeface(Context context)
	{
		if(tahomaTypeface == null)
			tahomaTypeface = Typeface.createFromAsset(context.getAssets(), "tahoma.ttf");
		return tahomaTypeface;
	}
	
	public static Typeface getArabicTypeface(Context context)
	{
		if(arabicTypeface == null)
			arabicTypeface = Typeface.createFromAsset(context.getAssets(), "DroidNaskh-Regular.ttf");
		return arabicTypeface;
	}

	/**
	 * An empty string gives true here, while containsArabic gives false for it.
	 */
	public static boolean isAllArabic(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (!isArabicChar(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static String reshapeText(String toReshape) {
		if (toReshape != null) {
			StringBuffer reshaped = new StringBuffer();
			// split drops trailing empty strings, so trailing newlines are lost: "x\n\n" comes
			// back as "x".
			String[] lines = toReshape.split("\n");
			for (int i = 0; i < lines.length; i++) {
				reshaped.append(reshapeLine(lines[i]));
				if (i < lines.length - 1) {
					reshaped.append("\n");
				}
			}
			return reshaped.toString();
		} else {
			return null;
		}
	}

	public static String reshapeLine(String toReshape) {
		// Every single whitespace char splits, and the words are rejoined with one space: "a\tb"
		// becomes "a b", while two spaces give an empty word and so stay two spaces.
		String[] spacelessWords = splitWords(toReshape);
		StringBuffer reshaped = new StringBuffer("");
		boolean hasArabic;
		for (int i = 0; i < spacelessWords.length; i++) {
			hasArabic = containsArabic(spacelessWords[i]);
			if (hasArabic) {
				if (isAllArabic(spacelessWords[i])) {
					DiacriticTables tab = new DiacriticTables(
							spacelessWords[i]);
					reshaped.append(tab.getReshapedWord());
				} else {
					// Every run goes through DiacriticTables, the non-Arabic ones too.
					String[] components = splitRuns(spacelessWords[i]);
					for (int j = 0; j < components.length; j++) {
						DiacriticTables tab = new DiacriticTables(
								components[j]);
						reshaped.append(tab.getReshapedWord());
					}
				}
			} else {
				reshaped.append(spacelessWords[i]);
			}
			if (i < spacelessWords.length - 1) {
				reshaped.append(" ");
			}
		}
		return reshaped.toString();
	}

	private static String[] splitWords(String string) {
		if (string != null) {
			return string.split("\\s");
		} else {
			return new String[0];
		}
	}

	/**
	 * Groups consecutive chars into maximal runs that are either all Arabic or all non-Arabic;
	 * with A and B Arabic letters, "(AB)" gives "(", "AB" and ")".
	 */
	private static String[] splitRuns(String string) {
		List list = new ArrayList();
		String sofar = "";
		for (int i = 0; i < string.length(); i++) {
			if (isArabicChar(string.charAt(i))) {
				if (sofar.equals("") || isAllArabic(sofar)) {
					sofar += string.charAt(i);
				} else {
					list.add(sofar);
					sofar = "" + string.charAt(i);
				}
			} else {
				if (sofar.equals("") || !isAllArabic(sofar)) {
					sofar += string.charAt(i);
				} else {
					list.add(sofar);
					sofar = "" + string.charAt(i);
				}
			}
		}
		if (!sofar.equals("")) {
			list.add(sofar);
		}
		return (String[]) list.toArray(new String[list.size()]);
	}
}
