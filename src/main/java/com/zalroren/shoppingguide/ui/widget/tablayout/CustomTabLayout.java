/*
 * Builds a horizontally scrolling strip of text tabs tied to a ViewPager. setViewPager fills an
 * inner LinearLayout with one TextView per TabEntity. A tap on a tab moves the pager to that tab's
 * index, and each page selection marks the matching tab as selected. A tab's index in the row is
 * the only link between strip and pager, so tab i must stand for page i.
 */
package com.zalroren.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.util.dimen.DimenUtil;

import java.util.List;

/**
 * 与ViewPager联动的Tab栏：点击Tab切换页面，页面切换时标记对应Tab
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * Sole child of the scroll view; it holds the tab views in order, so a child's index equals
     * its page index for markTab.
     */
    private final LinearLayout tabsLayout;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager, List<TabEntity> tabEntities) {
        // Drops tabs from an earlier call so a second call rebuilds the strip instead of appending
        // to it.
        tabsLayout.removeAllViews();
        int padding = DimenUtil.dp2px(getContext(), 12);
        for (int i = 0; i < tabEntities.size(); i++) {
            // A final copy of the loop index, captured by the click listener so each tab remembers
            // its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // Marks the pager's current page right away, because onPageSelected fires only on later
        // changes.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        // Selects only the child at position and clears every other one; a position outside the
        // row leaves no tab selected.
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
    }
}
