/*
 * Robolectric tests of the keyword goods list and nearby screens, plus helpers shared with other
 * tests. open starts the keyword screen, and listOf finds its list. waitForItems waits for an
 * exact item count, then lays the list out so view holders exist for text and title to read. drag
 * sends a synthetic touch through the window, and pagerPage waits until a pager page's fragment
 * has a view.
 */
package com.zalroren.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.ui.activity.IndexActivity;
import com.zalroren.shoppingguide.ui.activity.NineNieActivity;
import com.zalroren.shoppingguide.ui.activity.base.ActivityStack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class KeywordListTest extends ServerTestBase {

    /**
     * Runs the keyword activity through Robolectric's full setup with only the keyword extra, so
     * no intentTag is set.
     */
    static NineNieActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class).putExtra("keyword", keyword);
        return Robolectric.buildActivity(NineNieActivity.class, intent).setup().get();
    }

    /**
     * Each list screen here uses swipe_target for its RecyclerView, so this works on an activity's
     * decor view or on a pager page alike.
     */
    static RecyclerView listOf(View root) {
        return (RecyclerView) root.findViewById(R.id.swipe_target);
    }

    /**
     * The count must match exactly: waiting for 4 fails the test if 5 arrive.
     */
    static void waitForItems(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The fixed 1080×1920 measure and layout bind view holders for on-screen positions, which
        // findViewHolderForAdapterPosition needs. They also apply any pending scrollToPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** The title of the goods at an adapter position. */
    static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, and this line
        // then throws NullPointerException, so callers lay the list out first.
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.item_snap_recycler_tv_goods_name);
    }

    @Test
    public void keywordListsItsGoodsTwoToARowAndReloadsAfterAFailure() throws Exception {
        // The server is stopped before opening, so the first load fails.
        stopServer();
        NineNieActivity activity = open("坚果");
        View error = activity.findViewById(R.id.linear_error_reload);
        waitUntil(error::isShown);
        // The title bar shows the keyword even while the load has failed.
        assertEquals("坚果", ((TextView) activity.findViewById(R.id.tv_nine_nie_title)).getText().toString());

        startServer();
        // After the restart, reload fetches again and fills the list.
        activity.findViewById(R.id.btn_error_reload).performClick();
        RecyclerView list = listOf(activity.getWindow().getDecorView());
        waitForItems(list, 3);
        assertFalse(error.isShown());
        // Keyword results form a grid of two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View cell = list.findViewHolderForAdapterPosition(0).itemView;
        // Ranks are one-based: adapter position 0 shows 1 and position 2 shows 3.
        assertEquals("1", text(cell, R.id.item_snap_recycler_rank));
        assertEquals("每日坚果混合装", text(cell, R.id.item_snap_recycler_tv_goods_name));
        // The price shows as 39.9, without a trailing zero.
        assertEquals("39.9", text(cell, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("10", text(cell, R.id.item_snap_recycler_tv_goods_coupon));
        assertEquals("5120", text(cell, R.id.item_snap_recycler_tv_sale_num));
        assertEquals("3", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.item_snap_recycler_rank));
    }

    @Test
    public void keywordThatMatchesNothingShowsNoGoods() {
        NineNieActivity activity = open("没有这种商品");
        RecyclerView list = listOf(activity.getWindow().getDecorView());
        // An empty answer changes nothing visible, so after the adapter appears, settle gives it
        // time to land before the checks.
        waitUntil(() -> list.getAdapter() != null);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        // No goods is not an error, so the reload view stays hidden.
        assertFalse(activity.findViewById(R.id.linear_error_reload).isShown());
    }

    /** A finger's drag from fromY to toY below the view's top, sent through the window as a touch is. */
    static void drag(View view, float fromY, float toY) {
        // Touch points are in window coordinates, 20 px in from the view's left edge. DOWN goes at
        // fromY below the view's top, then MOVE and UP at toY. For a view at (0, 300), a drag from
        // 20 to 200 sends DOWN at (20, 320) and MOVE and UP at (20, 500).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(0, 0, step[0], at[0] + 20, at[1] + (step[1] == 0 ? fromY : toY), 0);
            // Dispatching from the root lets parent views intercept, as with a real touch; each
            // event is recycled after use.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void dragDownAtTheTopReloadsAndEndsRefreshingButNotAwayFromTheTop() {
        // An empty keyword lists 45 goods from this data, enough to scroll.
        NineNieActivity activity = open("");
        RecyclerView list = listOf(activity.getWindow().getDecorView());
        waitForItems(list, 45);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        // Stopping the server makes any refresh the drags start fail and end.
        stopServer();
        // Away from the top, the same drag must scroll the list and not start a refresh.
        list.scrollToPosition(30);
        waitForItems(list, 45);
        drag(swipe, 20, 200);
        assertFalse(swipe.isRefreshing());
        list.scrollToPosition(0);
        waitForItems(list, 45);
        drag(swipe, 20, 200);
        // At the top the drag starts a refresh, which ends on the error view because the server is
        // down.
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> !swipe.isRefreshing());
        assertTrue(activity.findViewById(R.id.linear_error_reload).isShown());
    }

    @Test
    public void nineNinePagesListTheirOwnNameAndPriceSortPutsTheCheapestFirst() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.findViewById(R.id.linear_index_tab_nine).performClick();
        View nine = AppStartTest.shownFragment(activity).getView();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) nine.findViewById(R.id.viewpager);
        View first = pagerPage(pager, 0);
        RecyclerView list = listOf(first);
        // The first nine-nine page lists five goods in its default order.
        waitForItems(list, 5);
        assertEquals("抽取式洗脸巾", title(list, 0));
        ((ViewGroup) first.findViewById(R.id.order_view_nine_nine_list)).getChildAt(2).performClick();
        // The order bar's third child sorts by price; the wait ends once the list's first title
        // becomes the cheapest goods.
        waitUntil(() -> "蜂蜜柠檬片".equals(title(list, 0)));
        // The chosen sort option stays marked.
        assertTrue(((ViewGroup) first.findViewById(R.id.order_view_nine_nine_list)).getChildAt(2).isSelected());

        // The second page loads its own goods, not the first page's.
        pager.setCurrentItem(1);
        RecyclerView second = listOf(pagerPage(pager, 1));
        waitForItems(second, 5);
        assertEquals("加厚竹纤维毛巾", title(second, 0));
    }

    static View pagerPage(android.support.v4.view.ViewPager pager, int position) {
        // Assumes a FragmentPagerAdapter; it polls the fragment getItem returns until that
        // fragment has a view, then returns the view.
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        waitUntil(() -> adapter.getItem(position).getView() != null);
        return adapter.getItem(position).getView();
    }

    @Test
    public void floatButtonShowsPositionAwayFromTheTopAndBringsTheListBack() {
        NineNieActivity activity = open("");
        RecyclerView list = listOf(activity.getWindow().getDecorView());
        waitForItems(list, 45);
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        // The button stays hidden while the list is at its top.
        assertFalse(floatButton.isShown());
        list.scrollToPosition(30);
        waitForItems(list, 45);
        // Away from the top, the button shows the total of 45 and a current position beyond 30.
        waitUntil(floatButton::isShown);
        assertEquals("45", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        assertTrue(Integer.parseInt(((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString()) > 30);
        View toTop = activity.findViewById(R.id.linear_float_btn_to_top);
        assertTrue(toTop.isShown());
        // Scrolls back to position 0, after which the button hides again.
        toTop.performClick();
        waitForItems(list, 45);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(floatButton.isShown());
    }

    @Test
    public void finishAllExceptIndexLeavesOnlyTheIndex() {
        Activity index = Robolectric.setupActivity(IndexActivity.class);
        Activity keyword = open("坚果");
        // An index and a keyword activity are both live when all but the index are finished.
        ActivityStack.finishAllExceptIndex();
        assertTrue(keyword.isFinishing());
        assertFalse(index.isFinishing());
        // A destroyed index activity is removed from ActivityStack.activities, not kept there.
        Activity closed = Robolectric.buildActivity(IndexActivity.class).setup().destroy().get();
        assertFalse(ActivityStack.activities.contains(closed));
    }
}
