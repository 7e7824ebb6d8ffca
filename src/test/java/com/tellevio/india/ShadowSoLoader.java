package com.tellevio.india;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric gives no native library folder, so SoLoader's start (from Fresco.initialize) does nothing. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    /**
     * Left empty so that start-up goes on without the native library folder.
     */
    @Implementation
    public static void init(Context context, int flags) {
    }
}
