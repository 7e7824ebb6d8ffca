/*
 * Lets the user pick a mobile plan for a provider and circle, and reports the plan's amount
 * through EventBus. On creation the activity reads its extras and starts a plan request. On
 * success the groups are filtered by the minimum redeem amount and fill the first spinner. Each
 * group pick refills the second spinner and picks a plan automatically, which sets selectedAmount
 * and the three detail fields. OK posts that amount in a CountHolder and closes the screen; a
 * failed request shows a message and closes with nothing posted.
 */
package com.tellevio.india.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.components.HintSpinnerAdapter;
import com.base.event.CountHolder;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.MessageUtils;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.adapter.PlanSpinnerAdapter;
import com.tellevio.india.api.model.MobileOrder;
import com.tellevio.india.api.model.PlanGroup;
import com.tellevio.india.api.model.PlanOption;
import com.tellevio.india.api.model.PlansWrapper;
import com.tellevio.india.api.request.OrderRequest;
import com.tellevio.india.base.BaseTitleActivity;
import com.tellevio.india.bean.OfferText;
import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanInfoActivity extends BaseTitleActivity {

    @Bind(R.id.sp_firstplan)
    Spinner spFirstPlanName;
    @Bind(R.id.sp_secondplan)
    Spinner spSecondPlanName;
    @Bind(R.id.tv_talktime)
    TextView tvTalkTime;
    @Bind(R.id.tv_validity)
    TextView tvValidity;
    @Bind(R.id.tv_desc)
    TextView tvDecs;
    @Bind(R.id.btn_plan)
    Button btnOk;
    /**
     * Group names for the first spinner, index-aligned with plans, followed by one trailing hint
     * row.
     */
    private List<String> firstPlanNames;
    /**
     * Rows of the second spinner for the current group; the list is cleared and refilled in place
     * on each group pick, and it ends with a hint row.
     */
    private List<OfferText> secondPlanItems;
    private ArrayAdapter firstAdapter;
    private ArrayAdapter secondAdapter;
    /**
     * Groups from the last successful response, after filtering; row i of the first spinner is
     * group i.
     */
    private List<PlanGroup> plans;
    /**
     * Set only when a real plan, not the hint row, is picked in the second spinner or shown there
     * after a group pick. Until then it holds 0, and OK posts that 0.
     */
    private int selectedAmount;
    /**
     * Lowest plan amount offered; it comes from the extras and falls back to
     * OfferwallConfig.DEFAULT_MIN_REDEEM.
     */
    private int minRedeem;
    private String provider;
    private String circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planinfo);
        // Binding must come before initDialog, because the request it starts fills the bound
        // spinners when it answers.
        ButterKnife.bind(this);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = getString(R.string.activity_planInfo_title);
        // The lists are created before fetchPlans so the response callback has somewhere to add
        // names and rows.
        firstPlanNames = new ArrayList<>();
        secondPlanItems = new ArrayList<>();
        // The loading dialog stays up until the request succeeds or fails; both callbacks hide it.
        showLoading(getString(R.string.activity_planInfo_dialog));
        Intent intent = getIntent();
        provider = intent.getStringExtra("provider");
        circle = intent.getStringExtra("circle");
        minRedeem = intent.getIntExtra("minRedeem", OfferwallConfig.DEFAULT_MIN_REDEEM);
        fetchPlans(provider, circle);
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the current selectedAmount to EventBus subscribers and closes this screen;
                // the receiver gets only the amount, not the plan.
                EventBus.getDefault().post(new CountHolder(selectedAmount));
                finish();
            }
        });
    }

    /**
     * Builds a plan-order request from fixed action, supplier and type values plus the given
     * circle and provider, and sends it through PinssibleGiftApi.INSTANCE.onCombo; the answer
     * arrives in the callback below.
     */
    private void fetchPlans(String provider, String circle) {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setAction("fetch_plan_orders");
        MobileOrder order = new MobileOrder();
        order.setSupplier("jri");
        order.setType("M");
        order.setCircle(circle);
        order.setProvider(provider);
        orderRequest.setOrder(order);
        PinssibleGiftApi.INSTANCE.onCombo(orderRequest, new ResponseCallback<PlansWrapper>() {
            @Override
            public void onSuccess(PlansWrapper plansWrapper) {
                // The response nests the group list one level down; that list is filtered in
                // place, so removals also shrink plans.
                plans = plansWrapper.getPlans().getPlans();
                // keep only groups that offer at least one plan worth minRedeem
                Iterator<PlanGroup> iterator = plans.iterator();
                while (iterator.hasNext()) {
                    PlanGroup planGroup = iterator.next();
                    boolean flag = false;
                    for (PlanOption planOption : planGroup.getPlans()) {
                        if (planOption.getAmount() >= minRedeem) {
                            flag = true;
                            break;
                        }
                    }
                    // Names are added only for kept groups and in order, which keeps
                    // firstPlanNames index-aligned with plans. Example: with minRedeem 50, a group
                    // offering 10 and 30 is removed, and a group offering 20 and 99 is kept,
                    // giving names [that group, hint].
                    if (flag) {
                        firstPlanNames.add(planGroup.getPlanName());
                    } else {
                        iterator.remove();
                    }
                }
                // the last entry is the hint shown before a choice is made
                firstPlanNames.add(getString(R.string.activity_planInfo_first_toast));
                firstAdapter = new HintSpinnerAdapter(PlanInfoActivity.this, R.layout.row_spn, firstPlanNames);
                firstAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
                spFirstPlanName.setAdapter(firstAdapter);
                // Selecting the last index would show the hint first; rey's Spinner clamps it to
                // the last group, which counts as chosen only once it is picked.
                spFirstPlanName.setSelection(firstPlanNames.size() - 1);
                // The second spinner stays disabled until the first group pick builds its adapter
                // and enables it.
                spSecondPlanName.setClickable(false);
                spSecondPlanName.setEnabled(false);
                // rey's Spinner tells a selection listener only of a change, so each pick, the
                // shown group's too, runs on click.
                spFirstPlanName.setOnItemClickListener(new Spinner.OnItemClickListener() {
                    @Override
                    public boolean onItemClick(Spinner spinner, View view, int position, long l) {
                        secondPlanItems.clear();
                        // position indexes plans directly, which works because of the aligned
                        // filtering above; plans under minRedeem are skipped again here.
                        for (PlanOption planOption : plans.get(position).getPlans()) {
                            if (planOption.getAmount() >= minRedeem) {
                                // The title is "<amount> Rupees", and the amount is parsed back
                                // from it when a plan is chosen.
                                secondPlanItems.add(new OfferText(planOption.getAmount() + " Rupees", planOption.getValidity(), String.valueOf(planOption.getTalkTime()), planOption.getDescription()));
                            }
                        }
                        // The hint row has a null title, so the hint branch below must run before
                        // any attempt to parse a title.
                        secondPlanItems.add(new OfferText(null, null, null, "Please select the plan amount"));
                        // The adapter is built once, on the first pick; later picks reuse it,
                        // since secondPlanItems is refilled rather than reassigned.
                        if (secondAdapter == null) {
                            secondAdapter = new PlanSpinnerAdapter(PlanInfoActivity.this, R.layout.row_spn, secondPlanItems);
                            secondAdapter.setDropDownViewResource(R.layout.listitem_planinfo);
                            spSecondPlanName.setAdapter(secondAdapter);
                            spSecondPlanName.setClickable(true);
                            spSecondPlanName.setEnabled(true);
                            spSecondPlanName.setOnItemClickListener(new Spinner.OnItemClickListener() {
                                @Override
                                public boolean onItemClick(Spinner spinner, View view, int position, long l) {
                                    // The last row is the hint, so the detail fields and the
                                    // amount are cleared instead of parsed.
                                    if (position == secondPlanItems.size() - 1) {
                                        selectedAmount = 0;
                                        tvTalkTime.setText("");
                                        tvValidity.setText("");
                                        tvDecs.setText("");
                                    } else {
                                        String title = secondPlanItems.get(position).getTitle();
                                        // Continuing the example, the kept 99 plan has the title
                                        // "99 Rupees", and its first word gives selectedAmount 99.
                                        String[] words = title.split(" ");
                                        selectedAmount = Integer.parseInt(words[0]);
                                        tvTalkTime.setText(secondPlanItems.get(position).getTalkTime());
                                        tvValidity.setText(secondPlanItems.get(position).getValidity());
                                        tvDecs.setText(secondPlanItems.get(position).getDescription());
                                    }
                                    return true;
                                }
                            });
                        } else {
                            secondAdapter.notifyDataSetChanged();
                        }
                        // Every group change resets the second spinner to its hint row, which rey's
                        // Spinner shows as the last plan: that plan is taken, with its details.
                        spSecondPlanName.setSelection(secondPlanItems.size() - 1);
                        // Runs the second spinner's click listener for the shown row, so
                        // selectedAmount and the detail fields match what the spinner displays;
                        // that listener never reads the null view.
                        spSecondPlanName.performItemClick(null, spSecondPlanName.getSelectedItemPosition(), 0);
                        return true;
                    }
                });
                hideLoading();
            }

            @Override
            public void onFailure(int code, Throwable error, String message) {
                // On failure the screen closes without posting a CountHolder.
                MessageUtils.showMessage(PlanInfoActivity.this, getString(R.string.activity_planInfo_failure_toast));
                hideLoading();
                finish();
            }
        });
    }
}
