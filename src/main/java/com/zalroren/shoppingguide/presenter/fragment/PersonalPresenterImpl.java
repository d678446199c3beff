/*
 * Backs the personal page: it shows the app cache size and the installed version name, opens fixed
 * web pages for shopping and personal entries, clears the cache, shares a text and checks the
 * server for a newer build. Every method reaches the screen through the ErrorView's host activity
 * at the moment it runs, so that activity must still be alive. clearCache ends by calling
 * loadData, so the displayed size reflects what was actually deleted.
 */
package com.zalroren.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.model.HomeBean;
import com.zalroren.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.zalroren.shoppingguide.ui.fragment.view.ErrorView;
import com.zalroren.shoppingguide.util.net.ApiClient;

import java.io.File;

/**
 * 个人中心：缓存大小、版本号、购物与个人页面、清除缓存、分享、检查更新
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    /**
     * Source of the host activity and of the two text views loadData fills; nothing else is cached
     * here.
     */
    private final ErrorView view;

    public PersonalPresenterImpl(ErrorView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        // Turns the recursive byte total of the cache directory into a locale-aware size string
        // before showing it.
        view.getCacheSizeText().setText(Formatter.formatFileSize(activity, sizeOf(activity.getCacheDir())));
        view.getVersionNameText().setText(packageInfo().versionName);
    }

    /**
     * Maps a shopping entry code to its URL resource: 30001 to 30004 open cart, order, logistics
     * and after-sale pages, and any other code does nothing.
     */
    @Override
    public void toShoppingPage(int code) {
        switch (code) {
            case 30001:
                openUrl(R.string.url_shopping_cart);
                break;
            case 30002:
                openUrl(R.string.url_shopping_order);
                break;
            case 30003:
                openUrl(R.string.url_shopping_logistics);
                break;
            case 30004:
                openUrl(R.string.url_shopping_after_sale);
                break;
        }
    }

    /**
     * Same scheme for personal entries with codes 20005 to 20008; unknown codes are ignored.
     */
    @Override
    public void toPersonalPage(int code) {
        switch (code) {
            case 20005:
                openUrl(R.string.url_personal_foot);
                break;
            case 20006:
                openUrl(R.string.url_personal_suggestion);
                break;
            case 20007:
                openUrl(R.string.url_personal_service);
                break;
            case 20008:
                openUrl(R.string.url_personal_about_us);
                break;
        }
    }

    @Override
    public void clearCache() {
        // listFiles returns null if the cache directory can't be listed, and then the loop is
        // skipped; the directory itself is kept and only its contents are removed.
        File[] files = view.getHostActivity().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        // Re-measures after deleting, so anything that could not be deleted still counts in the
        // shown size.
        loadData();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        ApiClient.get(activity, "home", HomeBean.class, new ApiClient.Callback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                HomeBean.Version version = data.getVersion();
                // A build counts as newer only if its code is strictly greater: server 12 against
                // installed 11 opens the link, while 11 against 11 reports up to date.
                if (version.getCode() > packageInfo().versionCode) {
                    Toast.makeText(activity, activity.getString(R.string.update_new_version, version.getName()),
                            Toast.LENGTH_SHORT).show();
                    // Hands the server URL to whatever activity handles ACTION_VIEW for it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                } else {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                // A failed request only shows a toast and leaves the screen as it was.
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openUrl(int urlRes) {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes))));
    }

    /**
     * Looks up this app's own package, which should always be found, so NameNotFoundException is
     * rethrown unchecked instead of returning null.
     */
    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A plain file returns its length and anything else returns the sum of its children, e.g. a
     * directory holding 1000- and 2500-byte files gives 3500; a null listFiles counts as 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; the boolean result is
     * ignored, so nothing reports a file that stayed.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
