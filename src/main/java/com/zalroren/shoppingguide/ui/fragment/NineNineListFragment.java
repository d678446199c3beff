/*
 * Shows one category's goods as a two-column pull-to-refresh grid with an order bar, loading and
 * error views, and float buttons that belong to IndexNineNineFragment. The fragment is a passive
 * view: GoodsListPresenterImpl receives it in initPresenter and reads everything through the
 * getters, including the category tag as its keyword. createView inflates the layout and reads the
 * tag, onCreateView binds the views, initView sets up the grid and calls lazyLoad, and lazyLoad
 * starts the first load only when the page is both visible and created. StatAgent gets a page
 * start on first visibility and a page end on hiding after a load.
 */
package com.zalroren.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.zalroren.shoppingguide.presenter.fragment.GoodsListPresenterImpl;
import com.zalroren.shoppingguide.presenter.fragment.iface.GoodsListPresenter;
import com.zalroren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalroren.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.zalroren.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.zalroren.shoppingguide.ui.widget.BetterRecyclerView;
import com.zalroren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.zalroren.shoppingguide.util.SpaceItemDecoration;
import com.zalroren.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.api.StatAgent;

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, OrderedGoodsListView {

    /**
     * Prefix of the StatAgent page name built in onFirstVisible.
     */
    private static String simpleClassName = NineNineListFragment.class.getSimpleName();
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    /**
     * Stays the empty string unless createView finds a non-empty "category_tag" argument; it is
     * the presenter's keyword and the suffix of every log line.
     */
    private String categoryTag = "";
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
    private GoodsListPresenter presenter;

    public static void noop() {
    }

    /**
     * The tag is stored under "category_tag", the key createView reads back. A null or empty tag
     * leaves the keyword as the empty string.
     */
    public static NineNineListFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Gated on hasLoaded, so hiding a page that never loaded logs nothing and skips
        // StatAgent.onPageEnd().
        if (hasLoaded) {
            StatLogger.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isTabStarted);
            StatLogger.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    //懶載入的當頁關鍵載入資料位置
    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and has its view. initView sets
        // isViewCreated and then calls this, so whichever of the two comes last starts the load.
        if (!isVisibleToUser || !isViewCreated) {
            return;
        }
        StatLogger.log("STAT_LOG_TAG-->" + categoryTag);
        // The position is reset to 1 first. On a first load it stays 1; on a return to a filled
        // list it is overwritten below, e.g. with 12 when the grid was scrolled so item 12 is the
        // first visible one.
        presenter.updatePosition(1);

        // A null adapter means the list was never filled, so this is the first load: initList runs
        // before loadGoods(70002). The load is skipped while activity is null.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.initList();
                presenter.loadGoods(70002);
            }
        } else {
            presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
        }

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);//提高RecyclerView效能程式碼，只要保持item設定成固定大小，不隨著內容的變化而變化大小
        // Must be set before lazyLoad below, whose else branch calls findFirstVisibleItemPosition
        // on it.
        layoutManager = new GridLayoutManager(getContext(), 2);//設定recyclerview為2列顯示
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));//recyclerview新增item的元件定義
        isViewCreated = true;
        lazyLoad();
        // The refresh listener is attached only after the first lazyLoad call has been made.
        mSwipeToLoadLayout.setOnRefreshListener(this);//設定介面可以進行重新整理操作
    }


    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getKeyword() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * These five float-button views come from static getters on IndexNineNineFragment. Every list
     * page of that parent shares them; this fragment does not own them.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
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
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this bind runs, and onDestroyView() clears them again.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        StatLogger.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isTabStarted);
        StatLogger.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // For a tag "abc" the page name is "NineNineListFragment_categoryTag=abc"; with no tag it
        // ends in "=". onInvisible closes the page with onPageEnd.
        StatAgent.onPageStart(simpleClassName + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //控制該頁面將它的xml成功實現
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the view is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        Bundle bundle = getArguments();
        // Needs the arguments Bundle set by newInstance; an empty or null tag keeps the default
        // empty keyword.
        String tag = bundle.getString("category_tag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads with 70001, whether or not the list already has an
        // adapter, unlike the first load's 70002.
        presenter.loadGoods(70001);
    }

    @Override
    public void onStart() {
        super.onStart();
        StatLogger.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so the getters return null until the view is
        // created and bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }


}
