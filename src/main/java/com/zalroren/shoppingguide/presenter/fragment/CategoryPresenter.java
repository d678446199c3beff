/*
 * Wires a keyword goods grid for a fragment view into the shared loader. It passes an error view
 * and reload button but no loading or empty view, plus the full set of float button views. Loading
 * and counter updates are handed straight to the loader.
 */
package com.zalroren.shoppingguide.presenter.fragment;

import com.zalroren.shoppingguide.adapter.GoodsAdapter;
import com.zalroren.shoppingguide.presenter.GoodsListLoader;
import com.zalroren.shoppingguide.presenter.fragment.contract.CategoryPresenterContract;
import com.zalroren.shoppingguide.ui.fragment.view.GoodsListView;

/**
 * 关键词商品列表（NineNieActivity的CategoryFragment）
 */
public class CategoryPresenter implements CategoryPresenterContract {

    private final GoodsListLoader loader;

    public CategoryPresenter(GoodsListView view) {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(),
                new GoodsAdapter(view.getHostActivity(), GoodsAdapter.TYPE_GRID), view.getKeyword())
                .states(null, view.getErrorLayout(), view.getReloadButton(), null)
                .floatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                        view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void updatePosition(int position) {
        loader.updatePosition(position);
    }

    @Override
    public void loadData() {
        // Always a first load with 70002; with no loading view passed, nothing shows while
        // waiting, and the swipe layout is shown again only when the request ends.
        loader.load(70002);
    }
}
