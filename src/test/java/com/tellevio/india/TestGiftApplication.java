package com.tellevio.india;

import com.tellevio.backend.BackendServer;

import com.activeandroid.ActiveAndroid;
import com.base.utils.AppPrefs;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The app as tests run it: the real start-up, after the backend stand-in was started on a free
 * port and named in the setting that PinssibleGiftApi reads when it loads (unless a backend is
 * named already, as build/start.sh does). One server serves the
 * whole test run. Each test is a fresh process, so the process-wide preferences, event bus, click
 * debouncing and task store that an earlier test left behind are reset first.
 */
public class TestGiftApplication extends GiftApplication {
    public static BackendServer backend;

    @Override
    public void onCreate() {
        // Only the first test in the process starts a server. If a host is already named, that
        // outside backend is used and nothing starts here.
        if (backend == null && System.getProperty("tellevio.host") == null) {
            try {
                // Port 0 lets the system pick a free port. baseUrl reports the port it chose.
                backend = new BackendServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            backend.start();
            // Set before super.onCreate, because the API reads the host when it loads.
            System.setProperty("tellevio.host", backend.baseUrl());
            System.setProperty("tellevio.s2s.host", backend.baseUrl());
        }
        // Done before super.onCreate so that start-up builds these objects afresh instead of
        // reusing the last test's.
        reset(AppPrefs.class, "prefs", null);
        reset(EventBus.class, "defaultInstance", null);
        // A click leaves this flag false until a posted task sets it back, so a test that ended
        // mid-click would make the next test's first click do nothing.
        reset(DebouncingOnClickListener.class, "enabled", true);
        reset(ActiveAndroid.class, "helper", null);
        super.onCreate();
    }

    /**
     * Static fields only: the receiver is null.
     */
    private static void reset(Class<?> type, String staticField, Object value) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
