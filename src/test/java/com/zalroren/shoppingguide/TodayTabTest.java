package com.zalroren.shoppingguide;

import static com.zalroren.shoppingguide.KeywordListTest.listOf;
import static com.zalroren.shoppingguide.KeywordListTest.pagerPage;
import static com.zalroren.shoppingguide.KeywordListTest.title;
import static com.zalroren.shoppingguide.KeywordListTest.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.ui.activity.IndexActivity;
import com.zalroren.shoppingguide.ui.activity.NineNieActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class TodayTabTest extends ServerTestBase {

    static IndexActivity start() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    static ViewGroup tabStrip(IndexActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
    }

    @Test
    public void firstScreenShowsTheTabsTheNewArrivalsAndTheHotWordsInTurn() {
        IndexActivity activity = start();
        assertEquals(java.util.Arrays.asList("今日上新", "女装", "美食", "居家"), AppStartTest.texts(tabStrip(activity)));
        RecyclerView list = listOf(pagerPage((ViewPager) activity.findViewById(R.id.viewpager), 0));
        waitForItems(list, 7);
        // The banner's data may come after the goods, and the header row is then bound anew.
        waitUntil(() -> {
            RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
            return header != null && ((ViewPager) ((ViewGroup) header.itemView).getChildAt(0)).getAdapter() != null;
        });
        ConvenientBanner banner = (ConvenientBanner) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(200, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("纯棉宽松短袖T恤", title(list, 1));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_snap_recycler_linear_new_flag).isShown());

        TextView hotWord = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        waitUntil(() -> "连衣裙".equals(hotWord.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("坚果", hotWord.getText().toString());
    }

    @Test
    public void pickingTheThirdCategoryInThePopupSwitchesThePage() {
        IndexActivity activity = start();
        activity.findViewById(R.id.relative_float_btn).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("美食", grid.getAdapter().getItem(2));
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(tabStrip(activity).getChildAt(2).isSelected());
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
        assertFalse(activity.findViewById(R.id.relative_float_btn).isShown());
        // Settled on page 3, the pager drops page 0's view; going back builds and loads it anew.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        waitForItems(listOf(pagerPage(pager, 0)), 7);
    }

    @Test
    public void categoryPageShowsItsHeaderSortBarAndGoodsAndSortsBySales() {
        IndexActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        RecyclerView list = listOf(pagerPage(pager, 1));
        waitForItems(list, 6);
        // A late header answer rebinds row 0, so the row shown now is the one to wait on.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.image_category_list_header1).getVisibility() == View.VISIBLE);
        ViewGroup sortBar = (ViewGroup) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_order_view_today_category);
        assertTrue(sortBar.getChildAt(0).isSelected());
        assertEquals("法式收腰连衣裙", title(list, 2));
        assertFalse(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_snap_recycler_linear_new_flag).isShown());
        assertEquals(new Rect(), spacing(list, 1));
        assertEquals(new Rect(0, 0, 4, 8), spacing(list, 2));
        assertEquals(new Rect(4, 0, 0, 8), spacing(list, 3));
        sortBar.getChildAt(1).performClick();
        waitUntil(() -> "针织长袖打底衫".equals(title(list, 2)));
    }

    /** The item decoration's offsets of the item at a position (8dp spacing at density 1). */
    static Rect spacing(RecyclerView list, int position) {
        Rect offsets = new Rect();
        list.getLayoutManager().calculateItemDecorationsForChild(
                list.findViewHolderForAdapterPosition(position).itemView, offsets);
        return offsets;
    }

    @Test
    public void floatAdShowsTheServersImageAndFollowsTheFinger() {
        IndexActivity activity = start();
        View drag = activity.findViewById(R.id.drag_float_view_index_ad);
        ImageView image = (ImageView) activity.findViewById(R.id.image_float_index_ad);
        waitUntil(() -> drag.isShown() && image.getDrawable() != null);
        float x = drag.getX();
        float y = drag.getY();
        long now = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 500, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 440, 620, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 440, 620, 0));
        assertEquals(x - 60, drag.getX(), 0.5);
        assertEquals(y + 120, drag.getY(), 0.5);
    }

    @Test
    public void pullToRefreshOnTheNewArrivalsReloadsThemAndTheIndexData() throws Exception {
        IndexActivity activity = start();
        View firstPage = pagerPage((ViewPager) activity.findViewById(R.id.viewpager), 0);
        waitForItems(listOf(firstPage), 7);
        View drag = activity.findViewById(R.id.drag_float_view_index_ad);
        waitUntil(drag::isShown);
        startServerWithHome(home -> home.addProperty("float_ad", ""));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) firstPage.findViewById(R.id.swipeToLoadLayout);
        KeywordListTest.drag(swipe, 20, 200);
        waitUntil(() -> !swipe.isRefreshing() && !drag.isShown());
        assertEquals(7, listOf(firstPage).getAdapter().getItemCount());
    }

    @Test
    public void searchBarOpensTheKeywordListWithTheShownHotWord() {
        IndexActivity activity = start();
        TextView hotWord = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        waitUntil(() -> hotWord.getText().length() > 0);
        String word = hotWord.getText().toString();
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineNieActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(word, intent.getStringExtra("keyword"));
        NineNieActivity search = Robolectric.buildActivity(NineNieActivity.class, intent).setup().get();
        waitForItems(listOf(search.getWindow().getDecorView()), "连衣裙".equals(word) ? 2 : 3);
        assertTrue(title(listOf(search.getWindow().getDecorView()), 0).contains(word));
    }

    @Test
    public void serverDownShowsTheErrorLayoutAndReloadFillsTheTabs() throws Exception {
        stopServer();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View error = activity.findViewById(R.id.linear_error_reload);
        waitUntil(error::isShown);
        startServer();
        activity.findViewById(R.id.btn_error_reload).performClick();
        waitUntil(() -> !error.isShown() && tabStrip(activity).getChildCount() == 4);
        assertNotNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
    }
}
