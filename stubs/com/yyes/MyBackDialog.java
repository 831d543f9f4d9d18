// Stand-in for the publisher's SDK (com.yyes) exit dialog: title, OK that ends the activity, close button, ad place.
package com.yyes;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyBackDialog extends Dialog {
    public TextView mBtnClose, mTvTitle, mTvOK;
    private final LinearLayout mViewAd;
    protected final Activity mActivity;

    public MyBackDialog(Activity activity, String title, String ok, boolean showAd) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout theLayout = new LinearLayout(activity);
        theLayout.setOrientation(LinearLayout.VERTICAL);
        theLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        theLayout.setBackgroundColor(Color.WHITE);
        theLayout.setPadding(40, 20, 40, 40);
        mBtnClose = fAddText(theLayout, "X");
        mBtnClose.setGravity(Gravity.END);
        mBtnClose.setVisibility(View.GONE);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvTitle = fAddText(theLayout, title);
        mViewAd = new LinearLayout(activity);
        mViewAd.setVisibility(showAd ? View.VISIBLE : View.GONE);
        theLayout.addView(mViewAd);
        mTvOK = fAddText(theLayout, ok);
        mTvOK.setBackgroundColor(Color.rgb(40, 130, 220));
        mTvOK.setTextColor(Color.WHITE);
        mTvOK.setGravity(Gravity.CENTER);
        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                fOnOK();
            }
        });
        setContentView(theLayout);
    }

    private TextView fAddText(LinearLayout layout, String text) {
        TextView theText = new TextView(getContext());
        theText.setText(text);
        theText.setTextSize(20);
        theText.setTextColor(Color.BLACK);
        theText.setPadding(30, 20, 30, 20);
        layout.addView(theText);
        return theText;
    }

    protected void fOnOK() {
        mActivity.finish();
    }

    public LinearLayout getViewAd() {
        return mViewAd;
    }
}
