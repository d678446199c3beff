/*
 * A header row holding a ConvenientBanner of image URLs. The constructor finds the banner by id
 * and stores it in a static field, so the latest header's banner is the one every caller sees.
 * bindImages does nothing for an empty list. Otherwise it turns looping on only for two or more
 * images, then hands the banner a factory that builds XbtjBannerHolder pages, together with the
 * URL list.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app724828.R;

import java.util.List;

public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    /**
     * Static, so it is overwritten each time a header is constructed and stays reachable from
     * outside any instance.
     */
    public static ConvenientBanner banner;
    private Activity activity;
    private Context context;
    private List<String> images;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        context = this.activity.getApplicationContext();


    }

    /**
     * images must be non-null, because size() is called on it directly.
     */
    public void bindImages(List<String> images) {
        this.images = images;
        // An empty list skips every banner call, so the banner keeps whatever setup it had before.
        if (this.images.size()>0) {

            // only loop and show page indicators when there is more than one image
            if (this.images.size() > 1) {
                banner.setCanLoop(true);
                banner.a(ConvenientBanner.b_2.CENTER_HORIZONTAL)
                        .a(new int[]{
                                R.drawable.shape_oval_radius_ad_normal,
                                R.drawable.shape_oval_radius_ad_selected
                        });

            } else {
                // A list with exactly one URL reaches this branch and skips the drawable pair
                // passed in the other branch.
                banner.setCanLoop(false);
            }


            // Each call of this factory's a builds a fresh XbtjBannerHolder and attaches a
            // listener before returning it. XbtjBannerHolder calls its listener on every tap
            // without checking for null.
            banner.a(new com.bigkoo.convenientbanner.a.a_2<XbtjBannerHolder>() {
                @Override
                public XbtjBannerHolder a() {
                    XbtjBannerHolder holder = new XbtjBannerHolder();
                    holder.setListener(new XbtjBannerHolder.OnXbtjClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, this.images);
        }
    }
}
