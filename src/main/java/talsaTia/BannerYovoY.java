/*
 * A self-drawn banner view, laid over the activity content, that shows a promoted app taken from
 * the shared banner loader. fLoadNextBanner copies the app's art, title, package and id, starts a
 * show timer, clears the shared data, starts the next load and logs a show. fIsLoaded then stays
 * true only while that timer runs. Sizes are set before the layout is built, and a tap logs a
 * click and opens the store page for the stored package.
 */
package talsaTia;

import additional.LogY;
import additional.ViewY;

import analytics.StatisticsY;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaro.plugin.DataY;
import com.elvaro.plugin.R;

import loader.AdsLoader;
import loader.LoadManager;

import sharedata.ShareDataY;

public class BannerYovoY extends FrameLayout {

    private final Activity mActivity;
    /**
     * Default sizes, kept only when fSetSizes gets a non-positive width or height.
     */
    private int mBannerHeight = 50;
    private int mBannerWidth = 480;
    private BannerManager mBannerManager;
    private boolean mIsLoaded;
    private long mStartShowTime;
    private long mShowTime;
    private String mPackageName;
    private String mGameId = "";
    private boolean mIsVip;
    private ViewY mViewIcon;
    private TextView mTextTitle;
    private ViewY mViewImage;

    public BannerYovoY(BannerManager bannerManager, Activity activity, int align) {
        super(activity);
        mBannerManager = bannerManager;
        mActivity = activity;
        // Must run before fCreateBanner, since every child's size and position is derived from
        // mBannerHeight and mBannerWidth.
        fSetSizes(DataY.BANNER_WIDTH_PX, DataY.BANNER_HEIGHT_PX);
        fCreateBanner(activity, align);
        fSetVisible(false);
    }

    /**
     * The ad image fills the banner; the icon sits at its left, the title and stars beside it and
     * the download art at its right. A tap sends the click and opens the store.
     */
    private void fCreateBanner(Activity activity, int numVerticalAlign) {
        int h = mBannerHeight;
        mViewImage = new ViewY(activity, 0, mBannerWidth, h);
        mViewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mViewImage, mBannerWidth, h);
        mViewIcon = new ViewY(activity, 0, h, h);
        addView(mViewIcon, h, h);
        mTextTitle = new TextView(activity);
        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, h * 0.3f);
        mTextTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTextTitle.setTextColor(Color.WHITE);
        mTextTitle.setShadowLayer(3, 1, 1, Color.BLACK);
        mTextTitle.setSingleLine();
        // The width leaves room for the icon on the left and the download art on the right; with a
        // width of 320 and h of 50, the title is 155 wide and 25 high.
        addView(mTextTitle, (int) (mBannerWidth - h * 3.3f), h / 2);
        mTextTitle.setX(h * 1.1f);
        mTextTitle.setY(h * 0.05f);
        // Placed under the title at (1.1h, 0.6h), 1.65h wide and 0.3h high.
        ViewY viewStars = new ViewY(activity, R.drawable.banner_stars, (int) (h * 1.65f), (int) (h * 0.3f));
        addView(viewStars, viewStars.fGetWidth(), viewStars.fGetHeight());
        viewStars.fSetXY(h * 1.1f, h * 0.6f);
        ViewY viewDownload = new ViewY(activity, R.drawable.banner_download, 2 * h, (int) (h * 0.6f));
        addView(viewDownload, viewDownload.fGetWidth(), viewDownload.fGetHeight());
        // The art is 2h wide and starts at width minus 2.1h, so it ends 0.1h from the right edge;
        // with 320 and 50 it spans x 215 to 315.
        viewDownload.fSetXY(mBannerWidth - h * 2.1f, h * 0.2f);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mBannerWidth, h);
        lp.gravity = ((numVerticalAlign == DataY.BANNER_ALIGN_TOP) ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        // Adding the view as content lays it over the activity's existing views.
        activity.addContentView(this, lp);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fClickEvent();
                fLoadPlayMarket();
            }
        });
    }

    private void fSetIsLoaded(boolean isLoaded) {
        mIsLoaded = isLoaded;
    }

    private void fSetSizes(int bannerWidthPx, int bannerHeightPx) {
        if (bannerWidthPx > 0 && bannerHeightPx > 0) {
            // Only the height sets the scale; the width argument just has to be positive. For
            // example, a height of 150 over 50 gives a scale of 3, so 150 by 960, and the width is
            // then capped at DISPLAY_WIDTH, for example 720.
            float scalePx = (float) bannerHeightPx / mBannerHeight;
            mBannerHeight = (int) (50f * scalePx);
            mBannerWidth = (int) (320f * scalePx);
            mBannerWidth = (mBannerWidth < DataY.DISPLAY_WIDTH) ? mBannerWidth : DataY.DISPLAY_WIDTH;
        }
    }

    protected void fClickEvent() {
        StatisticsY.fEvent(StatisticsY.EVENT_CLICK, (mIsVip) ? StatisticsY.ADTYPE_VIP : StatisticsY.ADTYPE_YOVO, mGameId);
    }

    public boolean fIsLoaded() {
        // True only while the banner is loaded and fewer than mShowTime milliseconds have passed
        // since fLoadNextBanner.
        return (mIsLoaded && (System.currentTimeMillis() - mStartShowTime < mShowTime));
    }

    public void fLoadNextBanner() {
        LogY.fPrint("!!!fLoadNextBanner__");
        AdsLoader adsLoader = ShareDataY.fGetAdsLoader(DataY.AdsType.BANNER);
        mGameId = String.valueOf(adsLoader.fGetGameId());
        mIsVip = adsLoader.fIsVIP();
        mPackageName = adsLoader.fGetPackageName();
        mViewImage.setImageBitmap(adsLoader.fGetImageBitmap());
        mViewIcon.setImageBitmap(adsLoader.fGetIconBitmap());
        mTextTitle.setText(adsLoader.fGetTitle());
        mStartShowTime = System.currentTimeMillis();
        // Each showing counts 20 seconds, capped at one minute: 2 gives 40000, 3 gives 60000 and
        // stays, and 4 gives 80000, which becomes 60000.
        mShowTime = adsLoader.fGetTimesForShowing() * 20000;
        if (mShowTime > 61000L)
            mShowTime = 60000L;
        // Every loader field is read above, because the shared data is cleared here and a new load
        // starts.
        ShareDataY.fClearData(DataY.AdsType.BANNER);
        LoadManager.fStartAdsLoading(DataY.AdsType.BANNER);
        fShowEvent();
        fSetIsLoaded(true);
    }

    protected void fLoadPlayMarket() {
        try {
            // Tries the store app's market scheme first; if starting it throws, for example
            // because no activity handles the scheme, it falls back to the web page for the same
            // package.
            mActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + mPackageName)));
        } catch (Exception e) {
            mActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + mPackageName)));
        }
    }

    public void fSetVisible(boolean visible) {
        // INVISIBLE hides the banner but keeps its space in the layout.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    protected void fShowEvent() {
        StatisticsY.fEvent(StatisticsY.EVENT_SHOW, (mIsVip) ? StatisticsY.ADTYPE_VIP : StatisticsY.ADTYPE_YOVO, mGameId);
    }
}
