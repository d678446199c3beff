package com.zalroren.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalroren.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Views and values a grid goods-list screen hands out: host activity, list with its grid layout
 * manager, search keyword, the float button's views, and the error layout with its reload button.
 */
public interface GoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeToLoadLayout();

    android.support.v7.widget.GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnToTopLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
