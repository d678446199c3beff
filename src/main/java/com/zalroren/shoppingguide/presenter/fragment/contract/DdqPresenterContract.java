/*
 * Contract: track position, set up data, then load by a code.
 */
package com.zalroren.shoppingguide.presenter.fragment.contract;

public interface DdqPresenterContract {

    void updatePosition(int position);

    void initData();

    void loadData(int code);
}
