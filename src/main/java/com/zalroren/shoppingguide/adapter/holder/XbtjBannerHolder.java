/*
 * Renders one page of an image banner whose data item is the image URL string itself. The first a
 * inflates item_banner_xbtj and stores the view with id img_banner_xbtj. The second a reuses that
 * stored view, so the view-creating a must run first. The second a loads the URL into it and
 * forwards taps, with the page position, to the listener set through setListener.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.a.b_2;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

public class XbtjBannerHolder implements b_2<String> {

    private ImageView imageView;
    private OnXbtjClickListener listener;
    private View rootView;

    @Override
    public View a(Context context) {
        rootView= LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj,null);
        imageView= (ImageView) rootView.findViewById(R.id.img_banner_xbtj);

        return rootView;
    }

    @Override
    public void a(Context context, final int position, String data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this page was last bound. The listener must
                // already be set when a tap arrives.
                listener.onItemClick(v,position);
            }
        });

        ImageLoader.loadImage(context,data,imageView);
    }


    public void setListener(OnXbtjClickListener listener) {
        this.listener = listener;
    }

    public interface OnXbtjClickListener{
        void onItemClick(View view, int position);
    }
}
