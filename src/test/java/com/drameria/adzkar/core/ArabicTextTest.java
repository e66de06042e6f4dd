/*
 * Plain JUnit tests, with no Android runtime, for ArabicText.reshapeText. Each test passes in a
 * string of written letters as Unicode escapes and compares the result with the escaped shaped
 * forms the method must produce. Together they cover forms taken from neighbouring letters,
 * letters that join only to the right, marks placed between letters, and characters that are not
 * Arabic, which must come out untouched.
 */
package com.drameria.adzkar.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ArabicTextTest {

    /** Reshaping: letters take isolated, initial, medial and final forms, word by word. */
    @Test
    public void lettersTakeFormsFromTheirNeighbours() {
        assertEquals("\uFE8F", ArabicText.reshapeText("\u0628"));
        // The space ends one word and starts the next, so each word is shaped on its own and the
        // space is kept.
        assertEquals("\uFE91\uFEF4\uFE96 \uFEDF\uFEE4\uFEE2",
                ArabicText.reshapeText("\u0628\u064A\u062A \u0644\u0645\u0645"));
    }

    /** Reshaping: a right-joining letter breaks the join after it. */
    @Test
    public void rightJoiningLetterBreaksTheJoinAfterIt() {
        assertEquals("\uFEDB\uFE98\uFE8E\uFE8F", ArabicText.reshapeText("\u0643\u062A\u0627\u0628"));
        // The first letter joins only to the right, so the letter after it starts a new join as if
        // it began the word.
        assertEquals("\uFEED\uFEDF\uFEAA", ArabicText.reshapeText("\u0648\u0644\u062F"));
        assertEquals("\uFEA9\uFEAD\uFEB1", ArabicText.reshapeText("\u062F\u0631\u0633"));
    }

    /** Reshaping: harakat and shadda keep their places and do not break joins. */
    @Test
    public void marksKeepTheirPlaces() {
        assertEquals("\uFE91\u0650\uFEB4\u0652\uFEE2\u0650",
                ArabicText.reshapeText("\u0628\u0650\u0633\u0652\u0645\u0650"));
        // A mark between two letters changes neither letter's form and keeps its own position in
        // the output.
        assertEquals("\uFEAD\u064E\uFE8F\u0651\u0650", ArabicText.reshapeText("\u0631\u064E\u0628\u0651\u0650"));
    }

    /** Reshaping: text with no Arabic passes unchanged, also beside Arabic in one word. */
    @Test
    public void textWithoutArabicPassesUnchanged() {
        // Text with no Arabic, including the double space, digits, brackets and newline, comes
        // back exactly as given.
        assertEquals("Glory be  to Allah (100)\nx", ArabicText.reshapeText("Glory be  to Allah (100)\nx"));
        assertEquals("(\uFE91\uFEF4\uFE96)\u060C", ArabicText.reshapeText("(\u0628\u064A\u062A)\u060C"));
        // A null input returns null rather than throwing.
        assertNull(ArabicText.reshapeText(null));
    }
}
