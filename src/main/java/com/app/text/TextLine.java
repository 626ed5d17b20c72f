/*
 * Holds one wrapped line of text produced by TextWrapper.
 */
package com.app.text;

public final class TextLine {
    public String text;

    public TextLine(String line) {
        this.text = line;
    }
}
