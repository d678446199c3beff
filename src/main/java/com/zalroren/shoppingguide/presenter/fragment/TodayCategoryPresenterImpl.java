/*
 * Drives a category page that lists goods in a grid below two headers: a category image and an
 * in-list sort bar. The constructor wires a GoodsListLoader to the view's list, refresh layout,
 * status views and floating button views, and watches scrolling to show the page's own sort bar
 * once the image header has left the screen. initList must run before the list shows anything,
 * because it installs both headers and sets the adapter. initData then fetches the header image,
 * and loadGoods forwards its code to the loader.
 */
package com.zalroren.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.GoodsAdapter;
import com.zalroren.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.zalroren.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.zalroren.shoppingguide.model.HomeBean;
import com.zalroren.shoppingguide.presenter.GoodsListLoader;
import com.zalroren.shoppingguide.presenter.fragment.iface.TodayCategoryPresenter;
import com.zalroren.shoppingguide.ui.fragment.view.OrderedGoodsView;
import com.zalroren.shoppingguide.util.net.ApiClient;

/**
 * 首页分类页：分类头图 + 排序栏头部 + 商品网格；头部滚出后显示页面自己的排序栏
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {

    private final OrderedGoodsView view;
    private final Activity activity;
    private final GoodsAdapter adapter;
    private final GoodsListLoader loader;
    /**
     * Header image URL for this page's keyword; it stays null until initData's request succeeds,
     * so the image header first binds with null.
     */
    private String headerImage;

    public TodayCategoryPresenterImpl(final OrderedGoodsView view) {
        this.view = view;
        activity = view.getHostActivity();
        adapter = new GoodsAdapter(activity, GoodsAdapter.TYPE_GRID);
        // From here on the loader works on the list, refresh layout, adapter and keyword it is
        // given, plus the status views and the floating button views.
        loader = new GoodsListLoader(activity, view.getRecyclerView(), view.getSwipeToLoadLayout(), adapter,
                view.getKeyword())
                .states(view.getLoadingLayout(), view.getErrorLayout(), view.getReloadButton(), null)
                .floatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                        view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Position 0 is the image header, so a first visible position of 1 or more means
                // it is off screen: scrolling to position 3 shows the page bar, and back at 0 it
                // is hidden.
                boolean headerAway = view.getLayoutManager().findFirstVisibleItemPosition() >= 1;
                view.getOrderByView().setVisibility(headerAway ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        loader.updatePosition(position);
    }

    @Override
    public void initList() {
        // Added first; initData refreshes adapter position 0, expecting this header there.
        adapter.addHeader(new GoodsAdapter.Part() {
            @Override
            public RecyclerView.ViewHolder create(ViewGroup parent) {
                return new TodayCategoryListHeader1VH(LayoutInflater.from(activity)
                        .inflate(R.layout.item_today_category_header1, parent, false), activity);
            }

            @Override
            public void bind(RecyclerView.ViewHolder holder) {
                ((TodayCategoryListHeader1VH) holder).bind(headerImage);
            }
        });
        adapter.addHeader(new GoodsAdapter.Part() {
            @Override
            public RecyclerView.ViewHolder create(ViewGroup parent) {
                TodayCategoryListHeader2VH holder = new TodayCategoryListHeader2VH(LayoutInflater.from(activity)
                        .inflate(R.layout.item_today_category_header2, parent, false), activity);
                // Registers this header's sort bar together with the page's own sort bar with the
                // loader at the moment the holder is created.
                loader.orderBy(holder.orderView, view.getOrderByView());
                return holder;
            }

            @Override
            public void bind(RecyclerView.ViewHolder holder) {
                ((TodayCategoryListHeader2VH) holder).showOrderView();
            }
        });
        // The adapter is attached only after both headers are in place.
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initData() {
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // Looks up the image by the page keyword, then rebinds position 0 so the image
                // header shows it.
                headerImage = data.getCategory_images().get(view.getKeyword());
                adapter.notifyItemChanged(0);
            }

            // A failure is ignored, and the header keeps its current image, which is null if none
            // has arrived.
            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void loadGoods(int code) {
        loader.load(code);
    }
}
