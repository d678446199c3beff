/*
 * Shows the 9.9 tab. createView inflates the page and publishes its floating-button views through
 * static getters. initView then adds a tab indicator into the tab frame and wires a ViewPager of
 * two NineNineListFragment pages, named from the nine_nine_tab_name array. Visibility changes log
 * START and END stat lines and flip the static isTabStarted flag, and the lifecycle callbacks log
 * onStart, onResume and onPause. lazyLoad is empty here, so any data loading is left to the child
 * pages.
 */
package com.zalroren.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.zalroren.shoppingguide.ui.fragment.NineNineListFragment;
import com.zalroren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalroren.shoppingguide.ui.widget.tablayout.TabEntity;
import com.zalroren.shoppingguide.util.log.StatLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 9.9元-碎片
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    private CustomTabLayout tabLayout;
    private BaseChildFragmentAdapter adapter;
    private String[] tabNames;
    private List<TabEntity> tabEntities = new ArrayList<>();
    /* 主fragment的子fragment, 需要传递给adapter的参数*/
    private List<BaseChildFragment> fragments = new ArrayList<>();

    /** 悬浮按钮相关控件 */
    private static RelativeLayout floatButtonLayout;
    /**
     * These static fields are reassigned by every createView call, so the getters return views
     * from the most recently created instance.
     */
    private static LinearLayout floatNumLayout;//悬浮按钮-页数
    private static TextView currentNumText;//悬浮按钮-当前页数
    private static TextView totalNumText;//悬浮按钮-总页数
    private static LinearLayout toTopLayout;//悬浮按钮-至顶部

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Static so other classes can reach the floating-button views without a reference to this
     * fragment; null until createView has run once.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }


    public IndexNineNineFragment() {
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Stores text in the arguments under the key "tag"; nothing in this class reads that argument
     * back.
     */
    public static IndexNineNineFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("tag", text);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static flag, set in onFirstVisible and cleared in onInvisible, so it tells whether this tab
     * was last reported as visible.
     */
    public static boolean isTabStarted=false;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasLoaded turns true only after a visible hint, so a hidden hint for a page that was
        // never shown logs no END line and leaves the flag unchanged.
        if(hasLoaded){
            StatLogger.log("STAT_LOG_TAG-END->tab_nine");
            isTabStarted=false;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot false and then added explicitly, so the indicator gets layout
        // params from the tab frame and is added exactly once.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));

        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        //设置child-fragment
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        // Indexes 0 and 1 are read directly, so the string array must hold at least two names.
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // The child FragmentManager keeps the pages nested under this fragment; activity is the
        // static base field, assigned in onCreateView before initView runs.
        adapter = new BaseChildFragmentAdapter(getChildFragmentManager(),activity);
        List<String> tabList = Arrays.asList(tabNames);
        adapter.setData(tabList, fragments);
        viewpager.setAdapter(adapter);
        // One TabEntity per name, in the same order as the adapter's titles, so tab i selects page
        // i.
        for (String tabName : tabList) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(tabName);
            tabEntities.add(tabEntity);
        }
        tabLayout.setViewPager(viewpager, tabEntities);
        // With two pages, a limit of 2 keeps both pages alive while the user swipes between them.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView has already inflated the view, bound it and run initPresenter and
        // initView; the view it returns is rootView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Runs on each visible hint after super has called lazyLoad, and pairs with the END log in
        // onInvisible.
        isTabStarted=true;
        StatLogger.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.noop();
    }

    @Override
    public void onStart() {
        super.onStart();
        StatLogger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four @Bind fields through the view binder; the static floating-button fields
        // are not touched here.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.log("STAT_LOG_TAG-onPause->tab_nine");
    }

}
