package com.zalroren.shoppingguide;

import static com.zalroren.shoppingguide.KeywordListTest.listOf;
import static com.zalroren.shoppingguide.KeywordListTest.title;
import static com.zalroren.shoppingguide.KeywordListTest.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app724828.R;
import com.google.gson.JsonArray;
import com.zalroren.shoppingguide.ui.activity.IndexActivity;
import com.zalroren.shoppingguide.ui.activity.XbtjActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class XbtjTest extends ServerTestBase {

    @Test
    public void opensWithTheLoopingBannerOverTodaysPicksAndAddsYesterdaysBelowAgainAfterAPull() {
        XbtjActivity activity = Robolectric.setupActivity(XbtjActivity.class);
        RecyclerView list = listOf(activity.getWindow().getDecorView());
        waitForItems(list, 6);
        // The banner's data may come after the goods, and the header row is then bound anew.
        waitUntil(() -> {
            RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
            return header != null && ((ViewPager) ((ViewGroup) header.itemView.findViewById(R.id.banner_header_xbtj))
                    .getChildAt(0)).getAdapter() != null;
        });
        ConvenientBanner banner = (ConvenientBanner) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.banner_header_xbtj);
        assertEquals(200, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        assertEquals("手工编织草帽", title(list, 1));

        waitForItems(list, 6);
        list.scrollToPosition(5);
        waitForItems(list, 6);
        assertEquals(((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        View footer = list.findViewHolderForAdapterPosition(5).itemView;
        footer.findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        waitForItems(list, 9);
        assertEquals("手工编织草帽", title(list, 1));
        assertEquals("办公室午睡枕", title(list, 5));
        assertFalse(footer.findViewById(R.id.item_xbtj_linear_yesterday).isShown());

        KeywordListTest.drag(activity.findViewById(R.id.swipeToLoadLayout), 20, 200);
        waitForItems(list, 6);
        View again = list.findViewHolderForAdapterPosition(5).itemView;
        assertTrue(again.findViewById(R.id.item_xbtj_linear_yesterday).isShown());
        again.findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        waitForItems(list, 9);
        assertEquals("办公室午睡枕", title(list, 5));
    }

    @Test
    public void serverDownShowsTheErrorLayoutUntilReload() throws Exception {
        stopServer();
        XbtjActivity activity = Robolectric.setupActivity(XbtjActivity.class);
        View error = activity.findViewById(R.id.linear_error_reload);
        waitUntil(error::isShown);
        startServer();
        activity.findViewById(R.id.btn_error_reload).performClick();
        waitForItems(listOf(activity.getWindow().getDecorView()), 6);
        assertFalse(error.isShown());
    }

    @Test
    public void indexShowsThePromotionsBannerOnlyWhenTheServerHasPromotions() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ConvenientBanner banner = (ConvenientBanner) activity.findViewById(R.id.banner_index_ad);
        waitUntil(banner::isShown);
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        startServerWithHome(home -> home.add("ad_banners", new JsonArray()));
        IndexActivity without = Robolectric.setupActivity(IndexActivity.class);
        View none = without.findViewById(R.id.banner_index_ad);
        waitUntil(() -> without.findViewById(R.id.viewpager) != null
                && ((ViewPager) without.findViewById(R.id.viewpager)).getAdapter() != null);
        settle();
        assertFalse(none.isShown());
    }
}
