package com.tellevio.india;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.components.CoinInfoDialog;
import com.base.user.AppUserInfo;
import com.tellevio.india.adapter.MultiTypeViewHolder;
import com.tellevio.india.api.model.UserProfile;
import com.tellevio.india.view.activity.LoadingActivity;
import com.tellevio.india.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app as a user starts it, and lets the main looper (and its clock, for layout and
 * animation frames) run until the backend has answered.
 */
public final class AppRun {
    /**
     * Each round steps the main looper by one 16 ms frame, then sleeps 20 ms of real time so that
     * backend threads can answer. It gives up after 15 s of wall time. The last idle runs whatever
     * the final answer posted.
     */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // Rethrown unwrapped, so that a timeout or a failed assert inside the condition keeps
            // its own message.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the launcher on a device with this id and returns what it opened once signed in. */
    public static Intent launch(String deviceId) {
        // Each test passes its own id, so its account on the shared backend is separate from other
        // tests' accounts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda. getNextStartedActivity takes the intent
        // off the queue, so the launch is read here exactly once.
        until(() -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The app's data is gone, as after a reinstall: its next start signs up again. */
    public static void reinstall() {
        // commit writes synchronously, so init reloads the user from an already empty store.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.tellevio.android", 0).edit().clear().commit();
        AppUserInfo.INSTANCE.init();
    }

    /**
     * Gives the signed-in user this token, so that the backend refuses his calls (602) until he
     * has his own again; returns the one he had.
     */
    public static String token(String token) throws Exception {
        // The field is private, so it is set by reflection. Callers pass the returned token back
        // in to end the refusal.
        Field field = UserProfile.class.getDeclaredField("token");
        field.setAccessible(true);
        String had = (String) field.get(AppUserInfo.INSTANCE.getUserInfo());
        field.set(AppUserInfo.INSTANCE.getUserInfo(), token);
        return had;
    }

    /** The main screen of a device that has just signed in. */
    public static MainActivity main(String deviceId) {
        return Robolectric.buildActivity(MainActivity.class, launch(deviceId)).setup().get();
    }

    /** The main screen's fragment of this type. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Returns the first match. A missing tab fails the test instead of returning null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A row of the OFFERS list, laid out. */
    public static MultiTypeViewHolder offersRow(MainActivity main, int position) {
        RecyclerView list = (RecyclerView) tab(main, com.tellevio.india.view.fragment.FragmentTask.class)
                .getView().findViewById(R.id.rv_mainlist);
        // Scrolling only requests a layout. The 50 ms of looper time lets it run, or the holder
        // lookup finds nothing.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return (MultiTypeViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The amount text of the reward dialog showing now, once it shows. */
    public static String rewardShown() {
        // Checks both the type and isShowing, since an older dialog may still be the latest one.
        until(() -> ShadowDialog.getLatestDialog() instanceof CoinInfoDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString();
    }

    /** The balance in the main screen's action bar. */
    public static String balance(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_coin)).getText().toString();
    }

    /** A pull on the list: the refresh spinner shows and the layout's listener runs. */
    public static void refresh(SwipeRefreshLayout layout) throws Exception {
        // The listener is private. Calling it after setRefreshing(true) gives the screen the same
        // state a real pull would, without a touch gesture.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    /** The row at this position of a list laid out tall enough to show every row. */
    public static View row(RecyclerView list, int position) {
        // 20000 px is tall enough to bind every row at once, so a holder far down the list can be
        // found without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
