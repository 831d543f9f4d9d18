package com.brasanex.paintingwangwang;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The about screen of the menu's Feedback button: the app's name and version; back closes it.
 */
public class AbouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(24);
        text.setText(getString(R.string.app_name) + "\n" + SevenUtils.getAppVersionName(this));
        setContentView(text);
    }
}
