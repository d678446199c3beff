/*
 * Category page contract: track position, build list, fetch header data, load goods.
 */
package com.zalroren.shoppingguide.presenter.fragment.iface;

public interface TodayCategoryPresenter {

    void updatePosition(int position);

    void initList();

    void initData();

    void loadGoods(int code);
}
