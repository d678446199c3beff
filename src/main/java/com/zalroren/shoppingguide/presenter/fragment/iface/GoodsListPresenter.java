/*
 * Goods list contract: track position, build the list, load goods by code.
 */
package com.zalroren.shoppingguide.presenter.fragment.iface;

public interface GoodsListPresenter {

    void updatePosition(int position);

    void initList();

    void loadGoods(int code);
}
