/*
 * Holds the URL of one session banner from the home data's session banner list.
 */
package com.zalroren.shoppingguide.model;

/**
 * 咚咚抢 Banner
 */
public class DdqBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
