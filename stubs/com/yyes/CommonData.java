// Stand-in for the publisher's SDK (com.yyes) CommonData: the ad switch dates SevenUtils.init sets.
package com.yyes;

public class CommonData {
    public static String endTime;
    public static int day_oppo, day_vivo, day_xiaomi, day_huawei, day_360, day_qq, day_baidu;
}
