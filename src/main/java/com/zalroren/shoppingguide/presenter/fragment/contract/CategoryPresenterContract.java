/*
 * Contract for a presenter that tracks list position and loads data.
 */
package com.zalroren.shoppingguide.presenter.fragment.contract;

public interface CategoryPresenterContract {

    void updatePosition(int position);

    void loadData();
}
