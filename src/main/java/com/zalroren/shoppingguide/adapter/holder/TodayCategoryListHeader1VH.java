/*
 * A header row that shows one optional category image. The constructor binds toCategoryDesc
 * through the generated ViewBinder and keeps the activity's application context for loading. bind
 * hides the image when the URL is absent, and otherwise makes the image visible and loads the URL
 * into it.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;
    private Activity activity;
    private Context context;
    private String imageUrl;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void bind(String imageUrl) {
        this.imageUrl = imageUrl;
        // A null URL and an empty one both count as no image. The other branch sets VISIBLE again,
        // so a holder hidden by an earlier bind shows its image once a URL arrives.
        if (this.imageUrl == null || this.imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.GONE);
        } else {
            toCategoryDesc.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, this.imageUrl, toCategoryDesc);
        }
    }


}
