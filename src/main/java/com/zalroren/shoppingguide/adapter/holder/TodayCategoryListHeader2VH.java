/*
 * A header row that exposes a GoodsListOrderByView as a public field, which the constructor finds
 * by id item_order_view_today_category. Callers can use the field directly. showOrderView switches
 * it to VISIBLE.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {


    public GoodsListOrderByView orderView;
    private Activity activity;
    private Context context;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // Looked up with findViewById rather than through a @Bind field, so the ButterKnife.bind
        // call above does not assign it.
        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);

    }


    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }
}
