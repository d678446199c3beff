/*
 * Hosts a tabbed screen. It finds the banner and floating button views, then builds one
 * DdqGoodsListFragment per round name from a string array and binds them to a ViewPager with a
 * matching tab strip. The banner and floating button views sit in static fields behind static
 * getters, so code with no reference to the activity can reach them. They are set only in
 * initViews, so they are null before that and later point at the views of whichever instance ran
 * it last.
 */
package com.zalroren.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.zalroren.shoppingguide.ui.activity.base.BaseActivity;
import com.zalroren.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.zalroren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalroren.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 咚咚抢：Banner、场次Tab、每个场次一个DdqGoodsListFragment，悬浮按钮
 */
public class DdqActivity extends BaseActivity {

    /**
     * Static so the getters below work without an instance; all instances of this activity share
     * it.
     */
    private static RelativeLayout bannerLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private ViewPager viewPager;
    private CustomTabLayout tabLayout;

    public static RelativeLayout getBannerLayout() {
        return bannerLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    @Override
    protected void initBeforeContent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq;
    }

    @Override
    public void initViews() {
        bannerLayout = (RelativeLayout) findViewById(R.id.relative_ddq_banner);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_smart_text_tab);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Index i of rounds, fragments and tabEntities always refers to the same round; e.g. three
        // names give fragments 0, 1 and 2 with tabs titled in that order.
        List<String> rounds = Arrays.asList(getResources().getStringArray(R.array.ddq_round_name));
        List<DdqGoodsListFragment> fragments = new ArrayList<>();
        List<TabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            fragments.add(DdqGoodsListFragment.newInstance(i));
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(rounds.get(i));
            tabEntities.add(tabEntity);
        }
        // The adapter receives the round names together with the fragments, and the pager gets
        // this adapter before the tab layout is bound to the pager.
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(rounds, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabEntities);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
