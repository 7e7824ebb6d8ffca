/*
 * Plays a video bundled with the app in full screen, then closes when playback ends or the close
 * button is tapped. onCreate hides the system bars before setContentView, binds the views, and
 * starts playback. The activity registers itself as the completion listener, so the end of the
 * video arrives in onCompletion. There it may post a VideoGuideBonusEvent on the default EventBus
 * before finishing.
 */
package com.tellevio.india.view.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.event.VideoGuideBonusEvent;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.tellevio.india.R;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayActivity extends Activity implements MediaPlayer.OnCompletionListener {
    @Bind(R.id.vv_ads)
    VideoView vvAds;
    @Bind(R.id.ib_close)
    ImageButton ibClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are applied to the window's decor view before the content is set, so the
        // layout starts full screen with the status and navigation bars hidden.
        hideSystemUi();
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        playVideo();
    }

    private void playVideo() {
        vvAds.setOnCompletionListener(this);

        // The android.resource URI, built from the package name and the raw resource id, plays the
        // video from the app's own resources rather than from a file or the network.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.onecity);
        vvAds.setVideoURI(videoUri);
        vvAds.start();
    }

    public void hideSystemUi() {
        // From KITKAT on, IMMERSIVE_STICKY re-hides the bars after the user swipes them in; older
        // versions use LOW_PROFILE instead, since the immersive flag does not exist there.
        int uiOptions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN      // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) : (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Posts a completion event if the offerwall has not been shown yet, then closes the screen.
     */
    @Override
    public void onCompletion(MediaPlayer mPlayer) {
        // The event is posted only when AppPrefs does not yet mark the bonus as claimed and the
        // user info asks for the video guide; the screen finishes either way.
        if (!AppPrefs.isVideoGuideBonusClaimed()&& AppUserInfo.INSTANCE.getUserInfo().isShowVideoGuide()) {
            EventBus.getDefault().post(new VideoGuideBonusEvent());
        }
        finish();
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
