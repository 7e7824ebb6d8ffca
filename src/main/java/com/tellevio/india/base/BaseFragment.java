package com.tellevio.india.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * A tab page: subclasses build it in onCreateView through initData, initView and initListeners,
 * and name it in pageName for the page statistics.
 */
public class BaseFragment extends Fragment {
    protected String pageName;

    protected void initData() {
    }

    protected void initView(View view) {
    }

    protected void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to the class name when pageName is null. onPause uses the same rule, so each
        // start pairs with its end.
        MobclickAgent.onPageStart(pageName == null ? getClass().getSimpleName() : pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName == null ? getClass().getSimpleName() : pageName);
    }
}
