/*
 * Base for fragments nested inside another fragment's pager. onCreateView runs the subclass hooks
 * in a fixed order: createView must assign rootView, then the views are bound, then initPresenter
 * runs, then initView. setUserVisibleHint turns each visibility change into onFirstVisible, and so
 * lazyLoad, or into onInvisible. The flags are left for subclasses to combine, because the hint
 * can arrive before the view exists.
 */
package com.zalroren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 子Fragment：如 IndexNineNineFragment 的子Fragment；
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Holds the runtime class name, so each subclass instance reports its own concrete class.
     */
    public final String tag = getClass().getName();

    /**
     * Static, so it is shared by every instance and holds the activity of whichever instance last
     * created its view.
     */
    protected static Activity activity;
    /* Fragment的View加载完毕的标记 */
    protected boolean isViewCreated;
    /* Fragment对用户可见的标记 */
    protected boolean isVisibleToUser;
    /* 当Fragment对用户可见时（可见且View已创建完毕后），懒加载处理相关逻辑 */
    protected abstract void lazyLoad();
    /* 不可见 */
    protected void onInvisible() {
    }
    /* 是否已经对用户可见过 */
    protected boolean hasLoaded = false;
    protected View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because ButterKnife.bind below reads rootView and createView is where
        // subclasses assign it.
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        return rootView;
    }
    /* 设置跟布局 */
    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Taken on every change to visible, not only the first one, and hasLoaded is set to true
        // each time.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            hasLoaded = true;
            onFirstVisible();
        } else {// 不在最前端显示
            this.isVisibleToUser = false;
            onInvisible();
        }
    }
    /* 对用户可见时调用 */
    protected void onFirstVisible() {
        lazyLoad();
    }
    protected abstract void initView();
    public abstract void initPresenter();
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }

}
