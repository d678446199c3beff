/*
 * Holds one grid cell of a goods list and fills it from a GoodsNormalBean. The constructor binds
 * the annotated views through the generated ViewBinder and computes a square picture size from the
 * screen width. bind applies that size to the picture, shows the 1-based rank and loads the image.
 * It then sets the coupon, title, price and sale count, and shows or hides the new-flag and
 * video-tag layouts according to the bean's flags.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.model.GoodsNormalBean;
import com.zalroren.shoppingguide.util.dimen.DimenUtil;
import com.zalroren.shoppingguide.util.format.PriceFormatUtil;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {

	@Bind(R.id.item_snap_recycler_image_goods_pic)
	ImageView item_snap_recycler_image_goods_pic;
	@Bind(R.id.item_snap_recycler_rank)
	TextView item_snap_recycler_rank;
	@Bind(R.id.item_snap_recycler_tv_goods_coupon)
	TextView item_snap_recycler_tv_goods_coupon;
	@Bind(R.id.item_snap_recycler_linear_new_flag)
	LinearLayout item_snap_recycler_linear_new_flag;
	@Bind(R.id.item_snap_recycler_linear_video_tag)
	LinearLayout item_snap_recycler_linear_video_tag;
	@Bind(R.id.item_snap_recycler_tv_goods_name)
	TextView item_snap_recycler_tv_goods_name;
	@Bind(R.id.item_snap_recycler_tv_goods_price)
	TextView item_snap_recycler_tv_goods_price;
	@Bind(R.id.item_snap_recycler_tv_sale_num)
	TextView item_snap_recycler_tv_sale_num;


	/**
	 * Stored from the constructor so that bind can pass it to the image loader.
	 */
	private Context context;

	public SnapUpGoodsListGridVH(View itemView,Context context) {
		super(itemView);
		ButterKnife.bind(this,itemView);
		this.context=context;
		// Screen width in pixels minus DimenUtil.dp2px for 0.0 dp, integer-divided by 2. If that
		// margin converts to 0, a 1080 px wide screen gives 540 px.
		itemSize =  (context.getResources().getDisplayMetrics().widthPixels
				- DimenUtil.dp2px(context, 0.0)) / 2;
	}
	/**
	 * Side length in pixels of the square goods picture, fixed once per holder at construction.
	 */
	private int itemSize;
	public void bind(GoodsNormalBean goodsNormalBean, int index){

		// The cast requires the picture's parent in the item layout to be a RelativeLayout. Any
		// other parent type makes this line throw ClassCastException.
		RelativeLayout.LayoutParams rl=(RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
		rl.height=itemSize;
		rl.width=itemSize;
		item_snap_recycler_image_goods_pic.setLayoutParams(rl);

		// index is 0-based, so the first item shows rank 1. Adding an empty string turns the int
		// into text, because setText with a bare int would be read as a resource id.
		item_snap_recycler_rank.setText((index +1)+"");
		ImageLoader.loadImage(context, goodsNormalBean.getImage(),item_snap_recycler_image_goods_pic);
		item_snap_recycler_tv_goods_coupon.setText(PriceFormatUtil.formatPrice(goodsNormalBean.getCoupon_value()));
		// The new flag is shown when getIs_new() is 0 and hidden for any other value. Both
		// branches set visibility, so a recycled cell never keeps an old state.
		if (goodsNormalBean.getIs_new()==0){
			item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
		}else {
			item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
		}
		// The video tag is shown only when getIs_video() is exactly 1. Any other value, including
		// 0, hides it.
		if (goodsNormalBean.getIs_video()==1){
			item_snap_recycler_linear_video_tag.setVisibility(View.VISIBLE);
		}else {
			item_snap_recycler_linear_video_tag.setVisibility(View.GONE);
		}
		item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
		item_snap_recycler_tv_goods_price.setText(PriceFormatUtil.formatPrice(goodsNormalBean.getPrice()));
		item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
	}
}
