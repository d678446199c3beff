/*
 * Robolectric tests of the DDQ screen against the test goods server. The screen is a banner above
 * a pager of rounds, each round a single-column list with pull-to-refresh, an empty view and an
 * error view. List helpers come from KeywordListTest, and waitUntil polls the main looper until
 * the background client's answers arrive.
 */
package com.zalroren.shoppingguide;

import static com.zalroren.shoppingguide.KeywordListTest.listOf;
import static com.zalroren.shoppingguide.KeywordListTest.pagerPage;
import static com.zalroren.shoppingguide.KeywordListTest.text;
import static com.zalroren.shoppingguide.KeywordListTest.title;
import static com.zalroren.shoppingguide.KeywordListTest.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.ui.activity.DdqActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DdqTest extends ServerTestBase {

    @Test
    public void opensWithTheBannerAndTheFirstRoundInRowsAndSwitchesRounds() {
        DdqActivity activity = Robolectric.setupActivity(DdqActivity.class);
        // The banner's first child is its inner ViewPager, whose adapter appears only once banner
        // data has loaded.
        ViewPager banner = (ViewPager) ((ConvenientBanner) activity.findViewById(R.id.banner_ddq)).getChildAt(0);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        RecyclerView list = listOf(pagerPage(pager, 0));
        waitForItems(list, 4);
        // The banner loads apart from the round list, so it is awaited on its own after the list.
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 200);
        // Rounds list goods one per row, unlike the two-column keyword grid.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        View tmallRow = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row's name keeps its leading whitespace characters and shows the new flag; the
        // second row has neither.
        assertEquals("\u3000\u3000\t保温不锈钢水杯", text(tmallRow, R.id.item_snap_recycler_tv_goods_name));
        assertTrue(tmallRow.findViewById(R.id.item_snap_recycler_linear_new_flag).isShown());
        // Price, coupon and sales count show as whole numbers, with no decimal part.
        assertEquals("29", text(tmallRow, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("10", text(tmallRow, R.id.item_snap_recycler_tv_goods_coupon));
        assertEquals("3560", text(tmallRow, R.id.item_snap_recycler_tv_sale_num));
        View otherRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("电动牙刷替换头", text(otherRow, R.id.item_snap_recycler_tv_goods_name));
        assertFalse(otherRow.findViewById(R.id.item_snap_recycler_linear_new_flag).isShown());

        // The strip's first child holds one view per round; this data has three rounds.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        // Tapping the second tab selects page 1, whose list then loads its own three goods.
        tabs.getChildAt(1).performClick();
        RecyclerView second = listOf(pagerPage(pager, 1));
        waitForItems(second, 3);
        assertEquals("\u3000\u3000\t空气炸锅家用款", title(second, 0));
        // On the last round the pager drops the first round's view; back there it lists its goods again.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        waitForItems(listOf(pagerPage(pager, 0)), 4);
    }

    @Test
    public void emptyRoundShowsTheEmptyViewAndAFailureTheErrorViewUntilReload() throws Exception {
        DdqActivity activity = Robolectric.setupActivity(DdqActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Round 2 answers with no goods, so its empty view shows instead of a list.
        pager.setCurrentItem(2);
        View empty = pagerPage(pager, 2).findViewById(R.id.relative_empty_base);
        waitUntil(empty::isShown);

        // With the server down, loading round 1 fails and its error view shows.
        stopServer();
        pager.setCurrentItem(1);
        View round = pagerPage(pager, 1);
        View error = round.findViewById(R.id.linear_error_reload);
        waitUntil(error::isShown);
        startServer();
        // After the restart the reload button fetches again. Once goods arrive, both the error and
        // the empty view are hidden.
        round.findViewById(R.id.btn_error_reload).performClick();
        waitForItems(listOf(round), 3);
        assertFalse(error.isShown());
        assertFalse(round.findViewById(R.id.relative_empty_base).isShown());
    }

    @Test
    public void pullToRefreshReloadsTheRoundAndEndsRefreshing() {
        DdqActivity activity = Robolectric.setupActivity(DdqActivity.class);
        View round = pagerPage((ViewPager) activity.findViewById(R.id.viewpager), 0);
        waitForItems(listOf(round), 4);
        stopServer();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) round.findViewById(R.id.swipeToLoadLayout);
        // A downward drag from 20 to 200 px below the layout's top starts a refresh. With the
        // server stopped, the refresh must still end, and the failure shows the error view.
        KeywordListTest.drag(swipe, 20, 200);
        waitUntil(() -> !swipe.isRefreshing());
        assertTrue(round.findViewById(R.id.linear_error_reload).isShown());
    }
}
