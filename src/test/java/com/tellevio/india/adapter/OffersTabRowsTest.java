/*
 * Robolectric tests for the guide-video row, the coin sound and the offerwall rows of the offers
 * tab in MainActivity. Each test gets its screen from AppRun.main with its own device id. It then
 * checks the outcome in the backend account held by TestGiftApplication.backend, in AppPrefs, in
 * toasts and in the activities the app started. openGuideVideo needs a MainActivity already on
 * screen. It returns a VideoPlayActivity that the caller then closes or plays to the end.
 */
package com.tellevio.india.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.support.v4.app.Fragment;
import android.widget.VideoView;

import com.base.components.CoinInfoDialog;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.rey.material.app.Dialog;
import com.sponsorpay.publisher.OfferWallActivity;
import com.tellevio.india.AppRun;
import com.tellevio.india.R;
import com.tellevio.india.TestGiftApplication;
import com.tellevio.india.view.activity.MainActivity;
import com.tellevio.india.view.activity.VideoPlayActivity;
import com.tellevio.india.view.fragment.FragmentTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The guide-video row, the coin sound, and the offerwall rows of the OFFERS tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OffersTabRowsTest {
    /**
     * Reads the balance from the backend account of whichever user AppUserInfo holds at call time,
     * so it shows the server-side coins rather than any text on screen.
     */
    private static float coins() {
        return TestGiftApplication.backend.accounts().find(AppUserInfo.INSTANCE.getUserId()).coins();
    }

    private static ActivityController<VideoPlayActivity> openGuideVideo(MainActivity main) {
        // The guide video is expected at row 2 of the offers list, so the title check fails as
        // soon as a different row sits there, which is how the reinstall step below detects that
        // the row has gone.
        MultiTypeViewHolder guide = AppRun.offersRow(main, 2);
        assertEquals(main.getString(R.string.adapter_offer_guide_video), guide.title.getText().toString());
        guide.openButton.performClick();
        // getNextStartedActivity removes the intent the click recorded, and building
        // VideoPlayActivity from that same intent hands it the extras the app actually sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<VideoPlayActivity> video = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoView view = (VideoView) video.get().findViewById(R.id.vv_ads);
        // Only the end of the URI is checked: it must be a slash followed by the numeric id of the
        // raw resource, whatever the package prefix is.
        assertTrue(shadowOf(view).getVideoURIString().endsWith("/" + R.raw.onecity));
        return video;
    }

    @Test
    public void theGuideVideoPaysItsBonusWhenItPlaysToTheEndAndNothingWhenClosedEarlyAndIsGoneAfterAReinstall() {
        MainActivity main = AppRun.main("device-guide-video");
        ActivityController<VideoPlayActivity> closed = openGuideVideo(main);
        closed.get().findViewById(R.id.ib_close).performClick();
        assertTrue(closed.get().isFinishing());
        // Idling runs any work the close click posted, so the balance check sees its final value;
        // it stays at 1, the sign-up amount, because an early close pays nothing.
        ShadowLooper.idleMainLooper();
        assertEquals(1f, coins(), 0.001f);

        ActivityController<VideoPlayActivity> watched = openGuideVideo(main);
        VideoView view = (VideoView) watched.get().findViewById(R.id.vv_ads);
        // The player never really plays under Robolectric, so the completion listener the activity
        // registered is called by hand, with a null player.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertEquals("+\u20B9 3.0", AppRun.rewardShown());
        // 1 from sign-up plus the 3 shown in the reward dialog gives 4.
        assertEquals(4f, coins(), 0.001f);
        assertTrue(AppPrefs.isVideoGuideBonusClaimed());

        AppRun.reinstall();
        MainActivity again = AppRun.main("device-guide-video");
        // After a reinstall the same device id comes back with row 2 no longer titled as the guide
        // video, so the claimed bonus outlives the local preferences.
        assertTrue(!main.getString(R.string.adapter_offer_guide_video).equals(AppRun.offersRow(again, 2).title.getText().toString()));
    }

    @Test
    public void aRewardDialogPlaysTheCoinSound() throws Exception {
        MainActivity main = AppRun.main("device-coin-sound");
        new CoinInfoDialog(main).show();
        ShadowLooper.idleMainLooper();
        // soundPool is private to MainActivity, so it is read by reflection; renaming that field
        // breaks this lookup with NoSuchFieldException.
        Field field = MainActivity.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        assertTrue(shadowOf((SoundPool) field.get(main)).wasResourcePlayed(R.raw.coin));
    }

    @Test
    public void eachOfferwallRowWarnsFirstThenSaysItsSdkIsNotReady() {
        MainActivity main = AppRun.main("device-offerwalls");
        FragmentTask offersTab = AppRun.tab(main, FragmentTask.class);
        // walls and messages are parallel arrays: index i pairs the tag on row 4 + i with the
        // toast that row must end with.
        String[] walls = {"SuperSonicOfferwall", "NativeXOfferwall", "TapjoyOfferwall", "FyberOfferwall"};
        String[] messages = {"Sorry, Supersonic is not ready.", "Sorry, NativeX is not ready.", "Sorry, Tapjoy is not ready.", "Sorry, Fyber is not ready."};
        for (int i = 0; i < walls.length; i++) {
            MultiTypeViewHolder row = AppRun.offersRow(main, 4 + i);
            assertEquals(walls[i], row.openButton.getTag());
            row.openButton.performClick();
            // Only the first offerwall row warns first. The last DialogFragment found in the tab's
            // fragment manager is taken as the warning, its positive action is pressed, and the
            // row is clicked again to reach the SDK check.
            if (i == 0) {
                ShadowLooper.idleMainLooper();
                com.rey.material.app.DialogFragment warning = null;
                for (Fragment fragment : offersTab.getFragmentManager().getFragments()) {
                    if (fragment instanceof com.rey.material.app.DialogFragment) {
                        warning = (com.rey.material.app.DialogFragment) fragment;
                    }
                }
                assertNotNull(warning);
                warning.getDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
                row.openButton.performClick();
            }
            ShadowLooper.idleMainLooper();
            // The fourth row starts OfferWallActivity instead of toasting at once, so that
            // activity is built from the recorded intent, and setting it up produces the not-ready
            // toast.
            if (i == 3) {
                Robolectric.buildActivity(OfferWallActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            }
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
