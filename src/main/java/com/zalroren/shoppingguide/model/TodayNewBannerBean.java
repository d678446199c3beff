/*
 * Holds one banner image for the today-new list header.
 */
package com.zalroren.shoppingguide.model;

/**
 * 今日上新 Banner
 */
public class TodayNewBannerBean {

    private String image;

    public String getImage() {
        return image;
    }
}
