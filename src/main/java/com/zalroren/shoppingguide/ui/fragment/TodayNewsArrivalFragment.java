/*
 * Shows the new-arrivals list as a two-column grid in a lazily loaded page and hands its views to
 * a NewsArrivalPresenter through the NewsArrivalView methods. The layout is inflated in
 * createView, bound in onCreateView and unbound in onDestroyView. initView sets up the grid and
 * calls lazyLoad, which acts only once the page is both visible and has a view. The first load
 * runs the presenter's init and refreshData, while later visits only report the scroll position. A
 * pull-to-refresh reloads both this list and the parent IndexTodayNewsFragment.
 */
package com.zalroren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.zalroren.shoppingguide.presenter.fragment.NewsArrivalPresenter;
import com.zalroren.shoppingguide.presenter.fragment.contract.ListPresenter;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.zalroren.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.zalroren.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * 首页-新品上市Fragment
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {
    /**
     * These fields are set by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind in onDestroyView,
     * so they can only be used between those two calls.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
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
    private GridLayoutManager layoutManager;
    /**
     * Set in initPresenter; lazyLoad and onRefresh call it, so it must be set before either of
     * them runs.
     */
    private ListPresenter presenter;

    /**
     * Stores the tag under the "tag" key of the arguments Bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasLoaded comes from the base class; onPageEnd is sent only when it is set, closing the
        // page-start report made in onFirstVisible.
        if (hasLoaded) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed because this can be called before the view exists, while
        // recyclerNewsArrival and layoutManager are still null.
        if (isVisibleToUser && isViewCreated) {
            presenter.updatePosition(1);
            // A list with no adapter counts as never loaded, so init and a data refresh run.
            // Otherwise the data is kept and the 1 above is replaced by the first visible item,
            // for example 6 after scrolling so the seventh item is at the top, or
            // RecyclerView.NO_POSITION (-1) if nothing is laid out.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.init();
                presenter.refreshData();
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The page name is the class's simple name plus a suffix, for example
        // TodayNewsArrivalFragment_cid=shangxin.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    protected void initView() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // The flag is set before lazyLoad is called so that its guard lets the first load through
        // when the page is already visible.
        isViewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new NewsArrivalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The float button's views and the cut line belong to IndexTodayNewsFragment and come from its
     * static accessors, not from this fragment's layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only inflates; the annotated fields are bound later in onCreateView, once the base class
        // returns the view.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because that call supplies the view the ids are
        // searched in; until then every @Bind field is null.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    /**
     * These ViewPager.OnPageChangeListener callbacks are left empty.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRefresh() {
        // Refreshes the parent page's content as well as this list, so one pull updates both.
        IndexTodayNewsFragment.refreshAll();
        presenter.refreshData();
    }

    @Override
    public void refreshIndexHeader() {
        IndexTodayNewsFragment.refreshNews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the fields are null, and clearing isViewCreated makes lazyLoad do nothing
        // until a new view is created.
        ButterKnife.unbind(this);
        isViewCreated = false;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Null until initView has run.
        return layoutManager;
    }
}
