/*
 * Runs the today-new page: a grid of new goods under a banner header. refreshData requests the
 * home data for the banners and the goods list together. init adds the header and attaches the
 * adapter, so it must run before refreshData; each further call adds another header. The error
 * view's reload button is wired here rather than through the loader, so it also refreshes the
 * index header.
 */
package com.zalroren.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.GoodsAdapter;
import com.zalroren.shoppingguide.adapter.holder.TodayNewBannerHolder;
import com.zalroren.shoppingguide.model.HomeBean;
import com.zalroren.shoppingguide.model.TodayNewBannerBean;
import com.zalroren.shoppingguide.presenter.GoodsListLoader;
import com.zalroren.shoppingguide.presenter.fragment.contract.ListPresenter;
import com.zalroren.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.zalroren.shoppingguide.util.dimen.DimenUtil;
import com.zalroren.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * 今日上新：Banner头部 + 新品网格
 */
public class NewsArrivalPresenter implements ListPresenter {

    private final NewsArrivalView view;
    private final Activity activity;
    private final GoodsAdapter adapter;
    private final GoodsListLoader loader;
    /**
     * Null until the home data arrives, so the header binds nothing until then.
     */
    private List<TodayNewBannerBean> banners;

    public NewsArrivalPresenter(final NewsArrivalView view) {
        this.view = view;
        activity = view.getHostActivity();
        adapter = new GoodsAdapter(activity, GoodsAdapter.TYPE_GRID);
        // Only the error view is passed, with no reload button, so the click listener set below is
        // the only one on that button.
        loader = new GoodsListLoader(activity, view.getRecyclerView(), view.getSwipeToLoadLayout(), adapter, "shangxin")
                .states(null, view.getErrorLayout(), null, null)
                .floatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                        view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
        // 重新加载时也让首页重新加载分类Tab
        view.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index header is refreshed before this page reloads its own data.
                view.refreshIndexHeader();
                refreshData();
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        loader.updatePosition(position);
    }

    @Override
    public void init() {
        adapter.addHeader(new GoodsAdapter.Part() {
            @Override
            public RecyclerView.ViewHolder create(ViewGroup parent) {
                // The banner is built in code, full width and 150 dp high, instead of being
                // inflated from a layout.
                ConvenientBanner banner = new ConvenientBanner(activity, null);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenUtil.dp2px(activity, 150)));
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(banner) {
                };
            }

            @Override
            public void bind(RecyclerView.ViewHolder holder) {
                if (banners != null) {
                    ConvenientBanner banner = (ConvenientBanner) holder.itemView;
                    // Loops only when there is more than one banner.
                    banner.setCanLoop(banners.size() > 1);
                    banner.a(new com.bigkoo.convenientbanner.a.a_2<TodayNewBannerHolder>() {
                        @Override
                        public TodayNewBannerHolder a() {
                            TodayNewBannerHolder holder = new TodayNewBannerHolder();
                            // Each banner holder gets a click listener that does nothing when an
                            // item is tapped.
                            holder.setListener(new TodayNewBannerHolder.OnNewClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                }
                            });
                            return holder;
                        }
                    }, banners);
                }
            }
        });
        // Attached here, so the loader's own setAdapter is skipped later.
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                banners = data.getNew_banners();
                // Position 0 is the banner header.
                adapter.notifyItemChanged(0);
            }

            @Override
            public void onFailure() {
            }
        });
        // Example: during a pull-to-refresh the code is 70001 and the list stays; otherwise it is
        // 70002.
        loader.load(view.getSwipeToLoadLayout().isRefreshing() ? 70001 : 70002);
    }
}
