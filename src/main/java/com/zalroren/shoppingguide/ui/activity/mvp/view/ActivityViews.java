/*
 * Declares what an activity must hand to shared list code so that code can drive its grid, its
 * refresh container and its loading, error and empty states without knowing the activity's class.
 * Only the contract is here; each implementer decides where the views come from.
 */
package com.zalroren.shoppingguide.ui.activity.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalroren.shoppingguide.util.SpaceItemDecoration;

public interface ActivityViews {

    Activity getActivity();

    Intent getActivityIntent();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    GridLayoutManager getLayoutManager();

    RecyclerView getRecyclerView();

    Button getReloadButton();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getEmptyLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    SpaceItemDecoration getTopDecoration();

    SpaceItemDecoration getBottomDecoration();
}
