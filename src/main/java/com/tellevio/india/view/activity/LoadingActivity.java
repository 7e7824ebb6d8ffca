package com.tellevio.india.view.activity;

import com.tellevio.india.base.BaseActivity;

public class LoadingActivity extends BaseActivity {
}
