/*
 * A TextView that reports itself focused at all times, letting a marquee line keep running while
 * the view lacks real focus; each constructor only delegates to TextView.
 */
package com.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoMarqueeTextView extends TextView {

    public AutoMarqueeTextView(Context context) {
        super(context);
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }
}
