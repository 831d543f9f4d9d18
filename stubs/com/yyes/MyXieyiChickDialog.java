// Stand-in for the publisher's SDK (com.yyes) privacy-agreement dialog: its OK saves the agreement.
package com.yyes;

import android.app.Activity;

import com.yyes.utils.SPUtils;

public class MyXieyiChickDialog extends MyBackDialog {
    public MyXieyiChickDialog(Activity activity, boolean showAd) {
        super(activity, "Please read and agree to the user agreement and privacy policy.", "Agree", showAd);
    }

    @Override
    protected void fOnOK() {
        SPUtils.saveXieyi(mActivity, true);
    }
}
