/*
 * Horizontal sort bar built from a string array: one equally weighted text item per name, with the
 * selected item marked. Tapping an item selects it and reports its index to the listener, while
 * setOrder changes the selection without notifying anyone.
 */
package com.zalroren.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app724828.R;

/**
 * 商品列表排序栏：默认 / 销量 / 价格 / 最新，选中项标记，选择后通知监听
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }

    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = getResources().getStringArray(R.array.goods_order_by_names);
        for (int i = 0; i < names.length; i++) {
            // Final copy of the loop index for the click listener; the reported order is the
            // item's position in the names array.
            final int order = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(getResources().getColorStateList(R.color.tab_text));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOrder(order);
                    if (listener != null) {
                        listener.onOrderChange(order);
                    }
                }
            });
            // Width 0 with weight 1 gives every item an equal share of the bar.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts with the first item selected.
        setOrder(0);
    }

    public void setOrder(int order) {
        // Selects only the child at order; a value outside 0 to count minus one leaves every item
        // unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == order);
        }
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }
}
