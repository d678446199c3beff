// Stand-in for the convenientbanner library's ConvenientBanner (not the library itself): a
// ViewPager of pages that the a_2 creator's b_2 holders make and bind, wrapping round when it can
// loop, with a row of indicator dots placed by b_2.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.a.a_2;
import com.bigkoo.convenientbanner.a.b_2;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    /** Where the indicator dots sit along the bottom. */
    public enum b_2 {
        CENTER_HORIZONTAL
    }

    private static final int LOOP_ROUNDS = 100;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private boolean canLoop;
    private int[] indicatorIds;
    private List<T> data = new ArrayList<>();

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator();
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** The dots are centred along the bottom, the one place the callers ask for. */
    public ConvenientBanner<T> a(b_2 align) {
        return this;
    }

    public ConvenientBanner<T> a(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        return this;
    }

    public ConvenientBanner<T> a(final a_2<? extends com.bigkoo.convenientbanner.a.b_2<T>> creator, List<T> data) {
        this.data = data;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return looping() ? ConvenientBanner.this.data.size() * LOOP_ROUNDS : ConvenientBanner.this.data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int real = position % ConvenientBanner.this.data.size();
                com.bigkoo.convenientbanner.a.b_2<T> holder = creator.a();
                View page = holder.a(getContext());
                holder.a(getContext(), real, ConvenientBanner.this.data.get(real));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Looping starts in the middle so the pages wrap round both ways.
        viewPager.setCurrentItem(looping() ? data.size() * (LOOP_ROUNDS / 2) : 0, false);
        indicatorLayout.removeAllViews();
        if (indicatorIds != null && data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(4, 0, 4, 8);
                indicatorLayout.addView(dot);
            }
        }
        markIndicator();
        return this;
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private void markIndicator() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            boolean selected = i == viewPager.getCurrentItem() % data.size();
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(indicatorIds[selected ? 1 : 0]);
        }
    }
}
