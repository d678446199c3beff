/*
 * Renders one page of an image banner for DdqBannerBean items. The first a inflates
 * item_banner_ddq and stores its ImageView in a field. The second a reuses that field, so the
 * view-creating a must run first on each instance. The second a loads the bean's URL into the view
 * and forwards taps, with the page position, to the listener set through setListener.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.a.b_2;
import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.model.DdqBannerBean;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

public class DdqBannerHolder implements b_2<DdqBannerBean> {

    private ImageView imageView;
    private OnItemClickListener listener;
    private View rootView;

    @Override
    public View a(Context context) {
        rootView= LayoutInflater.from(context).inflate(R.layout.item_banner_ddq,null);
        imageView= (ImageView) rootView.findViewById(R.id.img_new_banner);

        return rootView;
    }

    @Override
    public void a(Context context, final int position, DdqBannerBean data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this page was last bound. The listener is
                // read only now, so it must be set before any tap.
                listener.onItemClick(v,position);
            }
        });

        ImageLoader.loadImage(context,data.getUrl(),imageView);
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
