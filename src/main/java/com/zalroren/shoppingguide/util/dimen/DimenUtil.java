/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating to round halves up: 12dp
 * at density 2.75 gives 33.5, which becomes 33.
 */
package com.zalroren.shoppingguide.util.dimen;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DimenUtil {

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
