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

    private static RelativeLayout hostTopLayout;
    private static LinearLayout hostBottomLayout;
    private static TextView hostTitleView;
    private static TextView hostSubtitleView;
    private static LinearLayout hostErrorLayout;
    private String keyword;

    public static RelativeLayout getHostTopLayout() {
        return hostTopLayout;
    }

    public static LinearLayout getHostBottomLayout() {
        return hostBottomLayout;
    }

    public static TextView getHostTitleView() {
        return hostTitleView;
    }

    public static TextView getHostSubtitleView() {
        return hostSubtitleView;
    }

    public static LinearLayout getHostErrorLayout() {
        return hostErrorLayout;
    }

    @Override
    protected void initBeforeContent() {
        keyword = intent.getStringExtra("keyword");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nie;
    }

    @Override
    public void initViews() {
        hostTopLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        hostBottomLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        hostTitleView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        hostSubtitleView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        hostErrorLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        ((TextView) findViewById(R.id.tv_nine_nie_title)).setText(keyword);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CategoryFragment fragment = CategoryFragment.newInstance(keyword);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_nine_nie_content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
