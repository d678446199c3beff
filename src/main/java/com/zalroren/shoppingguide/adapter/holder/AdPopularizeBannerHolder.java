/*
 * Renders one page of an image banner for Ad_Popularize_Data items. The first a inflates
 * item_banner_new_ad and keeps its ImageView in a field. The second a then reuses that field, so
 * on each instance the view-creating a has to run first. The second a loads the item's image URL
 * into that view and forwards each tap, with the page position, to the listener given through
 * setListener.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.a.b_2;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.model.db.Ad_Popularize_Data;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

public class AdPopularizeBannerHolder implements b_2<Ad_Popularize_Data> {

    private ImageView imageView;
    private OnAdClickListener listener;
    private View rootView;

    @Override
    public View a(Context context) {
        rootView= LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad,null);
        imageView= (ImageView) rootView.findViewById(R.id.img_new_banner);

        return rootView;
    }

    @Override
    public void a(Context context, final int position, Ad_Popularize_Data data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this page was last filled. The listener field
                // is read at tap time, so setListener must have been called by then.
                listener.onItemClick(v,position);
            }
        });

        ImageLoader.loadImage(context,data.getImg_url(),imageView);
    }


    public void setListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdClickListener {
        void onItemClick(View view, int position);
    }
}
