/*
 * Lays out one RecyclerView as header parts, then goods rows, then footer parts, all in one
 * position space. Each view type encodes its section: headers get 100 plus their index, footers
 * get 200 plus their index, and every goods row shares the one goods type chosen at construction.
 * This lets creation and binding map a type straight back to its part list. On a grid, goods take
 * one span while headers and footers span the full width.
 */
package com.zalroren.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app724828.R;
import com.zalroren.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.zalroren.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.zalroren.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有商品列表共用的适配器：页面的头部、商品（网格或单列）、尾部
 */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Goods row types; the one passed to the constructor decides linear or grid rows for every
     * goods item in this adapter.
     */
    public static final int TYPE_GRID = 1;
    public static final int TYPE_LINEAR = 2;
    /**
     * Base for header view types, with the header's index added; decoding relies on fewer than 100
     * headers so no header type reaches the footer base.
     */
    private static final int TYPE_HEADER = 100;
    private static final int TYPE_FOOTER = 200;

    /**
     * 页面自己的头部或尾部条目
     */
    public interface Part {
        /**
         * Called once for each new holder of this part's view type; bind is then called every time
         * the row is shown.
         */
        RecyclerView.ViewHolder create(ViewGroup parent);

        void bind(RecyclerView.ViewHolder holder);
    }

    private final Activity activity;
    private final int goodsType;
    private final List<Part> headers = new ArrayList<>();
    private final List<Part> footers = new ArrayList<>();
    private final List<GoodsNormalBean> goods = new ArrayList<>();

    public GoodsAdapter(Activity activity, int goodsType) {
        this.activity = activity;
        this.goodsType = goodsType;
    }

    public void addHeader(Part header) {
        headers.add(header);
    }

    public void addFooter(Part footer) {
        footers.add(footer);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /**
     * Clears and refills through addGoods, so a replace issues a single notification; the elements
     * are copied into the adapter's own list.
     */
    public void setGoods(List<GoodsNormalBean> list) {
        goods.clear();
        addGoods(list);
    }

    public void addGoods(List<GoodsNormalBean> list) {
        goods.addAll(list);
        // Full refresh, because the footer positions shift with the goods count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Example: with 1 header and 10 goods, position 0 gives 100, positions 1 to 10 give
            // the goods type, and position 11 gives 200 + 11 − 1 − 10 = 200, the first footer.
            return TYPE_HEADER + position;
        }
        if (position < headers.size() + goods.size()) {
            return goodsType;
        }
        return TYPE_FOOTER + position - headers.size() - goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked before the header range because footer types (200 and up) are also at least 100.
        if (viewType >= TYPE_FOOTER) {
            return footers.get(viewType - TYPE_FOOTER).create(parent);
        }
        if (viewType >= TYPE_HEADER) {
            return headers.get(viewType - TYPE_HEADER).create(parent);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_LINEAR) {
            return new SnapUpGoodsListLinearVH(inflater.inflate(R.layout.item_goods_linear, parent, false), activity);
        }
        // Any goods type other than linear falls through to a grid row.
        return new SnapUpGoodsListGridVH(inflater.inflate(R.layout.item_goods_grid, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Goods index with the headers skipped; it is used only in the goods branches.
        int index = position - headers.size();
        if (viewType >= TYPE_FOOTER) {
            footers.get(viewType - TYPE_FOOTER).bind(holder);
        } else if (viewType >= TYPE_HEADER) {
            headers.get(viewType - TYPE_HEADER).bind(holder);
        } else if (viewType == TYPE_LINEAR) {
            ((SnapUpGoodsListLinearVH) holder).bind(goods.get(index), index);
        } else {
            ((SnapUpGoodsListGridVH) holder).bind(goods.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + goods.size() + footers.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup can only be installed if a layout manager is already set when the
        // adapter is attached, so callers set the layout manager before setAdapter.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 2 spans, each goods row takes 1 span so two sit side by side,
                    // while a header or footer takes 2 and fills its row.
                    return getItemViewType(position) == goodsType ? 1 : manager.getSpanCount();
                }
            });
        }
    }
}
