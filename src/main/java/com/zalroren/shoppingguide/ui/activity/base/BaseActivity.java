/*
 * Fixes the startup order for app screens: read the intent, run a pre-layout hook, inflate the
 * subclass layout, bind views, set up views and data, join ActivityStack, then attach listeners.
 * Resume and pause each log the class name and call h, and destroy leaves the stack.
 */
package com.zalroren.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.zalroren.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.b.h;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected d.h.b_2 viewState;
    protected Intent intent;
    /*页面标记*/
    protected String pageTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        viewState = new d.h.b_2();

        // The hook runs before the layout exists, so bound view fields are still null at this
        // point.
        initBeforeContent();
        setContentView(getLayoutId());

        //ButterKnife
        ButterKnife.bind(this); //bind控件的注解

        //子类自定义View和Data
        initViews();
        // Views are bound by now, so initViews and initData can use annotated fields; initData
        // gets the saved state, which is null on a fresh start.
        initData(savedInstanceState);

        //加入Activity栈
        ActivityStack.add(this);

        initListeners();
    }

    /**
     * 初始化操作在setContentView()之前
     */
    protected abstract void initBeforeContent();

    /**
     * 获得布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 设置监听
     */
    protected abstract void initListeners();

    /*当onPause的时候使用*/
    @Override
    protected void onPause() {
        super.onPause();
        StatLogger.debug("className-->end" + this.getClass().getSimpleName());
        h.c();
    }

    /*当onResume的时候使用*/
    @Override
    protected void onResume() {
        super.onResume();
        StatLogger.debug("className-->start" + this.getClass().getSimpleName() + pageTag);
        // Example: a subclass named ListActivity opened with intentTag "sale" passes
        // ListActivity-sale to h.a; a missing extra or the literal text "null" passes just
        // ListActivity.
        if (intent.getStringExtra("intentTag") != null && !intent.getStringExtra("intentTag").equals("null")) {
            h.a(this.getClass().getSimpleName() + "-" + intent.getStringExtra("intentTag"));
        } else {
            h.a(this.getClass().getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }
}
