package com.base.utils;

import java.math.BigDecimal;

public class DecimalUtils
{
    public static float roundDown(float data)
    {
        BigDecimal b = new BigDecimal(data);

        return b.setScale(1, BigDecimal.ROUND_FLOOR).floatValue();
    }

    public static float roundHalfUp(float data)
    {
        BigDecimal b = new BigDecimal(data);

        return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
