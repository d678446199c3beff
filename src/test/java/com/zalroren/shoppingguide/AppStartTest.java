package com.zalroren.shoppingguide;

import static org.junit.Assert.assertEquals;

import com.zalroren.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends ServerTestBase {

    @Test
    public void startsOnTodayTab() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
