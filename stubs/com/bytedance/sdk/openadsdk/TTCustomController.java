// Stand-in for Pangle's TTCustomController: what the app lets the ad SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseAndroidId() {
        return true;
    }
}
