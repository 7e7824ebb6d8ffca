package com.tellevio.india.view.fragment;

import com.tellevio.india.base.BaseFragment;

public class FragmentRedeem extends BaseFragment {
}
