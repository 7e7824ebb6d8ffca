/*
 * Tests of what the main screen does on start, driven by the backend's shared config object: the
 * update prompt for a newer version, and the promo dialog filtered by country. They also test the
 * double back press that exits. The config outlives each test, so the keys a test changes are put
 * back after it.
 */
package com.tellevio.india.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.base.utils.DeviceInfo;
import com.google.gson.JsonObject;
import com.tellevio.india.AppRun;
import com.tellevio.india.TestGiftApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app is expected to read these keys on its next start, so the tests change them here
     * before calling AppRun.main.
     */
    private final JsonObject config = TestGiftApplication.backend.accounts().config();

    @After
    public void restoreConfig() {
        // Runs after every test and resets both keys, so a version or promo set in one test never
        // reaches the next.
        config.addProperty("latest_app_version", 1);
        config.addProperty("latest_official_info", "0");
    }

    /**
     * Returns the first rey DialogFragment attached to the main screen's support fragment manager,
     * or null if there is none; the update prompt is found this way rather than through
     * ShadowDialog.
     */
    private static com.rey.material.app.DialogFragment updateDialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.rey.material.app.DialogFragment) {
                return (com.rey.material.app.DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void theUpdateDialogShowsOnlyWhenTheConfigHasANewerVersion() {
        // With the config still at version 1, the current build gets no update prompt.
        assertNull(updateDialog(AppRun.main("device-current-version")));

        config.addProperty("latest_app_version", 99);
        MainActivity main = AppRun.main("device-old-version");
        // Idling the main looper lets queued work run, so the dialog fragment is attached before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        assertNotNull(updateDialog(main));
    }

    @Test
    public void thePromoDialogShowsWhenTheConfigCarriesOneForThisCountryAndVersion() {
        // The country is read from DeviceInfo so the promo matches whatever country the test
        // device reports. The dialog's message view is expected to hold the subtitle, not the
        // title.
        config.addProperty("latest_official_info", "{\"id\":\"p1\",\"limitTimes\":2,\"displayCountry\":\""
                + DeviceInfo.getCountryCode() + "\",\"clientVersion\":2.3,\"title\":\"Diwali\",\"subtitle\":\"Double rupees today\",\"buttonTitle\":\"GO\"}");
        AppRun.main("device-promo");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Double rupees today", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void thePromoForAnotherCountryDoesNotShow() {
        // "XX" differs from the device's country, so this promo must be left out.
        config.addProperty("latest_official_info", "{\"id\":\"p2\",\"limitTimes\":2,\"displayCountry\":\"XX\",\"clientVersion\":9.9,\"title\":\"Elsewhere\"}");
        AppRun.main("device-promo-elsewhere");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void twoBackPressesWithinASecondCloseTheMainScreenAndOneDoesNot() {
        MainActivity main = AppRun.main("device-back");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only warns with a toast. The second follows at once, well within a
        // second, and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
