// Stand-in for the publisher's SDK (com.yyes) MyAppActivity: only the app type SevenUtils.init2 sets.
package com.yyes;

public class MyAppActivity {
    public static String typeApp;
}
