/*
 * Shows the goods list for one keyword taken from the launching intent: the keyword becomes the
 * page title and is passed to a single CategoryFragment added to the content frame. The floating
 * button views are exposed through static getters, so code with no reference to the activity can
 * reach them. They are assigned in initViews and hold whatever the last instance to run it set.
 */
package com.zalroren.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.ui.activity.base.BaseActivity;
import com.zalroren.shoppingguide.ui.fragment.CategoryFragment;

/**
 * 关键词商品列表页（intent的keyword），悬浮按钮供CategoryFragment使用
 */
public class NineNieActivity extends BaseActivity {

    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNumLayout;
    private String keyword;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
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

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    @Override
    protected void initBeforeContent() {
        // initViews and initData both use keyword, so it has to be read here first; a missing
        // extra leaves it null.
        keyword = intent.getStringExtra("keyword");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nie;
    }

    @Override
    public void initViews() {
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        ((TextView) findViewById(R.id.tv_nine_nie_title)).setText(keyword);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CategoryFragment fragment = CategoryFragment.newInstance(keyword);
        // commitNow attaches the fragment synchronously, so it is already added when it is marked
        // visible on the next line.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_nine_nie_content, fragment).commitNow();
        // The hint is set explicitly here, as IndexActivity.showTab does for its shown tab.
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
