// Stand-in for Pangle's TTAdConfig and its Builder: holds the settings SevenUtils gives.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;

public class TTAdConfig {
    private String mText = "";

    @Override
    public String toString() {
        return mText;
    }

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        private Builder add(String name, Object value) {
            mConfig.mText += name + "=" + value + " ";
            return this;
        }

        public Builder appId(String appId) {
            return add("appId", appId);
        }

        public Builder allowShowNotify(boolean allow) {
            return add("allowShowNotify", allow);
        }

        public Builder debug(boolean debug) {
            return add("debug", debug);
        }

        public Builder directDownloadNetworkType(int... types) {
            return add("directDownloadNetworkType", Arrays.toString(types));
        }

        public Builder supportMultiProcess(boolean support) {
            return add("supportMultiProcess", support);
        }

        /**
         * Keeps only the controller's isCanUseAndroidId answer at this call. Pangle's builder
         * keeps the controller itself for the SDK to ask later.
         */
        public Builder customController(TTCustomController controller) {
            return add("canUseAndroidId", controller.isCanUseAndroidId());
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
