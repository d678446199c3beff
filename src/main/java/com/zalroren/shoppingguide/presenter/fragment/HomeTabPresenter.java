/*
 * Drives the home tab screen from the home endpoint: each load method makes its own request and
 * applies one part of the response. The parts are the tabs and pages, the floating ad, the title
 * logo and the rotating hot words. The titles list is shared: loadNewsData fills it with a fixed
 * first title and then each tab title, and fillDeployGrid shows the same list. A single Handler
 * carries the hot-word rotation.
 */
package com.zalroren.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.zalroren.shoppingguide.model.HomeBean;
import com.zalroren.shoppingguide.ui.activity.NineNieActivity;
import com.zalroren.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.zalroren.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.zalroren.shoppingguide.ui.fragment.view.HomeTabView;
import com.zalroren.shoppingguide.ui.widget.tablayout.TabEntity;
import com.zalroren.shoppingguide.util.net.ApiClient;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页今日新品：分类Tab与页面、分类弹窗、浮动广告、标题Logo、热搜词轮播、搜索
 */
public class HomeTabPresenter {

    /**
     * Milliseconds between hot words, so each word shows for 3 seconds.
     */
    private static final long HOT_SEARCH_INTERVAL = 3000;

    private final HomeTabView view;
    private final Activity activity;
    /**
     * fillDeployGrid hands this list itself to the grid's ArrayAdapter, and loadNewsData refills
     * it in place on each success.
     */
    private final List<String> titles = new ArrayList<>();
    private final Handler handler = new Handler();

    public HomeTabPresenter(HomeTabView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    public void loadNewsData() {
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                view.getErrorLayout().setVisibility(View.GONE);
                // Refilled on every success, even when the existing pages are kept below.
                titles.clear();
                // The fixed first entry pairs with the news-arrival page at index 0.
                titles.add(activity.getString(R.string.today_news_arrival_title));
                for (HomeBean.Tab tab : data.getTabs()) {
                    titles.add(tab.getTitle());
                }
                // 再次加载时保留已有页面
                if (view.getViewPager().getAdapter() != null) {
                    return;
                }
                // Page 0 is the news-arrival page, then one category page per tab, so pages and
                // titles match index for index.
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(TodayNewsArrivalFragment.newInstance("shangxin"));
                for (HomeBean.Tab tab : data.getTabs()) {
                    fragments.add(TodayCategoryFragment.newInstance(tab.getTitle(), tab.getCid()));
                }
                List<TabEntity> tabEntities = new ArrayList<>();
                for (String title : titles) {
                    TabEntity tabEntity = new TabEntity();
                    tabEntity.setTitle(title);
                    tabEntities.add(tabEntity);
                }
                BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(
                        view.getBaseFragment().getChildFragmentManager(), activity);
                // A copy, so later refills of titles do not change the pager's titles.
                adapter.setData(new ArrayList<>(titles), fragments);
                view.getViewPager().setAdapter(adapter);
                // The tab layout gets the same titles in the same order as the pages.
                view.getTabLayout().setViewPager(view.getViewPager(), tabEntities);
            }

            @Override
            public void onFailure() {
                // Only the error view changes; any pages already shown stay.
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    public void setupErrorReload() {
        view.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the whole tabs request, which keeps existing pages if a pager adapter is
                // already set.
                loadNewsData();
            }
        });
    }

    /**
     * 弹窗网格与Tab同序，网格位置即页面序号
     */
    public void fillDeployGrid() {
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
    }

    public void loadFloatAd() {
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // A null or empty URL means there is no ad, and the float view is hidden.
                boolean hasAd = !TextUtils.isEmpty(data.getFloat_ad());
                view.getDragFloatView().setVisibility(hasAd ? View.VISIBLE : View.GONE);
                if (hasAd) {
                    ImageLoader.loadImage(activity, data.getFloat_ad(), view.getFloatAdImage());
                }
            }

            @Override
            public void onFailure() {
                // A failed request hides the float view as well.
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    public void loadTitleLogo() {
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                ImageLoader.loadImage(activity, data.getTitle_logo(), view.getTitleLogoImage());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 热搜词在搜索栏中轮流显示，页面销毁后停止
     */
    public void startHotSearchScroll() {
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(final HomeBean data) {
                // The first run happens right away; each run then posts itself again after the
                // interval.
                handler.post(new Runnable() {
                    // Each call to startHotSearchScroll creates its own runnable, so each has a
                    // separate counter and rotation.
                    private int index;

                    @Override
                    public void run() {
                        TextView searchText = view.getHotSearchText();
                        // A null text view or an empty list ends the loop, because nothing posts
                        // the runnable again.
                        if (searchText != null && !data.getHot_words().isEmpty()) {
                            // Example: with 3 words, runs 0, 1, 2, 3 show words 0, 1, 2, 0.
                            searchText.setText(data.getHot_words().get(index++ % data.getHot_words().size()));
                            handler.postDelayed(this, HOT_SEARCH_INTERVAL);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void goSearch() {
        Intent intent = new Intent(activity, NineNieActivity.class);
        // Searches whatever hot word is currently shown in the search bar.
        intent.putExtra("keyword", view.getHotSearchText().getText().toString());
        activity.startActivity(intent);
    }
}
