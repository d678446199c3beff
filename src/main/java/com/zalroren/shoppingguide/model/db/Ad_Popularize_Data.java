/*
 * Holds one promotion banner image URL from the home data's ad banner list.
 */
package com.zalroren.shoppingguide.model.db;

/**
 * 首页推广 Banner
 */
public class Ad_Popularize_Data {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
