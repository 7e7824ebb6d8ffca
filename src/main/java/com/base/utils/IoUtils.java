/*
 * Closes any Closeable without throwing: null is skipped, and an IOException from close is logged
 * at debug level instead of passed on.
 */
package com.base.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /** Closes quietly; null is allowed. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                FkLog.debug("close failed: " + e.getLocalizedMessage());
            }
        }
    }
}
