package com.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class DrawableUtils {
    /**
     * ContextCompat picks the getDrawable call that fits the running API level.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Puts the drawable before the text; null removes the text's drawables. */
    public static void setTextDrawable(TextView textView, Drawable drawable) {
        // The drawable keeps its intrinsic size. The top, end and bottom drawables are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
