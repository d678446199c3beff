package com.zalroren.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalroren.shoppingguide.ui.widget.BetterRecyclerView;
import com.zalroren.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Grid goods list with a sort control: like GoodsListView it gives a keyword, layout manager and
 * float-button and error views, and adds GoodsListOrderByView and a loading layout.
 */
public interface OrderedGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    android.support.v7.widget.GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
