package com.tellevio.india.view.activity;

import com.tellevio.india.base.BaseTitleActivity;

public class InviteFriendsActivity extends BaseTitleActivity {
}
