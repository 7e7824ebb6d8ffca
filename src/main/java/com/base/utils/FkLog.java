/*
 * Writes log lines to the Android log under one fixed tag, each prefixed with the caller's file,
 * method and line. Nothing is written until the public enabled flag is set to true. Each public
 * method checks the flag, then calls log with a stack depth of 2, so the prefix names the code
 * that called it rather than FkLog itself.
 */
package com.base.utils;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public class FkLog {

    private enum LogLevel {
        ERROR,
        WARN,
        INFO,
        DEBUG,
        VERBOSE,
    }

    public static boolean enabled = false;

    public static void debug(String msg) {
        if (enabled)
            log(LogLevel.DEBUG, msg, 2, true, null);
    }

    public static void error(String msg) {
        if (enabled)
            log(LogLevel.ERROR, msg, 2, true, null);
    }

    public static void error(String msg, Throwable throwable) {
        if (enabled)
            log(LogLevel.ERROR, msg, 2, true, throwable);
    }

    public static void info(String msg) {
        if (enabled)
            log(LogLevel.INFO, msg, 2, true, null);
    }

    public static void verbose(String msg) {
        if (enabled)
            log(LogLevel.VERBOSE, msg, 2, true, null);
    }

    private static void log(LogLevel level, String msg, int methodCount, boolean addThreadName, Throwable throwable) {
        StackTraceElement traceElmtArray[] = new Throwable().getStackTrace();
        // Index 0 is log, index 1 is the public wrapper such as debug, and index 2 is its caller.
        // Calling log from anywhere else with a depth of 2 would name the wrong frame.
        StackTraceElement stackTrace = traceElmtArray[methodCount];

        String fileName = stackTrace.getFileName();
        String methodName = stackTrace.getMethodName();
        int lineNumber = stackTrace.getLineNumber();

        // Strips the extension, so "Foo.java" shows as "Foo". The file name can be null when the
        // frame carries no source information.
        if (fileName != null && fileName.contains(".java"))
            fileName = fileName.replace(".java", "");

        if(addThreadName) {
            msg = String.format("[%s: %s: %d]%s", fileName, methodName, lineNumber, msg);
        } else {
            msg = String.format("[%s: %d]%s", fileName, lineNumber, msg);
        }

        // Each level maps to the matching android.util.Log call, which gets the throwable only
        // when one was given.
        switch (level) {
            case DEBUG:
                if (throwable != null)
                    android.util.Log.d("FlyFlow", msg, throwable);
                else
                    android.util.Log.d("FlyFlow", msg);
                break;

            case ERROR:
                if (throwable != null)
                    android.util.Log.e("FlyFlow", msg, throwable);
                else
                    android.util.Log.e("FlyFlow", msg);
                break;

            case INFO:
                if (throwable != null)
                    android.util.Log.i("FlyFlow", msg, throwable);
                else
                    android.util.Log.i("FlyFlow", msg);
                break;

            case VERBOSE:
                if (throwable != null)
                    android.util.Log.v("FlyFlow", msg, throwable);
                else
                    android.util.Log.v("FlyFlow", msg);
                break;

            case WARN:
                if (throwable != null)
                    android.util.Log.w("FlyFlow", msg, throwable);
                else
                    android.util.Log.w("FlyFlow", msg);
                break;
        }
    }

}
