/*
 * Personal page actions: load info, open pages by code, clear cache, share, check for updates.
 */
package com.zalroren.shoppingguide.presenter.fragment.contract;

public interface PersonalPresenter {

    void loadData();

    void toShoppingPage(int code);

    void toPersonalPage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
