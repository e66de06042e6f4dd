/*
 * Reshapes one word letter by letter through lookups in the two tables. A DiacriticSplitter made
 * from the word supplies the base letters. Each table letter then gets the column its neighbours'
 * joining asks for, and the shaped letters go back to the splitter's merge. The result is kept and
 * read through getReshapedWord. isMark tests a character against markChars.
 */
package com.drameria.adzkar.core;

/**
 * Arabic letters and their presentation forms, and the marks written over and under them. A word
 * is reshaped by giving each letter the form that its neighbours' joining asks for.
 */
public class DiacriticTables {

	/**
	 * A row per letter: the letter, then its isolated, final, initial and medial forms (Unicode's
	 * Arabic Presentation Forms-B). A letter that joins only to the right repeats its isolated and
	 * final forms as initial and medial; hamza joins neither side.
	 */
	static final char[][] letterForms = {
			{ '\u0621', '\uFE80', '\uFE80', '\uFE80', '\uFE80' },
			{ '\u0622', '\uFE81', '\uFE82', '\uFE81', '\uFE82' },
			{ '\u0623', '\uFE83', '\uFE84', '\uFE83', '\uFE84' },
			{ '\u0624', '\uFE85', '\uFE86', '\uFE85', '\uFE86' },
			{ '\u0625', '\uFE87', '\uFE88', '\uFE87', '\uFE88' },
			{ '\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C' },
			{ '\u0627', '\uFE8D', '\uFE8E', '\uFE8D', '\uFE8E' },
			{ '\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92' },
			{ '\u0629', '\uFE93', '\uFE94', '\uFE93', '\uFE94' },
			{ '\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98' },
			{ '\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C' },
			{ '\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0' },
			{ '\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4' },
			{ '\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8' },
			{ '\u062F', '\uFEA9', '\uFEAA', '\uFEA9', '\uFEAA' },
			{ '\u0630', '\uFEAB', '\uFEAC', '\uFEAB', '\uFEAC' },
			{ '\u0631', '\uFEAD', '\uFEAE', '\uFEAD', '\uFEAE' },
			{ '\u0632', '\uFEAF', '\uFEB0', '\uFEAF', '\uFEB0' },
			{ '\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4' },
			{ '\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8' },
			{ '\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC' },
			{ '\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0' },
			{ '\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4' },
			{ '\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8' },
			{ '\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC' },
			{ '\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0' },
			{ '\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4' },
			{ '\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8' },
			{ '\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC' },
			{ '\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0' },
			{ '\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4' },
			{ '\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8' },
			{ '\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC' },
			{ '\u0648', '\uFEED', '\uFEEE', '\uFEED', '\uFEEE' },
			{ '\u0649', '\uFEEF', '\uFEF0', '\uFEEF', '\uFEF0' },
			{ '\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4' },
	};

	/** Harakat, tanween, shadda, sukun, maddah, hamza above and below, and the dagger alef. */
	static final char[] markChars = { '\u064B', '\u064C', '\u064D', '\u064E', '\u064F', '\u0650',
			'\u0651', '\u0652', '\u0653', '\u0654', '\u0655', '\u0670' };

	/**
	 * Column indexes into a letterForms row, where column 0 holds the base letter itself. They
	 * match the row order isolated, final, initial, medial.
	 */
	private static final int ISOLATED = 1, FINAL = 2, INITIAL = 3, MEDIAL = 4;

	private final String reshapedWord;

	public DiacriticTables(String word) {
		// The splitter receives this instance and the word. Only its bases array is shaped here,
		// and its merge builds the final string.
		DiacriticSplitter splitter = new DiacriticSplitter(this, word);
		char[] letters = splitter.bases;
		char[] shaped = new char[letters.length];
		for (int i = 0; i < letters.length; i++) {
			char[] forms = formsOf(letters[i]);
			// A character not in letterForms is copied as it is. Because joinsLeft and joinsRight
			// return false for null, it also breaks joining on both sides.
			if (forms == null) {
				shaped[i] = letters[i];
				continue;
			}
			// A letter joins the one before it when that letter has its own initial form. The
			// current letter's side is not checked, because the table already repeats forms for
			// letters that cannot join that way.
			boolean joinsBefore = i > 0 && joinsLeft(formsOf(letters[i - 1]));
			boolean joinsAfter = i < letters.length - 1 && joinsLeft(forms) && joinsRight(formsOf(letters[i + 1]));
			// For three dual-joining letters, index 0 has no predecessor and gets INITIAL, index 1
			// gets MEDIAL, and index 2, being last, gets FINAL. Hamza's row repeats one form in
			// all four columns, so any choice gives the same character.
			shaped[i] = forms[joinsBefore ? (joinsAfter ? MEDIAL : FINAL) : (joinsAfter ? INITIAL : ISOLATED)];
		}
		reshapedWord = splitter.merge(new String(shaped));
	}

	public String getReshapedWord() {
		return reshapedWord;
	}

	boolean isMark(char ch) {
		// A linear scan over the twelve marks. Any character not listed, including letters, gives
		// false.
		for (char mark : markChars) {
			if (mark == ch) {
				return true;
			}
		}
		return false;
	}

	private static char[] formsOf(char ch) {
		for (char[] row : letterForms) {
			if (row[0] == ch) {
				return row;
			}
		}
		return null;
	}

	/** True for a letter that joins the letter after it: one with an initial form of its own. */
	private static boolean joinsLeft(char[] forms) {
		return forms != null && forms[INITIAL] != forms[ISOLATED];
	}

	/** True for a letter that joins the letter before it: one with a final form of its own. */
	private static boolean joinsRight(char[] forms) {
		return forms != null && forms[FINAL] != forms[ISOLATED];
	}
}
