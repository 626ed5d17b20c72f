/*
 * Breaks text into lines of at most layoutWidth / charWidth characters, which are left in the
 * public lines vector. layout splits the text into space-ended words and then runs either width
 * wrapping or, when lastChar is given, symbol wrapping, where a word starting with that symbol
 * forces a break and adds blank lines. Most working state lives in fields that layout resets, so
 * each layout call starts fresh.
 */
package com.app.text;

import com.app.splash.LoadingScene;

import java.util.Vector;

/**
 * Word-based text wrapper with symbol break support.
 */
public final class TextWrapper {
    private String source;
    public Vector lines = null;
    private int position;
    private String wordBuffer;
    private String[] words;
    private String lineBuffer;
    private int offset;
    private int spaceCount;
    private TextLine currentLine;
    private int symbolCount;

    /**
     * text must be non-empty and must not end with a space. The word loop reads charAt(position)
     * before checking the length, and a trailing space counts a word that has no characters left.
     */
    public final void layout(String text, int charWidth, int layoutWidth, String lastChar) {
        this.source = "";
        this.words = null;
        this.lines = null;
        this.spaceCount = 0;
        this.position = 0;
        this.wordBuffer = "";
        this.lineBuffer = "";
        this.offset = 0;
        this.source = text;
        this.offset += charWidth;
        int i = 0;
        for (; i < this.source.length(); i++) {
            if (this.source.charAt(i) == ' ') {
                this.spaceCount++;
            }
        }
        // Each word keeps one trailing space, which counts toward the line width: "ab cd" gives
        // "ab " and "cd ", and two spaces in a row give a word of just " ".
        this.words = new String[this.spaceCount + 1];
        for (i = 0; i < this.words.length; i++) {
            while (this.source.charAt(this.position) != ' ') {
                this.wordBuffer = new StringBuffer(String.valueOf(this.wordBuffer)).append(this.source.charAt(this.position)).toString();
                this.position++;
                if (this.position >= this.source.length()) {
                    break;
                }
            }
            this.position++;
            this.words[i] = new StringBuffer(String.valueOf(this.wordBuffer)).append(" ").toString();
            this.wordBuffer = "";
        }
        if (this.lines == null) {
            this.lines = new Vector();
        }
        if (lastChar == null) {
            wrapByWidth(charWidth, layoutWidth);
        } else {
            wrapAtSymbol(charWidth, layoutWidth, lastChar);
        }
    }

    private void addLine(TextLine line) {
        this.lines.addElement(line);
    }

    private void wrapByWidth(int charWidth, int layoutWidth) {
        // Example: charWidth 6 and layoutWidth 60 give 10; the words "ab ", "cdef " and "gh "
        // reach counts 3, 8 and 11, so "ab cdef " becomes a line and "gh " starts the next. A
        // first word longer than the limit emits an empty line before it.
        int maxChars = layoutWidth / charWidth;
        int count = 0;
        for (int i = 0; i < this.words.length; i++) {
            int wordLen = this.words[i].length();
            count += wordLen;
            if (count <= maxChars) {
                this.lineBuffer = new StringBuffer(String.valueOf(this.lineBuffer)).append(this.words[i]).toString();
            } else {
                this.currentLine = new TextLine(this.lineBuffer);
                addLine(this.currentLine);
                this.lineBuffer = this.words[i];
                count = 0 + wordLen;
            }
        }
        // The last buffer is always added, even when it is empty.
        this.currentLine = new TextLine(this.lineBuffer);
        addLine(this.currentLine);
    }

    private void wrapAtSymbol(int charWidth, int layoutWidth, String symbol) {
        int maxChars = layoutWidth / charWidth;
        int count = 0;
        int i;
        int wordLen;
        char symbolChar = symbol.charAt(0);
        try {
            for (i = 0; i < this.words.length; i++) {
                wordLen = this.words[i].length();
                count += wordLen;
                // A word starting with the symbol breaks the line even if it would fit.
                if (count <= maxChars && this.words[i].charAt(0) != symbolChar) {
                    this.lineBuffer = new StringBuffer(String.valueOf(this.lineBuffer)).append(this.words[i]).toString();
                } else {
                    if (this.words[i].charAt(0) == symbolChar) {
                        // Example with "#": "##cd " becomes "cd " with symbolCount 2, so the
                        // current line is followed by two empty lines and "cd " starts a new one.
                        // Symbols inside other words are left in place.
                        this.words[i] = this.removeSymbol(this.words[i], symbolChar);
                        this.currentLine = new TextLine(this.lineBuffer);
                        addLine(this.currentLine);
                        for (int k = 0; k < this.symbolCount; k++) {
                            this.currentLine = new TextLine("");
                            addLine(this.currentLine);
                        }
                    } else {
                        this.currentLine = new TextLine(this.lineBuffer);
                        addLine(this.currentLine);
                    }
                    this.lineBuffer = this.words[i];
                    count = 0 + this.words[i].length();
                    this.symbolCount = 0;
                }
            }
            this.currentLine = new TextLine(this.lineBuffer);
            this.addLine(this.currentLine);
            return;
        } catch (Exception e) {
            LoadingScene.show(e.toString(), "CREATE LINE SYMBOLBREAK");
            return;
        }
    }

    private String removeSymbol(String word, char symbol) {
        String result = "";
        for (int i = 0; i < word.length(); i++) {
            if (word.charAt(i) != symbol) {
                result = new StringBuffer(String.valueOf(result)).append(word.charAt(i)).toString();
            } else {
                this.symbolCount++;
            }
        }
        return result;
    }

}
