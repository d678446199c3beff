/*
 * Drives one goods RecyclerView through fetch, success and failure. request sends a keyword and
 * sort order to the goods endpoint, finish toggles the loading, error and content views, and the
 * result either replaces or is appended to the adapter. The total from the responses feeds the
 * floating current/total counter, which onScrolled recomputes from the last visible row. The
 * builder methods states, floatButton and orderBy wire optional views; any view left unset stays
 * null and is skipped by setVisible. As a scroll listener it also switches between the counter and
 * the back-to-top button away from the top.
 */
package com.zalroren.shoppingguide.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalroren.shoppingguide.adapter.GoodsAdapter;
import com.zalroren.shoppingguide.model.GoodsListBean;
import com.zalroren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.zalroren.shoppingguide.util.net.ApiClient;

/**
 * 所有商品列表共用的 加载-显示-失败 流程、悬浮按钮和排序栏。
 * 加载码：70002 首次加载、70004 咚咚抢首次加载（显示加载中），70001 下拉刷新（列表保留）
 */
public class GoodsListLoader extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private final GoodsAdapter adapter;
    private final String keyword;
    /**
     * Sort value sent with every request; it starts at 0 and changes only when an order bar
     * reports a new choice.
     */
    private int order;
    /**
     * Server-reported count: a plain load resets it and an append adds to it. It caps the counter.
     */
    private int total;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View floatLayout;
    private View floatNumLayout;
    private TextView currentText;
    private TextView totalText;
    private View toTopView;
    /**
     * Callback for the latest append only; each append replaces it.
     */
    private Runnable onLoaded;

    public GoodsListLoader(Activity activity, RecyclerView recyclerView, SwipeToLoadLayout swipeLayout,
                           GoodsAdapter adapter, String keyword) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.adapter = adapter;
        this.keyword = keyword;
        // Registers itself so every scroll updates the counter and the float button.
        recyclerView.addOnScrollListener(this);
    }

    /**
     * 页面的加载中、失败、无商品视图（可为null）；重新加载按钮再次加载
     */
    public GoodsListLoader states(View loadingView, View errorView, Button reloadButton, View emptyView) {
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.emptyView = emptyView;
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(70002);
                }
            });
        }
        return this;
    }

    /**
     * 悬浮按钮：容器、当前/总数布局、当前条目、总条目、回到顶部（容器与数目布局缺省时取其父布局）
     */
    public GoodsListLoader floatButton(View layout, View numLayout, TextView current, TextView total, View toTop) {
        // When numLayout is null, current must be non-null because its parent is used; likewise
        // toTop must be non-null when layout is null.
        floatNumLayout = numLayout != null ? numLayout : (View) current.getParent();
        floatLayout = layout != null ? layout : (View) toTop.getParent();
        currentText = current;
        totalText = total;
        toTopView = toTop;
        return this;
    }

    /**
     * 排序栏：选择后所有排序栏标记同一项，并按该排序重新加载
     */
    public GoodsListLoader orderBy(final GoodsListOrderByView... orderViews) {
        for (GoodsListOrderByView orderView : orderViews) {
            // Every bar starts on the shared order.
            orderView.setOrder(order);
            orderView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
                @Override
                public void onOrderChange(int newOrder) {
                    order = newOrder;
                    // Keeps all bars on the same choice, then reloads with 70002 so the loading
                    // view shows while the new order is fetched.
                    for (GoodsListOrderByView view : orderViews) {
                        view.setOrder(newOrder);
                    }
                    load(70002);
                }
            });
        }
        return this;
    }

    public void load(int code) {
        request(code, keyword, false);
    }

    /**
     * 在已有商品下追加另一关键词的商品
     */
    public void append(String otherKeyword, Runnable onLoaded) {
        this.onLoaded = onLoaded;
        request(70001, otherKeyword, true);
    }

    private void request(int code, String word, final boolean append) {
        // Attaches the adapter on the first request if the caller has not already done so.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        // The loading view shows for every code except 70001, so a pull-to-refresh or an append
        // keeps the current list on screen.
        setVisible(loadingView, code != 70001);
        setVisible(errorView, false);
        // The keyword is URL-encoded; the current order goes along as sort, so an append uses the
        // same order as the list above it.
        ApiClient.get(activity, "goods?keyword=" + ApiClient.encode(word) + "&sort=" + order, GoodsListBean.class,
                new ApiClient.Callback<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean data) {
                        // Resets the spinner and state views before the data is applied, on both
                        // the replace and the append path.
                        finish(false);
                        if (append) {
                            // Example: 20 goods today plus 15 appended gives 35, so the counter
                            // can now reach 35.
                            total += data.getTotal();
                            adapter.addGoods(data.getData());
                            // Runs after addGoods has requested a full rebind, which happens on
                            // the next layout pass, so state set here is in place when rows
                            // rebind.
                            if (onLoaded != null) {
                                onLoaded.run();
                            }
                        } else {
                            total = data.getTotal();
                            adapter.setGoods(data.getData());
                            // Only a replace decides the empty view; an append never changes it.
                            setVisible(emptyView, data.getData().isEmpty());
                        }
                    }

                    @Override
                    public void onFailure() {
                        finish(true);
                    }
                });
    }

    private void finish(boolean failed) {
        swipeLayout.setRefreshing(false);
        setVisible(loadingView, false);
        setVisible(errorView, failed);
        // On failure the list area is hidden so only the error view shows; a later success shows
        // it again.
        setVisible(swipeLayout, !failed);
    }

    public void updatePosition(int position) {
        if (currentText != null) {
            currentText.setText(String.valueOf(position));
            // totalText is set by floatButton together with currentText, so it is non-null
            // whenever currentText is.
            totalText.setText(String.valueOf(total));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: last visible position 12 with 1 header gives 12 + 1 − 1 = 12. Rows past the
        // goods are capped at total, and an empty list (−1 + 1 − 1 = −1) is raised to 0.
        updatePosition(Math.max(0, Math.min(total, manager.findLastVisibleItemPosition() + 1 - adapter.getHeaderCount())));
        // Reapplies the float visibility on every scroll step, not only when the scroll state
        // changes.
        onScrollStateChanged(recyclerView, recyclerView.getScrollState());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (floatLayout == null) {
            return;
        }
        // Away from the top means position 0 is no longer the first visible row.
        boolean awayFromTop = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0;
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        setVisible(floatLayout, awayFromTop);
        // While the list moves, the counter shows; once idle, the back-to-top button shows
        // instead.
        setVisible(floatNumLayout, awayFromTop && !idle);
        setVisible(toTopView, awayFromTop && idle);
        // 悬浮按钮可能由多个列表共用，回到顶部作用于正在滚动的列表
        toTopView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Jumps without animation and hides the float button at once, instead of waiting for the
        // next scroll event.
        recyclerView.scrollToPosition(0);
        setVisible(floatLayout, false);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so hidden views take no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
