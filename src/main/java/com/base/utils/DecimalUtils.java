package com.base.utils;

import java.math.BigDecimal;

public class DecimalUtils
{
    /**
     * Floors to one decimal, toward negative infinity: 2.39 becomes 2.3 and -0.75 becomes -0.8.
     */
    public static float roundDown(float data)
    {
        // From the float's shortest decimal text, so 0.7f is 0.7 and not 0.69999998...
        BigDecimal b = new BigDecimal(Float.toString(data));

        return b.setScale(1, BigDecimal.ROUND_FLOOR).floatValue();
    }

    /**
     * Rounds to one decimal with halves going up: 2.35 becomes 2.4 and 2.34 becomes 2.3.
     */
    public static float roundHalfUp(float data)
    {
        BigDecimal b = new BigDecimal(Float.toString(data));

        return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
