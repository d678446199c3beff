/*
 * Connects a TodayCategoryFragment's view fields to the views of its layout and disconnects them
 * again. bind finds each view by resource id under source through ButterKnife's Finder, casts it
 * to the field's type and stores it on the target. unbind sets the same eight fields back to null.
 * The fragment calls the pair through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so its fields hold views only between those two calls.
 */
package com.zalroren.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.ui.widget.BetterRecyclerView;
import com.zalroren.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the view passed to ButterKnife.bind. Every lookup is required, so a layout that
   * lacks any of these ids stops binding with an error naming the quoted field, instead of leaving
   * that field null.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    //各種元素的綁定和操作
    target.recyclerGoodsList = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // Only the order bar's id is specific to this page; the other seven ids match those in
    // NineNineListFragment's binder.
    target.orderView = finder.castView((View) finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");
    target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    
  }

  /**
   * Clears exactly the fields that bind set, so the fragment's getters such as getRecyclerView or
   * getErrorLayout return null until the next bind.
   */
  public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.orderView = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
