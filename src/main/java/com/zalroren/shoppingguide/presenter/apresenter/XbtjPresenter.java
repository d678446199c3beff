/*
 * Builds the editor's picks page: a grid of today's goods loaded by the shared loader, a banner
 * header filled from home data, and a footer with a yesterday entry. loadData fires the home
 * request and the goods request together, and the header at position 0 is rebound whenever the
 * banners arrive. The static loadYesterday reaches the most recently constructed presenter and
 * appends yesterday's goods. The yesterdayLoaded flag then hides the footer entry, and each
 * loadData resets it.
 */
package com.zalroren.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.GoodsAdapter;
import com.zalroren.shoppingguide.adapter.holder.XbtjFooterVH;
import com.zalroren.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.zalroren.shoppingguide.model.HomeBean;
import com.zalroren.shoppingguide.presenter.GoodsListLoader;
import com.zalroren.shoppingguide.ui.activity.mvp.view.ActivityViews;
import com.zalroren.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * 小编推荐：Banner头部 + 今日推荐网格 + 查看昨日推荐的尾部
 */
public class XbtjPresenter {

    /**
     * 当前显示的页面的Presenter，供尾部按钮的静态调用使用
     */
    private static XbtjPresenter current;

    private final Activity activity;
    private final GoodsAdapter adapter;
    private final GoodsListLoader loader;
    /**
     * Null until the home data arrives; until then the header binds nothing.
     */
    private List<String> banners;
    /**
     * True once yesterday's goods have been appended; the footer reads it on each bind.
     */
    private boolean yesterdayLoaded;

    public XbtjPresenter(ActivityViews views) {
        // The last constructed instance wins; calling loadYesterday before any instance exists
        // throws NullPointerException.
        current = this;
        activity = views.getActivity();
        adapter = new GoodsAdapter(activity, GoodsAdapter.TYPE_GRID);
        adapter.addHeader(new GoodsAdapter.Part() {
            @Override
            public RecyclerView.ViewHolder create(ViewGroup parent) {
                return new XbtjHeaderVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_header, parent, false),
                        activity);
            }

            @Override
            public void bind(RecyclerView.ViewHolder holder) {
                // The header can be bound before the home request returns, so a null list is
                // skipped.
                if (banners != null) {
                    ((XbtjHeaderVH) holder).bindImages(banners);
                }
            }
        });
        adapter.addFooter(new GoodsAdapter.Part() {
            @Override
            public RecyclerView.ViewHolder create(ViewGroup parent) {
                XbtjFooterVH holder = new XbtjFooterVH(LayoutInflater.from(activity)
                        .inflate(R.layout.item_xbtj_footer, parent, false), activity);
                // The click listener is set once when the holder is created, not on every bind.
                holder.bindClickListener();
                return holder;
            }

            @Override
            public void bind(RecyclerView.ViewHolder holder) {
                // Recomputed on every bind, so the entry follows yesterdayLoaded after the next
                // rebind.
                holder.itemView.findViewById(R.id.item_xbtj_linear_yesterday)
                        .setVisibility(yesterdayLoaded ? View.GONE : View.VISIBLE);
            }
        });
        RecyclerView recyclerView = views.getRecyclerView();
        // The layout manager is set here, before the loader attaches the adapter, so the adapter's
        // span lookup can see the grid.
        recyclerView.setLayoutManager(views.getLayoutManager());
        recyclerView.addItemDecoration(views.getTopDecoration());
        // A fixed keyword and no order bar; the null container and counter layout are taken from
        // the parents of the to-top view and the current-count text.
        loader = new GoodsListLoader(activity, recyclerView, views.getSwipeLayout(), adapter, "xbtj_today")
                .states(views.getLoadingLayout(), views.getErrorLayout(), views.getReloadButton(), views.getEmptyLayout())
                .floatButton(null, null, views.getFloatBtnNumCurrent(), views.getFloatBtnNumTotal(),
                        views.getFloatBtnToTopLayout());
        views.getSwipeLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads both the banners and the list with 70001, which keeps
                // the list visible.
                loadData(70001);
            }
        });
    }

    public void loadData(int code) {
        // Reset first, so the rebind that follows the new list shows the yesterday entry again.
        yesterdayLoaded = false;
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                banners = data.getXbtj_banners();
                // Position 0 is the page's only header.
                adapter.notifyItemChanged(0);
            }

            @Override
            public void onFailure() {
            }
        });
        // Starts without waiting for the home request; the two can finish in either order.
        loader.load(code);
    }

    /**
     * 在今日推荐下追加昨日推荐，并隐藏查看昨日推荐的尾部（重新加载今日推荐后再次显示）
     */
    public static void loadYesterday() {
        // Appends under today's goods using the current sort; code 70001 inside append keeps the
        // loading view hidden.
        current.loader.append("xbtj_yesterday", new Runnable() {
            @Override
            public void run() {
                // 追加后尾部重新绑定，按此隐藏
                current.yesterdayLoaded = true;
            }
        });
    }
}
