package com.zalroren.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * TodayNewsArrivalFragment returns its own list, refresh layout, error layout and layout manager,
 * but takes the float button's views and the cut line from IndexTodayNewsFragment.
 */
public interface NewsArrivalView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    View getCutLineView();

    LinearLayout getErrorLayout();

    /**
     * Asks the enclosing index page to redraw its header.
     */
    void refreshIndexHeader();

    GridLayoutManager getLayoutManager();
}
