/*
 * Gives the index screen the same startup order as BaseActivity, without the pre-layout hook or
 * pause and resume reporting, and with a loadData step after initData. It joins ActivityStack on
 * create and leaves it on destroy.
 */
package com.zalroren.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {

    protected d.h.b_2 viewState;
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        viewState = new d.h.b_2();

        setContentView(getLayoutId());

        //ButterKnife
        ButterKnife.bind(this); //bind控件的注解

        //子类自定义View和Data
        initViews();
        // loadData follows initData, so it can rely on what initViews and initData set up.
        initData(savedInstanceState);

        //主页获得数据
        loadData();

        //进栈
        ActivityStack.add(this);

        initListeners();
    }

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
     * 主页获得数据
     */
    public abstract void loadData();

    /**
     * 设置监听
     */
    protected abstract void initListeners();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

}
