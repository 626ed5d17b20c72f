/*
 * Splits a string at every occurrence of a delimiter and keeps empty pieces: "a,,b" with "," gives
 * "a", "" and "b", and text without the delimiter gives one piece.
 */
package com.app.text;

import java.util.Vector;

/**
 * Utility that splits a string by a delimiter.
 */
public final class StringSplitter {
  public static String[] split(String input, String delimiter) {
    Vector parts = new Vector();
    String str = input;
    int index = str.indexOf(delimiter);
    while (index >= 0) {
      parts.addElement(str.substring(0, index));
      str = str.substring(index + delimiter.length());
      index = str.indexOf(delimiter);
    }
    parts.addElement(str);
    String[] result = new String[parts.size()];
    if (parts.size() > 0) {
      for (int i = 0; i < parts.size(); i++) {
        result[i] = (String) parts.elementAt(i);
      }
    }
    return result;
  }
}
