/*
 * Holds the title text for one tab; it stays null until setTitle is called.
 */
package com.zalroren.shoppingguide.ui.widget.tablayout;

/**
 * Tab标题
 */
public class TabEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
