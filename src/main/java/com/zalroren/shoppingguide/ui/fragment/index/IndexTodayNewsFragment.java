/*
 * Hosts the home screen's "today" tab: a title bar with logo and rotating hot-search text, a tab
 * strip over a paging list, a category pop-up grid, an error-reload panel and floating buttons.
 * Views are found in createView and by ButterKnife, then wired in initView, while HomeTabPresenter
 * loads data and fills them through the HomeTabView getters. Most views, the animations, the pop
 * state and the presenter sit in static fields. The static refresh, key and getter methods
 * therefore act on whichever instance last ran createView and initPresenter, and calling them
 * before that fails on null.
 */
package com.zalroren.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.presenter.fragment.HomeTabPresenter;
import com.zalroren.shoppingguide.ui.fragment.view.HomeTabView;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.widget.DragFloatView;
import com.zalroren.shoppingguide.ui.widget.HackyViewPager;
import com.zalroren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalroren.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.b.h;

/**
 * Acts as its own click listener for the search row and hands itself to the presenter as the
 * HomeTabView that supplies views and the host activity.
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, HomeTabView {
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleSearchRec;
    /**
     * Assigned in createView but not read anywhere else in this class.
     */
    private static LinearLayout titleTodayNewLayout;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    private CustomTabLayout tabLayout;
    /**
     * Public and static so other classes can reach the pager; selectPage and the presenter both
     * move between pages through it.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout todayPopLayout;//主页选择类目PopWindow
    private static ImageView todayDeployImage;
    private static GridView todayDeployGrid;
    private static Animation deployRotateAnim;
    private static Animation popAnim;
    private static Animation popLayoutDismissAnim;
    private static TextView todayChoseTypeText;
    private static View popCloseView;
    /**
     * Pop-up state flag: 0 means the category pop-up is closed and 1 means it is open. initView
     * resets it to 0 and toggleDeployPop updates it.
     */
    private static int deployState;//0->false/1->true
    /**
     * Static so the static refresh methods can reach the presenter; it is replaced each time
     * initPresenter runs.
     */
    private static HomeTabPresenter presenter;
    private static TextView floatBtnNumCurrent;//浮动按钮的当前条目
    private static TextView floatBtnNumTotal;//浮动按钮的总条目
    private static LinearLayout floatBtnNumLayout;//浮动按钮的数目布局
    private static LinearLayout floatBtnToTopLayout;//浮动按钮的回到顶部布局
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;//首页今日新品浮动按钮广告图片
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    private static RelativeLayout floatBtnLayout;
    private static View cutLineView;

    /**
     * These static getters expose views found in createView to other classes and return null until
     * createView has run.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Reloads only the news list, unlike refreshAll, which also reloads the float ad and the title
     * logo.
     */
    public static void refreshNews() {
        presenter.loadNewsData();
    }

    //刷新所有数据
    public static void refreshAll() {
        presenter.loadFloatAd();
        presenter.loadNewsData();
        presenter.loadTitleLogo();
    }
    private void selectPage(int position) {
        // Closes the pop-up first so the page change is not hidden behind the open grid, then
        // scrolls the pager with animation.
        toggleDeployPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 返回键设置
     */
    public static boolean handleKeyBack(int keyCode, KeyEvent event) {
        boolean hasEffect = true;
        // Returns true when the key was consumed. Back only counts as handled while the pop-up is
        // showing, and any other key code also yields true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayPopLayout.isShown()) {
                //当弹出Pop时，点击Back键首先关闭Pop
                toggleDeployPop(false);
            } else {
                hasEffect = false;
            }
        }
        return hasEffect;
    }

    private void initDeployGrid() {
        // The presenter fills the grid before the listener is set, and this runs on every open of
        // the pop-up, so the listener is set again each time.
        presenter.fillDeployGrid();
        todayDeployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position maps straight to pager index: tapping the third cell (position 2)
                // shows page 2 and hides the floating button layout.
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    private void openSearch() {
        h.a(activity, "linear_click_index_to_search", "index_to_search");
        // The pop-up is closed before the presenter opens search, so it does not stay open behind
        // the search screen.
        toggleDeployPop(false);
        presenter.goSearch();
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tab name is stored under the key "tag" in the arguments bundle, which Android keeps
        // across fragment re-creation.
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void toggleDeployPop(boolean show) {
        if (show) {
            // reset is called on the existing animation, so deployRotateAnim must already be
            // loaded; the deploy click handler loads it before calling here.
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            todayDeployImage.startAnimation(deployRotateAnim);
            todayPopLayout.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            todayDeployGrid.startAnimation(popAnim);
            todayChoseTypeText.setVisibility(View.VISIBLE);
            deployState = 1;
        } else {
            // Hiding only runs while the layout is shown, so a second close request does not
            // replay the dismiss animations or change deployState.
            if (todayPopLayout.isShown()) {
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                todayDeployImage.startAnimation(deployRotateAnim);
                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                todayDeployGrid.startAnimation(popAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The listener goes on the grid's dismiss animation, so the layout is only hidden
                // once that animation ends and the label vanishes as it starts.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        todayChoseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Restores the close overlay's clickability as the layout goes away.
                        popCloseView.setClickable(true);
                        todayPopLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                deployState = 0;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end stat is only logged if the tab loaded, matching the start stat logged in
        // onFirstVisible.
        if (hasLoaded) {
            StatLogger.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        //初始化自定义TabLayout
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Data loading starts here, once the bound fields and the views from createView exist for
        // the presenter to fill.
        presenter.loadFloatAd();
        presenter.loadNewsData();
        presenter.setupErrorReload();
        presenter.startHotSearchScroll();
        linearTitleSearchRec.setOnClickListener(this);
        // Starting at 0 makes the first tap on the deploy row open the pop-up.
        deployState = 0;
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDeployPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading the rotation here means toggleDeployPop always finds a non-null
                // animation to reset, even on the first open.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                todayDeployImage.setAnimation(deployRotateAnim);
                // The state flag picks the action: 0 fills the grid and opens the pop-up, 1 closes
                // it and makes the pager unfocusable.
                if (deployState == 0) {
                    initDeployGrid();
                    toggleDeployPop(true);
                } else if (deployState == 1) {
                    toggleDeployPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Each call creates a new presenter bound to this instance and replaces the static one
        // used by refreshNews and refreshAll.
        presenter = new HomeTabPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, which is expected to be the
        // rootView inflated in createView, so the @Bind fields resolve against that layout.
        ButterKnife.bind(this, view);
        StatLogger.logWithTag("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout and looks up the views that are not @Bind fields, storing them
        // in the static fields; listeners are attached later in initView.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        todayDeployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        todayDeployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        todayChoseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        StatLogger.log("STAT_LOG_TAG-START->tab_today");
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields after the base teardown; the static view fields keep their
        // references until createView runs again.
        ButterKnife.unbind(this);
        StatLogger.logWithTag("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public GridView getDeployGrid() {
        return todayDeployGrid;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View view) {
        // Only the search row is routed here, as initView registers this fragment only on
        // linearTitleSearchRec; other ids are ignored.
        switch (view.getId()) {
            case R.id.linear_title_search_rec:
                openSearch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.logWithTag("Frag_status------->", "onResume");
    }
}
