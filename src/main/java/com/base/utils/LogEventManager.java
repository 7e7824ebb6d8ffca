/*
 * Sends named app events, each with one string parameter, to two analytics back ends: Umeng's
 * MobclickAgent and Facebook's AppEventsLogger. init stores a Context and creates the Facebook
 * logger. Every public method other than init and giftLogEvent puts its argument into a new
 * one-entry map under a fixed key. It then passes that map with a fixed event name to
 * giftLogEvent, which copies the entries into a HashMap for Umeng and a Bundle for Facebook and
 * sends both. The two fields are the only shared state, so init should run before any event
 * method; until then Umeng is handed a null Context and the Facebook call is skipped.
 */
package com.base.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * An enum with one constant gives a single instance that the JVM creates when the class is first
 * used; callers reach it as LogEventManager.INSTANCE and share its fields.
 */
public enum LogEventManager {
    INSTANCE;

    /**
     * The Context passed to every Umeng call. It is null until init runs and is replaced by each
     * later init call.
     */
    private Context mContext;
    /**
     * Null until init runs. giftLogEvent tests it, so events logged before init reach Umeng only.
     */
    private AppEventsLogger facebookLog;


    /**
     * Call once with a Context before logging so that events also reach Facebook. Calling again
     * replaces both fields, and later events then use the newer Context and logger.
     */
    public void init(Context context) {
        mContext = context;
        // mContext is assigned first, so if newLogger throws, the new Context is already stored
        // while facebookLog keeps its previous value (null on the first call).
        facebookLog = AppEventsLogger.newLogger(context);
    }


    /**
     * Reports the event with its parameters to Umeng and, when available, to Facebook.
     */
    public void giftLogEvent(String eventName, Map<String, String> map) {
        // AppEventsLogger.logEvent takes its parameters as a Bundle, while MobclickAgent.onEvent
        // takes a Map<String, String>, so one pass fills both containers.
        Bundle params = new Bundle();
        // A separate HashMap is filled so that Umeng receives a map created by this call, whatever
        // Map type the caller passed.
        Map<String, String> umengMap = new HashMap<>();
        // A null map throws NullPointerException here, before anything is sent. An empty map gives
        // an empty Bundle and an empty umengMap, and the event is still reported with no
        // parameters. Keys are unique because the input is a Map, so no entry overwrites another.
        // Example: {way=sms} becomes a Bundle holding way="sms" and umengMap {way=sms}.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
            umengMap.put(entry.getKey(), entry.getValue());
        }
        // This call is outside the try block. An exception thrown here propagates to the caller,
        // and the Facebook call below is then not reached for this event.
        com.umeng.analytics.MobclickAgent.onEvent(mContext, eventName, umengMap);
        // Skips Facebook when init has not run, so an early event is recorded by Umeng alone.
        if (facebookLog != null) {
            // Any Exception from logEvent is caught and only printed, so a Facebook failure never
            // reaches the caller, and Umeng has already received the event by then.
            try {
                facebookLog.logEvent(eventName, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * invite friends with something
     */
    public void inviteFriendsWith(String way) {
        Map<String, String> map = new HashMap<String, String>();
        // The parameter key here is "way", the same key used by openProfile and playGuideVideo.
        // Those three events therefore carry their argument under one shared parameter name.
        map.put("way", way);
        // Example: inviteFriendsWith("sms") reports event inviteFriendsWith with way=sms to both
        // back ends.
        giftLogEvent("inviteFriendsWith", map);
    }

    /**
     * Copy invitation code
     */
    public void copyInviteCode(String inviteCode) {
        Map<String, String> map = new HashMap<String, String>();
        // The invite code itself is the parameter value, so each distinct code appears as a
        // distinct value under key copyInviteCode.
        map.put("copyInviteCode", inviteCode);
        giftLogEvent("CopyInviteCode", map);
    }

    /**
     * inviteFriendsBack
     */
    public void inviteFriendsBack(String extendBonus) {
        Map<String, String> map = new HashMap<String, String>();
        // The argument named extendBonus is stored under key inviteFriendsBack, and the event is
        // InviteFriendsBack.
        map.put("inviteFriendsBack", extendBonus);
        giftLogEvent("InviteFriendsBack", map);
    }

    /**
     * inviteFriends
     */
    public void inviteFriends(String url) {
        Map<String, String> map = new HashMap<String, String>();
        // The url argument is the value. Each distinct url therefore gives a distinct parameter
        // value under key inviteFriends.
        map.put("inviteFriends", url);
        giftLogEvent("InviteFriends", map);
    }

    /**
     * dialyRewards
     */
    public void dialyRewards(String click) {
        Map<String, String> map = new HashMap<String, String>();
        // Like many wrappers below, the key is the method name and the event name is that name
        // with an upper-case first letter: dialyRewards becomes DialyRewards.
        map.put("dialyRewards", click);
        giftLogEvent("DialyRewards", map);
    }

    /**
     * Fyber Offer Wall
     */
    public void fyberOfferWall(String way) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("fyberOfferWall", way);
        // The event name adds an "open" prefix (openFyberOfferWall), while the key stays
        // fyberOfferWall. The nativeX, aarki, superSonic, adColony and tapjoy wrappers below
        // follow the same scheme.
        giftLogEvent("openFyberOfferWall", map);
    }


    /**
     * Reports event RateUs with the click string under key rateUs.
     */
    public void rateUs(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("rateUs", click);
        giftLogEvent("RateUs", map);
    }


    /**
     * NativeX Offer Wall
     */
    public void nativeXOfferwall(String way) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("nativeXOfferwall", way);
        // The exact event string is openNativeXOfferwall, ending in lower-case "wall". Any filter
        // on the name must match that spelling.
        giftLogEvent("openNativeXOfferwall", map);
    }


    /**
     * Aarki Offer Wall
     */
    public void aarkiOfferwall(String way) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("aarkiOfferwall", way);
        // Reports openAarkiOfferwall, with the way under key aarkiOfferwall.
        giftLogEvent("openAarkiOfferwall", map);
    }


    /**
     * superSonic Offer Wall
     */
    public void superSonicOfferwall(String way) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("superSonicOfferwall", way);
        // Reports openSuperSonicOfferwall, with the way under key superSonicOfferwall.
        giftLogEvent("openSuperSonicOfferwall", map);
    }


    /**
     * adColony Video
     */
    public void adColonyVideo(String way) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("adColonyVideo", way);
        // The only "open" event here that names a video rather than an offer wall:
        // openAdColonyVideo, key adColonyVideo.
        giftLogEvent("openAdColonyVideo", map);
    }

    /**
     * tapjoy Offer Wall
     */
    public void tapjoyOfferwall(String way) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tapjoyOfferwall", way);
        // Reports openTapjoyOfferwall, with the way under key tapjoyOfferwall.
        giftLogEvent("openTapjoyOfferwall", map);
    }

    /**
     * follow us
     */
    public void followUs(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("followUs", click);
        // Reports FollowUs, with the click under key followUs.
        giftLogEvent("FollowUs", map);
    }

    /**
     * shareToFriends
     */
    public void shareToFriends(String way) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("shareToFriends", way);
        // Reports ShareToFriends, with the way under key shareToFriends.
        giftLogEvent("ShareToFriends", map);
    }


    /**
     * contactUs
     */
    public void contactUs(String click) {
        Map<String, String> map = new HashMap<String, String>();
        // The key carries a "profile" prefix (profileContactUs) that the event name ContactUs
        // lacks. myGifts, balance, fAQ, setttings and connect below use the same split.
        map.put("profileContactUs", click);
        giftLogEvent("ContactUs", map);
    }


    /**
     * profileRecharged
     */
    public void myGifts(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("profileRecharged", click);
        // The method name matches neither string. The key is profileRecharged and the event is
        // Recharged, so lookups for this action must use those strings.
        giftLogEvent("Recharged", map);
    }

    /**
     * profileBalance
     */
    public void balance(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("profileBalance", click);
        // Reports Balance, with key profileBalance.
        giftLogEvent("Balance", map);
    }

    /**
     * profileFAQ
     */
    public void fAQ(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("profileFAQ", click);
        // Reports FAQ, with key profileFAQ.
        giftLogEvent("FAQ", map);
    }


    /**
     * profileSetttings
     */
    public void setttings(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("profileSetttings", click);
        // The key profileSetttings and the event Setttings are used exactly as spelled here.
        giftLogEvent("Setttings", map);
    }


    /**
     * typePhoneNumber
     */
    public void typePhoneNumber(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("typePhoneNumber", click);
        // Reports TypePhoneNumber, with key typePhoneNumber.
        giftLogEvent("TypePhoneNumber", map);
    }
    /**
     * profileConnect
     */
    public void connect(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("profileConnect", click);
        // Reports Connect, with key profileConnect.
        giftLogEvent("Connect", map);
    }


    /**
     * news
     */
    public void news(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("news", click);
        // Reports News, with key news.
        giftLogEvent("News", map);
    }



    /**
     * ConnectWithUsCannotGetCoins
     */
    public void cannotGetCoins(String click) {
        Map<String, String> map = new HashMap<String, String>();
        // The key has a ConnectWithUs prefix and starts upper-case, while the event name
        // CannotGetCoins drops that prefix. emailUs below follows the same pattern.
        map.put("ConnectWithUsCannotGetCoins", click);
        giftLogEvent("CannotGetCoins", map);
    }

    /**
     * ConnectWithUsEmailUs
     */
    public void emailUs(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ConnectWithUsEmailUs", click);
        // Reports EmailUs, with key ConnectWithUsEmailUs.
        giftLogEvent("EmailUs", map);
    }


    /**
     * dialyRewardsReminderOn
     */
    public void dialyRewardsReminderOn(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dialyRewardsReminderOn", click);
        // These strings use "dialy". The profileSettings reminder wrappers further down use
        // "Daily" and different names, so they are reported as separate events.
        giftLogEvent("DialyRewardsReminderOn", map);
    }

    /**
     * dialyRewardsReminderOff
     */
    public void dialyRewardsReminderOff(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dialyRewardsReminderOff", click);
        // Reports DialyRewardsReminderOff, the counterpart of the On event above.
        giftLogEvent("DialyRewardsReminderOff", map);
    }


    /**
     * networkOnSignUp
     */
    public void networkOnSignUp(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnSignUp", click);
        // Starts the network request events. Several requests also have separate Success and
        // Failure wrappers further down, each with its own event name, so start, success and
        // failure are counted apart.
        giftLogEvent("NetworkOnSignUp", map);
    }



    /**
     * networkOnLogin
     */
    public void networkOnLogin(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnLogin", click);
        // Reports NetworkOnLogin. Its outcomes are NetworkOnLoginSuccess and NetworkOnLoginFailure
        // below.
        giftLogEvent("NetworkOnLogin", map);
    }



    /**
     * networkOnDailyLoginBonus
     */
    public void networkOnDailyLoginBonus(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnDailyLoginBonus", click);
        // Reports NetworkOnDailyLoginBonus, with matching Success and Failure events below.
        giftLogEvent("NetworkOnDailyLoginBonus", map);
    }


    /**
     * networkOnSocialBonus
     */
    public void networkOnSocialBonus(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnSocialBonus", click);
        // Reports NetworkOnSocialBonus, with matching Success and Failure events below.
        giftLogEvent("NetworkOnSocialBonus", map);
    }



    /**
     * networkOnStoreScoreBonus
     */
    public void networkOnStoreScoreBonus(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnStoreScoreBonus", click);
        // Reports NetworkOnStoreScoreBonus, with matching Success and Failure events below.
        giftLogEvent("NetworkOnStoreScoreBonus", map);
    }


    /**
     * networkOnSocialShareBonus
     */
    public void networkOnSocialShareBonus(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnSocialShareBonus", click);
        // Reports NetworkOnSocialShareBonus under key networkOnSocialShareBonus.
        giftLogEvent("NetworkOnSocialShareBonus", map);
    }


    /**
     * networkOnGetUserInfo
     */
    public void networkOnGetUserInfo(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetUserInfo", click);
        // Reports NetworkOnGetUserInfo, with matching Success and Failure events below.
        giftLogEvent("NetworkOnGetUserInfo", map);
    }

    /**
     * networkOnGetMessageList
     */
    public void networkOnGetMessageList(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetMessageList", click);
        // Reports NetworkOnGetMessageList, with matching Success and Failure events below.
        giftLogEvent("NetworkOnGetMessageList", map);
    }




    /**
     * networkOnGetGoldList
     */
    public void networkOnGetGoldList(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetGoldList", click);
        // Reports NetworkOnGetGoldList, with matching Success and Failure events below.
        giftLogEvent("NetworkOnGetGoldList", map);
    }


    /**
     * networkOnGetRankingList
     */
    public void networkOnGetRankingList(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetRankingList", click);
        // Reports NetworkOnGetRankingList, with matching Success and Failure events below.
        giftLogEvent("NetworkOnGetRankingList", map);
    }


    /**
     * networkGetOfferWallWithApi
     */
    public void networkGetOfferWallWithApi(String click) {
        Map<String, String> map = new HashMap<String, String>();
        // Among the network wrappers, only this one uses a key (apiName) that differs from its
        // method name. The argument is therefore read as an API name, and the event
        // NetworkGetOfferWallWithApi has no "On".
        map.put("apiName", click);
        giftLogEvent("NetworkGetOfferWallWithApi", map);
    }

    /**
     * networkOnGetCardList
     */
    public void networkOnGetCardList(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetCardList", click);
        // Reports NetworkOnGetCardList under key networkOnGetCardList.
        giftLogEvent("NetworkOnGetCardList", map);
    }

    /**
     * networkOnGetOrderHistoryList
     */
    public void networkOnGetOrderHistoryList(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetOrderHistoryList", click);
        // Reports NetworkOnGetOrderHistoryList, with matching Success and Failure events below.
        giftLogEvent("NetworkOnGetOrderHistoryList", map);
    }


    /**
     * openProfile
     */
    public void openProfile(String way) {
        Map<String, String> map = new HashMap<String, String>();
        // Shares key "way" with inviteFriendsWith. The event name openProfile keeps its lower-case
        // first letter.
        map.put("way", way);
        giftLogEvent("openProfile", map);
    }
  /**
     * playGuideVideo
     */
    public void playGuideVideo(String way) {
        Map<String, String> map = new HashMap<String, String>();
        // Also uses key "way". The event name playGuideVideo matches the method name exactly.
        map.put("way", way);
        giftLogEvent("playGuideVideo", map);
    }



    /**
     * networkOnSignUpSuccess
     */
    public void networkOnSignUpSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnSignUpSuccess", click);
        // The outcome of NetworkOnSignUp: success.
        giftLogEvent("NetworkOnSignUpSuccess", map);
    }



    /**
     * networkOnSignUpFailure
     */
    public void networkOnSignUpFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnSignUpFailure", click);
        // The outcome of NetworkOnSignUp: failure.
        giftLogEvent("NetworkOnSignUpFailure", map);
    }



    /**
     * networkOnLoginSuccess
     */
    public void networkOnLoginSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnLoginSuccess", click);
        // The outcome of NetworkOnLogin: success.
        giftLogEvent("NetworkOnLoginSuccess", map);
    }



    /**
     * networkOnLoginFailure
     */
    public void networkOnLoginFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnLoginFailure", click);
        // The outcome of NetworkOnLogin: failure.
        giftLogEvent("NetworkOnLoginFailure", map);
    }


    /**
     * networkOnDailyLoginBonusSuccess
     */
    public void networkOnDailyLoginBonusSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnDailyLoginBonusSuccess", click);
        // The outcome of NetworkOnDailyLoginBonus: success.
        giftLogEvent("NetworkOnDailyLoginBonusSuccess", map);
    }


    /**
     * networkOnDailyLoginBonusFailure
     */
    public void networkOnDailyLoginBonusFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnDailyLoginBonusFailure", click);
        // The outcome of NetworkOnDailyLoginBonus: failure.
        giftLogEvent("NetworkOnDailyLoginBonusFailure", map);
    }


    /**
     * networkOnSocialBonusSuccess
     */
    public void networkOnSocialBonusSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnSocialBonusSuccess", click);
        // The outcome of NetworkOnSocialBonus: success.
        giftLogEvent("NetworkOnSocialBonusSuccess", map);
    }


    /**
     * networkOnSocialBonusFailure
     */
    public void networkOnSocialBonusFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnSocialBonusFailure", click);
        // The outcome of NetworkOnSocialBonus: failure.
        giftLogEvent("NetworkOnSocialBonusFailure", map);
    }


    /**
     * networkOnStoreScoreBonusSuccess
     */
    public void networkOnStoreScoreBonusSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnStoreScoreBonusSuccess", click);
        // The outcome of NetworkOnStoreScoreBonus: success.
        giftLogEvent("NetworkOnStoreScoreBonusSuccess", map);
    }


    /**
     * networkOnStoreScoreBonusFailure
     */
    public void networkOnStoreScoreBonusFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnStoreScoreBonusFailure", click);
        // The outcome of NetworkOnStoreScoreBonus: failure.
        giftLogEvent("NetworkOnStoreScoreBonusFailure", map);
    }


    /**
     * networkOnGetUserInfoSuccess
     */
    public void networkOnGetUserInfoSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetUserInfoSuccess", click);
        // The outcome of NetworkOnGetUserInfo: success.
        giftLogEvent("NetworkOnGetUserInfoSuccess", map);
    }

    /**
     * networkOnGetUserInfoFailure
     */
    public void networkOnGetUserInfoFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetUserInfoFailure", click);
        // The outcome of NetworkOnGetUserInfo: failure.
        giftLogEvent("NetworkOnGetUserInfoFailure", map);
    }


    /**
     * networkOnGetMessageListSuccess
     */
    public void networkOnGetMessageListSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetMessageListSuccess", click);
        // The outcome of NetworkOnGetMessageList: success.
        giftLogEvent("NetworkOnGetMessageListSuccess", map);
    }


    /**
     * networkOnGetMessageListFailure
     */
    public void networkOnGetMessageListFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetMessageListFailure", click);
        // The outcome of NetworkOnGetMessageList: failure.
        giftLogEvent("NetworkOnGetMessageListFailure", map);
    }


    /**
     * networkOnGetGoldListSuccess
     */
    public void networkOnGetGoldListSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetGoldListSuccess", click);
        // The outcome of NetworkOnGetGoldList: success.
        giftLogEvent("NetworkOnGetGoldListSuccess", map);
    }

    /**
     * networkOnGetGoldListFailure
     */
    public void networkOnGetGoldListFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetGoldListFailure", click);
        // The outcome of NetworkOnGetGoldList: failure.
        giftLogEvent("NetworkOnGetGoldListFailure", map);
    }


    /**
     * networkOnGetRankingListSuccess
     */
    public void networkOnGetRankingListSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetRankingListSuccess", click);
        // The outcome of NetworkOnGetRankingList: success.
        giftLogEvent("NetworkOnGetRankingListSuccess", map);
    }


    /**
     * networkOnGetRankingListFailure
     */
    public void networkOnGetRankingListFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetRankingListFailure", click);
        // The outcome of NetworkOnGetRankingList: failure.
        giftLogEvent("NetworkOnGetRankingListFailure", map);
    }


    /**
     * networkOnGetOrderHistoryListSuccess
     */
    public void networkOnGetOrderHistoryListSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetOrderHistoryListSuccess", click);
        // The outcome of NetworkOnGetOrderHistoryList: success.
        giftLogEvent("NetworkOnGetOrderHistoryListSuccess", map);
    }

    /**
     * networkOnGetOrderHistoryListFailure
     */
    public void networkOnGetOrderHistoryListFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnGetOrderHistoryListFailure", click);
        // The outcome of NetworkOnGetOrderHistoryList: failure.
        giftLogEvent("NetworkOnGetOrderHistoryListFailure", map);
    }


    /**
     * networkOnRedeem
     */
    public void networkOnRedeem(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnRedeem", click);
        // Request event for redeeming. Its Success and Failure events follow directly.
        giftLogEvent("NetworkOnRedeem", map);
    }


    /**
     * networkOnRedeemSuccess
     */
    public void networkOnRedeemSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnRedeemSuccess", click);
        giftLogEvent("NetworkOnRedeemSuccess", map);
    }



    /**
     * networkOnRedeemFailure
     */
    public void networkOnRedeemFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnRedeemFailure", click);
        giftLogEvent("NetworkOnRedeemFailure", map);
    }


    /**
     * networkOnUserRequestValidation
     */
    public void networkOnUserRequestValidation(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnUserRequestValidation", click);
        // Request event for user validation. Its Success and Failure events follow directly.
        giftLogEvent("NetworkOnUserRequestValidation", map);
    }


    /**
     * networkOnUserRequestValidationSuccess
     */
    public void networkOnUserRequestValidationSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnUserRequestValidationSuccess", click);
        giftLogEvent("NetworkOnUserRequestValidationSuccess", map);
    }


    /**
     * networkOnUserRequestValidationFailure
     */
    public void networkOnUserRequestValidationFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnUserRequestValidationFailure", click);
        giftLogEvent("NetworkOnUserRequestValidationFailure", map);
    }


    /**
     * networkOnInviteCode
     */
    public void networkOnInviteCode(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnInviteCode", click);
        // Request event for the invite code. Its Success and Failure events follow directly.
        giftLogEvent("NetworkOnInviteCode", map);
    }


    /**
     * networkOnInviteCodeSuccess
     */
    public void networkOnInviteCodeSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnInviteCodeSuccess", click);
        giftLogEvent("NetworkOnInviteCodeSuccess", map);
    }


    /**
     * networkOnInviteCodeFailure
     */
    public void networkOnInviteCodeFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnInviteCodeFailure", click);
        giftLogEvent("NetworkOnInviteCodeFailure", map);
    }



    /**
     * networkOnUserSMSVerificationCodeVerification
     */
    public void networkOnUserSMSVerificationCodeVerification(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnUserSMSVerificationCodeVerification", click);
        // Request event for SMS code verification. Its Success and Failure events follow directly.
        giftLogEvent("NetworkOnUserSMSVerificationCodeVerification", map);
    }



    /**
     * networkOnUserSMSVerificationCodeVerificationSuccess
     */
    public void networkOnUserSMSVerificationCodeVerificationSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnUserSMSVerificationCodeVerificationSuccess", click);
        giftLogEvent("NetworkOnUserSMSVerificationCodeVerificationSuccess", map);
    }



    /**
     * networkOnUserSMSVerificationCodeVerificationFailure
     */
    public void networkOnUserSMSVerificationCodeVerificationFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("networkOnUserSMSVerificationCodeVerificationFailure", click);
        giftLogEvent("NetworkOnUserSMSVerificationCodeVerificationFailure", map);
    }



    /**
     * redeemTypeChoose
     */
    public void redeemTypeChoose(String type) {
        Map<String, String> map = new HashMap<String, String>();
        // The argument is stored under the generic key "type" rather than a name-based key, and
        // the event is RedeemTypeChoose.
        map.put("type", type);
        giftLogEvent("RedeemTypeChoose", map);
    }




    /**
     * redeemBtnRechargeNow
     */
    public void redeemBtnRechargeNow(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("redeemBtnRechargeNow", click);
        // Reports RedeemBtnRechargeNow, with key redeemBtnRechargeNow.
        giftLogEvent("RedeemBtnRechargeNow", map);
    }


    /**
     * redeemEtPhoneNumber
     */
    public void redeemEtPhoneNumber(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("redeemInputPhoneNumber", click);
        // Both strings say InputPhoneNumber rather than the method's EtPhoneNumber: key
        // redeemInputPhoneNumber, event RedeemInputPhoneNumber.
        giftLogEvent("RedeemInputPhoneNumber", map);
    }



    /**
     * redeemSpChooseAirtel
     */
    public void redeemSpChooseAirtel(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("redeemSpChooseAirtel", click);
        // Reports RedeemSpChooseAirtel. The Circles wrapper below is its sibling choice.
        giftLogEvent("RedeemSpChooseAirtel", map);
    }


    /**
     * redeemSpChooseCircles
     */
    public void redeemSpChooseCircles(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("redeemSpChooseCircles", click);
        giftLogEvent("RedeemSpChooseCircles", map);
    }


    /**
     * redeemEtAmount
     */
    public void redeemEtAmount(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("redeemEtAmount", click);
        // The key keeps the method name (redeemEtAmount), but the event is RedeemChooseAmount.
        giftLogEvent("RedeemChooseAmount", map);
    }

    /**
     * verifyEtEnterPhoneNumber
     */
    public void verifyEtEnterPhoneNumber(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("verifyEtEnterPhoneNumber", click);
        // Starts the verify events. Each one uses the method name as key and the capitalised name
        // as event.
        giftLogEvent("VerifyEtEnterPhoneNumber", map);
    }


    /**
     * verifyBtnPhoneNumberVerify
     */
    public void verifyBtnPhoneNumberVerify(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("verifyBtnPhoneNumberVerify", click);
        giftLogEvent("VerifyBtnPhoneNumberVerify", map);
    }



    /**
     * verifyCodeSubmit
     */
    public void verifyCodeSubmit(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("verifyCodeSubmit", click);
        // Reports VerifyCodeSubmit. Resend and EnterCode below are separate events.
        giftLogEvent("VerifyCodeSubmit", map);
    }



    /**
     * verifyCodeResend
     */
    public void verifyCodeResend(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("verifyCodeResend", click);
        giftLogEvent("VerifyCodeResend", map);
    }



    /**
     * verifyCodeEnterCode
     */
    public void verifyCodeEnterCode(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("verifyCodeEnterCode", click);
        giftLogEvent("VerifyCodeEnterCode", map);
    }


 /**
     * EnterTask
     */
    public void enterTask(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("enterTast", click);
        // The key is the string enterTast exactly as written, while the event name is EnterTask.
        giftLogEvent("EnterTask", map);
    }
     /**
     * EnterRedeem
     */
    public void enterRedeem(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("enterRedeem", click);
        // Reports EnterRedeem, with key enterRedeem.
        giftLogEvent("EnterRedeem", map);
    }

      /**
     * rechangeSuccessShareToWhatsApp
     */
    public void rechangeSuccessShareToWhatsApp(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("rechangeSuccessShareToWhatsApp", click);
        // One of three share events for the same screen, one per target app: WhatsApp here, then
        // Facebook and Instagram below.
        giftLogEvent("RechangeSuccessShareToWhatsApp", map);
    }
      /**
     * rechangeSuccessShareToFacebook
     */
    public void rechangeSuccessShareToFacebook(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("rechangeSuccessShareToFacebook", click);
        giftLogEvent("RechangeSuccessShareToFacebook", map);
    }
     /**
     * rechangeSuccessShareToInstagram
     */
    public void rechangeSuccessShareToInstagram(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("rechangeSuccessShareToInstagram", click);
        giftLogEvent("RechangeSuccessShareToInstagram", map);
    }
   /**
     * openOffer
     */
    public void openOffer(String url) {
        Map<String, String> map = new HashMap<String, String>();
        // The key is "url", so the parameter holds the opened offer's address rather than a click
        // label.
        map.put("url", url);
        giftLogEvent("openOffer", map);
    }
   /**
     * closeOffer
     */
    public void closeOffer(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("closeOffer", click);
        // Reports CloseOffer, with key closeOffer.
        giftLogEvent("CloseOffer", map);
    }
   /**
     * chooseOffer
     */
    public void chooseOffer(String named) {
        Map<String, String> map = new HashMap<String, String>();
        // The argument is stored under key "named", and the event is ChooseOffer.
        map.put("named", named);
        giftLogEvent("ChooseOffer", map);
    }

     /**
     * existOffers
     */
    public void existOffers(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("existOffers", click);
        // The key and the event name are the same string, existOffers, with a lower-case first
        // letter.
        giftLogEvent("existOffers", map);
    }
    /**
     * profileSettingsDailyRewardsReminderOff
     */
    public void profileSettingsDailyRewardsReminderOff(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("profileSettingsDailyRewardsReminderOff", click);
        // These profileSettings reminder events use "Daily" and are distinct from the
        // DialyRewardsReminder events above.
        giftLogEvent("ProfileSettingsDailyRewardsReminderOff", map);
    }

    /**
     * profileSettingsDailyRewardsReminderOn
     */
    public void profileSettingsDailyRewardsReminderOn(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("profileSettingsDailyRewardsReminderOn", click);
        // Reports ProfileSettingsDailyRewardsReminderOn, the counterpart of the Off event above.
        giftLogEvent("ProfileSettingsDailyRewardsReminderOn", map);
    }


    /**
     * netWorkOnInviteCampaign
     */
    public void netWorkOnInviteCampaign(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("netWorkOnInviteCampaign", click);
        // These strings begin "netWork" with a capital W, so they never collide with the "network"
        // event names above.
        giftLogEvent("NetWorkOnInviteCampaign", map);
    }



    /**
     * netWorkOnInviteCampaignSuccess
     */
    public void netWorkOnInviteCampaignSuccess(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("netWorkOnInviteCampaignSuccess", click);
        // The success outcome of the invite campaign request.
        giftLogEvent("NetWorkOnInviteCampaignSuccess", map);
    }



    /**
     * netWorkOnInviteCampaignSuccessDialogGetItNowWithMianActivity
     */
    public void netWorkOnInviteCampaignSuccessDialogGetItNowWithMianActivity(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("netWorkOnInviteCampaignSuccessDialogGetItNowWithMianActivity", click);
        // A success-dialog variant: the event name ends in WithMianActivity as written, separating
        // it from the InviteFriendsBtn variant below.
        giftLogEvent("NetWorkOnInviteCampaignSuccessDialogGetItNowWithMianActivity", map);
    }


    /**
     * netWorkOnInviteCampaignSuccessDialogGetItNowWithInviteFriendsBtn
     */
    public void netWorkOnInviteCampaignSuccessDialogGetItNowWithInviteFriendsBtn(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("netWorkOnInviteCampaignSuccessDialogGetItNowWithInviteFriendsBtn", click);
        // The same success dialog reached from the invite friends button, reported under its own
        // event name.
        giftLogEvent("NetWorkOnInviteCampaignSuccessDialogGetItNowWithInviteFriendsBtn", map);
    }




    /**
     * netWorkOnInviteCampaignFailure
     */
    public void netWorkOnInviteCampaignFailure(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("netWorkOnInviteCampaignFailure", click);
        // The failure outcome of the invite campaign request.
        giftLogEvent("NetWorkOnInviteCampaignFailure", map);
    }



    /**
     * wifiConnectedNotification
     */
    public void wifiConnectedNotification(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("wifiConnectedNotification", click);
        // Reports WifiConnectedNotification. The Clicked event below is recorded separately, so
        // shown and clicked counts stay apart.
        giftLogEvent("WifiConnectedNotification", map);
    }


    /**
     * wifiConnectedNotificationClicked
     */
    public void wifiConnectedNotificationClicked(String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("wifiConnectedNotificationClicked", click);
        // Reports WifiConnectedNotificationClicked, with key wifiConnectedNotificationClicked.
        giftLogEvent("WifiConnectedNotificationClicked", map);
    }


}
