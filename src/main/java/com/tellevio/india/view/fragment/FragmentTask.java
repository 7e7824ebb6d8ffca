/*
 * Shows one merged list of reward offers gathered from several offer networks, with a few built-in
 * entries at the top. onCreateView binds the views, builds the lists and filters, then wires
 * pull-to-refresh and scroll-driven load-more; a posted refresh starts the first fetch.
 * fetchOffers starts one request per enabled network and counts them in pendingRequests; every
 * success and failure callback fills its per-network buffer and calls onFetchFinished. When the
 * count reaches zero, the buffers are merged into the shown list, keeping the highest-reward offer
 * per package, then sorted and shown. EventBus events and onResume remove entries that no longer
 * apply.
 */
package com.tellevio.india.view.fragment;

import com.base.tracking.AdIdHelper;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.event.OfferUpdateEvent;
import com.base.event.OffersHolder;
import com.base.event.OffersWrapper;
import com.base.event.TaskStateChangedEvent;
import com.base.event.TextHolder;
import com.base.event.TokenHolder;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.tracking.OfferTextUtil;
import com.base.user.AppUserInfo;
import com.base.utils.FkLog;
import com.base.utils.LogEventManager;
import com.base.utils.DeviceInfo;
import com.base.utils.DecimalUtils;
import com.base.utils.AppPrefs;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.base.BaseFragment;
import com.tellevio.india.adapter.OffersAdapter;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.bean.TaskType;
import com.tellevio.india.api.model.SubTaskRecord;
import com.tellevio.india.api.model.SubTaskList;
import com.tellevio.india.api.model.AdOffer;
import com.tellevio.india.api.model.AdListResponse;
import com.tellevio.india.api.model.AdlockOffer;
import com.tellevio.india.api.model.ImpressionResponse;
import com.tellevio.india.api.model.OfferItem;
import com.tellevio.india.api.model.OfferListResponse;
import com.tellevio.india.api.model.OfferResponseWrapper;
import com.tellevio.india.api.model.OfferDetail;
import com.tellevio.india.api.model.OfferDetailList;
import com.tellevio.india.api.model.SpecialOffer;
import com.tellevio.india.api.model.SpecialOfferList;
import com.tellevio.india.api.model.StoreOffer;
import com.tellevio.india.api.model.StoreOfferPage;
import com.tellevio.india.api.request.ActionRequest;
import com.tellevio.india.manager.TaskListInfoManager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The adapter is handed the `offers` list itself, so every add, remove or clear on it shows up in
 * the list once `notifyDataSetChanged` is called.
 */
public class FragmentTask extends BaseFragment {

    /**
     * Filled by the generated view binder and set to null again in onDestroyView.
     */
    @Bind(R.id.rv_mainlist)
    RecyclerView recyclerView;
    @Bind(R.id.srl_main)
    SwipeRefreshLayout swipeRefreshLayout;

    private OffersAdapter offersAdapter;
    /**
     * The list on screen: default entries first, followed by merged network offers. It is cleared
     * only when a refresh finishes, so load-more appends to it.
     */
    private List<OffersBean> offers;
    /**
     * Per-network buffers (this and the five below), filled by the request callbacks and emptied
     * at the end of mergeOffers.
     */
    private List<OffersBean> directOffers;
    private List<OffersBean> superSonicOffers;
    private List<OffersBean> fyberOffers;
    private List<OffersBean> clicksMobOffers;
    private List<OffersBean> adscendOffers;
    private List<OffersBean> s2sOffers;
    /**
     * Snapshot of the installed package names taken once in initData. Offers for these packages
     * are dropped both when fetched and on resume.
     */
    private ArrayList<String> installedPackages;
    /**
     * Package names from the configured offer block list, filtered out exactly like installed
     * packages.
     */
    private List<String> hiddenPackages;
    /**
     * Highest reward seen per package. It outlives one merge and is cleared only on a refresh, so
     * on a load-more a package already seen at a higher reward is not added again.
     */
    private HashMap<String, Float> rewardByPackage;
    /**
     * Kept as fields so the event handlers can remove the same instances that addDefaultOffers
     * inserted.
     */
    private OffersBean guideVideoOffer;
    private OffersBean referralCodeOffer;
    /**
     * True from the scroll trigger until onFetchFinished sees the last request finish. While it is
     * true, fetchOffers skips the unpaged networks.
     */
    private boolean loadingMore;

    /**
     * Reset to zero and raised by one before each request starts; onFetchFinished lowers it by
     * one.
     */
    private int pendingRequests = 0;// 尚未完成的任务请求数
    /**
     * Next page to request from each paged network; a refresh resets both to 1.
     */
    private int superSonicPage = 1;
    private int fyberPage = 1;
    /**
     * An empty cursor means the first page on a refresh, and no further pages on a load-more.
     */
    private String s2sCursor = "";
    private boolean superSonicHasMore = false;
    private boolean fyberHasMore = false;
    /**
     * Items received so far across pages, counting filtered ones too. For example, with a total of
     * 45 and 30 received, the page number advances and hasMore stays true.
     */
    private int superSonicCount = 0;
    private int fyberCount = 0;

    private float baseReward = 0.00f;
    /**
     * Used only when the configured profit rate is not positive. It multiplies the ClicksMob and
     * Adscend payouts: a payout of 0.5 at a rate of 40 becomes 20.
     */
    private float rewardMultiplier = 66.42f;

    /**
     * Binding has to come first because initView and initListeners use the bound views. initData
     * has to precede initListeners because it creates the adapter that gets attached there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView(view);
        initListeners();
        return view;
    }

    /**
     * Registration happens in initListeners each time the view is built. The isRegistered guard
     * there prevents a second registration, and this call removes the single one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After this the bound fields are null, which onFetchFinished checks for before touching the
     * spinner.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Prepares everything before any view is wired: the reward rate, empty buffers, default
     * entries, the adapter, its priority tags, the installed-package snapshot and the block list.
     */
    @Override
    protected void initData() {
        rewardMultiplier = AppUserInfo.INSTANCE.getConfigInfo().getProfitRate() > 0 ? AppUserInfo.INSTANCE.getConfigInfo().getProfitRate()
                : rewardMultiplier;
        installedPackages = new ArrayList<>();
        hiddenPackages = new ArrayList<>();
        offers = new ArrayList<>();
        directOffers = new ArrayList<>();
        superSonicOffers = new ArrayList<>();
        fyberOffers = new ArrayList<>();
        clicksMobOffers = new ArrayList<>();
        adscendOffers = new ArrayList<>();
        s2sOffers = new ArrayList<>();
        rewardByPackage = new HashMap<>();
        guideVideoOffer = new OffersBean(TaskType.GuideVideo);
        referralCodeOffer = new OffersBean(TaskType.ReferralCode);
        addDefaultOffers();
        offersAdapter = new OffersAdapter(offers, getContext(), getFragmentManager());
        pageName = getString(R.string.task_title);

        // A configured priority list must hold at least three comma-separated items, because
        // indices 0 to 2 are read below.
        String tags[] = {"DailyRewards", "FollowUs", "InviteFriends"};
        if (!TextUtils.isEmpty(AppUserInfo.INSTANCE.getConfigInfo().getPriorityTaskList())) {
            tags = AppUserInfo.INSTANCE.getConfigInfo().getPriorityTaskList().split(",");
        }
        offersAdapter.setDailyRewardsTag(tags[0]);
        offersAdapter.setFollowUsTag(tags[1]);
        offersAdapter.setInviteFriendsTag(tags[2]);

        // Flag 0 asks for no extra package details, and only the names are kept.
        List<PackageInfo> packages = getContext().getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            installedPackages.add(info.packageName);
        }
        // A value of "0" is treated the same as an empty block list, so nothing is hidden.
        if (!TextUtils.isEmpty(AppUserInfo.INSTANCE.getConfigInfo().getOfferBlockList()) &&
                !AppUserInfo.INSTANCE.getConfigInfo().getOfferBlockList().equals("0")) {
            hiddenPackages = Arrays.asList(AppUserInfo.INSTANCE.getConfigInfo().getOfferBlockList().split(","));
        }
    }

    /**
     * The scroll listener casts the layout manager to LinearLayoutManager, so this type has to
     * stay.
     */
    @Override
    protected void initView(View view) {
        //  设置RecyclerView的属性
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initListeners() {
        // The guard keeps a recreated view from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Publishes the page title as a TextHolder event for whichever subscriber displays it.
        EventBus.getDefault().post(new TextHolder(getString(R.string.task_title)));
        //  设置RecyclerView的适配器
        recyclerView.setAdapter(offersAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动到列表末尾附近时加载更多
                int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int itemCount = offersAdapter.getItemCount();

                if ((superSonicHasMore || fyberHasMore) && !loadingMore &&
                        (!swipeRefreshLayout.isRefreshing()) && (itemCount - 3) <= lastItemPosition) {
                    loadingMore = true;
                    // No pull while a load-more runs, as its requests are still being counted.
                    swipeRefreshLayout.setEnabled(false);
                    offersAdapter.setShowNoMoreMessage(true);
                    offersAdapter.notifyDataSetChanged();
                    fetchOffers();
                }
            }
        });

        swipeRefreshLayout.setColorSchemeColors(OfferwallConfig.statusBarColor);
        // The pages and cursor go back to their starts so fetchOffers requests first pages. The
        // spinner is already refreshing at this point, which makes onFetchFinished rebuild the
        // list instead of appending.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setEnabled(false);
                superSonicPage = 1;
                fyberPage = 1;
                s2sCursor = "";
                fetchOffers();
                superSonicCount = 0;
                fyberCount = 0;
            }
        });
        // Posted so it runs after layout and the spinner can be shown. Setting refreshing before
        // fetchOffers makes that first fetch count as a refresh.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                fetchOffers();
            }
        });
        // Pull stays disabled until the first fetch completes; onFetchFinished enables it again.
        swipeRefreshLayout.setEnabled(false);
    }

    @Subscribe
    public void onEvent(TaskStateChangedEvent event) {
        if (AppPrefs.isVideoGuideBonusClaimed()) {
            offers.remove(guideVideoOffer);
        }
        // 24小时候取消显示推荐码选项
        if ((System.currentTimeMillis() - AppPrefs.getSignUpTime()) < 24 * 60 * 60 * 1000L
                && AppPrefs.isReferralCodeEntered()) {
            offers.remove(referralCodeOffer);
        }
        offersAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(OffersHolder event) {
        if (event.getOffers() != null) {
            for (OffersBean offersBean : offers) {
                if (event.getOffers().getAppId().equals(offersBean.getAppId())) {
                    offers.remove(offersBean);
                    break;
                }
            }
        }
        offersAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(TokenHolder event) {
        if (!TextUtils.isEmpty(event.getPackageName())) {
            for (OffersBean offersBean : offers) {
                if (event.getPackageName().equals(offersBean.getPackageName())) {
                    offers.remove(offersBean);
                    offersAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new OfferUpdateEvent());
                    return;
                }
            }
        }
    }

    /**
     * Adds the built-in entries to `offers`: the guide video while its bonus is unclaimed, and the
     * referral code during the first day for users without one. It then adds one entry per
     * recognised offerwall name in the stored comma-separated list; for example,
     * "FyberOfferwall,Other" yields only a Fyber entry.
     */
    private void addDefaultOffers() {
        if (!AppPrefs.isVideoGuideBonusClaimed() && AppUserInfo.INSTANCE.getUserInfo().isShowVideoGuide()) {
            offers.add(guideVideoOffer);
        }
        // 24小时候取消显示推荐码选项
        if ((System.currentTimeMillis() - AppPrefs.getSignUpTime()) < 24 * 60 * 60 * 1000L
                && !AppPrefs.isReferralCodeEntered() && AppUserInfo.INSTANCE.getUserInfo().isShowInvitation()) {
            offers.add(referralCodeOffer);
        }
        String offerwallList = AppPrefs.getOfferwallList();
        String offerwallNames[] = offerwallList.split(",");
        for (String name : offerwallNames) {
            OffersBean bean = null;
            switch (name) {
                case "SuperSonicOfferwall":
                    bean = new OffersBean(TaskType.SuperSonic);
                    break;
                case "NativeXOfferwall":
                    bean = new OffersBean(TaskType.NativeX);
                    break;
                case "TapjoyOfferwall":
                    bean = new OffersBean(TaskType.Tapjoy);
                    break;
                case "FyberOfferwall":
                    bean = new OffersBean(TaskType.Fyber);
                    break;
            }
            // Names that match none of the four cases above add nothing.
            if (bean == null) {
                continue;
            }
            bean.setTitle(name);
            // An offerwall that has any entry in the offerwall map is left out.
            if (AppPrefs.getOfferwallMap().get(name) == null) {
                offers.add(bean);
            }
        }
    }

    /**
     * Starts one request per network named in the stored task list and counts each in
     * pendingRequests. Paged networks run on a refresh, or on a load-more while they still have
     * pages; the unpaged ones run only outside a load-more.
     */
    private void fetchOffers() {
        // With no networks configured no request is counted and onFetchFinished never runs, so the
        // spinner is stopped and pull re-enabled here.
        if (TextUtils.isEmpty(AppPrefs.getApiTaskList())) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
        // The count restarts from zero for every fetch round.
        pendingRequests = 0;
        if (AppPrefs.getApiTaskList().contains(OfferwallConfig.superSonicNetworkName) &&
                ((loadingMore && superSonicHasMore) || swipeRefreshLayout.isRefreshing())) {
            pendingRequests++;
            fetchSuperSonicOffers();
        }
        // Fyber is also skipped when its offerwall has an entry in the offerwall map, matching the
        // rule in addDefaultOffers.
        if (AppPrefs.getApiTaskList().contains(OfferwallConfig.fyberNetworkName) &&
                ((loadingMore && fyberHasMore) || swipeRefreshLayout.isRefreshing()) &&
                AppPrefs.getOfferwallMap().get("FyberOfferwall") == null) {
            pendingRequests++;
            fetchFyberOffers();
        }

        // These networks return no pages, so they are fetched only on the first load or a refresh.
        if (!loadingMore) {
            if (AppPrefs.getApiTaskList().contains(OfferwallConfig.clicksMobNetworkName)) {
                pendingRequests++;
                fetchClicksMobOffers();
            }
            if (AppPrefs.getApiTaskList().contains(OfferwallConfig.adscendNetworkName)) {
                pendingRequests++;
                fetchAdscendOffers();
            }
            if (AppPrefs.getApiTaskList().contains(OfferwallConfig.directNetworkName)) {
                pendingRequests++;
                fetchDirectOffers();
            }
        }

        // S2S continues from s2sCursor on load-more, or starts over on a refresh.
        if (AppPrefs.getApiTaskList().contains(OfferwallConfig.s2sNetworkAlias) &&
                ((loadingMore && !TextUtils.isEmpty(s2sCursor)) || swipeRefreshLayout.isRefreshing())) {
            pendingRequests++;
            fetchS2SOffers();
        }
    }

    /**
     * Fetches the current SuperSonic page, keeps offers whose bundle id is neither installed nor
     * blocked, and keeps the network's reward as it is, without the multiplier.
     */
    private void fetchSuperSonicOffers() {
        PinssibleGiftApi.INSTANCE.getSuperSonicOffers(superSonicPage, new ResponseCallback<OfferResponseWrapper>() {
            @Override
            public void onSuccess(OfferResponseWrapper data) {
                if (data != null && data.getResponse() != null) {
                    for (OfferItem superSonicItem : data.getResponse().getOffers()) {
                        // Counted before filtering so that the comparison with the server total
                        // below uses raw item counts.
                        superSonicCount++;
                        if (!(installedPackages.contains(superSonicItem.getBundleId())) &&
                                !(hiddenPackages.contains(superSonicItem.getBundleId()))) {
                            float cpi = superSonicItem.getRewards();

                            OffersBean offersBean = new OffersBean(String.valueOf(superSonicItem.getOfferId()), superSonicItem.getCallToAction(),
                                    superSonicItem.getCreatives().getAssets().getIcon().getUrl(), superSonicItem.getBundleId(),
                                    superSonicItem.getCreatives().getClickUrl(), cpi, superSonicItem.getTitle(),
                                    superSonicItem.getDescription());
                            superSonicOffers.add(offersBean);
                        }
                    }

                    if (data.getResponse().getTotal() > superSonicCount) {
                        superSonicPage++;
                        superSonicHasMore = true;
                    } else {
                        superSonicHasMore = false;
                    }
                }
                // Runs on every success path and on failure (below), so pendingRequests still
                // reaches zero when a request fails.
                onFetchFinished();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String errorString) {
                onFetchFinished();
            }
        });
    }

    /**
     * Fyber's counterpart of the SuperSonic fetch: it filters by store id, keeps the payout as
     * given and advances the page while the count exceeds the items received.
     */
    private void fetchFyberOffers() {
        PinssibleGiftApi.INSTANCE.getFyberOffers(fyberPage, new ResponseCallback<StoreOfferPage>() {
            @Override
            public void onSuccess(StoreOfferPage data) {
                if (data != null) {
                    for (StoreOffer offer : data.getOffers()) {
                        fyberCount++;
                        if (!(installedPackages.contains(offer.getStoreId())) && !(hiddenPackages.contains(offer.getStoreId()))) {
                            OffersBean offersBean = new OffersBean(String.valueOf(offer.getOfferId()), offer.getRequiredActions(),
                                    offer.getLink(), offer.getStoreId(), offer.getThumbnail().getHires(), offer.getPayout(),
                                    offer.getTeaser(), offer.getTitle());
                            fyberOffers.add(offersBean);
                        }
                    }
                    if (data.getCount() > fyberCount) {
                        fyberPage++;
                        fyberHasMore = true;
                    } else {
                        fyberHasMore = false;
                    }
                }
                onFetchFinished();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String errorString) {
                onFetchFinished();
            }
        });
    }

    /**
     * Fetches ClicksMob offers, drops installed or blocked packages, and scales the first listed
     * payout by rewardMultiplier, rounded down: a payout of 0.25 at a rate of 40 gives 10.
     */
    private void fetchClicksMobOffers() {
        PinssibleGiftApi.INSTANCE.getClicksMobOffers(new ResponseCallback<OfferDetailList>() {
            @Override
            public void onSuccess(OfferDetailList data) {
                if (data != null) {
                    for (OfferDetail detail : data.getOffer()) {
                        // 过滤已经安装的应用
                        if (!(installedPackages.contains(detail.getAndroidPackageName())) && !(hiddenPackages.contains(detail.getAndroidPackageName()))) {
                            String link = detail.getTargetUrl();
                            // The advertising id is inserted right after "google_aid=", so
                            // "google_aid=&x" becomes "google_aid=<id>&x". Without an id the URL
                            // is left as it is.
                            if (!TextUtils.isEmpty(AdIdHelper.getAdId())) {
                                link = link.replace("google_aid=", "google_aid=" + AdIdHelper.getAdId());
                            }
                            OffersBean offersBean = new OffersBean(String.valueOf(detail.getId()), OfferTextUtil.getInstallHint(detail.getSubHeadline()),
                                    link + "&sub_param1=" + AppUserInfo.INSTANCE.getUserId(), detail.getAndroidPackageName(),
                                    detail.getThumbnailUrl(), DecimalUtils.roundDown(detail.getOfferPayouts().getOfferPayout().get(0).getPayout() * rewardMultiplier),
                                    OfferTextUtil.getBaseId(detail.getOfferName()), detail.getDescription());
                            clicksMobOffers.add(offersBean);
                        }
                    }
                }
                onFetchFinished();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String errorString) {
                onFetchFinished();
            }
        });
    }

    /**
     * Fetches Adscend offers and scales each payout by rewardMultiplier, rounded down. The first
     * creative's URL, or an empty string, is used as the banner.
     */
    private void fetchAdscendOffers() {
        PinssibleGiftApi.INSTANCE.getAdscendMediaOffers(new ResponseCallback<OfferListResponse>() {
            @Override
            public void onSuccess(OfferListResponse data) {
                if (data != null) {
                    for (AdlockOffer offer : data.getOffers()) {
                        String packageName = null;
                        // The package is read from a Play Store preview URL: the text after "id="
                        // up to the next "&". For example, "…details?id=com.a.b&hl=en" gives
                        // "com.a.b", and with no "&" the rest of the URL is used.
                        if (!TextUtils.isEmpty(offer.getPreviewUrl()) &&
                                offer.getPreviewUrl().contains("https://play.google.com/store/apps/details?")) {
                            int startIndex = offer.getPreviewUrl().indexOf("id=") + 3;
                            int endIndex = offer.getPreviewUrl().indexOf("&", startIndex);
                            if (endIndex > 0) {
                                packageName = offer.getPreviewUrl().substring(startIndex, endIndex);
                            } else {
                                packageName = offer.getPreviewUrl().substring(startIndex);
                            }
                        }
                        // A null package matches neither list, so the offer is kept; mergeOffers
                        // then treats it as an offer without a package.
                        if (!(installedPackages.contains(packageName)) && !(hiddenPackages.contains(packageName))) {
                            String bannerUrl = "";
                            if (offer.getCreatives().size() > 0) {
                                bannerUrl = offer.getCreatives().get(0).getUrl();
                            }
                            OffersBean offersBean = new OffersBean(String.valueOf(offer.getOfferId()), offer.getAdlockDescription(),
                                    offer.getClickUrl() + "&sub1=" + AppUserInfo.INSTANCE.getUserId(),
                                    packageName, bannerUrl, DecimalUtils.roundDown(offer.getPayout() * rewardMultiplier),
                                    offer.getAdlockName(), offer.getDescription());
                            adscendOffers.add(offersBean);
                        }
                    }
                }
                onFetchFinished();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String errorString) {
                onFetchFinished();
            }
        });
    }

    /**
     * Fetches direct offers, skipping any without a package name or whose package is installed,
     * blocked or not available according to TaskListInfoManager.
     */
    private void fetchDirectOffers() {
        ActionRequest request = new ActionRequest();
        request.setAction("fetch_direct_offer");
        PinssibleGiftApi.INSTANCE.getDirectOffers(request, new ResponseCallback<SpecialOfferList>() {
            @Override
            public void onSuccess(SpecialOfferList data) {
                if (data != null) {
                    for (SpecialOffer special : data.getSpecialOffers()) {
                        String packageName = special.getPackageName();
                        if (!TextUtils.isEmpty(packageName)) {
                            //  过滤安装过的应用
                            if (!(installedPackages.contains(packageName)) && !(hiddenPackages.contains(packageName))) {
                                // The base payout plus every sub-task payout gives the total, and
                                // duration counts the main task plus each sub-task. For example, a
                                // base of "2.5" with sub-tasks 1 and 0.5 gives 4.0 and a duration
                                // of 3.
                                float multiPayOut = Float.parseFloat(special.getPayOut());
                                // 如果有子任务那么累积计算总的积分数并标注任务个数
                                int duration = 1;
                                String link = special.getLink() + "&token=" + AppUserInfo.INSTANCE.getToken();
                                if (!TextUtils.isEmpty(special.getSubTaskTable())) {
                                    SubTaskList subTaskList = new Gson().fromJson(special.getSubTaskTable(), SubTaskList.class);
                                    for (SubTaskRecord record : subTaskList.getSubTasks()) {
                                        multiPayOut += record.getPayOut();
                                        duration++;
                                    }
                                }
                                // For the S2S source, the link built above, token included, is
                                // replaced by the offer path on a fixed host.
                                if (OfferwallConfig.s2sNetworkName.equals(special.getSourceId())) {
                                    link = "http://api.offerhub.example" + special.getLink();
                                }
                                multiPayOut = DecimalUtils.roundHalfUp(multiPayOut);
                                // The base payout and the rounded total are passed separately.
                                // reportImpression later sends the total.
                                OffersBean offersBean = new OffersBean(special.getOfferId(), link, packageName, special.getIconUrl(),
                                        Float.parseFloat(special.getPayOut()), special.getOfferTitle(), special.getSubTaskTable(),
                                        special.getDescription(), multiPayOut, special.getTransactionId(), special.getDisclaimer());
                                offersBean.setShowLink(special.getImpressionUrl());
                                offersBean.setDuration(duration);
                                offersBean.setTaskType(TaskType.Direct);
                                // A value of 1 marks a click offer, which the sort places at the
                                // end together with Direct offers.
                                if (special.isClickOffer() == 1) {
                                    offersBean.setTaskType(TaskType.S2S_CLICK);
                                }

                                if (TaskListInfoManager.INSTANCE.isOfferAvailable(offersBean.getPackageName())) {
                                    directOffers.add(offersBean);
                                }
                            }
                        }
                    }
                }
                onFetchFinished();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String errorString) {
                onFetchFinished();
            }
        });
    }

    /**
     * Fetches a page of S2S offers starting at s2sCursor. It filters installed or blocked packages
     * and uses "Install and launch" when an offer has no disclaimer.
     */
    private void fetchS2SOffers() {
        PinssibleGiftApi.INSTANCE.getS2SOffers(s2sCursor, new ResponseCallback<AdListResponse>() {
            @Override
            public void onSuccess(AdListResponse data) {
                if (data != null) {
                    for (AdOffer offer : data.getData()) {
                        //  过滤安装过的应用
                        if (!(installedPackages.contains(offer.getPackageName())) && !(hiddenPackages.contains(offer.getPackageName()))) {
                            OffersBean offersBean = new OffersBean(offer.getPinOfferId(),
                                    TextUtils.isEmpty(offer.getDisclaimer()) ? "Install and launch" : offer.getDisclaimer(),
                                    "http://api.offerhub.example" + offer.getClickUrl(), offer.getPackageName(), offer.getIcon(),
                                    offer.getReward(), offer.getAppName(), offer.getImpressionUrl());

                            offersBean.setShowLink(offer.getImpressionUrl());
                            offersBean.setTaskType(TaskType.S2S_INCENTIVE);
                            s2sOffers.add(offersBean);
                        }
                    }
                    // An empty or missing object id clears the cursor, which stops further
                    // load-more requests for S2S.
                    if (!TextUtils.isEmpty(data.getObjectId())) {
                        s2sCursor = data.getObjectId();
                    } else {
                        s2sCursor = "";
                    }
                }
                onFetchFinished();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String body) {
                onFetchFinished();
            }
        });
    }

    /**
     * Merges the per-network buffers into `offers`. Direct offers are taken first and each
     * overwrites the stored reward for its package. SuperSonic, Fyber, ClicksMob, Adscend and S2S
     * follow in that order, and each replaces the current choice only with a strictly higher
     * reward. For example, Direct 10, then Fyber 12, then ClicksMob 12 keeps the Fyber offer. A
     * stored negative reward is never replaced. Offers without a package skip this and are all
     * kept.
     */
    private void mergeOffers() {
        // 同package最大积分
        HashMap<String, OffersBean> packageMaxReward = new HashMap<>();
        List<OffersBean> otherTypeOffers = new ArrayList<>();
        for (OffersBean offersBean : directOffers) {
            if (TextUtils.isEmpty(offersBean.getPackageName())) {
                otherTypeOffers.add(offersBean);
            } else {
                rewardByPackage.put(offersBean.getPackageName(), offersBean.getReward());
                packageMaxReward.put(offersBean.getPackageName(), offersBean);
                // An impression is reported for every Direct offer that has a package, even if a
                // later network's offer replaces it.
                reportImpression(offersBean);
            }
        }

        for (OffersBean superSonicOfferBean : superSonicOffers) {
            if (TextUtils.isEmpty(superSonicOfferBean.getPackageName())) {
                otherTypeOffers.add(superSonicOfferBean);
            } else {
                Float existReward = rewardByPackage.get(superSonicOfferBean.getPackageName());
                if (existReward == null || (existReward >= 0 && superSonicOfferBean.getReward() > existReward)) {
                    rewardByPackage.put(superSonicOfferBean.getPackageName(), superSonicOfferBean.getReward());
                    packageMaxReward.put(superSonicOfferBean.getPackageName(), superSonicOfferBean);
                }
            }
        }

        for (OffersBean fyberOffer : fyberOffers) {
            if (TextUtils.isEmpty(fyberOffer.getPackageName())) {
                otherTypeOffers.add(fyberOffer);
            } else {
                Float existReward = rewardByPackage.get(fyberOffer.getPackageName());
                if (existReward == null || (existReward >= 0 && fyberOffer.getReward() > existReward)) {
                    rewardByPackage.put(fyberOffer.getPackageName(), fyberOffer.getReward());
                    packageMaxReward.put(fyberOffer.getPackageName(), fyberOffer);
                }
            }
        }

        for (OffersBean clicksMobOffer : clicksMobOffers) {
            if (TextUtils.isEmpty(clicksMobOffer.getPackageName())) {
                otherTypeOffers.add(clicksMobOffer);
            } else {
                Float existReward = rewardByPackage.get(clicksMobOffer.getPackageName());
                if (existReward == null || (existReward >= 0 && clicksMobOffer.getReward() > existReward)) {
                    rewardByPackage.put(clicksMobOffer.getPackageName(), clicksMobOffer.getReward());
                    packageMaxReward.put(clicksMobOffer.getPackageName(), clicksMobOffer);
                }
            }
        }

        for (OffersBean adscendOffer : adscendOffers) {
            if (TextUtils.isEmpty(adscendOffer.getPackageName())) {
                otherTypeOffers.add(adscendOffer);
            } else {
                Float existReward = rewardByPackage.get(adscendOffer.getPackageName());
                if (existReward == null || (existReward >= 0 && adscendOffer.getReward() > existReward)) {
                    rewardByPackage.put(adscendOffer.getPackageName(), adscendOffer.getReward());
                    packageMaxReward.put(adscendOffer.getPackageName(), adscendOffer);
                }
            }
        }
        for (OffersBean s2sOffer : s2sOffers) {
            if (TextUtils.isEmpty(s2sOffer.getPackageName())) {
                otherTypeOffers.add(s2sOffer);
            } else {
                Float existReward = rewardByPackage.get(s2sOffer.getPackageName());
                if (existReward == null || (existReward >= 0 && s2sOffer.getReward() > existReward)) {
                    rewardByPackage.put(s2sOffer.getPackageName(), s2sOffer.getReward());
                    packageMaxReward.put(s2sOffer.getPackageName(), s2sOffer);
                }
            }
        }
        // Added after the default entries already in offers, with the offers that have no package.
        offers.addAll(packageMaxReward.values());
        offers.addAll(otherTypeOffers);
        // Collections.sort is stable, so every other entry keeps its order and the Direct and S2S
        // click offers move to the end. The order among the per-package winners comes from HashMap
        // iteration.
        Collections.sort(offers, new Comparator<OffersBean>() {
            @Override
            public int compare(OffersBean lhs, OffersBean rhs) {
                return compareOffers(lhs, rhs);
            }

            // Direct and S2S click offers go after all the others.
            public int compareOffers(OffersBean lhs, OffersBean rhs) {
                boolean lhsDirect = lhs.getTaskType() == TaskType.Direct || lhs.getTaskType() == TaskType.S2S_CLICK;
                boolean rhsDirect = rhs.getTaskType() == TaskType.Direct || rhs.getTaskType() == TaskType.S2S_CLICK;
                return Boolean.compare(lhsDirect, rhsDirect);
            }
        });
        // Only the first Normal-type offer is published as an OffersWrapper event.
        for (OffersBean offersBean : offers) {
            if (offersBean.getTaskType() == TaskType.Normal) {
                EventBus.getDefault().post(new OffersWrapper(offersBean));
                break;
            }
        }

        // 记录所有任务信息
        StringBuilder builder = new StringBuilder();
        for (OffersBean offersBean : offers) {
            builder.append(offersBean.getTitle()).append(":").append(offersBean.getPackageName()).append(", ");
        }
        LogEventManager.INSTANCE.existOffers(builder.toString());

        // Per-network buffers are emptied so the next load-more merges only new results.
        directOffers.clear();
        s2sOffers.clear();
        superSonicOffers.clear();
        fyberOffers.clear();
        clicksMobOffers.clear();
        adscendOffers.clear();
    }

    /**
     * Removes shown offers whose package is in the installed snapshot from initData or in the
     * block list, and refreshes the list after each removal.
     */
    private void removeInstalledOffers() {
        for (OffersBean offersBean : offers) {
            if (!TextUtils.isEmpty(offersBean.getPackageName())) {
                if (installedPackages.contains(offersBean.getPackageName()) || hiddenPackages.contains(offersBean.getPackageName())) {
                    offers.remove(offersBean);
                    offersAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Runs once per finished request and does the merge only after the last one. On a refresh the
     * list is rebuilt from the default entries first; on a load-more the new offers are appended.
     */
    synchronized private void onFetchFinished() {
        //  一个请求完成就pendingRequests--，只有请求结束了才刷新UI
        pendingRequests--;
        // Only the call that brings the count to zero merges, so buffers filled by earlier
        // callbacks wait for the slowest network.
        if (pendingRequests == 0) {
            //  清空列表数据
            // Once the view is gone (the screen was left) there is no spinner to read or stop.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                offers.clear();
                rewardByPackage.clear();
                addDefaultOffers();
            }
            mergeOffers();
            offersAdapter.notifyDataSetChanged();

            // Stopping the spinner comes after the merge, because the refreshing state is what
            // made the list get cleared above.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
            }
            // Pull was disabled when the load-more started and is enabled again here.
            if (loadingMore) {
                loadingMore = false;
                if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        removeInstalledOffers();
    }

    /**
     * Sends the offer's total reward, impression link and app id to the S2S impression endpoint.
     * If the reply carries an impression URL, that URL is requested; a failure is ignored.
     */
    private void reportImpression(final OffersBean offersBean) {
        PinssibleGiftApi.INSTANCE.impressionS2SOffers(String.valueOf(offersBean.getTotalReward()), offersBean.getShowLink(),
                offersBean.getAppId(), new ResponseCallback<ImpressionResponse>() {
            @Override
            public void onSuccess(ImpressionResponse data) {
                if (!TextUtils.isEmpty(data.getData().getImpressionUrl())) {
                    final String trackingUrl = data.getData().getImpressionUrl();
                    requestTrackingUrl(trackingUrl);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String errorString) {

            }
        });
    }

    /**
     * Fires a GET at the tracking URL with a new client and a 20-second timeout. The response body
     * is discarded and only a failure is logged.
     */
    private void requestTrackingUrl(final String trackingUrl) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(20000);
        client.get(trackingUrl, null, new TextHttpResponseHandler("utf-8") {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                FkLog.verbose("Get " + trackingUrl + " failed: " + errorString);
            }
        });
    }

}
