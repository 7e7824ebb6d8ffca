/*
 * Robolectric tests that FAQActivity shows its title and back button, and shows or hides its sixth
 * entry according to the user profile's show_video_guide value. open sets the profile through
 * AppUserInfo before building the activity, so the screen sees the value from setup on.
 */
package com.tellevio.india.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.base.user.AppUserInfo;
import com.google.gson.Gson;
import com.tellevio.india.R;
import com.tellevio.india.api.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {
    private FAQActivity open(int showVideoGuide) {
        AppUserInfo.INSTANCE.setUserInfo(new Gson().fromJson(
                "{\"user_id\":\"u1\",\"coins\":\"5\",\"show_video_guide\":" + showVideoGuide + "}", UserProfile.class));
        return Robolectric.buildActivity(FAQActivity.class).setup().get();
    }

    @Test
    public void showsItsTitleAndTheSixthEntryForAUserWithTheGuideVideo() {
        FAQActivity activity = open(1);
        assertEquals("FAQ", ((TextView) activity.findViewById(R.id.tv_titlebar)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.faq_six).getVisibility());

        activity.findViewById(R.id.activity_faq_watch_again).performClick();
        // When the sixth entry is shown, its watch-again button starts VideoPlayActivity.
        assertEquals(VideoPlayActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hidesTheSixthEntryForAUserWithoutTheGuideVideo() {
        FAQActivity activity = open(0);
        assertEquals(View.GONE, activity.findViewById(R.id.faq_six).getVisibility());
        // With show_video_guide 0, both the entry text and the layout around it are gone.
        assertEquals(View.GONE, activity.findViewById(R.id.faq_six_linearLayout).getVisibility());
    }
}
