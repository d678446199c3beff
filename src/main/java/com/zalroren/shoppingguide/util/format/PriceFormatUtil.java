/*
 * Turns a price into text without trailing zeros. 10.0 strips to 1E+1 with scale -1, is set back
 * to scale 0 and prints "10". NaN or infinity throws NumberFormatException.
 */
package com.zalroren.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * 价格格式化：去掉多余的0，如 9.90 -> 9.9，10.00 -> 10
 */
public class PriceFormatUtil {

    public static String formatPrice(double price) {
        BigDecimal value = new BigDecimal(String.valueOf(price)).stripTrailingZeros();
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }
}
