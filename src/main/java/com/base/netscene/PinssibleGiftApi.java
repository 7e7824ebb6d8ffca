/*
 * Builds the URLs and bodies for the app's server, offerwall and ad-server calls and dispatches
 * each through a request helper that reports to a ResponseCallback. The single enum instance holds
 * the Context set by init, which every call passes on, so init must run before any request. Calls
 * to the app's own server take an endpoint field, append the user id and token from AppUserInfo
 * and, for POSTs, an accesskey computed by HashUtils.signatureOf from the same request object that
 * becomes the body, then go through ApiRequest. Offerwall feeds go through OfferwallRequest and
 * the ad server through SimpleApiRequest. checkDNS can swap HOST and the endpoint fields for a
 * saved IP address.
 */
package com.base.netscene;

import com.base.utils.AppInfoUtils;
import com.base.tracking.AdIdHelper;
import android.content.Context;
import android.text.TextUtils;

import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.DeviceInfo;
import com.base.utils.HashUtils;
import com.base.utils.LogEventManager;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.api.model.AvailableCount;
import com.tellevio.india.api.model.AdListResponse;
import com.tellevio.india.api.model.BalanceRecordsList;
import com.tellevio.india.api.model.BroadcastMessages;
import com.tellevio.india.api.model.ConfigEnvelope;
import com.tellevio.india.api.model.ConfigResponse;
import com.tellevio.india.api.model.EmptyModel;
import com.tellevio.india.api.model.ErrorResponse;
import com.tellevio.india.api.model.ImpressionResponse;
import com.tellevio.india.api.model.NotificationPage;
import com.tellevio.india.api.model.OfferDetailList;
import com.tellevio.india.api.model.OfferListResponse;
import com.tellevio.india.api.model.OfferResponseWrapper;
import com.tellevio.india.api.model.OrderList;
import com.tellevio.india.api.model.OrderUser;
import com.tellevio.india.api.model.PlansWrapper;
import com.tellevio.india.api.model.SpecialOfferList;
import com.tellevio.india.api.model.StatusCode;
import com.tellevio.india.api.model.StatusResponse;
import com.tellevio.india.api.model.StoreOfferPage;
import com.tellevio.india.api.model.TaskResultList;
import com.tellevio.india.api.model.UserBalanceResponse;
import com.tellevio.india.api.request.ActionRequest;
import com.tellevio.india.api.request.AdRequest;
import com.tellevio.india.api.request.DeviceProfile;
import com.tellevio.india.api.request.ReferralRequest;
import com.tellevio.india.api.request.TaskInfoRequest;
import com.tellevio.india.api.request.TimezoneRequest;
import com.tellevio.india.api.request.VersionedDataRequest;
import com.tellevio.india.api.request.VersionedDeviceRequest;

import java.net.InetAddress;
import java.net.UnknownHostException;

public enum PinssibleGiftApi {
  INSTANCE;

  public static final String GIFT_HOST_TEST =
      "http://gift-test.example:8001";
  public static final String GIFT_HOST = "https://gift-api.example";
  public static final String S2S_HOST_TEST =
      "http://ads-test.example:11242";
  public static final String S2S_HOST_NORMAL = "http://ads-api.example";
  /**
   * A JVM system property can override the ad-server host; without it the normal host is used, and
   * ADS below is derived from this value.
   */
  public static final String S2S_HOST = System.getProperty("tellevio.s2s.host", S2S_HOST_NORMAL);

  // APIs
  public static String HOST = System.getProperty("tellevio.host", GIFT_HOST);
  /**
   * These endpoint fields are built from HOST at class load and are non-final so that checkDNS can
   * rebuild them from a different host.
   */
  public static String USER = PinssibleGiftApi.HOST + "/user/";
  public static String ORDER = PinssibleGiftApi.HOST + "/order/";
  public static String BONUS = PinssibleGiftApi.HOST + "/bonus/";
  public static String VERIFY = PinssibleGiftApi.HOST + "/verify/";
  public static String OFFERS = PinssibleGiftApi.HOST + "/offers/";
  public static String ITEM = PinssibleGiftApi.HOST + "/item/";
  public static String BALANCE = PinssibleGiftApi.HOST + "/balance/";
  public static String NOTIFICATION = PinssibleGiftApi.HOST + "/notification/";
  public static String BROADCAST = PinssibleGiftApi.HOST + "/broadcast/";
  public static String RANKINFO =PinssibleGiftApi.HOST +"/rankchart/";

  /**
   * The two %s slots take the user id and the transaction id, in that order, when filled with
   * String.format.
   */
  public static String TASKOVER = PinssibleGiftApi.HOST + "/offerwall/task_offer/callback?user_id=%s&transaction_id=%s";
  /**
   * Built from S2S_HOST rather than HOST, so checkDNS leaves it unchanged.
   */
  public static String ADS = S2S_HOST + "/api/v1/service/ads";

  /**
   * Set by init and handed to every request helper; it stays null until init runs.
   */
  private Context context;

  public void init(Context context) {
    this.context = context;
  }

  public void checkDNS () {
    try {
      InetAddress addr = InetAddress.getByName("gift-api.example");
      // Only a non-empty address is saved, so an earlier saved address is never replaced by an
      // empty one.
      if (addr != null && !TextUtils.isEmpty(addr.getHostAddress())) {
        AppPrefs.setHostAddress(addr.getHostAddress());
      }
    } catch (UnknownHostException e1) {
      e1.printStackTrace();
      // 解析失败时改用上次保存的 IP 地址
      if (!TextUtils.isEmpty(AppPrefs.getHostAddress())) {
        // URLs already built and handed to running requests keep the old host; only calls made
        // after this point use the saved address.
        HOST = "https://" + AppPrefs.getHostAddress();
        // The endpoints were built from the old HOST when the class loaded.
        USER = HOST + "/user/";
        ORDER = HOST + "/order/";
        BONUS = HOST + "/bonus/";
        VERIFY = HOST + "/verify/";
        OFFERS = HOST + "/offers/";
        ITEM = HOST + "/item/";
        BALANCE = HOST + "/balance/";
        NOTIFICATION = HOST + "/notification/";
        BROADCAST = HOST + "/broadcast/";
        RANKINFO = HOST + "/rankchart/";
        TASKOVER = HOST + "/offerwall/task_offer/callback?user_id=%s&transaction_id=%s";
      }
    }
  }
  /**
   * 用户注册
   */
  public void onSignUp(ActionRequest param, ResponseCallback<ConfigResponse> listener) {
    LogEventManager.INSTANCE.networkOnSignUp("networkOnSignUp");
    // Unlike the other user calls, sign-up sends no token, only the user id and the accesskey
    // signature of param.
    String url =
        USER + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param);
    ApiRequest<ConfigResponse> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(ConfigResponse.class, listener);
  }

  /**
   * 登录
   */
  public void onLogin(ActionRequest param, ResponseCallback<ConfigEnvelope> listener) {
    LogEventManager.INSTANCE.networkOnLogin("networkOnLogin");
    // Same USER endpoint as sign-up; the added token and the ConfigEnvelope reply type are what
    // differ.
    String url =
        USER + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<ConfigEnvelope> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(ConfigEnvelope.class, listener);
  }

  /**
   * 发送邀请码
   */
  public void onInvite(ActionRequest param, ResponseCallback<ReferralRequest> listener) {
    LogEventManager.INSTANCE.networkOnInviteCode("networkOnInvite");
    // BONUS plus the user id is shared by several calls below; only the ActionRequest body and the
    // expected reply class change between them.
    String url =
        BONUS + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<ReferralRequest> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(ReferralRequest.class, listener);
  }

  /**
   * 充值成功分享奖励
   */
  public void onRechargeSuccessShareReward(ActionRequest param, ResponseCallback<UserBalanceResponse> listener) {
    // Logged under the invite-code event with its own label, and the reply is parsed as
    // UserBalanceResponse.
    LogEventManager.INSTANCE.networkOnInviteCode("networkOnRechargeSuccessShareReward");
    String url =
        BONUS + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<UserBalanceResponse> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(UserBalanceResponse.class, listener);
  }

  /**
   * 查询活动
   */
  public void onQueryCampaign(ActionRequest param, ResponseCallback<AvailableCount> listener) {
    // Also logged under the invite-code event; the reply is parsed as AvailableCount.
    LogEventManager.INSTANCE.networkOnInviteCode("networkOnQuery");
    String url =
        BONUS + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();

    ApiRequest<AvailableCount> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(AvailableCount.class, listener);
  }

  /**
   * 发送兑换请求
   */
  public void onRedeem(ActionRequest param, ResponseCallback<OrderUser> listener) {
    LogEventManager.INSTANCE.networkOnRedeem("networkOnRedeem");
    // Here token comes before accesskey in the query; the values sent are the same either way.
    String url = ORDER + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&accesskey=" + HashUtils.signatureOf(param);
    ApiRequest<OrderUser> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(OrderUser.class, listener);
  }

  /**
   * 用户请求短信下发
   */
  public void onRequest(ActionRequest param, ResponseCallback<ErrorResponse> listener) {
    LogEventManager.INSTANCE.networkOnUserRequestValidation("networkOnUserRequestValidation");
    // Sending the SMS and checking the code in onCheck post to the same VERIFY URL; they differ
    // only in the body the caller passes and the reply class.
    String url = VERIFY + AppUserInfo.INSTANCE.getUserId() + "?accesskey="
        + HashUtils.signatureOf(param) + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<ErrorResponse> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(ErrorResponse.class, listener);
  }

  /**
   * 短信验证码核对
   */
  public void onCheck(ActionRequest param, ResponseCallback<StatusResponse> listener) {
    LogEventManager.INSTANCE.networkOnUserSMSVerificationCodeVerification(
        "networkOnUserSMSVerificationCodeVerification");
    String url = VERIFY + AppUserInfo.INSTANCE.getUserId() + "?accesskey="
        + HashUtils.signatureOf(param) + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<StatusResponse> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(StatusResponse.class, listener);
  }

  /**
   * 请求兑换物品套餐列表
   */
  public void onCombo(ActionRequest param, ResponseCallback<PlansWrapper> listener) {
    // Same ORDER URL as onRedeem, but no analytics event is logged and the reply is parsed as
    // PlansWrapper.
    String url = ORDER + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&accesskey=" + HashUtils.signatureOf(param);
    ApiRequest<PlansWrapper> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(PlansWrapper.class, listener);
  }

  /**
   * 每日登录奖励
   */
  public void onDailyLoginBonus(ActionRequest param, ResponseCallback<UserBalanceResponse> listener) {
    LogEventManager.INSTANCE.networkOnDailyLoginBonus("networkOnDailyLoginBonus");
    // The daily, social, store-score and share bonus calls all post to BONUS plus the user id with
    // the token first; the caller's ActionRequest is what tells them apart.
    String url = BONUS + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&accesskey=" + HashUtils.signatureOf(param);
    ApiRequest<UserBalanceResponse> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(UserBalanceResponse.class, listener);
  }

  /**
   * 社交网络关注奖励
   */
  public void onSocialBonus(ActionRequest param, ResponseCallback<UserBalanceResponse> listener) {
    LogEventManager.INSTANCE.networkOnSocialBonus("networkOnSocialBonus");
    String url = BONUS + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&accesskey=" + HashUtils.signatureOf(param);
    ApiRequest<UserBalanceResponse> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(UserBalanceResponse.class, listener);
  }

  /**
   * 应用商店评分奖励
   */
  public void onStoreScoreBonus(ActionRequest param, ResponseCallback<UserBalanceResponse> listener) {
    LogEventManager.INSTANCE.networkOnStoreScoreBonus("networkOnStoreScoreBonus");
    String url = BONUS + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&accesskey=" + HashUtils.signatureOf(param);
    ApiRequest<UserBalanceResponse> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(UserBalanceResponse.class, listener);
  }

  /**
   * 社交网络分享奖励
   */
  public void onSocialShareBonus(ActionRequest param, ResponseCallback<TaskInfoRequest> listener) {
    LogEventManager.INSTANCE.networkOnSocialShareBonus("networkOnSocialShareBonus");
    String url = BONUS + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&accesskey=" + HashUtils.signatureOf(param);
    ApiRequest<TaskInfoRequest> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(TaskInfoRequest.class, listener);
  }

  /**
   * (GET) 获取用户信息
   */
  public void onGetUserInfo(ResponseCallback<ConfigResponse> listener) {
    LogEventManager.INSTANCE.networkOnGetUserInfo("networkOnGetUserInfo");
    // A GET with no request object, so the URL carries every query value and no accesskey is
    // computed.
    String url =
        USER + AppUserInfo.INSTANCE.getUserId() + "?token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<ConfigResponse> request =
        new ApiRequest<>(context, null, url, "method_get");

    request.execute(ConfigResponse.class, listener);
  }

  /**
   * (GET) 获取消息列表
   */
  public void onGetMessageList(int count, String next, ResponseCallback<NotificationPage> listener) {
    LogEventManager.INSTANCE.networkOnGetMessageList("networkOnGetMessageList");

    // Paging cursor: a null or empty next adds nothing, so count 20 with next "abc" gives
    // ...&count=20&next=abc, and with next null the URL ends at &count=20.
    String nex = "";
    if (!TextUtils.isEmpty(next)) {
      nex = "&next=" + next;
    }

    String url = NOTIFICATION + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&count=" + count + nex;

    ApiRequest<NotificationPage> request =
        new ApiRequest<>(context, null, url, "method_get");

    request.execute(NotificationPage.class, listener);
  }

  /**
   * (GET) 获取扣/增分数记录
   */
  public void onGetGoldList(int count, ResponseCallback<BalanceRecordsList> listener) {
    LogEventManager.INSTANCE.networkOnGetGoldList("networkOnGetGoldList");
    // count is appended as a decimal number to bound how many balance records are asked for.
    String url = BALANCE + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&count=" + count;

    ApiRequest<BalanceRecordsList> request =
        new ApiRequest<>(context, null, url, "method_get");

    request.execute(BalanceRecordsList.class, listener);
  }


  /**
   * (GET) 排行信息
   */
  public void onGetRankingList(ResponseCallback<BroadcastMessages> listener) {
    LogEventManager.INSTANCE.networkOnGetRankingList("networkOnGetRankingList");
    // Built from HOST on each call rather than from a stored endpoint field, so it picks up a HOST
    // replaced by checkDNS.
    String url = HOST + "/broadcast";

    ApiRequest<BroadcastMessages> request =
        new ApiRequest<>(context, null, url, "method_get");

    request.execute(BroadcastMessages.class, listener);
  }

  /**
   * (GET) 获取订单记录
   */
  public void onGetOrderHistoryList(int count, ResponseCallback<OrderList> listener) {
    LogEventManager.INSTANCE.networkOnGetOrderHistoryList("networkOnGetOrderHistoryList");
    String url = ORDER + AppUserInfo.INSTANCE.getUserId() + "?token="
        + AppUserInfo.INSTANCE.getToken() + "&count=" + count;

    ApiRequest<OrderList> request =
        new ApiRequest<>(context, null, url, "method_get");

    request.execute(OrderList.class, listener);
  }

  /**
   * (GET) 获取物品列表
   */
  public void onGetCardList(int paypalCount, String device, ResponseCallback<EmptyModel> listener ) {
    LogEventManager.INSTANCE.networkOnGetCardList("networkOnGetCardList");
    // Both values go into the query as given, e.g. 3 and "phone" give
    // .../item2/placeholder?_paypal=3&device=phone.
    String url = HOST + "/item2/placeholder?_paypal=" + paypalCount + "&device=" + device;

    ApiRequest<EmptyModel> request =
        new ApiRequest<>(context, null, url, "method_get");

    request.execute(EmptyModel.class, listener);
  }

  /**
   * getDirectOffers and getSubTask build identical requests; only the analytics label and the
   * ActionRequest the caller passes differ.
   */
  public void getDirectOffers(ActionRequest param, ResponseCallback<SpecialOfferList> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("getDirectOffers");
    String url =
        OFFERS + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<SpecialOfferList> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(SpecialOfferList.class, listener);
  }

  public void getSubTask(ActionRequest param, ResponseCallback<SpecialOfferList> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("getSubTask");
    String url =
        OFFERS + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<SpecialOfferList> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(SpecialOfferList.class, listener);
  }

  /**
   * 获取supersonic OfferWall
   */
  public void getSuperSonicOffers(int page, ResponseCallback<OfferResponseWrapper> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("getSuperSonicOffers");
    String signature =
        String.format("%s-%s-%s-%s", AppUserInfo.INSTANCE.getUserId(), DeviceInfo.getDeviceId(),
            AdIdHelper.getAdId(), OfferwallConfig.apiKey);

    // Every query value is read from AppUserInfo, AppPrefs and AdIdHelper at call time; page
    // selects which page of offers comes back.
    String url = "http://www.supersonicads.com/delivery/mobilePanel.php?nativeAd=1&format=json"
        + "&applicationUserId=" + AppUserInfo.INSTANCE.getUserId()
        + "&applicationKey=" + AppPrefs.getSupersonicId() + "&deviceOs=android"
        + "&deviceIds=" + AdIdHelper.getAdId() + "&page=" + page;

    OfferwallRequest<OfferResponseWrapper> request =
        new OfferwallRequest<>(context, null, url, "method_get");

    request.request(OfferResponseWrapper.class, listener);
  }

  /**
   * 获取Fyber OfferWall
   */
  public void getFyberOffers(int page, ResponseCallback<StoreOfferPage> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("getFyberOffers");
    // The first entry of the stored id pair serves as both appid and pub0; the limited-tracking
    // flag is appended as true or false, the locale is lower-cased, and the timestamp is whole
    // seconds, e.g. 5500 ms gives 5.
    String param = "appid=" + AppPrefs.getFyberIdAndToken()[0] + "&device_id=" + DeviceInfo.getDeviceId()
        + "&google_ad_id=" + AdIdHelper.getAdId() + "&google_ad_id_limited_tracking_enabled="
        + AdIdHelper.isLimitAdTracking() + "&locale=" + AppInfoUtils.getLocale().toLowerCase() + "&page=" + page
        + "&pub0=" + AppPrefs.getFyberIdAndToken()[0] + "&pub1=" + DeviceInfo.getDeviceId() + "&pub2=X&pub3=" + OfferwallConfig.apiKey
        + "&timestamp=" + System.currentTimeMillis() / 1000 + "&uid=" + AppUserInfo.INSTANCE.getUserId();
    String sign = param + "&YOUR_FYBER_API_KEY";

    // hashkey is the SHA-1 of the parameter string plus a suffix, so changing any value or the
    // order of the keys above changes the hash.
    String url = "http://api.fyber.com/feed/v1/offers.json?" + param + "&hashkey=" + HashUtils.sha1(sign);

    OfferwallRequest<StoreOfferPage> request =
        new OfferwallRequest<>(context, null, url, "method_get");

    request.request(StoreOfferPage.class, listener);
  }

  /**
   * 获取ClicksMob OfferWall
   */
  public void getClicksMobOffers(ResponseCallback<OfferDetailList> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("getClicksMobOffers");
    // Index 1 of the stored pair is sent as utoken and index 0 as uid; the countries, platforms
    // and feature values are fixed in the query.
    String url = "https://api.clicksmob.com/api/v2/services/offers.json?utoken="
        + AppPrefs.getClicksmobIdAndToken()[1] + "&uid=" + AppPrefs.getClicksmobIdAndToken()[0]
        + "&countries=IN&platforms=ANDROID&featureList=S.T.XNA.XNI";

    OfferwallRequest<OfferDetailList> request =
        new OfferwallRequest<>(context, null, url, "method_get");

    request.request(OfferDetailList.class, listener);
  }

  /**
   * 获取AdsCend OfferWall
   */
  public void getAdscendMediaOffers(ResponseCallback<OfferListResponse> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("getAdscendMediaOffers");
    String url = "https://api.adscendmedia.com/v1/publisher/" + AppPrefs.getAdscendeMediaPassword()[0] + "/offers.json"
        + "?countries[]=IN&target_system[]=40";

    // The first stored value appears both in the URL path and as the first extra constructor
    // argument, the second only as the second argument; this feed is fetched with POST.
    OfferwallRequest<OfferListResponse> request =
        new OfferwallRequest<>(context, null, url, "method_post",
            AppPrefs.getAdscendeMediaPassword()[0], AppPrefs.getAdscendeMediaPassword()[1]);

    request.request(OfferListResponse.class, listener);
  }

  /**
   * 获取S2S OfferWall
   */
  public void getS2SOffers(String countryCode, ResponseCallback<AdListResponse> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("getS2SOffers");
    String url;
    url = ADS;

    // A null or empty countryCode is sent as an empty string; the page size comes from
    // OfferwallConfig.pageSizeDefault.
    AdRequest body = new AdRequest(AdIdHelper.getAdId(), AppPrefs.getPackageName(), "IN",
        TextUtils.isEmpty(countryCode) ? "" : countryCode, "android", OfferwallConfig.pageSizeDefault,
        AppUserInfo.INSTANCE.getUserId(), DeviceInfo.getOsVersion());

    // The ad request is wrapped with version "1" before it becomes the POST body.
    VersionedDataRequest param = new VersionedDataRequest(body, "1");

    SimpleApiRequest<AdListResponse> request =
        new SimpleApiRequest<>(context, param, url, "method_post");

    request.request(AdListResponse.class, listener);
  }

  public void impressionS2SOffers(String offerId, String url, String callbackData, ResponseCallback<ImpressionResponse> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("impressionS2SOffers");
    // url is a path joined to S2S_HOST, e.g. "/imp" gives S2S_HOST + "/imp"; callbackData and the
    // offer id travel inside the device profile.
    DeviceProfile deviceProfile = new DeviceProfile(AdIdHelper.getAdId(), DeviceInfo.getDeviceModel(),
        AppPrefs.getPackageName(), AppPrefs.getVersionName(), offerId, DeviceInfo.getUserAgent(), "android",
        DeviceInfo.getOsVersion(), callbackData, AppUserInfo.INSTANCE.getUserId());

    VersionedDeviceRequest param = new VersionedDeviceRequest(deviceProfile, "1");
    SimpleApiRequest<ImpressionResponse> request =
        new SimpleApiRequest<>(context, param, S2S_HOST + url, "method_post");

    request.request(ImpressionResponse.class, listener);
  }

  /**
   * 任务CallBack
   */
  public void offerClicked(ActionRequest param, ResponseCallback<StatusCode> listener) {
    // No analytics event is logged here; the reply is parsed only as a StatusCode.
    String url =
        OFFERS + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<StatusCode> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(StatusCode.class, listener);
  }

  /**
   * 任务是否完成
   */
  public void completeTask(TimezoneRequest param, ResponseCallback<TaskResultList> listener) {
    LogEventManager.INSTANCE.networkGetOfferWallWithApi("completeTask");
    // The one signed call whose body is a TimezoneRequest rather than an ActionRequest; the
    // accesskey is computed from that object.
    String url =
        OFFERS + AppUserInfo.INSTANCE.getUserId() + "?accesskey=" + HashUtils.signatureOf(param)
            + "&token=" + AppUserInfo.INSTANCE.getToken();
    ApiRequest<TaskResultList> request =
        new ApiRequest<>(context, param, url, "method_post");

    request.execute(TaskResultList.class, listener);
  }
}
