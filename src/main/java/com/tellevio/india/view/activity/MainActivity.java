/*
 * Runs the app's main screen: a three-tab pager of offers, pending and redeem pages under an
 * action bar that shows the coin balance, plus an optional video-guide overlay. Setup runs from
 * onCreate through initDialog, which builds the tabs, the adapter and the sound pool, and then
 * applyStatusBarColor, which attaches them, registers with EventBus and shows the promo and update
 * dialogs. Other screens post EventBus events, and this activity turns them into PinssibleGiftApi
 * calls. A successful payout replaces the cached user, posts CoinUpdateEvent to refresh the
 * balance label and TaskStateChangedEvent for the tasks, and shows a CoinInfoDialog. Follow, share
 * and rate bonuses take two steps: a handler records the action and sends the user out of the app,
 * and onResume claims the bonus after the user returns.
 */
package com.tellevio.india.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.event.ShareBonusEvent;
import com.base.event.VideoGuideBonusEvent;
import com.base.event.CoinSoundEvent;
import com.base.event.NameHolder;
import com.base.event.CoinUpdateEvent;
import com.base.event.GuideVideoPositionEvent;
import com.base.event.DailyBonusEvent;
import com.base.event.FollowUsEvent;
import com.base.event.RateUsEvent;
import com.base.event.InviteFriendsEvent;
import com.base.event.ShowWarningEvent;
import com.base.event.TaskStateChangedEvent;
import com.base.event.UserInfoUpdateEvent;
import com.base.event.OffersWrapper;
import com.base.push.AppPush;
import com.base.tracking.SupersonicHelper;
import com.base.tracking.OfferwallInitializer;
import com.base.components.CoinInfoDialog;
import com.base.components.OfferInformationDialog;
import com.base.components.ShareActivityDialog;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.DateUtils;
import com.base.utils.DeviceInfo;
import com.base.utils.FkLog;
import com.base.utils.GeocoderUtils;
import com.base.utils.IntentUtils;
import com.base.utils.LogEventManager;
import com.base.utils.ShareUtils;
import com.base.utils.ToastUtils;
import com.base.utils.MessageUtils;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.adapter.TabPagerAdapter;
import com.tellevio.india.adapter.ContactUsAdapter;
import com.tellevio.india.bean.CoinType;
import com.tellevio.india.bean.ContentBean;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.api.model.AvailableCount;
import com.tellevio.india.api.model.PromoDialog;
import com.tellevio.india.api.model.ConfigResponse;
import com.tellevio.india.api.model.UserBalanceResponse;
import com.tellevio.india.api.request.TaskInfoRequest;
import com.tellevio.india.api.request.TaskInfo;
import com.tellevio.india.api.request.TaskStatusRequest;
import com.tellevio.india.base.BaseActivity;
import com.google.gson.Gson;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.umeng.analytics.MobclickAgent;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the listener for every tab it creates, so tab taps come back through
 * onTabSelected.
 */
public class MainActivity extends BaseActivity implements MaterialTabListener {
    /**
     * Made invisible in onResume once the cached user has a phone number.
     */
    @Bind(R.id.iv_message)
    ImageView ivMessage;

    /**
     * The video-guide overlay. It is shown at startup only when it has not been closed before and
     * the user info asks for it. While it is visible it also blocks the invite dialog in
     * queryInviteCampaign.
     */
    @Bind(R.id.ll_guide)
    LinearLayout llGuide;


    /**
     * Both close targets and the play-video target hide the guide and set the video-guide-shown flag,
     * so the overlay does not come back on the next start. The profile icon and the coin label
     * open the same screen and differ only in the logged source.
     */
    @OnClick({R.id.ll_profile, R.id.tv_coin, R.id.rl_close, R.id.ll_playvideo, R.id.iv_close})
    public void onClick(View v) {
        // One Intent serves every case; only the navigating cases give it a target class and start
        // it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_close:
            case R.id.iv_close:
                llGuide.setVisibility(View.GONE);
                AppPrefs.setVideoGuideShown(true);
                break;
            case R.id.ll_playvideo:
                LogEventManager.INSTANCE.playGuideVideo("guide");
                intent.setClass(MainActivity.this, VideoPlayActivity.class);
                startActivity(intent);
                llGuide.setVisibility(View.GONE);
                AppPrefs.setVideoGuideShown(true);
                break;
            case R.id.ll_profile:
                // 点击个人中心的日志
                LogEventManager.INSTANCE.openProfile("profileIcon");
                intent.setClass(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_coin:
                // 点击个人中心的日志
                LogEventManager.INSTANCE.openProfile("coinIcon");
                intent.setClass(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Bind(R.id.ll_statusbar)
    LinearLayout llStatusbar;
    @Bind(R.id.iv_profile)
    ImageView ivProfile;
    @Bind(R.id.ll_profile)
    LinearLayout llProfile;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @Bind(R.id.vp_main)
    ViewPager vpMain;
    @Bind(R.id.mth_main)
    MaterialTabHost mthMain;
    /**
     * Built from contentBeans in initDialog and handed to vpMain in applyStatusBarColor, so
     * initDialog has to run first.
     */
    private TabPagerAdapter pagerAdapter;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.ll_playvideo)
    LinearLayout llPlayvideo;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    /**
     * Time in milliseconds when the user was sent out for a follow, share or rate action; 0 means
     * nothing is pending. onResume claims once more than 7 seconds have passed.
     */
    private long lastSocialActionTime;
    /**
     * Chooses which claim onResume runs, and is also sent to the server as the task type.
     */
    private String socialActionType;
    /**
     * Value returned by the IntentUtils call that opened the chosen network; only the follow claim
     * sends it.
     */
    private String socialPayload;
    @Bind(R.id.iv_bubble)
    ImageView ivBubble;


    /**
     * Created in initDialog; playCoinSound plays from it.
     */
    private SoundPool soundPool;
    /**
     * Maps a local key to a SoundPool sample id; key 0 is the coin sound loaded in initDialog.
     */
    private HashMap<Integer, Integer> soundIds;
    /**
     * Stays null until an OffersWrapper event arrives; the follow and rate handlers pass it to
     * OfferInformationDialog.
     */
    private OffersBean offerBean;
    /**
     * Parallel arrays indexed by tab position, giving each tab its fragment tag, title and enabled
     * flag. initDialog loops over tabTitles.length, so the other two arrays must be at least as
     * long. Positions 0 to 2 match the cases in onTabSelected.
     */
    private String[] fragmentTags = new String[]{"FragmentTask", "FragmentTaskList", "FragmentRedeem",};
    private String[] tabTitles = {"OFFERS", "PENDING", "REDEEM"};
    private boolean[] tabEnabled = {true, true, true};
    private List<ContentBean> contentBeans = new ArrayList<>();
    /**
     * 0 means there has been no recent back press; onResume resets it.
     */
    private long lastBackPressTime = 0;
    /**
     * Cleared when the user chooses to continue past the unsupported-device warning, so that
     * warning does not come back while this activity lives.
     */
    private boolean showWarning = true;
    /**
     * Limits the invite dialog to one showing per activity instance.
     */
    private boolean shouldShowInviteDialog = true;
    /**
     * Set by the share and follow handlers. In a follow claim it picks which of the three followed
     * flags gets set.
     */
    private String socialNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initDialog adds tabs to mthMain, and initDialog
        // builds pagerAdapter before applyStatusBarColor attaches it to vpMain.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        findViews();
        initDialog();
        applyStatusBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the timestamp makes a back press after returning begin a new two-press sequence
        // instead of finishing at once.
        lastBackPressTime = 0;
        refreshUserInfo();
        // Passing false means the invite dialog may appear by itself, once per instance, and
        // InviteFriendsActivity is never opened from here.
        queryInviteCampaign(false);
        if (!TextUtils.isEmpty(AppUserInfo.INSTANCE.getTelNumber())) {
            ivMessage.setVisibility(View.INVISIBLE);
        }
        SupersonicHelper.resumeOfferwall();
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
        // Claim the pending social bonus once the user has been away for more than 7 seconds
        if (lastSocialActionTime > 0 && System.currentTimeMillis() - lastSocialActionTime > 7 * 1000) {
            // Cleared before dispatch so a later resume does not claim the same action again.
            lastSocialActionTime = 0;
            // Dispatch runs only when socialActionType equals one of these literals; the event
            // handlers fill it from string resources, and any other value claims nothing.
            switch (socialActionType) {
                case "share_bonus":
                    doShareBonus();
                    break;
                case "follow_bonus":
                    doFollowBonus();
                    break;
                case "rate_bonus":
                    doRateBonus();
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the offerwall and analytics calls in onResume so that page time is paired.
        SupersonicHelper.pauseOfferwall();
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SupersonicHelper.releaseOfferwall();
        // Unregisters before the process is killed. Killing its own process means that leaving
        // this screen ends the whole app, including any background work still running.
        EventBus.getDefault().unregister(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within one second closes the app
            if (System.currentTimeMillis() - lastBackPressTime < 1000) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                MessageUtils.showShortToast(this, getString(R.string.activity_main_double_click_close_toast));
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    @Override
    protected void initDialog() {
        super.initDialog();
        // Index 1, for example, yields a bean titled PENDING with content FragmentTaskList and
        // flag true. Beans are added in tab order, so each adapter page index equals its tab
        // position.
        for (int i = 0; i < tabTitles.length; i++) {
            ContentBean bean = new ContentBean();
            bean.setTitle(tabTitles[i]);
            bean.setContent(fragmentTags[i]);
            bean.setFlag(tabEnabled[i]);
            mthMain.addTab(mthMain.newTab().setText(tabTitles[i]).setTabListener(this));
            contentBeans.add(bean);
        }

        pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager(), contentBeans);

        // SoundPool.Builder is used from Lollipop onward with up to 10 streams. Older versions use
        // the legacy constructor with 5 streams on the music stream, where the trailing 0 is the
        // source quality.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }

        soundIds = new HashMap<>();
        soundIds.put(0, soundPool.load(this, R.raw.coin, 1));
    }


    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void applyStatusBarColor() {
        super.applyStatusBarColor();

        // Apart from coloring, this method runs the rest of startup: location, the daily-reward
        // state, push, event registration, the views, the promo and update dialogs and the
        // background initialisation.
        requestLocation();
        syncUserInfoState();
        AppPush.init(this);
        AppPush.start();
        // Registered only after the views that the @Subscribe handlers touch are bound; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // The action bar, the coin text and the tab host all take the same configured color.
        rlActionbar.setBackgroundColor(OfferwallConfig.statusBarColor);

        tvCoin.setTextColor(OfferwallConfig.statusBarColor);


        // Both conditions must hold. onClick sets the shown flag when the guide is closed or
        // played, so the guide appears at most until the user dismisses it.
        if (!AppPrefs.isVideoGuideShown() && AppUserInfo.INSTANCE.getUserInfo().isShowVideoGuide()) {
            llGuide.setVisibility(View.VISIBLE);
        }

        // The same format is applied again by the CoinUpdateEvent handler; for example, 250 coins
        // gives the rupee sign followed by " 250".
        tvCoin.setText("\u20B9 " + String.valueOf(AppUserInfo.INSTANCE.getUserInfo().getCoins()));

        mthMain.setTextColor(Color.WHITE);
        mthMain.setPrimaryColor(OfferwallConfig.statusBarColor);
        vpMain.setAdapter(pagerAdapter);
        // There are three pages, so a limit of 2 keeps every page alive whichever page is current.
        vpMain.setOffscreenPageLimit(2);
        // Keeps the tabs in step with swipes; onTabSelected handles the other direction by moving
        // the pager.
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mthMain.setSelectedNavigationItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        String strDialog = AppPrefs.getLatestOfficialInfo();
        // An empty value or "0" means there is no promo to show.
        if (!TextUtils.isEmpty(strDialog) && !strDialog.equals("0")) {
            final PromoDialog promoConfig = new Gson().fromJson(strDialog, PromoDialog.class);
            String strAdInfo = AppPrefs.getAdInfo();
            PromoDialog promoDialog = new Gson().fromJson(strAdInfo, PromoDialog.class);
            // The stored copy in AdInfo carries the remaining count after button presses. If its
            // id matches the configured promo, it is shown only while limitTimes is above 0. For
            // example, a promo with limitTimes 3 is shown until the button has been pressed three
            // times. A missing copy or a different id shows the configured promo fresh.
            if (promoDialog != null && promoConfig != null && promoDialog.getId().equals(promoConfig.getId()) && promoDialog.getLimitTimes() > 0) {
                showPromoDialog(promoDialog);
            } else if (promoDialog == null || !promoDialog.getId().equals(promoConfig.getId())) {
                showPromoDialog(promoConfig);
            }
        }

        checkAppUpdate();
        // Runs on AsyncTask's shared background executor so offerwall setup and the DNS check do
        // not block the UI thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                OfferwallInitializer.initAll(MainActivity.this);
                PinssibleGiftApi.INSTANCE.checkDNS();
            }
        });
    }

    @Override
    public void onTabSelected(MaterialTab tab) {
        // Positions 0 to 2 follow the order of tabTitles; only the offers and redeem tabs log an
        // event.
        mthMain.setSelectedNavigationItem(tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                // 点击OFFERS首页的日志
                LogEventManager.INSTANCE.enterTask("enterTask");
                vpMain.setCurrentItem(0);
                break;
            case 1:
                vpMain.setCurrentItem(1);
                break;
            case 2:
                // 点击redeem的日志
                LogEventManager.INSTANCE.enterRedeem("enterRedeem");
                vpMain.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {
    }

    private void requestLocation() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. The network provider is preferred over
        // GPS; with neither enabled, no request is made and the stored country code stays as it
        // was.
        List<String> providers = locationManager.getProviders(true);
        String locationProvider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        // Asks for updates at least 3 seconds and 1 metre apart. The first callback removes the
        // listener, so each call uses at most one fix.
        locationManager.requestLocationUpdates(locationProvider, 3 * 1000, 1, new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                locationManager.removeUpdates(this);
                // Geocoding can block on I/O, so it runs off the UI thread. The resulting country
                // code is stored through setCountryCode.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        String countryCode = GeocoderUtils.getCountryCode(MainActivity.this, location.getLatitude(), location.getLongitude());
                        AppPrefs.setCountryCode(countryCode);
                    }
                });
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });
    }

    private void showPromoDialog(final PromoDialog promoDialog) {
        // Uses the first three characters of the version name as a number; for example, "2.1.5"
        // becomes 2.1.
        float sdkVersion = Float.parseFloat(AppPrefs.getVersionName().substring(0, 3));
        // The promo is shown only when its client version is at least that number, for example 2.5
        // against 2.1, and its display country equals the device country code.
        if ((promoDialog.getClientVersion() >= sdkVersion) && promoDialog.getDisplayCountry().equals(DeviceInfo.getCountryCode())) {
            new AlertDialog.Builder(this)
                    .setTitle(promoDialog.getTitle())
                    .setMessage(promoDialog.getSubtitle())
                    .setPositiveButton(promoDialog.getButtonTitle(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The count goes down only on the positive button. The saved copy is
                            // what applyStatusBarColor compares against on the next start;
                            // dismissing the dialog any other way leaves the count unchanged.
                            promoDialog.setLimitTimes(promoDialog.getLimitTimes() - 1);
                            AppPrefs.setAdInfo(promoDialog);

                            // Without a URL, pressing the button only uses up one showing.
                            if (!TextUtils.isEmpty(promoDialog.getUrl())) {
                                IntentUtils.openUrl(MainActivity.this, promoDialog.getUrl());
                            }
                        }
                    })
                    .create()
                    .show();
        }
    }

    private void checkAppUpdate() {
        // Shown only when the configured latest version code is greater than the installed one.
        if (AppUserInfo.INSTANCE.getConfigInfo().getLatestAppVersion() <= AppPrefs.getVersionCode()) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder() {
            @Override
            public void onPositiveActionClicked(DialogFragment dialog) {
                IntentUtils.openUrl(MainActivity.this, AppUserInfo.INSTANCE.getConfigInfo().getDownloadUrl());
                if (!AppUserInfo.INSTANCE.getConfigInfo().isForceUpdate()) {
                    super.onPositiveActionClicked(dialog);
                }
            }

            @Override
            public void onNegativeActionClicked(DialogFragment dialog) {
                // Declining a forced update finishes the activity, and through onDestroy that ends
                // the process.
                if (!AppUserInfo.INSTANCE.getConfigInfo().isForceUpdate()) {
                    super.onNegativeActionClicked(dialog);
                } else {
                    finish();
                }
            }
        };
        builder.message(getString(R.string.activity_main_check_updata_toast))
                .positiveAction(getString(R.string.activity_main_toast_yes))
                .negativeAction(getString(R.string.activity_main_toast_no));
        DialogFragment dialog = DialogFragment.newInstance(builder);
        // Not cancelable when forced, so back presses and outside taps cannot dismiss it.
        if (AppUserInfo.INSTANCE.getConfigInfo().isForceUpdate()) {
            dialog.setCancelable(false);
        }
        dialog.show(getSupportFragmentManager(), null);
    }

    private void playCoinSound(int id, int loop) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        float audioMaxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Plays at the user's music-stream level; for example, 6 of a maximum 15 gives 0.4 for
        // both channels.
        float volumnCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioMaxVolumn;
        // Priority 1 and normal rate 1.0. A loop of 0 plays the sample once.
        soundPool.play(soundIds.get(id), volumnCurrent, volumnCurrent, 1, loop, 1);
    }

    /**
     * The twitter, facebook and instagram follows are tracked in three prefs flags, one for each
     * network.
     */
    private void doFollowBonus() {
        TaskInfoRequest taskInfoRequest = new TaskInfoRequest();
        taskInfoRequest.setAction(getString(R.string.activity_main_dofollowreward_setaction));
        // Sends the pending type, the payload returned when the profile was opened, and the
        // network name.
        taskInfoRequest.setTaskInfo(new TaskInfo(socialActionType, socialPayload, socialNetwork));
        PinssibleGiftApi.INSTANCE.onSocialBonus(taskInfoRequest, new ResponseCallback<UserBalanceResponse>() {
            @Override
            public void onSuccess(UserBalanceResponse response) {
                // While the activity is finishing, only the followed flag is recorded, without
                // checking balance records and without touching the UI.
                if (MainActivity.this.isFinishing()) {
                    switch (socialNetwork) {
                        case "twitter":
                            AppPrefs.setTwitterFollowed(true);
                            break;
                        case "facebook":
                            AppPrefs.setFacebookFollowed(true);
                            break;
                        case "instagram":
                            AppPrefs.setInstagramFollowed(true);
                            break;
                    }
                } else {
                    LogEventManager.INSTANCE.networkOnSocialBonusSuccess("networkOnSocialBonusSuccess");
                    // A payout counts only when the response has at least one balance record; the
                    // first record's change is the amount shown.
                    if (response.getBalanceRecords() != null && response.getBalanceRecords().size() > 0) {
                        AppUserInfo.INSTANCE.setUserInfo(response.getUser());
                        EventBus.getDefault().post(new CoinUpdateEvent());

                        switch (socialNetwork) {
                            case "twitter":
                                AppPrefs.setTwitterFollowed(true);
                                break;
                            case "facebook":
                                AppPrefs.setFacebookFollowed(true);
                                break;
                            case "instagram":
                                AppPrefs.setInstagramFollowed(true);
                                break;
                        }

                        // TaskStateChangedEvent is posted only once all three followed flags are
                        // set.
                        if (!MainActivity.this.isFinishing()
                                && AppPrefs.isTwitterFollowed() && AppPrefs.isInstagramFollowed()
                                && AppPrefs.isFacebookFollowed()) {
                            EventBus.getDefault().post(new TaskStateChangedEvent());
                        }

                        CoinInfoDialog dialog = new CoinInfoDialog(MainActivity.this);
                        dialog.setAmount("+\u20B9 " + response.getBalanceRecords().get(0).getChange());
                        dialog.show();
                    } else {
                        MessageUtils.showMessage(MainActivity.this, getString(R.string.activity_main_dofollowreward_toastshow));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Status 608 sets the flag just as a success does, so the follow dialog no longer
                // offers that network, but the error toast is still shown.
                if (statusCode == 608) {
                    switch (socialNetwork) {
                        case "twitter":
                            AppPrefs.setTwitterFollowed(true);
                            break;
                        case "facebook":
                            AppPrefs.setFacebookFollowed(true);
                            break;
                        case "instagram":
                            AppPrefs.setInstagramFollowed(true);
                            break;
                    }

                    if (!MainActivity.this.isFinishing()
                            && AppPrefs.isTwitterFollowed() && AppPrefs.isInstagramFollowed()
                            && AppPrefs.isFacebookFollowed()) {
                        EventBus.getDefault().post(new TaskStateChangedEvent());
                    }
                }
                // Every failure is logged with its status and content and toasted under the
                // "Social" label.
                LogEventManager.INSTANCE.networkOnSocialBonusFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                ToastUtils.showError(MainActivity.this, statusCode, "Social");
            }
        });
    }

    /**
     * The share bonus is recorded in the share-bonus-claimed flag. Status 608 sets that flag too.
     */
    private void doShareBonus() {
        TaskInfoRequest taskInfoRequest = new TaskInfoRequest();
        taskInfoRequest.setAction(getString(R.string.activity_main_dosharereward_setaction));
        // A share claim carries only the type and the network, with no payload.
        taskInfoRequest.setTaskInfo(new TaskInfo(socialActionType, socialNetwork));
        PinssibleGiftApi.INSTANCE.onSocialBonus(taskInfoRequest, new ResponseCallback<UserBalanceResponse>() {
            @Override
            public void onSuccess(UserBalanceResponse response) {
                // Same finishing rule as the follow claim: only the flag is set.
                if (MainActivity.this.isFinishing()) {
                    AppPrefs.setShareBonusClaimed(true);
                } else {
                    LogEventManager.INSTANCE.networkOnSocialBonusSuccess("networkOnSocialBonusSuccess");
                    if (response.getBalanceRecords() != null && response.getBalanceRecords().size() > 0) {
                        AppUserInfo.INSTANCE.setUserInfo(response.getUser());
                        EventBus.getDefault().post(new CoinUpdateEvent());

                        CoinInfoDialog dialog = new CoinInfoDialog(MainActivity.this);
                        dialog.setAmount("+\u20B9 " + response.getBalanceRecords().get(0).getChange());
                        dialog.show();
                        AppPrefs.setShareBonusClaimed(true);
                        // The task state is posted after the flag is written, so subscribers that
                        // read it see the claim.
                        EventBus.getDefault().post(new TaskStateChangedEvent());
                    } else {
                        MessageUtils.showMessage(MainActivity.this, getString(R.string.activity_main_dosharereward_toastshow));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Status 608 marks the share as claimed without a payout; the event is posted only
                // while the activity is not finishing.
                if (statusCode == 608) {
                    AppPrefs.setShareBonusClaimed(true);
                    if (!MainActivity.this.isFinishing()) {
                        EventBus.getDefault().post(new TaskStateChangedEvent());
                    }
                }
                LogEventManager.INSTANCE.networkOnSocialBonusFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                ToastUtils.showError(MainActivity.this, statusCode, "Spreading");
            }
        });
    }

    /**
     * The rate bonus is recorded in the rate-bonus-claimed flag, and RateUsEvent checks this flag
     * before opening the store again.
     */
    private void doRateBonus() {
        TaskInfoRequest taskInfoRequest = new TaskInfoRequest();
        taskInfoRequest.setAction(getString(R.string.activity_main_doratereward_setaction));
        // A rate claim carries only the type; it goes to the store-score endpoint rather than the
        // social one.
        taskInfoRequest.setTaskInfo(new TaskInfo(socialActionType));
        PinssibleGiftApi.INSTANCE.onStoreScoreBonus(taskInfoRequest, new ResponseCallback<UserBalanceResponse>() {
            @Override
            public void onSuccess(UserBalanceResponse response) {
                if (MainActivity.this.isFinishing()) {
                    AppPrefs.setRateBonusClaimed(true);
                } else {
                    LogEventManager.INSTANCE.networkOnStoreScoreBonusSuccess("networkOnStoreScoreBonusSuccess");
                    if (response.getBalanceRecords() != null && response.getBalanceRecords().size() > 0) {
                        AppUserInfo.INSTANCE.setUserInfo(response.getUser());
                        EventBus.getDefault().post(new CoinUpdateEvent());
                        CoinInfoDialog dialog = new CoinInfoDialog(MainActivity.this);
                        dialog.setAmount("+\u20B9 " + response.getBalanceRecords().get(0).getChange());
                        dialog.show();
                        AppPrefs.setRateBonusClaimed(true);
                        EventBus.getDefault().post(new TaskStateChangedEvent());
                    } else {
                        MessageUtils.showMessage(MainActivity.this, getString(R.string.activity_main_doratereward_toastshow));
                    }
                    // Logged after both the payout and the no-records branches.
                    FkLog.debug(getString(R.string.all_network_success));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Status 608 sets the rate flag, so RateUsEvent then shows the completed dialog
                // instead of opening the store.
                if (statusCode == 608) {
                    AppPrefs.setRateBonusClaimed(true);
                    if (!MainActivity.this.isFinishing()) {
                        EventBus.getDefault().post(new TaskStateChangedEvent());
                    }
                }
                LogEventManager.INSTANCE.networkOnStoreScoreBonusFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                ToastUtils.showError(MainActivity.this, statusCode, "Rate us");
            }
        });
    }


    /**
     * Skipped when there is no cached user. On success the user is replaced and CoinUpdateEvent
     * refreshes the balance label, and a user flagged as a cheater finishes the activity.
     */
    private void refreshUserInfo() {
        if (AppUserInfo.INSTANCE.getUserInfo() != null) {
            PinssibleGiftApi.INSTANCE.onGetUserInfo(new ResponseCallback<ConfigResponse>() {
                @Override
                public void onSuccess(ConfigResponse configResponse) {
                    if (!MainActivity.this.isFinishing()) {
                        LogEventManager.INSTANCE.networkOnGetUserInfoSuccess("networkOnGetUserInfoSuccess");
                        AppUserInfo.INSTANCE.setUserInfo(configResponse.getUser());
                        EventBus.getDefault().post(new CoinUpdateEvent());
                        if (AppUserInfo.INSTANCE.getUserInfo().isCheater()) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error, String content) {
                    LogEventManager.INSTANCE.networkOnGetUserInfoFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                    // Failures are toasted with the server content as the label, unlike the bonus
                    // calls, which use fixed labels.
                    ToastUtils.showError(MainActivity.this, statusCode, content);
                }
            });
        }
    }

    private void syncUserInfoState() {
        if (AppUserInfo.INSTANCE.getUserInfo() != null) {
            // The last login date is turned into a string and compared with today's date string. A
            // different day resets the touched flag to 0 and makes the next-day amount, stored by
            // the last daily claim, today's reward. The same day writes 1, the value a successful
            // daily claim writes.
            if (!(AppUserInfo.INSTANCE.getUserInfo().getLastLoggedDate() + "").equals(DateUtils.getTodayDate())) {
                AppPrefs.setDailyRewardsTouched(0);
                AppPrefs.setDailyRewards(AppPrefs.getDailyRewardsNextDay());
            } else {
                AppPrefs.setDailyRewardsTouched(1);
            }
        } else {
            FkLog.debug("can not get UserInfo!");
        }
    }

    /**
     * A referral code paid: the profile is fetched again for the new balance, and the task rows
     * are checked again so the referral row goes away.
     */
    @Subscribe
    public void onEvent(UserInfoUpdateEvent event) {
        refreshUserInfo();
        EventBus.getDefault().post(new TaskStateChangedEvent());
    }

    @Subscribe
    public void onEvent(CoinSoundEvent event) {
        // Key 0 is the coin sample; a loop of 0 plays it once.
        playCoinSound(0, 0);
    }

    @Subscribe
    public void onEvent(CoinUpdateEvent event) {
        // Expects a non-null cached user; each payout path stores the user before posting this
        // event.
        tvCoin.setText("\u20B9 " + String.valueOf(AppUserInfo.INSTANCE.getUserInfo().getCoins()));
    }

    @Subscribe
    public void onEvent(NameHolder event) {
        // Shows the payout carried by the event, without any server call.
        CoinInfoDialog dialog = new CoinInfoDialog(this);
        dialog.setAmount("+\u20B9 " + event.getPayOut());
        dialog.show();
    }

    /**
     * Claims the guide-video bonus through the daily-login endpoint. The result is recorded in the
     * video-guide-bonus-claimed flag.
     */
    @Subscribe
    public void onEvent(final VideoGuideBonusEvent event) {
        TaskInfoRequest taskInfoRequest = new TaskInfoRequest();
        taskInfoRequest.setAction(getString(R.string.activity_main_onevent_setaction));
        // The task type is fixed, unlike the daily claim, which sends the timezone offset.
        taskInfoRequest.setTaskInfo(new TaskInfo("video_guide_bonus"));
        PinssibleGiftApi.INSTANCE.onDailyLoginBonus(taskInfoRequest, new ResponseCallback<UserBalanceResponse>() {
            @Override
            public void onSuccess(UserBalanceResponse response) {
                // When finishing, the claim is recorded without checking balance records.
                if (MainActivity.this.isFinishing()) {
                    AppPrefs.setVideoGuideBonusClaimed(true);

                } else {
                    LogEventManager.INSTANCE.networkOnDailyLoginBonusSuccess("networkOnDailyLoginBonusSuccess");
                    if (response.getBalanceRecords() != null && response.getBalanceRecords().size() > 0) {
                        AppUserInfo.INSTANCE.setUserInfo(response.getUser());
                        EventBus.getDefault().post(new CoinUpdateEvent());
                        CoinInfoDialog dialog = new CoinInfoDialog(MainActivity.this);
                        dialog.setCoinType(CoinType.WatchVideo);
                        dialog.setAmount("+\u20B9 " + response.getBalanceRecords().get(0).getChange());
                        dialog.show();

                        AppPrefs.setVideoGuideBonusClaimed(true);
                        EventBus.getDefault().post(new TaskStateChangedEvent());

                    } else {
                        MessageUtils.showMessage(MainActivity.this, getString(R.string.activity_main_onevent_setcontentelse));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // A failure leaves the claimed flag unset and only logs and toasts.
                LogEventManager.INSTANCE.networkOnDailyLoginBonusFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                ToastUtils.showError(MainActivity.this, statusCode, content);
            }
        });
    }

    @Subscribe
    public void onEvent(DailyBonusEvent event) {
        // The loading indicator is hidden in the failure path and in the success path while not
        // finishing.
        showLoading(null);
        TaskInfoRequest taskInfoRequest = new TaskInfoRequest();
        taskInfoRequest.setAction(getString(R.string.activity_main_onevent_setaction));
        // Sends the device timezone offset in hours together with a fixed resource string.
        taskInfoRequest.setTaskInfo(new TaskInfo(DateUtils.getTimezoneOffsetHours(), getString(R.string.activity_main_onevent_newtaskinfoentity)));
        PinssibleGiftApi.INSTANCE.onDailyLoginBonus(taskInfoRequest, new ResponseCallback<UserBalanceResponse>() {
            @Override
            public void onSuccess(UserBalanceResponse response) {
                if (MainActivity.this.isFinishing()) {
                    // Even while finishing, a payout stores the touched flag and the next bonus,
                    // so syncUserInfoState can still roll over on the next day.
                    if (response.getBalanceRecords() != null && response.getBalanceRecords().size() > 0) {
                        AppPrefs.setDailyRewardsTouched(1);
                        AppPrefs.setDailyRewardsNextDay(response.getBalanceRecords().get(0).getNextBonus());
                    }
                } else {
                    LogEventManager.INSTANCE.networkOnDailyLoginBonusSuccess("networkOnDailyLoginBonusSuccess");
                    hideLoading();
                    if (response.getBalanceRecords() != null && response.getBalanceRecords().size() > 0) {
                        AppUserInfo.INSTANCE.setUserInfo(response.getUser());
                        AppPrefs.setDailyRewardsTouched(1);
                        // nextBonus becomes the daily reward amount when syncUserInfoState next
                        // sees a new day.
                        AppPrefs.setDailyRewardsNextDay(response.getBalanceRecords().get(0).getNextBonus());
                        EventBus.getDefault().post(new CoinUpdateEvent());
                        EventBus.getDefault().post(new TaskStateChangedEvent());
                        CoinInfoDialog dialog = new CoinInfoDialog(MainActivity.this);
                        dialog.setAmount("+\u20B9 " + response.getBalanceRecords().get(0).getChange());
                        dialog.show();
                    } else {
                        MessageUtils.showMessage(MainActivity.this, getString(R.string.activity_main_onevent_setcontentelse));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                hideLoading();
                LogEventManager.INSTANCE.networkOnDailyLoginBonusFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                ToastUtils.showError(MainActivity.this, statusCode, content);
            }
        });
    }

    @Subscribe
    public void onEvent(FollowUsEvent event) {
        // When all three networks are followed, no network list is shown; the offer dialog
        // receives offerBean, which is null if no OffersWrapper has arrived.
        if (AppPrefs.isTwitterFollowed() && AppPrefs.isInstagramFollowed() && AppPrefs.isFacebookFollowed()) {
            Toast.makeText(MainActivity.this, getString(R.string.activity_main_congratulations), Toast.LENGTH_LONG).show();
            OfferInformationDialog dialog = new OfferInformationDialog(MainActivity.this);
            dialog.setOffer(offerBean);
            dialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(getString(R.string.activity_main_onevent_dofollow_settitle));
            String[] items = {
                    getString(R.string.activity_main_onevent_dofollow_social_twitter),
                    getString(R.string.activity_main_onevent_dofollow_social_facrbook),
                    getString(R.string.activity_main_onevent_dofollow_social_instagram),

            };
            final List<String> available = new ArrayList<>();

            // An item is offered only when its resource text equals one of these literals and that
            // network's flag is unset. available keeps the dialog's order, so the tapped index
            // maps back to the text.
            for (String item : items) {
                switch (item) {
                    case "Follow us on Twitter":
                        if (!AppPrefs.isTwitterFollowed()) {
                            available.add(item);
                        }
                        break;
                    case "Like us on Facebook":
                        if (!AppPrefs.isFacebookFollowed()) {
                            available.add(item);
                        }
                        break;
                    case "Follow us on Instagram":
                        if (!AppPrefs.isInstagramFollowed()) {
                            available.add(item);
                        }
                        break;
                }
            }
            builder.setAdapter(new ContactUsAdapter(MainActivity.this, available), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Arms the claim that onResume runs once the user has been away for more than
                    // 7 seconds.
                    lastSocialActionTime = System.currentTimeMillis();
                    socialActionType = getString(R.string.activity_main_onevent_dofollowus_type);
                    switch (available.get(item)) {
                        case "Follow us on Twitter":
                            socialNetwork = getString(R.string.activity_main_onevent_dofollowus_social_zero);
                            // A network that is already followed clears the timer, so nothing is
                            // claimed, but its profile is still opened.
                            if (AppPrefs.isTwitterFollowed()) {
                                lastSocialActionTime = 0;
                            }
                            // The value returned here is sent later as the payload of the follow
                            // claim.
                            socialPayload = IntentUtils.openTwitterProfile(MainActivity.this,
                                    getString(R.string.activity_main_onevent_dofollowus_social_zero_method_two),
                                    getString(R.string.activity_main_onevent_dofollowus_social_zero_method_three));
                            break;
                        case "Like us on Facebook":
                            socialNetwork = getString(R.string.activity_main_onevent_dofollowus_social_one);
                            if (AppPrefs.isFacebookFollowed()) {
                                lastSocialActionTime = 0;
                            }
                            socialPayload = IntentUtils.openFacebookProfile(MainActivity.this,
                                    getString(R.string.activity_main_onevent_dofollowus_social_one_method_two),
                                    getString(R.string.activity_main_onevent_dofollowus_social_one_method_three));
                            break;
                        case "Follow us on Instagram":
                            socialNetwork = getString(R.string.activity_main_onevent_dofollowus_social_two);
                            if (AppPrefs.isInstagramFollowed()) {
                                lastSocialActionTime = 0;
                            }
                            socialPayload = IntentUtils.openInstagramProfile(MainActivity.this
                                    , getString(R.string.activity_main_onevent_dofollowus_social_two_method_two));
                            break;
                    }
                }
            });
            builder.create();
            builder.show();
        }
    }

    @Subscribe
    public void onEvent(OffersWrapper event) {
        // Kept for the completed-task dialogs in the follow and rate handlers.
        offerBean = event.getOffers();
    }

    @Subscribe
    public void onEvent(ShareBonusEvent event) {
        // The share sheet opens first; the timer and type then arm the claim that onResume makes
        // after the user returns.
        ShareUtils.shareText(this);
        lastSocialActionTime = System.currentTimeMillis();
        socialActionType = getString(R.string.activity_main_onevent_doshare_type);
        socialNetwork = getString(R.string.activity_main_onevent_doshare_social);
    }

    @Subscribe
    public void onEvent(RateUsEvent event) {
        // Before a claim, the store page opens and the rate claim is armed. After one, the
        // completed dialog is shown instead.
        if (!AppPrefs.isRateBonusClaimed()) {
            IntentUtils.openPlayStore(this);
            lastSocialActionTime = System.currentTimeMillis();
            socialActionType = getString(R.string.activity_main_onevent_dorate_type);
        } else {
            Toast.makeText(MainActivity.this, getString(R.string.activity_main_congratulations), Toast.LENGTH_LONG).show();
            OfferInformationDialog dialog = new OfferInformationDialog(MainActivity.this);
            dialog.setOffer(offerBean);
            dialog.show();
        }
    }

    @Subscribe
    public void onEvent(InviteFriendsEvent event) {
        // queryInviteCampaign hides the loading indicator in both callbacks. Passing true opens
        // InviteFriendsActivity whenever the share dialog is not shown.
        showLoading(null);
        queryInviteCampaign(true);
    }

    @Subscribe
    public void onEvent(GuideVideoPositionEvent event) {
        // The close area is sized to cover everything above the video. For example, a pager top of
        // 150 px and a video top of 200 px give a close area 350 px tall.
        float y = vpMain.getY() + event.getVideoAreaTop();
        rlClose.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (y)));
        // The play area takes exactly the video's height, so a tap on the video plays it and a tap
        // above it closes the guide.
        llPlayvideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) event.getVideoAreaHeight()));
    }

    @Subscribe
    public void onEvent(ShowWarningEvent event) {
        // Shown only on unsupported devices and only while showWarning is still set.
        if (!DeviceInfo.isDeviceSupported() && showWarning) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder() {
                @Override
                public void onPositiveActionClicked(DialogFragment dialog) {
                    super.onPositiveActionClicked(dialog);
                    // Continuing clears showWarning, so later ShowWarningEvents show nothing while
                    // this activity lives.
                    showWarning = false;
                }

                @Override
                public void onNegativeActionClicked(DialogFragment dialog) {
                    super.onNegativeActionClicked(dialog);
                    // Declining closes the activity, and through onDestroy the app.
                    finish();
                }
            };
            builder.message(getString(R.string.activity_main_showwarningevent_toast))
                    .positiveAction(getString(R.string.activity_main_toast_continue))
                    .negativeAction(getString(R.string.activity_main_toast_no));
            DialogFragment fragment = DialogFragment.newInstance(builder);
            fragment.show(getSupportFragmentManager(), null);
        }
    }

    private void queryInviteCampaign(final boolean fromInviteBtn) {
        LogEventManager.INSTANCE.netWorkOnInviteCampaign(null);
        TaskStatusRequest taskStatusRequest = new TaskStatusRequest();
        taskStatusRequest.setAction("query");
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setType("query_bonus_invitee_verified_limit");
        taskStatusRequest.setTaskInfo(taskInfo);
        PinssibleGiftApi.INSTANCE.onQueryCampaign(taskStatusRequest, new ResponseCallback<AvailableCount>() {
            @Override
            public void onSuccess(AvailableCount availableCount) {
                hideLoading();
                LogEventManager.INSTANCE.netWorkOnInviteCampaignSuccess(null);
                int bonusAmount = AppUserInfo.INSTANCE.getConfigInfo().getOneTimeInviteBonus();
                // The bonus limit is read, but only the bonus amount and the server's available
                // count decide what follows.
                AppUserInfo.INSTANCE.getConfigInfo().getOneTimeInviteBonusLimit();

                int availableCountNew = availableCount.getAvailableCount();

                // The pref is written only when the count crosses zero. For example, stored 0 and
                // new 3 stores 3 and posts the event, and stored 3 and new 0 stores 0. Stored 3
                // and new 2 writes nothing, so the pref records availability rather than the exact
                // count.
                if ((AppPrefs.getInviteAvailableCount() == 0 && availableCountNew > 0) || (AppPrefs.getInviteAvailableCount() > 0 && availableCountNew == 0)) {
                    AppPrefs.setInviteAvailableCount(availableCountNew);
                    EventBus.getDefault().post(new TaskStateChangedEvent());
                }

                if (fromInviteBtn) {
                    LogEventManager.INSTANCE.netWorkOnInviteCampaignSuccessDialogGetItNowWithInviteFriendsBtn(null);
                } else {
                    LogEventManager.INSTANCE.netWorkOnInviteCampaignSuccessDialogGetItNowWithMianActivity(null);
                }

                // The share dialog needs a positive bonus, remaining invites, no earlier showing
                // in this instance and no visible guide overlay.
                if ((bonusAmount > 0) && (availableCountNew > 0) && shouldShowInviteDialog && !llGuide.isShown()) {
                    ShareActivityDialog shareActivityDialog = new ShareActivityDialog(MainActivity.this);
                    shareActivityDialog.setRewardAmount(bonusAmount);
                    shareActivityDialog.setRemainingInvites(availableCountNew);
                    shareActivityDialog.show();
                    shouldShowInviteDialog = false;
                } else {
                    // From the invite button, the invite screen opens whenever the share dialog
                    // was not shown; from onResume nothing happens.
                    if (fromInviteBtn) {
                        Intent intent = new Intent(MainActivity.this, InviteFriendsActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Hides the loading indicator shown by the InviteFriendsEvent handler; from
                // onResume none is showing.
                hideLoading();
                LogEventManager.INSTANCE.netWorkOnInviteCampaignFailure(null);
                ToastUtils.showError(MainActivity.this, statusCode, content);
            }
        });
    }
}
