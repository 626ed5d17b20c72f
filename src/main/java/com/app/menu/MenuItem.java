/*
 * Holds the label text of one menu entry.
 */
package com.app.menu;

public final class MenuItem {
    public MenuItem(String txt) {
        this.text = txt;
    }
	
    public String text;
}
