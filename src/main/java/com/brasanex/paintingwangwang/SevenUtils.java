/*
 * Decides whether ads may be shown, starts the analytics library and two ad SDKs, and routes
 * banner, native picture, dialog and interstitial requests to one ad network or the other. The
 * decision comes either from a remotely supplied switch or from local time and usage checks. init
 * must run first, because it fills the end time, per-channel day counts, slot IDs and endDay that
 * the checks read; init2 then starts the SDKs once the gate opens. isload is the shared decision
 * that every show method consults, and isBaiduAdShow writes a persisted usage-day counter whenever
 * it runs, so the checks have side effects.
 */
package com.brasanex.paintingwangwang;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yyes.CommonData;
import com.yyes.MyAppActivity;
import com.yyes.MyBackDialog;
import com.yyes.MyXieyiChickDialog;
import com.yyes.ParamManager;
import com.yyes.csj.TTCustomController;
import com.yyes.gdt.YYUtils;
import com.yyes.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SevenUtils {
    /**
     * Set by init2 as its first step, even when the gate stops it before any SDK is started, so it
     * marks that init2 ran, not that the SDKs are up.
     */
    public static boolean isInit2 = false;
    /**
     * Ad network codes compared with the integer that isShowAdType parses from the remote
     * parameter; the shown branches test only TYPE_GDT and fall back to TYPE_CSJ.
     */
    public static int TYPE_WJ = 1;
    public static int TYPE_APPX = 3;
    public static int TYPE_SSP = 5;
    public static int TYPE_GDT = 4;
    public static int TYPE_360 = 7;
    public static int TYPE_AI = 2;

    public static int TYPE_CSJ = 8;
    public static int TYPE_MYAD = 6;
    /**
     * Product code handed to the back and agreement dialog helpers; init2 passes the same value as
     * literals.
     */
    private static String TYPE_AD = "216";// 216

    /**
     * Keys looked up in ParamManager by isShowAdType: the second picks the banner network, the
     * third the native picture network.
     */
    public static String isShowAdType = "PJKidsDrawing5_spalsh";
    public static String isShowAdType2 = "PJKidsDrawing5_banner";
    public static String isShowAdType3 = "PJKidsDrawing5_pic";

    /**
     * Compares wall-clock seconds with the end time plus endDay days. With endDay 30 the threshold
     * is getTime(endTime) + 2,592,000 seconds, and true comes back only once now is strictly past
     * it. A malformed end time makes getTime return 0, which puts the threshold endDay days after
     * the epoch, so the result is true.
     */
    public static boolean isEndDay(Context context) {
        long timestamp= System.currentTimeMillis();
        String time=CommonData.endTime;
        int time2=getTime(time);
        int endtimer=time2+endDay*24*3600;
        long time3=(timestamp)/1000;
        long time4=time3-endtimer;
        if(time4>0)
        return true;
        else
            return false;
    }
    /**
     * Same threshold test as isEndDay, but the day count comes from the CommonData field for the
     * reported channel. A channel matching none of the seven names leaves the count at 0, so the
     * check passes as soon as the end time itself has gone by.
     */
    public static boolean isload2(Context context) {
        long timestamp= System.currentTimeMillis();
        String time=CommonData.endTime;
        String channel = AnalyticsConfig.getChannel(context);
        int endDayPd=0;
        if (channel.equalsIgnoreCase("oppo")) {
            endDayPd =CommonData.day_oppo;
        } else if (channel.equalsIgnoreCase("vivo")) {
            endDayPd = CommonData.day_vivo;
        } else if (channel.equalsIgnoreCase("xiaomi")) {
            endDayPd = CommonData.day_xiaomi;
        } else if (channel.equalsIgnoreCase("baidu")) {
            endDayPd = CommonData.day_baidu;
        } else if (channel.equalsIgnoreCase("qq")) {
            endDayPd = CommonData.day_qq;
        } else if (channel.equalsIgnoreCase("360")) {
            endDayPd = CommonData.day_360;
        } else if (channel.equalsIgnoreCase("huawei")) {
            endDayPd = CommonData.day_huawei;
        }
        int time2=getTime(time);
        int endtimer=time2+endDayPd*24*3600;
        long time3=(timestamp)/1000;
        long time4=time3-endtimer;
        if(time4>0)
            return true;
        else
            return false;
    }
    /**
     * Results of isload: showAd permits every ad. showAdNoInt permits banners and native pictures
     * but not the dialog ads or the interstitial. hindAd blocks them all.
     */
    public static String hindAd="2";//2
    public static String showAd="1";//1
    public static String showAdNoInt="3";//3
    /**
     * A non-empty remote value wins and is returned as is, so it may be any string; showAdNoInt
     * can only arrive this way. Otherwise ads are shown once the per-channel delay has passed and,
     * in addition, the agreement flag is set, endDay has passed, or the usage counter is above
     * one. Each call may run isBaiduAdShow, which writes preferences.
     */
    public static String isload(Context context) {
        String value=ParamManager.getInstance().getChannelIsOpen();
        if(value!=null&&!value.equalsIgnoreCase("")&&value.length()!=0)
        {

            return value;
        }
        else
        {
            boolean isload2 = isload2(context);

            if (isload2) {
                if (com.yyes.utils.SPUtils.getXieyi(context) || isEndDay(context)||isBaiduAdShow(context)) {
                    return showAd;
                } else {
                    return hindAd;
                }
            } else {
                return hindAd;
            }
        }
    }
    public static int endDay = 30;
    /**
     * Parses the year-month-day-hour-minute-second dash pattern in the default time zone and
     * returns epoch seconds. It takes the first ten digits of the millisecond value, which equals
     * dividing by 1000 when that value has thirteen digits. A parse failure returns 0.
     */
    public static int getTime(String time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date date= null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long timestamp=date.getTime();
        String p=String.valueOf(timestamp);
        String read=p.substring(0,10);
        return Integer.valueOf(read);
    }
    /**
     * Returns the manifest version name, or an empty string when that name is null or empty or the
     * package lookup throws. init2 appends it to the channel to form the app name passed to
     * ParamManager.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName != null && versionName.length() > 0?versionName:"";
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            return versionName;
        }
    }
    /**
     * Must run before any check: it fills the CommonData end time and per-channel day counts that
     * isload2 and isEndDay read, and the slot IDs that both ad helpers use. The second helper's
     * slot set depends on isBaiduAdShow, so this call already advances the persisted usage
     * counter.
     */
    public static void init(Context context)
    {
        CommonData.endTime = "2025-8-30-18-00-00";
        CommonData.day_oppo=0;
        CommonData.day_vivo=0;
        CommonData.day_xiaomi=1;
        CommonData.day_huawei=0;
        CommonData.day_360=1;
        CommonData.day_qq=0;
        CommonData.day_baidu=0;
        // Pre-initialises analytics with the key and channel read from manifest metadata; full
        // initialisation waits for init2.
        UMConfigure.preInit(context, CommonUtils.getMetaDataFromAppication(context,"UMENG_APPKEY"), CommonUtils.getMetaDataFromAppication(context,"UMENG_CHANNEL"));
        YYUtils.APPID = "1106542723";
        String channel = AnalyticsConfig.getChannel(context);
        // Uses contains, while isload2 and the endDay block below match whole names ignoring case,
        // so a channel string that merely includes the name takes only this branch.
        if (channel.contains("huawei")) {
            YYUtils.SplashPosID = "5090927846236624";
            YYUtils.PicID = "8050333538159499";
      YYUtils.BannerPosID2 = "4021307134508087";
      YYUtils.InterteristalPosID2 = "6081008104207094";
          YYUtils.RewardVideo = "4041404154109161";
        } else {
            YYUtils.SplashPosID = "5090927846236624";
            YYUtils.PicID = "6090423886932695";
            YYUtils.BannerPosID2 = "4051705164102003";
            YYUtils.InterteristalPosID2 = "6081008104207094";
            YYUtils.RewardVideo = "6031808144304065";
        }


        com.yyes.csj.YYUtils.APPID = "5223768";
        boolean isBaiduAdShow = isBaiduAdShow(context);
        if (isBaiduAdShow) {
            com.yyes.csj.YYUtils.SplashPosID = "887585092";
      com.yyes.csj.YYUtils.PicID = "946840687";
      com.yyes.csj.YYUtils.BannerPosID2 = "946840686";
      com.yyes.csj.YYUtils.InterteristalPosID2 = "946840692";
            com.yyes.csj.YYUtils.PicXiaohuaID = "946840688";
            com.yyes.csj.YYUtils.PicOrWorldID = "946840689";
        } else {
            com.yyes.csj.YYUtils.SplashPosID = "891455738";
            com.yyes.csj.YYUtils.PicID = "946840687";
            com.yyes.csj.YYUtils.BannerPosID2 = "966227306";
            com.yyes.csj.YYUtils.InterteristalPosID2 = "966227320";
            com.yyes.csj.YYUtils.PicXiaohuaID = "966227330";
            com.yyes.csj.YYUtils.PicOrWorldID = "966227332";
        }
        // number of days after endTime before ads are shown, per channel
        if (channel.equalsIgnoreCase("oppo")) {
            endDay = 30;
        } else if (channel.equalsIgnoreCase("vivo")) {
            endDay = 30;
        } else if (channel.equalsIgnoreCase("xiaomi")) {
            endDay = 30;
        } else if (channel.equalsIgnoreCase("baidu")) {
            endDay = 1;
        } else if (channel.equalsIgnoreCase("qq")) {
            endDay = 1;
        } else if (channel.equalsIgnoreCase("360")) {
            endDay = 1;
        } else if (channel.equalsIgnoreCase("huawei")) {
            endDay = 2;
        }
    }
    /**
     * Starts analytics, ParamManager and both ad SDKs only when the agreement flag is set or the
     * usage counter is above one, and isload then gives showAd or showAdNoInt. Otherwise it
     * returns right after marking isInit2. Nothing here reads isInit2, so a repeated call repeats
     * the whole start-up.
     */
    public static void init2(Context context)
    {

        isInit2 = true;

        if (com.yyes.utils.SPUtils.getXieyi(context) || isBaiduAdShow(context)) {
            String isload = SevenUtils.isload(context);
            if(!isload.equalsIgnoreCase(showAd) && !isload.equalsIgnoreCase(showAdNoInt))
            return;
        UMConfigure.init(context,  null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        // ParamManager receives the product code before its init, and MyAppActivity.typeApp is set
        // to the same code.
        ParamManager.getInstance().getSetAd(context,216);
        MyAppActivity.typeApp = "216";
        String appName = AnalyticsConfig.getChannel(context)+"_"+getAppVersionName(context);
        ParamManager.getInstance().init(context,"216",appName,216);
        CommonUtils.initMyBackDialog(context,TYPE_AD);
        Map<String, Boolean> hashMap1 = new HashMap<String, Boolean>();
        // Privacy and collection settings for the first network are applied only while the usage
        // counter is at most one; this check can also write the counter.
        if (!SevenUtils.isBaiduAdShow(context)) {
            hashMap1.put("mac_address", false);
            hashMap1.put("android_id", false);
            hashMap1.put("oaid", false);
            hashMap1.put("hieib", false);
            hashMap1.put("mipaddr", false);
            GlobalSetting.setAgreeReadPrivacyInfo(hashMap1);
            GlobalSetting.setEnableCollectAppInstallStatus(true);
            Map<String, Boolean> hashMap2 = new HashMap<String, Boolean>();
            hashMap2.put("hieib", false);
            GlobalSetting.setConvOptimizeInfo(hashMap2);
            Map<String, String> map = new HashMap<String, String>();
            map.put("shakable", "0");
            GlobalSetting.setExtraUserData(map);
        }

        MultiProcessFlag.setMultiProcess(false);
        // initWithoutStart registers the app ID and start then launches the SDK, so this order
        // must stay; a failed start is only logged.
        GDTAdSdk.initWithoutStart(context, YYUtils.APPID);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {

            }
            @Override
            public void onStartFailed(Exception e) {
                Log.e("gdt onStartFailed:",e.toString());
            }
        });
        // The second SDK is configured through buildConfig and then started; both of its callbacks
        // ignore the outcome.
        TTAdSdk.init(context, buildConfig(context));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {

            }

            @Override
            public void fail(int code, String msg) {

            }
        });
        }
    }

    /**
     * Both branches build the same configuration with the same app ID. They differ only in the
     * custom controller class: the project's own subclass while the usage counter is at most one,
     * and the SDK's base class afterwards. Each controller defers to its superclass for Android ID
     * access.
     */
    private static TTAdConfig buildConfig(Context context) {
        if(!isBaiduAdShow(context)) {
            return new TTAdConfig.Builder()
                    .appId(com.yyes.csj.YYUtils.APPID)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .customController(new TTCustomController() {
                        @Override
                        public boolean isCanUseAndroidId() {
                            return super.isCanUseAndroidId();
                        }
                    })
                    .build();
        }
        return new TTAdConfig.Builder()
                .appId(com.yyes.csj.YYUtils.APPID)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4,3)
                .supportMultiProcess(false)
                .customController(new com.bytedance.sdk.openadsdk.TTCustomController() {
                    @Override
                    public boolean isCanUseAndroidId() {
                        return super.isCanUseAndroidId();
                    }
                })
                .build();
    }
    /**
     * Returns the network code configured remotely under the given key. An absent or empty value
     * selects TYPE_CSJ, and a non-numeric one makes Integer.valueOf throw NumberFormatException.
     */
    public static int isShowAdType(Context context,String type) {
        String adType = ParamManager.getInstance().getAdType(type);
        if(adType==null||adType.equalsIgnoreCase("")||adType.length()==0) {
            return TYPE_CSJ;
        }
        else
        {
            return Integer.valueOf(adType);
        }
    }
    /**
     * Shows the home banner when isload gives showAd or showAdNoInt; isload runs a second time
     * only when the first result is not showAd. A code of TYPE_GDT picks the first helper and any
     * other code the second.
     */
    public static void showBannerByHome(Activity context, ViewGroup viewGroup) {
        boolean isload2 = SevenUtils.isload(context).equalsIgnoreCase(showAd);
        if(!isload2 && SevenUtils.isload(context).equalsIgnoreCase(showAdNoInt))
            isload2 = true;
        if(isload2) {
             int adType = isShowAdType(context,SevenUtils.isShowAdType2);
            if(adType==TYPE_GDT)
            YYUtils.showBanner2(context, viewGroup);
            else
                com.yyes.csj.YYUtils.showBanner2(context, viewGroup);
        }
    }
    /**
     * Uses the same gate as the banner but the picture key; the other network's path calls
     * showPicXiaoHua.
     */
    public static void showPic(Activity context, ViewGroup viewGroup) {
        boolean isload2 = SevenUtils.isload(context).equalsIgnoreCase(showAd);
        if(!isload2 && SevenUtils.isload(context).equalsIgnoreCase(showAdNoInt))
            isload2 = true;
        if (isload2) {
            int adType = isShowAdType(context,SevenUtils.isShowAdType3);
            if(adType==TYPE_GDT)
                YYUtils.showNativeExpressAd(context, viewGroup);
            else
                com.yyes.csj.YYUtils.showPicXiaoHua(context, viewGroup);
        }
    }
    /**
     * Requires exactly showAd. The dialog is fetched with true and its close button is made
     * visible. A picture ad goes into its ad area unless the channel passes the contains test used
     * in init for the first slot set while the usage counter is still at most one.
     */
    public static void showBack(Activity context) {
        boolean isload = SevenUtils.isload(context).equalsIgnoreCase(showAd);
        if (isload) {
            MyBackDialog showDialog= CommonUtils.getMyBackDialog(context,TYPE_AD, true);
            showDialog.mBtnClose.setVisibility(View.VISIBLE);
            String channel = AnalyticsConfig.getChannel(context);
            if(!channel.contains("huawei")) {
                showPic(context, showDialog.getViewAd());
            }else if(SevenUtils.isBaiduAdShow(context))
            {
                showPic(context, showDialog.getViewAd());
            }
        } else {
            // Without showAd the dialog is still obtained, with false, and no ad is placed in it.
            CommonUtils.getMyBackDialog(context,TYPE_AD, false);
        }
    }
    /**
     * Always returns a dialog fetched with false. Under showAd it also shows the close button and
     * switches the title and confirm text to a watch-a-video-to-unlock prompt.
     */
    public static MyBackDialog showSuo(Activity context) {
        if (SevenUtils.isload(context).equalsIgnoreCase(showAd)) {
            MyBackDialog showDialog= CommonUtils.getMyBackDialog(context,TYPE_AD, false);
            showDialog.mBtnClose.setVisibility(View.VISIBLE);
            showDialog.mTvTitle.setText("看完视频就可以解锁哦！");
            showDialog.mTvOK.setText("看视频");
            return showDialog;
        } else {
            MyBackDialog showDialog= CommonUtils.getMyBackDialog(context,TYPE_AD, false);
            return showDialog;
        }
    }
    /**
     * Under showAd with the agreement not yet accepted, the dialog is fetched with true and gets a
     * picture ad under the same channel rule as showBack; a null dialog is returned without that
     * setup. Every other case returns the dialog fetched with false.
     */
    public static MyXieyiChickDialog showXieyi(Activity context) {
        if (SevenUtils.isload(context).equalsIgnoreCase(showAd)) {
            if (com.yyes.utils.SPUtils.getXieyi(context)) {

                MyXieyiChickDialog showDialog= CommonUtils.getMyXieyiChickDialog(context,TYPE_AD, false);
                return showDialog;
            } else {
                MyXieyiChickDialog showDialog= CommonUtils.getMyXieyiChickDialog(context,TYPE_AD, true);
                if(showDialog!=null) {
                    LinearLayout viewAd = showDialog.getViewAd();
                    showDialog.mBtnClose.setVisibility(View.VISIBLE);
                    String channel = AnalyticsConfig.getChannel(context);
                    if(!channel.contains("huawei")) {
                        showPic(context, viewAd);
                    }else if(SevenUtils.isBaiduAdShow(context))
                    {
                        showPic(context, viewAd);
                    }
                }
                return showDialog;
            }
        } else {
            MyXieyiChickDialog showDialog= CommonUtils.getMyXieyiChickDialog(context,TYPE_AD, false);
            return showDialog;
        }
    }
    /**
     * Returns null unless isload gives showAd; only then does the listener reach the first
     * network's helper.
     */
    public static UnifiedInterstitialAD showInerstitialByHome2(Activity context, UnifiedInterstitialADListener listener) {
         UnifiedInterstitialAD iad=null;
        if (SevenUtils.isload(context).equalsIgnoreCase(showAd)) {
            iad = YYUtils.showInerstitial2(context, listener, null);
        }
        return iad;
    }

    // counts the days on which the app was used, at most once per 24 hours
    public static boolean isBaiduAdShow(Context context) {
        // The stored time is the last counted moment in seconds. With none stored it is 0, so the
        // first call always counts. After that a call counts only when more than 86400 seconds
        // have passed: with T stored, a call at T+86401 increments the count and stores the
        // current time. True needs the persisted count above one, which takes two counted calls if
        // it starts at zero. A stored time that is not a number makes Long.valueOf throw.
        String timeStr = SPUtils.getHuaweiTime(context);
        long time = (timeStr!=null)?Long.valueOf(timeStr):0;
        int num = SPUtils.getHuaweiNum(context);
        long current = System.currentTimeMillis()/1000l;
        if(current-(time+86400l)>0l){
            num++;
            SPUtils.setHuaweiNum(context,num);
            SPUtils.setHuaweiTime(context,current+"");
        }
        return num>1;
    }
    /**
     * Reports the session resume to analytics only when the agreement flag is set, endDay has
     * passed or the usage counter is above one; evaluating the condition can advance that counter.
     */
    public static void onResume(Context context) {
        if (com.yyes.utils.SPUtils.getXieyi(context) || isEndDay(context)||isBaiduAdShow(context)){
            MobclickAgent.onResume(context);
        }
    }
    /**
     * Mirrors onResume with the same condition for the pause event.
     */
    public static void onPause(Context context) {
        if (com.yyes.utils.SPUtils.getXieyi(context) || isEndDay(context)||isBaiduAdShow(context)){
            MobclickAgent.onPause(context);
        }
    }
}
