/*
 * Robolectric tests of the start screen. They check that bottom tabs switch the shown fragment and
 * that the nine-nine tab strip drives its pager. They also check that back closes the category
 * popup before finishing, and that page statistics carry the intent tag. shownFragment checks that
 * at most one page is visible and that visibility and the user-visible hint agree. texts and
 * statLog turn views and log records into strings for assertions.
 */
package com.zalroren.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app724828.R;
import com.xckj.stat.sdk.api.StatAgent;
import com.zalroren.shoppingguide.ui.activity.IndexActivity;
import com.zalroren.shoppingguide.ui.activity.NineNieActivity;
import com.zalroren.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalroren.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.zalroren.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.zalroren.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AppStartTest extends ServerTestBase {

    /**
     * Returns the one visible BaseFragment, or null if none is visible. It fails the test if two
     * are visible, or if any fragment's user-visible hint disagrees with its visibility, so every
     * call also checks that hidden pages are told they are hidden.
     */
    static Fragment shownFragment(IndexActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof BaseFragment)) {
                continue;
            }
            if (fragment.isVisible()) {
                assertTrue(fragment.getUserVisibleHint());
                assertEquals(null, shown);
                shown = fragment;
            } else {
                assertFalse(fragment.getUserVisibleHint());
            }
        }
        return shown;
    }

    @Test
    public void bottomTabsShowTheirPageAndOnlyThatPageIsVisibleToTheUser() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        // Setup alone must leave today's page showing, before any tab is touched.
        assertTrue(shownFragment(activity) instanceof IndexTodayNewsFragment);
        activity.findViewById(R.id.linear_index_tab_nine).performClick();
        assertTrue(shownFragment(activity) instanceof IndexNineNineFragment);
        // The nine tab's view is marked selected while its page shows, and loses the mark once
        // another tab is chosen.
        assertTrue(activity.findViewById(R.id.linear_index_tab_nine).isSelected());
        activity.findViewById(R.id.linear_index_tab_personal).performClick();
        assertTrue(shownFragment(activity) instanceof IndexPersonalFragment);
        activity.findViewById(R.id.linear_index_tab_today).performClick();
        assertTrue(shownFragment(activity) instanceof IndexTodayNewsFragment);
        assertFalse(activity.findViewById(R.id.linear_index_tab_nine).isSelected());
    }

    @Test
    public void nineNineTabStripShowsBothNamesAndTappingTheSecondSelectsItsPage() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.findViewById(R.id.linear_index_tab_nine).performClick();
        View nine = shownFragment(activity).getView();
        // The strip's first child is the row holding one view per tab, so its child count is the
        // tab count and child i is tab i.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nine.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        assertEquals(2, tabs.getChildCount());
        assertEquals(names[0], texts(tabs).get(0));
        assertEquals(names[1], texts(tabs).get(1));
        // Tapping the second tab moves the pager to page 1. Idling the main looper lets the pager
        // and its page-change listener run before the checks.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) nine.findViewById(R.id.viewpager)).getCurrentItem());
        // Only the tapped tab is marked; the first tab loses its mark.
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void backKeyClosesTheCategoryPopupBeforeLeavingTheAppAndOtherKeysPassOn() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View pop = activity.findViewById(R.id.layout_today_pop);
        // Keys other than back return false, leaving them to the system.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        // With the popup open, the first back only closes it. The one-second idle lets delayed
        // main-thread work run before checking that the activity stays open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertFalse(pop.isShown());
        // With the popup gone, back now finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageStatisticsNameTheIntentTag() {
        // With an intentTag extra, the page-start record names the activity and the tag joined by
        // a hyphen.
        Intent tagged = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class)
                .putExtra("keyword", "坚果").putExtra("intentTag", "home");
        Robolectric.buildActivity(NineNieActivity.class, tagged).setup();
        assertTrue(statLog().contains("page start: NineNieActivity-home"));
        // Clears the first activity's records so the next checks see only the second activity's
        // messages.
        ShadowLog.clear();
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class).putExtra("keyword", "坚果");
        Robolectric.buildActivity(NineNieActivity.class, plain).setup();
        // Without the extra the record is the bare activity name. List.contains matches whole
        // messages, so the tagged form must be absent.
        assertTrue(statLog().contains("page start: NineNieActivity"));
        assertFalse(statLog().contains("page start: NineNieActivity-home"));
    }

    /**
     * Messages logged under StatAgent's tag, in the order ShadowLog recorded them.
     */
    static List<String> statLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StatAgent.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Text of each child in order; every child must be a TextView or the cast throws.
     */
    static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((android.widget.TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
