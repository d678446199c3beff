/*
 * One goods list response: a total count, which the loader keeps for the position counter, and one
 * page of goods.
 */
package com.zalroren.shoppingguide.model;

import java.util.List;

/**
 * 商品列表接口的返回：总数和商品
 */
public class GoodsListBean {

    private int total;
    private List<GoodsNormalBean> data;

    public int getTotal() {
        return total;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
