/*
 * Lets the user recharge a phone or a DTH account from the balance. The type radio group reloads
 * the operator and circle spinners, and the spinner listeners record which rows were picked. The
 * recharge button checks the number, the picks and the amount, then sends a redeem order. The
 * plans link opens PlanInfoActivity with the picked operator, circle and minimum. The amount
 * chosen there comes back as a CountHolder event over EventBus, so the fragment stays registered
 * from initListeners until onDestroyView.
 */
package com.tellevio.india.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.base.components.CoinInfoDialog;
import com.base.components.HintSpinnerAdapter;
import com.base.event.CoinUpdateEvent;
import com.base.event.CountHolder;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.LogEventManager;
import com.base.utils.ToastUtils;
import com.base.utils.MessageUtils;
import com.rey.material.widget.EditText;
import com.rey.material.widget.Spinner;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.api.model.MobileOrder;
import com.tellevio.india.api.model.OrderUser;
import com.tellevio.india.api.request.OrderRequest;
import com.tellevio.india.base.BaseFragment;
import com.tellevio.india.bean.CircleItem;
import com.tellevio.india.bean.CoinType;
import com.tellevio.india.bean.MinAmount;
import com.tellevio.india.bean.ParamItem;
import com.tellevio.india.view.activity.PlanInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The REDEEM tab: a mobile or DTH recharge from the balance. The operators, circles and minimum
 * amounts come from the config (built-in lists when it has none); the plans link lets the user
 * pick an amount in PlanInfoActivity.
 */
public class FragmentRedeem extends BaseFragment {
    private View root;
    private EditText phone;
    private EditText amount;
    private Spinner operators;
    private Spinner circles;
    /**
     * False (mobile) until the radio group reports the DTH button. It decides which lists
     * loadChoices reads and whether a circle must be picked.
     */
    private boolean dth;
    /**
     * These three lists are replaced whenever loadChoices runs, and the picked indexes below point
     * into them.
     */
    private List<ParamItem> operatorItems;
    private List<CircleItem> circleItems;
    private List<MinAmount> minimums;
    /** The rows the user picked, -1 until a pick: rey's Spinner shows a real row, not the hint. */
    private int operatorPicked = -1;
    private int circlePicked = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView stores root and the spinners, and its call to loadChoices
        // needs them. initListeners then uses root, so it must run after initView.
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        initData();
        initView(view);
        initListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initListeners. greenrobot EventBus throws if a
        // subscriber registers twice, so a view created again would fail at registration without
        // this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        pageName = "FragmentRedeem";
    }

    @Override
    protected void initView(View view) {
        root = view;
        phone = (EditText) view.findViewById(R.id.et_phone);
        amount = (EditText) view.findViewById(R.id.et_amount);
        operators = (Spinner) view.findViewById(R.id.sp_operator);
        circles = (Spinner) view.findViewById(R.id.sp_circle);
        loadChoices();
    }

    @Override
    protected void initListeners() {
        EventBus.getDefault().register(this);
        ((RadioGroup) root.findViewById(R.id.rg_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the DTH button, the mobile one included, puts the screen back
                // in mobile mode.
                dth = checkedId == R.id.rb_dth;
                LogEventManager.INSTANCE.redeemTypeChoose(dth ? "DTH" : "Mobile");
                // Reloading also resets both picks to -1, so a row index from the other type's
                // list is never reused.
                loadChoices();
            }
        });
        operators.setOnItemClickListener(new Spinner.OnItemClickListener() {
            @Override
            public boolean onItemClick(Spinner spinner, View view, int position, long id) {
                operatorPicked = position;
                // The hint row sits at index size, so with 5 operators a tap on it gives position
                // 5. That tap is recorded but not logged, and operator() returns null for it.
                if (position < operatorItems.size()) {
                    LogEventManager.INSTANCE.redeemSpChooseAirtel(operatorItems.get(position).getName());
                }
                return true;
            }
        });
        circles.setOnItemClickListener(new Spinner.OnItemClickListener() {
            @Override
            public boolean onItemClick(Spinner spinner, View view, int position, long id) {
                circlePicked = position;
                if (position < circleItems.size()) {
                    LogEventManager.INSTANCE.redeemSpChooseCircles(circleItems.get(position).getName());
                }
                return true;
            }
        });
        root.findViewById(R.id.tv_plans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A DTH recharge needs no circle, so only the operator is checked in that mode.
                if (operator() == null || (!dth && circle() == null)) {
                    MessageUtils.showMessage(getActivity(), "Please choose the operator and circle first");
                    return;
                }
                Intent intent = new Intent(getActivity(), PlanInfoActivity.class);
                intent.putExtra("provider", operator().getParam());
                intent.putExtra("circle", dth ? "" : circle().getParam());
                intent.putExtra("minRedeem", minRedeem());
                startActivity(intent);
            }
        });
        root.findViewById(R.id.bt_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEventManager.INSTANCE.redeemBtnRechargeNow("redeemBtnRechargeNow");
                rechargeNow();
            }
        });
    }

    /** The operators (and, for mobile, circles) of the chosen recharge type, each with its hint last. */
    private void loadChoices() {
        // The lists are chosen by type. Circles are empty for DTH, so circle() returns null there
        // and the DTH branches never use it.
        operatorItems = dth ? AppPrefs.getDthConfig().getDth() : AppPrefs.getAirtelConfig().getAirtel();
        minimums = dth ? AppPrefs.getDthAmountConfig().getDthAmount() : AppPrefs.getAmountConfig().getAmount();
        circleItems = dth ? new ArrayList<CircleItem>() : AppPrefs.getCirclesConfig().getCircles();
        operatorPicked = -1;
        circlePicked = -1;
        List<String> operatorNames = new ArrayList<>();
        for (ParamItem item : operatorItems) {
            operatorNames.add(item.getName());
        }
        // The hint goes after the real names, so positions 0 to size-1 map directly onto
        // operatorItems.
        operatorNames.add(dth ? "Choose the DTH operator" : "Choose the operator");
        fill(operators, operatorNames);
        List<String> circleNames = new ArrayList<>();
        for (CircleItem item : circleItems) {
            circleNames.add(item.getName());
        }
        // The circle spinner also gets its hint in DTH mode, and is then hidden by the next line.
        circleNames.add("Choose the circle");
        fill(circles, circleNames);
        circles.setVisibility(dth ? View.GONE : View.VISIBLE);
        phone.setHint(dth ? "Subscriber id" : "Phone number");
    }

    private void fill(Spinner spinner, List<String> names) {
        HintSpinnerAdapter adapter = new HintSpinnerAdapter(getActivity(), R.layout.row_spn, names);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spinner.setAdapter(adapter);
        // Selects the last row, the hint, so the spinner first shows the prompt rather than the
        // first operator.
        spinner.setSelection(names.size() - 1);
    }

    private ParamItem operator() {
        // Returns null both before any pick (-1) and when the hint row (index size) was picked.
        return operatorPicked >= 0 && operatorPicked < operatorItems.size() ? operatorItems.get(operatorPicked) : null;
    }

    private CircleItem circle() {
        return circlePicked >= 0 && circlePicked < circleItems.size() ? circleItems.get(circlePicked) : null;
    }

    /** The least amount for the chosen operator, by its name in the amounts list. */
    private int minRedeem() {
        // The first MinAmount whose name equals the operator's name wins. With no operator picked
        // or no entry matching its name, the loop finds nothing and the default minimum is
        // returned.
        for (MinAmount minimum : minimums) {
            if (operator() != null && minimum.getName().equals(operator().getName())) {
                return minimum.getMin();
            }
        }
        return OfferwallConfig.DEFAULT_MIN_REDEEM;
    }

    /** The amount chosen in PlanInfoActivity. */
    @Subscribe
    public void onEvent(CountHolder event) {
        // A zero or negative amount is ignored, so whatever is already in the field stays.
        if (event.getAmount() > 0) {
            amount.setText(String.valueOf(event.getAmount()));
        }
    }

    private void rechargeNow() {
        String number = phone.getText().toString().trim();
        String rupees = amount.getText().toString().trim();
        LogEventManager.INSTANCE.redeemEtPhoneNumber(number);
        LogEventManager.INSTANCE.redeemEtAmount(rupees);
        // Exactly ten characters after trimming are required, and the same rule applies to a DTH
        // subscriber id.
        if (number.length() != 10) {
            MessageUtils.showMessage(getActivity(), getString(R.string.activity_typephone_toast_two));
            return;
        }
        // The checks run in order (number, picks, amount), and the first one that fails shows its
        // message and stops.
        if (operator() == null || (!dth && circle() == null)) {
            MessageUtils.showMessage(getActivity(), "Please choose the operator and circle first");
            return;
        }
        // For example, with a minimum of 10 an entry of "9" is refused and "10" passes.
        if (rupees.isEmpty() || Integer.parseInt(rupees) < minRedeem()) {
            MessageUtils.showMessage(getActivity(), "The least amount is \u20B9 " + minRedeem());
            return;
        }
        // The amount goes into the order as the trimmed text. The type is "D" or "M", and for DTH
        // the circle is empty.
        MobileOrder order = new MobileOrder();
        order.setMobile(number);
        order.setAmount(rupees);
        order.setProvider(operator().getParam());
        order.setCircle(dth ? "" : circle().getParam());
        order.setType(dth ? "D" : "M");
        order.setSupplier("jri");
        OrderRequest request = new OrderRequest();
        request.setAction("redeem");
        request.setOrder(order);
        PinssibleGiftApi.INSTANCE.onRedeem(request, new ResponseCallback<OrderUser>() {
            @Override
            public void onSuccess(OrderUser result) {
                LogEventManager.INSTANCE.networkOnRedeemSuccess("networkOnRedeemSuccess");
                // The returned user replaces the stored one before CoinUpdateEvent is posted, so
                // anything that refreshes on that event reads the new balance.
                AppUserInfo.INSTANCE.setUserInfo(result.getUser());
                EventBus.getDefault().post(new CoinUpdateEvent());
                CoinInfoDialog dialog = new CoinInfoDialog(getActivity());
                dialog.setCoinType(CoinType.Processing);
                dialog.show();
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // The error, status and body are logged, and ToastUtils.showError is given the
                // status and body to show.
                LogEventManager.INSTANCE.networkOnRedeemFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                ToastUtils.showError(getActivity(), statusCode, content);
            }
        });
    }
}
