/*
 * Robolectric tests of the personal tab. They cover the cache size shown and cleared, rows that
 * open their URLs, and sharing through a chooser. They also run the update check against the goods
 * server with its three outcomes. openPersonal sets up the index screen and switches to that tab,
 * and started intents are read back from the activity's shadow.
 */
package com.zalroren.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class PersonalTest extends ServerTestBase {

    static IndexActivity openPersonal() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.findViewById(R.id.linear_index_tab_personal).performClick();
        return activity;
    }

    @Test
    public void showsCacheSizeAndVersionAndClearCacheEmptiesTheCache() throws Exception {
        IndexActivity activity = openPersonal();
        TextView size = (TextView) activity.findViewById(R.id.tv_personal_cache_size);
        // The page shows the app's version name, 1.0 in this build.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_personal_version_name)).getText().toString());
        File dir = new File(activity.getCacheDir(), "pictures");
        dir.mkdirs();
        File file = new File(dir, "goods.png");
        // Writes 300000 zero bytes into a pictures folder under the cache dir so the cache is
        // clearly not empty.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[300000]);
        }
        // Leaving and reopening the tab makes the page show the size including the new file.
        activity.findViewById(R.id.linear_index_tab_today).performClick();
        activity.findViewById(R.id.linear_index_tab_personal).performClick();
        String full = size.getText().toString();
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertFalse(file.exists());
        assertNotEquals(full, size.getText().toString());
        // After clearing, the file is gone and the size reads as formatFileSize gives for zero
        // bytes.
        assertEquals(Formatter.formatFileSize(activity, 0), size.getText().toString());
    }

    @Test
    public void pageRowsOpenTheirOwnUrls() {
        IndexActivity activity = openPersonal();
        activity.findViewById(R.id.linear_to_myorder).performClick();
        // getNextStartedActivity takes each intent off the queue, so the second read sees only the
        // about-us intent.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, order.getAction());
        assertEquals(activity.getString(R.string.url_shopping_order), order.getDataString());
        activity.findViewById(R.id.linear_personal_about_us).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(activity.getString(R.string.url_personal_about_us), about.getDataString());
    }

    @Test
    public void shareStartsAChooserForTheShareText() {
        IndexActivity activity = openPersonal();
        activity.findViewById(R.id.linear_personal_share).performClick();
        // The share row starts a chooser that wraps an ACTION_SEND carrying the share text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkUpdateOpensANewerVersionsDownloadAndOtherwiseSaysUpToDate() throws Exception {
        IndexActivity activity = openPersonal();
        activity.findViewById(R.id.linear_personal_update).performClick();
        // No toast exists yet, so any toast means the check finished. With no newer version code,
        // it reports up to date and starts nothing.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.update_latest), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Restarts the server with the home document's version code set to 2, which the app takes
        // as newer.
        startServerWithHome(home -> home.getAsJsonObject("version").addProperty("code", 2));
        activity.findViewById(R.id.linear_personal_update).performClick();
        // peek waits without taking the intent off the queue, so getNextStartedActivity still
        // finds it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:8377/download/shoppingguide.apk", download.getDataString());

        stopServer();
        activity.findViewById(R.id.linear_personal_update).performClick();
        // Earlier toasts remain, so the wait matches the failure text itself rather than any
        // toast.
        waitUntil(() -> activity.getString(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
