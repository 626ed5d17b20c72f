package com.app.game.screen;

import java.io.InputStream;

// Loads a ';'-separated text resource whose path ends with a number kept in a record store.
public final class ResourceLoader {

    private static int lineCount = 0, lineIndex = 0;
    private static String[] lines;
    private static String path;
    private static String text;
    private SaveStore store = new SaveStore();

    /**
     * A new store is given a first record with score 1, so the first path becomes baseText + "1".
     * The path always ends with the score of the last record.
     */
    public ResourceLoader(String storeName, String basePath, String baseText) {
        store.open(storeName);
        store.readRecords();
        if (store.getName() == null) {
            store.append(basePath, 1);
        }
        // These counters are static and reset only here, so load should run once per construction.
        lineIndex = 0;
        lineCount = 0;
        store.readRecords();
        path = new StringBuffer(String.valueOf(baseText)).append(store.getCount()).toString();
        store.close();
    }

    /**
     * Indexes are segment numbers, and an empty segment holds "".
     */
    public static String getLine(int index) {
        return lines[index];
    }

    public final void load() {
        try {
            InputStream is = this.getClass().getResourceAsStream(path);
            StringBuffer sb = new StringBuffer();
            int ch;
            // Each byte becomes one char, so multi-byte UTF-8 text comes through as separate
            // chars.
            while ((ch = is.read()) != -1) {
                sb.append((char) ch);
            }
            text = sb.toString();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The array gets one slot per segment, one more than the count of ';' separators, so
        // empty segments get slots too. The last character is never read.
        lineCount++;
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) == ';') {
                lineCount++;
            }
        }
        parseLines();
    }

    private static void parseLines() {
        lines = new String[lineCount];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = "";
        }
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) != ';') {
                lines[lineIndex] = (new StringBuffer(String.valueOf(lines[lineIndex])))
                        .append(text.charAt(i)).toString();
            } else {
                lineIndex++;
            }
        }
    }
}
