/*
 * A footer row with a layout and a button for loading yesterday's items. The constructor stretches
 * the row to the list's full width and finds both views by id. bindClickListener then wires the
 * button to XbtjPresenter.loadYesterday. Both views are kept in static fields, so each newly built
 * footer replaces the views that every other user of this class reaches.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.presenter.apresenter.XbtjPresenter;

public class XbtjFooterVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    /**
     * Static, so this field holds the view from the most recently constructed footer and can be
     * reached without an instance.
     */
    public static LinearLayout yesterdayLayout;
    public static Button loadYesterdayButton;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // Sets the row's layout parameters to MATCH_PARENT width and WRAP_CONTENT height as
        // RecyclerView.LayoutParams.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);


    }


    public void bindClickListener() {
        // Must be called after a constructor has assigned loadYesterdayButton. It goes through the
        // static field, so it acts on the newest footer's button.
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XbtjPresenter.loadYesterday();
            }
        });
    }
}
