package com.zalroren.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.widget.DragFloatView;
import com.zalroren.shoppingguide.ui.widget.HackyViewPager;
import com.zalroren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views a home tab screen exposes: header, banner, view pager with its tab layout, grid, floating
 * drag view and root view, plus the owning BaseFragment.
 */
public interface HomeTabView {

    LinearLayout getHeaderLayout();

    TextView getTitleView();

    ImageView getBannerImage();

    Activity getHostActivity();

    BaseFragment getBaseFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getContentLayout();

    ImageView getTopImage();

    DragFloatView getDragFloatView();

    View getRootView();

}
