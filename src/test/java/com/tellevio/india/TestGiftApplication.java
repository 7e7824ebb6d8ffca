package com.tellevio.india;

import com.tellevio.backend.BackendServer;

import com.base.utils.AppPrefs;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The app as tests run it: the real start-up, after the backend stand-in was started on a free
 * port and named in the setting that PinssibleGiftApi reads when it loads (unless a backend is
 * named already, as build/start.sh does). One server serves the
 * whole test run. Each test is a fresh process, so the process-wide preferences and event bus
 * that an earlier test left behind are dropped first.
 */
public class TestGiftApplication extends GiftApplication {
    public static BackendServer backend;

    @Override
    public void onCreate() {
        if (backend == null && System.getProperty("tellevio.host") == null) {
            try {
                backend = new BackendServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            backend.start();
            System.setProperty("tellevio.host", backend.baseUrl());
            System.setProperty("tellevio.s2s.host", backend.baseUrl());
        }
        reset(AppPrefs.class, "prefs");
        reset(EventBus.class, "defaultInstance");
        super.onCreate();
    }

    private static void reset(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
