package com.tellevio.india.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.tellevio.config.OfferwallConfig;

/**
 * What every screen shares: the setup steps that subclasses run from onCreate, the status bar in
 * the theme colour, and one loading dialog.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    protected void findViews() {
    }

    protected void initDialog() {
    }

    protected void initViews() {
    }

    /**
     * setStatusBarColor exists only from Lollipop on. Older versions keep the theme's bar.
     */
    protected void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(OfferwallConfig.statusBarColor);
        }
    }

    /** The root of the layout that setContentView put in place. */
    protected View getContentView() {
        // Valid only after setContentView. Before it, the content frame has no child and null is
        // returned.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Shows the loading dialog with the message (none when null); a second call updates it. */
    protected void showLoading(String message) {
        // A finishing Activity can no longer show a window, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancellable, so only hideLoading or onDestroy dismisses it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /** Safe when nothing shows. */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog does not leak the Activity's window.
        hideLoading();
        super.onDestroy();
    }
}
