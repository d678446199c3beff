/*
 * Screen showing a goods list whose loading is done by XbtjPresenter. The activity only finds
 * views and builds helpers in initViews, then exposes them through the ActivityViews getters.
 * initData hands the activity to a new presenter and starts the load with code 70002. Because the
 * getters return fields assigned in initViews, they give null until it has run, so the presenter
 * may start only after initViews.
 */
package com.zalroren.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.presenter.apresenter.XbtjPresenter;
import com.zalroren.shoppingguide.ui.activity.base.BaseActivity;
import com.zalroren.shoppingguide.ui.activity.mvp.view.ActivityViews;
import com.zalroren.shoppingguide.util.SpaceItemDecoration;

/**
 * 小编推荐
 */
public class XbtjActivity extends BaseActivity implements ActivityViews {

    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private Button reloadButton;
    private SwipeToLoadLayout swipeLayout;
    private RelativeLayout emptyLayout;
    private TextView floatBtnNumCurrent;
    private TextView floatBtnNumTotal;
    private LinearLayout floatBtnToTopLayout;
    private SpaceItemDecoration topDecoration;
    private SpaceItemDecoration bottomDecoration;

    @Override
    protected void initBeforeContent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xbtj;
    }

    @Override
    public void initViews() {
        loadingLayout = (LinearLayout) findViewById(R.id.linear_loading);
        errorLayout = (LinearLayout) findViewById(R.id.linear_error_reload);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        reloadButton = (Button) findViewById(R.id.btn_error_reload);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        emptyLayout = (RelativeLayout) findViewById(R.id.relative_empty_base);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        // Two-column grid; this class never attaches it to recyclerView, and the instance is only
        // handed out by getLayoutManager.
        layoutManager = new GridLayoutManager(this, 2);
        // Both decorations share the second argument 8 and differ only in the first; they are only
        // handed out through the getters.
        topDecoration = new SpaceItemDecoration(10001, 8);
        bottomDecoration = new SpaceItemDecoration(10006, 8);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter receives this activity as its view source and starts loading with code
        // 70002; no reference to it is kept here.
        new XbtjPresenter(this).loadData(70002);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public Activity getActivity() {
        // Returns this activity itself.
        return this;
    }

    @Override
    public Intent getActivityIntent() {
        // Returns the intent field this class inherits, not a fresh getIntent() call.
        return intent;
    }

    /**
     * These getters return the views found in initViews unchanged; each one is null until
     * initViews has run.
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return errorLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public Button getReloadButton() {
        return reloadButton;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return emptyLayout;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    public SpaceItemDecoration getTopDecoration() {
        return topDecoration;
    }

    @Override
    public SpaceItemDecoration getBottomDecoration() {
        return bottomDecoration;
    }
}
