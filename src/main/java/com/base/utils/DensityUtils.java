/*
 * Scales dp by AppConfig.densityScale, adding 0.5 so truncation rounds to nearest.
 */
package com.base.utils;

import com.base.config.AppConfig;

public class DensityUtils
{
    public static int dpToPx(float dpValue)
    {
        return (int) (AppConfig.densityScale * dpValue + 0.5f);
    }
}
