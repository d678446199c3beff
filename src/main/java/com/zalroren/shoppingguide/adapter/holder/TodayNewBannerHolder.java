/*
 * Renders one page of an image banner for TodayNewBannerBean items. The first a inflates
 * item_banner_new and keeps its ImageView in a field. The second a uses that field, so the
 * view-creating a must run first on each instance. The second a loads the bean's image URL into
 * the view and sends each tap, with the page position, to the listener supplied through
 * setListener.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.a.b_2;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.model.TodayNewBannerBean;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

public class TodayNewBannerHolder implements b_2<TodayNewBannerBean> {

    private ImageView imageView;
    private OnNewClickListener listener;
    private View rootView;

    @Override
    public View a(Context context) {
        rootView= LayoutInflater.from(context).inflate(R.layout.item_banner_new,null);
        imageView= (ImageView) rootView.findViewById(R.id.img_new_banner);

        return rootView;
    }

    @Override
    public void a(Context context, final int position, TodayNewBannerBean data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at the last bind. The listener is read at click
                // time, so it has to be set before then.
                listener.onItemClick(v,position);
            }
        });

        ImageLoader.loadImage(context,data.getImage(),imageView);
    }


    public void setListener(OnNewClickListener listener) {
        this.listener = listener;
    }

    public interface OnNewClickListener{
        void onItemClick(View view, int position);
    }
}
