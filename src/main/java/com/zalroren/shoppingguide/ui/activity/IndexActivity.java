/*
 * Main screen with three bottom tabs, each backed by a fragment created once in initData and then
 * shown or hidden rather than replaced. showTab is the single place that switches tabs: it updates
 * the fragment transaction, the selected tab view and every fragment's user-visible hint together.
 * loadData fetches the home data and shows the ad banner only when the response contains banners.
 * On the first tab the back key is first offered to that tab; otherwise it finishes the activity.
 */
package com.zalroren.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.holder.AdPopularizeBannerHolder;
import com.zalroren.shoppingguide.model.HomeBean;
import com.zalroren.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.zalroren.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.zalroren.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.zalroren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.zalroren.shoppingguide.util.net.ApiClient;

/**
 * 主页：底部Tab切换 今日新品 / 9.9包邮 / 我的，推广Banner
 */
public class IndexActivity extends BaseIndexActivity {

    /**
     * Positions match tabViews (0 today, 1 nine, 2 personal); showTab relies on the two arrays
     * lining up.
     */
    private final Fragment[] fragments = new Fragment[3];
    private View[] tabViews;
    private ConvenientBanner adBanner;
    /**
     * Index last passed to showTab; onKeyDown reads it.
     */
    private int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initViews() {
        tabViews = new View[]{findViewById(R.id.linear_index_tab_today), findViewById(R.id.linear_index_tab_nine),
                findViewById(R.id.linear_index_tab_personal)};
        adBanner = (ConvenientBanner) findViewById(R.id.banner_index_ad);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments[0] = IndexTodayNewsFragment.newInstance("today");
        fragments[1] = IndexNineNineFragment.newInstance("nine");
        fragments[2] = IndexPersonalFragment.newInstance("personal");
        // Only fragment 0 is added here; the other two are added the first time their tab is
        // shown.
        showTab(0);
    }

    @Override
    public void loadData() {
        ApiClient.get(this, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // An empty banner list hides the banner and skips setup; a single banner is shown
                // without looping, and two or more loop.
                boolean hasAd = !data.getAd_banners().isEmpty();
                adBanner.setVisibility(hasAd ? View.VISIBLE : View.GONE);
                if (hasAd) {
                    adBanner.setCanLoop(data.getAd_banners().size() > 1);
                    adBanner.a(new com.bigkoo.convenientbanner.a.a_2<AdPopularizeBannerHolder>() {
                        @Override
                        public AdPopularizeBannerHolder a() {
                            AdPopularizeBannerHolder holder = new AdPopularizeBannerHolder();
                            holder.setListener(new AdPopularizeBannerHolder.OnAdClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                }
                            });
                            return holder;
                        }
                    }, data.getAd_banners());
                }
            }

            @Override
            public void onFailure() {
                // If the request fails, the banner stays hidden.
                adBanner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListeners() {
        // Every tab view shares this activity as its listener, and onClick tells them apart by
        // view id.
        for (View tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
    }

    /**
     * 显示第index个Tab的页面，只有显示的页面对用户可见
     */
    private void showTab(int index) {
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // A fragment is added on its first showing and only shown afterwards, and one
                // never added is not touched when hiding; e.g. showTab(2) at start adds fragment
                // 2, hides fragment 0 and leaves fragment 1 unadded.
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.frame_index_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabViews[i].setSelected(i == index);
        }
        // commitNow applies the transaction synchronously, so add, show and hide are done before
        // the hints below are set.
        transaction.commitNow();
        for (int i = 0; i < fragments.length; i++) {
            // Sets the hint on all three fragments, true only for the one just shown.
            fragments[i].setUserVisibleHint(i == index);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_index_tab_today:
                showTab(0);
                break;
            case R.id.linear_index_tab_nine:
                showTab(1);
                break;
            case R.id.linear_index_tab_personal:
                showTab(2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isNotBackKey reports true, the key goes to the default handling.
        if (IndexNineNineFragment.isNotBackKey(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        // On the first tab, handleKeyBack may consume the key; in every other case the activity
        // finishes and the key counts as handled.
        if (currentTab == 0 && IndexTodayNewsFragment.handleKeyBack(keyCode, event)) {
            return true;
        }
        finish();
        return true;
    }
}
