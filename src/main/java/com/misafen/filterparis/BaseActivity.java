/*
 * Base activity with one "Saving..." progress dialog that is built on first use and kept for later
 * use. Showing and dismissing both tolerate repeated calls.
 */
package com.misafen.filterparis;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    private ProgressDialog progressDialog;

    // One dialog, reused: a second call while it shows does nothing.
    public void showSavingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Saving...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing before the first show or when the dialog is already hidden; the dialog object
     * stays for the next show.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
