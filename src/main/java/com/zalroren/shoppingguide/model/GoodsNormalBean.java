/*
 * Holds one goods item from a list response: title, image, price, coupon value, sales count as
 * text, and three int flags. It has only getters, so its values are set by whatever builds it from
 * the response.
 */
package com.zalroren.shoppingguide.model;

/**
 * 商品
 */
public class GoodsNormalBean {

    private String title;
    private String image;
    private double price;
    private double coupon_value;
    private String sell_num;
    private int is_new;
    private int is_video;
    private int is_tmall;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}
