/*
 * Hands itself to CategoryPresenter as the GoodsListView, exposing its widgets through the getters
 * below. Creation goes newInstance, createView reading the tag, onCreateView binding views, then
 * initView configuring the grid and calling lazyLoad. Pull-to-refresh reloads through the same
 * presenter, and stats page start and end are reported on first visibility and on hiding.
 */
package com.zalroren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.presenter.fragment.CategoryPresenter;
import com.zalroren.shoppingguide.presenter.fragment.contract.CategoryPresenterContract;
import com.zalroren.shoppingguide.ui.activity.NineNieActivity;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.fragment.view.GoodsListView;
import com.zalroren.shoppingguide.ui.widget.BetterRecyclerView;
import com.zalroren.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * Two-column goods grid for one category tag. It loads once the fragment is both visible and has
 * its view built. The float button's views come from NineNieActivity rather than from this
 * layout.
 */
public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, GoodsListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private GridLayoutManager layoutManager; //两列
    /**
     * Stays empty unless the argument tag is non-empty; getKeyword returns it and the stats page
     * name includes it.
     */
    private String categoryTag = "";

    private CategoryPresenterContract presenter;

    /**
     * The tag goes into arguments, not a constructor, so it survives the system recreating the
     * fragment; createView reads it back under the same key.
     */
    public static CategoryFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", tag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Needs both flags: initView sets isViewCreated and then calls here, so nothing loads
        // before the views exist, and nothing loads while the fragment is hidden.
        if (isVisibleToUser && isViewCreated) {
            //Fragment从不可见到可见，需要做的事情
            presenter.updatePosition(1);

            //初始化数据
            if (recyclerGoodsList.getAdapter() == null) {
                // A null adapter marks the first visible pass, so data is fetched; the fetch is
                // skipped while activity is null.
                if (activity != null) {
                    presenter.loadData();
                }
            } else {
                // List already filled: replaces the 1 sent above with the real first visible row,
                // e.g. 14 when the grid is scrolled to item 14.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns; the manager is kept so lazyLoad can read the first visible row and
        // getLayoutManager can expose it.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));

        // Set only after the grid is configured, so the lazyLoad call that follows can use
        // recyclerGoodsList.
        isViewCreated = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both dereference presenter, so this must have run before
        // initView.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getKeyword() {
        return categoryTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return NineNieActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return NineNieActivity.getFloatBtnToTopLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return NineNieActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return NineNieActivity.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return NineNieActivity.getFloatBtnNumLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class returns; until this runs they are
        // null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // Arguments come from newInstance; TextUtils.isEmpty treats null and "" alike, so either
        // one keeps categoryTag at "".
        String tag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same load as the first visible pass.
        presenter.loadData();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onFirstVisible() {
        // Reports a page named after the class and tag, e.g. CategoryFragment_categoryTag=shoes.
        super.onFirstVisible();
        //加载统计
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end depends on hasLoaded from the base class; the matching start is sent in
        // onFirstVisible.
        if (hasLoaded) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound fields through the binder's unbind after the base class tears down
        // its view.
        ButterKnife.unbind(this);
    }
}
