/*
 * Adds spacing to RecyclerView items. Every item after the headers gets a bottom gap, and in
 * two-column types the gap between columns is split half to each side.
 */
package com.zalroren.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalroren.shoppingguide.util.dimen.DimenUtil;

/**
 * 列表条目间距。类型：10001 带Banner头的两列网格，10003 带两个头的两列网格，10006 两列网格，10010 单列列表
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int spaceDp;

    public SpaceItemDecoration(int type, int spaceDp) {
        this.type = type;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Header count per type: 10001 has one, 10003 has two, any other type has none. A position
        // of -1 (no adapter position) is also below every count and gets no offsets.
        int headers = type == 10001 ? 1 : type == 10003 ? 2 : 0;
        if (position < headers) {
            return;
        }
        int space = DimenUtil.dp2px(parent.getContext(), spaceDp);
        outRect.bottom = space;
        if (type != 10010) {
            // Columns are counted from the first item after the headers. With one header and 10px,
            // position 1 gets right=5 and position 2 gets left=5.
            boolean leftColumn = (position - headers) % 2 == 0;
            outRect.left = leftColumn ? 0 : space / 2;
            outRect.right = leftColumn ? space / 2 : 0;
        }
    }
}
