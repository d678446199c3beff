/*
 * Connects the ordered list fragment's views to a grid loader with an order bar, so choosing a
 * sort reloads the list through the loader. The adapter is kept as a field so that initList can
 * attach it before any load. Counter updates and loads are passed straight to the loader.
 */
package com.zalroren.shoppingguide.presenter.fragment;

import com.zalroren.shoppingguide.adapter.GoodsAdapter;
import com.zalroren.shoppingguide.presenter.GoodsListLoader;
import com.zalroren.shoppingguide.presenter.fragment.iface.GoodsListPresenter;
import com.zalroren.shoppingguide.ui.fragment.view.OrderedGoodsListView;

/**
 * 9.9包邮 商品列表（NineNineListFragment），带排序栏
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final OrderedGoodsListView view;
    private final GoodsAdapter adapter;
    private final GoodsListLoader loader;

    public GoodsListPresenterImpl(OrderedGoodsListView view) {
        this.view = view;
        adapter = new GoodsAdapter(view.getHostActivity(), GoodsAdapter.TYPE_GRID);
        // No empty view is passed, so an empty result shows an empty list with nothing extra.
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout(),
                adapter, view.getKeyword())
                .states(view.getLoadingLayout(), view.getErrorLayout(), view.getReloadButton(), null)
                .floatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                        view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout())
                .orderBy(view.getOrderByView());
    }

    @Override
    public void updatePosition(int position) {
        loader.updatePosition(position);
    }

    @Override
    public void initList() {
        // With the adapter attached here, the loader skips its own setAdapter when it first
        // requests.
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void loadGoods(int code) {
        // The code decides whether the loading view shows, as set out in the loader's codes.
        loader.load(code);
    }
}
