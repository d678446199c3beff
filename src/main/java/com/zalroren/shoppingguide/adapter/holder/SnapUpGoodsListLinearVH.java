/*
 * Fills one row of a linear goods list from a GoodsNormalBean. The two-argument constructor binds
 * the annotated views through the generated ViewBinder and stores the context that bind later
 * gives to the image loader. bind loads the picture and sets the coupon, sale count and price. It
 * uses getIs_tmall() to choose between an indented title with the flag layout shown and a plain
 * title with the flag layout hidden.
 */
package com.zalroren.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.model.GoodsNormalBean;
import com.zalroren.shoppingguide.util.format.PriceFormatUtil;
import com.zalroren.shoppingguide.util.picload.ImageLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

	@Bind(R.id.item_snap_recycler_image_goods_pic)
	ImageView item_snap_recycler_image_goods_pic;
	@Bind(R.id.item_snap_recycler_tv_goods_coupon)
	TextView item_snap_recycler_tv_goods_coupon;
	@Bind(R.id.item_snap_recycler_linear_new_flag)
	LinearLayout item_snap_recycler_linear_new_flag;
	@Bind(R.id.item_snap_recycler_tv_goods_name)
	TextView item_snap_recycler_tv_goods_name;
	@Bind(R.id.item_snap_recycler_tv_goods_price)
	TextView item_snap_recycler_tv_goods_price;
	@Bind(R.id.item_snap_recycler_tv_sale_num)
	TextView item_snap_recycler_tv_sale_num;


	private Context context;

	public void bind(GoodsNormalBean goodsNormalBean, int index){

		ImageLoader.loadImage(context, goodsNormalBean.getImage(),item_snap_recycler_image_goods_pic);

		// When getIs_tmall() is 0, the title gets two ideographic spaces and a tab in front,
		// indenting it while the flag layout is visible. Any other value shows the bare title and
		// hides the flag. Both branches set the text and the visibility, so a reused row takes on
		// its new state fully.
		if (goodsNormalBean.getIs_tmall()==0){
			item_snap_recycler_tv_goods_name.setText("\u3000\u3000\t"+goodsNormalBean.getTitle());
			item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
		}else {
			item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
			item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
		}


		item_snap_recycler_tv_goods_coupon.setText(PriceFormatUtil.formatPrice(goodsNormalBean.getCoupon_value()));
		item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
		item_snap_recycler_tv_goods_price.setText(PriceFormatUtil.formatPrice(goodsNormalBean.getPrice()));
	}

	/**
	 * This is the constructor that bind depends on, since it is the only one that binds the views
	 * and sets context.
	 */
	public SnapUpGoodsListLinearVH(View itemView, Context context) {
		super(itemView);
		ButterKnife.bind(this,itemView);
		this.context=context;
	}

	/**
	 * Leaves every view field and context unassigned.
	 */
	protected SnapUpGoodsListLinearVH() {
		super(null);
	}
}
