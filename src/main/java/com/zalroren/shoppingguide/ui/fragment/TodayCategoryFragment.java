/*
 * Shows the goods of one category id as a two-column pull-to-refresh grid with an order bar and
 * loading and error views. Its float buttons and cut line come from IndexTodayNewsFragment's
 * static getters. TodayCategoryPresenterImpl receives this fragment in initPresenter and reads
 * everything through the getters, using the category id as its keyword. createView inflates the
 * layout and reads the id, onCreateView binds the views, initView sets up the grid and calls
 * lazyLoad, and lazyLoad starts the first load only when the page is both visible and created.
 * StatAgent gets a page start on first visibility and a page end on hiding after a load.
 */
package com.zalroren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.zalroren.shoppingguide.presenter.fragment.iface.TodayCategoryPresenter;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.fragment.view.OrderedGoodsView;
import com.zalroren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.zalroren.shoppingguide.ui.widget.BetterRecyclerView;
import com.zalroren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.zalroren.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, OrderedGoodsView {


    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    //整個頁面所需要註解的放置處
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Null until initView creates it; lazyLoad's else branch and the presenter, through
     * getLayoutManager, both read it.
     */
    private GridLayoutManager layoutManager;
    @Bind(R.id.image_error_reminder)//圖片提示報錯
            ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)//文本提示報錯
            TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)//頁面報錯重新整理
            Button btnErrorReload;
    @Bind(R.id.linear_error_reload)//頁面報錯提示布林
            LinearLayout linearErrorReload;
    /**
     * Null until initPresenter runs; lazyLoad and onRefresh call it without a null check, so
     * initPresenter must run before initView triggers lazyLoad.
     */
    private TodayCategoryPresenter presenter;
    /**
     * Each instance gets its own IndexTodayNewsFragment, which is never shown. The float-button
     * and cut-line getters below read IndexTodayNewsFragment's static views instead.
     */
    IndexTodayNewsFragment newsFragment=new IndexTodayNewsFragment();
    /**
     * Stays the empty string unless createView finds a non-empty "cid" argument.
     */
    private String categoryId = "";//品類品類id

    /**
     * The id is stored under "cid", the key createView reads back.
     */
    public static TodayCategoryFragment newInstance(String title, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // StatAgent.onPageEnd() is called only after this page has loaded once.
        if (hasLoaded) {
            StatAgent.onPageEnd();
        }
    }

    //懶載入的當頁關鍵載入資料位置
    @Override
    protected void lazyLoad() {
        // onDestroyView resets isViewCreated, so after the view is destroyed nothing loads until
        // initView runs on a new view.
        if (!isVisibleToUser || !isViewCreated) {
            return;
        }
        // The position is reset to 1 first. On a return to a filled list it is overwritten below,
        // e.g. with 12 when item 12 is the first visible one.
        presenter.updatePosition(1);

        // A null adapter marks the first load: initList, then initData, then loadGoods(70002), in
        // that order.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.initData();
            presenter.loadGoods(70002);
        } else {
            presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
        }

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);//提高RecyclerView效能程式碼，只要保持item設定成固定大小，不隨著內容的變化而變化大小
        // Must be set before lazyLoad below, whose else branch reads it.
        layoutManager=new GridLayoutManager(getContext(),2);//設定recyclerview為2列顯示
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003,8));//recyclerview新增item的元件定義
        // Here the refresh listener is attached before the first lazyLoad call.
        mSwipeToLoadLayout.setOnRefreshListener(this);//設定介面可以進行重新整理操作
        isViewCreated=true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new TodayCategoryPresenterImpl(this);

    }
    @Override
    public Activity getHostActivity() {//獲取當前的介面組件
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getKeyword() {
        // The presenter gets the category id through this getter; it is the empty string when no
        // id was given.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        // Read from IndexTodayNewsFragment's static getter like the float buttons, not from this
        // fragment's layout.
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        Bundle bundle = getArguments();
        // Needs the arguments Bundle set by newInstance; an empty or null id keeps the default.
        String cid = bundle.getString("cid");
        if (!TextUtils.isEmpty(cid)){
            categoryId = cid;
        }
        // Logs at error level, including when the id stayed empty.
        Log.e("tabName------------>>>","cid"+categoryId);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads with 70001, unlike the first load's 70002.
        presenter.loadGoods(70001);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // For cid "12" the page name is "TodayCategoryFragment_cid=12"; onInvisible closes the
        // page with onPageEnd.
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + categoryId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbinding so lazyLoad cannot reach the now-null views.
        isViewCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
