/*
 * Hands itself to DdqPresenter as the LinearGoodsListView, exposing its widgets through the
 * getters below. The type index arrives through arguments, createView reads it, onCreateView binds
 * views, and initView configures the list and calls lazyLoad. The first load calls
 * presenter.initData and then loadData(70004); pull-to-refresh calls loadData(70001).
 */
package com.zalroren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zalroren.shoppingguide.presenter.fragment.DdqPresenter;
import com.zalroren.shoppingguide.presenter.fragment.contract.DdqPresenterContract;
import com.zalroren.shoppingguide.ui.activity.DdqActivity;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.fragment.view.LinearGoodsListView;
import com.zalroren.shoppingguide.ui.widget.BetterRecyclerView;
import com.zalroren.shoppingguide.util.SpaceItemDecoration;
import com.zalroren.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * Single-column goods list for one type index. It uses the same lazy-load pattern as
 * CategoryFragment. Error, loading and empty views come from its own layout; the banner and the
 * float button's views come from DdqActivity.
 */
public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, LinearGoodsListView {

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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;
    private DdqPresenterContract presenter;

    private int pageNumber = 0;
    /**
     * Set from the typeTag argument in createView and returned by getPageIndex; 0 when the
     * argument is absent.
     */
    private int goodsType = 0;

    //0表示onResume状态，1表示onPause状态
    public static int resumeState = 0;

    /**
     * Stores the type under typeTag so createView can read it back, and so it survives the system
     * recreating the fragment.
     */
    public static DdqGoodsListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("typeTag", type);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        StatLogger.debug("isVisible-->" + isVisibleToUser);
        // Loads only when the view exists and the fragment is visible; initView sets isViewCreated
        // and onDestroyView clears it, so a call after the view is gone does nothing.
        if (isVisibleToUser && isViewCreated) {
            //Fragment从不可见到可见，需要做的事情
            presenter.updatePosition(1);

            //初始化数据
            if (recyclerGoodsList.getAdapter() == null) {
                // initData runs before loadData on this first pass only; refreshes go straight to
                // loadData.
                if (activity != null) {
                    presenter.initData();
                    presenter.loadData(70004);
                }
            } else {
                // List already filled: sends the first visible row after the 1 above, e.g. 0 at
                // the top or 9 when the tenth row leads.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Vertical and not reversed; the manager is kept for lazyLoad and getLinearLayoutManager.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        // Set only after the list is configured, so the lazyLoad that follows may use
        // recyclerGoodsList.
        isViewCreated = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh dereference presenter, so this must have run before initView.
        presenter = new DdqPresenter(this);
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
    public int getPageIndex() {
        // Returns the type index, not a page number.
        return goodsType;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getBannerLayout() {
        return DdqActivity.getBannerLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return DdqActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return DdqActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return DdqActivity.getFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the eight fields to the base class's view; until this runs they are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // getInt falls back to 0 when typeTag is missing from the arguments.
        goodsType = getArguments().getInt("typeTag", 0);

    }

    @Override
    public void onRefresh() {
        // Refresh reuses loadData with 70001 instead of the 70004 used on the first load, and
        // skips initData.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onFirstVisible() {
        // The stats page name pairs class and type, e.g. DdqGoodsListFragment_typeTag=2.
        super.onFirstVisible();
        //加载统计
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_typeTag=" + goodsType);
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
    public void onResume() {
        super.onResume();
        // resumeState is static, so it holds whatever the last instance set: 0 here, 1 in onPause().
        resumeState = 0;
        StatLogger.debug("onFragment--->onResume" + resumeState);
    }

    @Override
    public void onPause() {
        super.onPause();

        resumeState = 1;
        StatLogger.debug("onFragment--->onPause" + resumeState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears isViewCreated after unbinding, so a later lazyLoad, with the fields now null,
        // returns without touching them.
        ButterKnife.unbind(this);
        isViewCreated = false;
    }
}
