package com.drameria.adzkar.core;

/**
 * Separates the characters matched by the tables from the others, keeping
 * their positions, so the others can be replaced and both merged back.
 */
class DiacriticSplitter {

	int[] markPositions;
	char[] marks;
	int[] basePositions;
	char[] bases;
	final DiacriticTables tables;

	/**
	 * A char counts as a mark when tables.isMark is true and as a base otherwise. Positions index
	 * into the original string.
	 */
	DiacriticSplitter(DiacriticTables table, String string) {
		this.tables = table;
		int stringLen = string.length();
		int markCount = 0;
		for (int i = 0; i < stringLen; i++) {
			if (tables.isMark(string.charAt(i))) {
				markCount++;
			}
		}
		this.markPositions = new int[markCount];
		this.marks = new char[markCount];
		// Marks and bases together fill the string. For example, 5 chars with 2 marks give 3
		// bases.
		this.basePositions = new int[stringLen - markCount];
		this.bases = new char[stringLen - markCount];
		int mp = 0;
		int bp = 0;
		for (int i = 0; i < string.length(); i++) {
			if (tables.isMark(string.charAt(i))) {
				markPositions[mp] = i;
				marks[mp] = string.charAt(i);
				mp++;
			} else {
				basePositions[bp] = i;
				bases[bp] = string.charAt(i);
				bp++;
			}
		}
	}

	/**
	 * newBase must be as long as bases. Each of its chars goes to the position its base had, and
	 * marks return to theirs.
	 */
	String merge(String newBase) {
		char[] newFull = new char[newBase.length() + marks.length];

		for (int i = 0; i < basePositions.length; i++) {
			newFull[basePositions[i]] = newBase.charAt(i);

		}
		for (int i = 0; i < markPositions.length; i++) {
			newFull[markPositions[i]] = marks[i];

		}

		return new String(newFull);
	}
}
