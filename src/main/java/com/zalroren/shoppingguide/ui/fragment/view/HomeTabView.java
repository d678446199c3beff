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
 * Views a home tab screen exposes: title logo, hot search text, view pager with its tab layout,
 * category grid, error layout, float ad with its drag view and cut line, plus the owning BaseFragment.
 */
public interface HomeTabView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchText();

    ImageView getTitleLogoImage();

    Activity getHostActivity();

    BaseFragment getBaseFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getDeployGrid();

    LinearLayout getErrorLayout();

    ImageView getFloatAdImage();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();

}
