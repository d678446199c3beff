/*
 * List presenter contract: track position, initialise, refresh data.
 */
package com.zalroren.shoppingguide.presenter.fragment.contract;

public interface ListPresenter {

    void updatePosition(int position);

    void init();

    void refreshData();
}
