/*
 * Sets up one session page: a single-column goods list whose keyword is built from the page index,
 * so each page loads its own session, plus a banner in the view's banner layout. initData fills
 * the banner from the home request on its own, separately from loadData, which hands its code to
 * the loader. Both can be called independently, and neither waits for the other.
 */
package com.zalroren.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.GoodsAdapter;
import com.zalroren.shoppingguide.adapter.holder.DdqBannerHolder;
import com.zalroren.shoppingguide.model.HomeBean;
import com.zalroren.shoppingguide.presenter.GoodsListLoader;
import com.zalroren.shoppingguide.presenter.fragment.contract.DdqPresenterContract;
import com.zalroren.shoppingguide.ui.fragment.view.LinearGoodsListView;
import com.zalroren.shoppingguide.util.net.ApiClient;

/**
 * 咚咚抢：顶部Banner + 一个场次的商品单列列表（场次即页面序号）
 */
public class DdqPresenter implements DdqPresenterContract {

    private final LinearGoodsListView view;
    private final Activity activity;
    private final GoodsListLoader loader;

    public DdqPresenter(LinearGoodsListView view) {
        this.view = view;
        activity = view.getHostActivity();
        // Example: page index 2 gives the keyword "ddq_2".
        loader = new GoodsListLoader(activity, view.getRecyclerView(), view.getSwipeToLoadLayout(),
                new GoodsAdapter(activity, GoodsAdapter.TYPE_LINEAR), "ddq_" + view.getPageIndex())
                .states(view.getLoadingLayout(), view.getErrorLayout(), view.getReloadButton(), view.getEmptyLayout())
                .floatButton(null, view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                        view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void updatePosition(int position) {
        loader.updatePosition(position);
    }

    @Override
    public void initData() {
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                ConvenientBanner banner = (ConvenientBanner) view.getBannerLayout().findViewById(R.id.banner_ddq);
                // Needs a non-null banner list from the response; looping is enabled only for more
                // than one banner, so a single banner stays still.
                banner.setCanLoop(data.getDdq_banners().size() > 1);
                banner.a(new com.bigkoo.convenientbanner.a.a_2<DdqBannerHolder>() {
                    @Override
                    public DdqBannerHolder a() {
                        DdqBannerHolder holder = new DdqBannerHolder();
                        // Each banner holder gets a click listener that does nothing when an item
                        // is tapped.
                        holder.setListener(new DdqBannerHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            }
                        });
                        return holder;
                    }
                }, data.getDdq_banners());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void loadData(int code) {
        // Per the loader's codes, 70004 is the first load for a session page and shows the loading
        // view, while 70001 keeps the list on screen.
        loader.load(code);
    }
}
