/*
 * Builds the main menu scene. It has a background, four mode buttons that switch the scene manager
 * to image choosing, neon or firework, an exit button, and buttons for rating, feedback, sound and
 * the protocol. A more-games button is added only when isload returns "1". For channels whose name
 * contains one given string, isBaiduAdShow must also pass. Tapping that button shows an
 * interstitial ad, which is created at the end of fCreateViews, loaded when the flag is "1", and
 * reloaded each time it is closed. fSetSound keeps the two sound buttons and the background music
 * in step with AudioY.mSoundIsTurnedOn.
 */
package sceneMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.YovoGames.paintingdragons.GameActivityY;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.brasanex.paintingwangwang.AbouteActivity;
import com.brasanex.paintingwangwang.SevenUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.yyes.utils.SPUtils;

import myLib.AudioY;
import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import evdaRen.SceneChooseImageY;

import scenes.SceneManagerY;

public class SceneMenuY extends SceneY {
    private ViewButtonMenuY mMenuSoundOff;
    private ViewButtonMenuY mMenuSoundOn;
    private ViewButtonMenuY mMenuRate;
    private ViewButtonMenuY mButtonMoreGames;
    ViewButtonMenuY mMenuMore;
    private ViewButtonMenuY mMenuFeed;
    private ViewButtonMenuY mMenuXieyi;

    private boolean videoCached;
    UnifiedInterstitialAD mUnifiedInterstitialAD;
    private boolean videoIsNewLoad = false;
    private int num = 3;

    public SceneMenuY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
        fAnimatorRun();
    }


    /**
     * Makes the more-games button (if it exists) and the rate button visible again, then brings
     * the sound buttons in line with the current flag.
     */
    public void fShowButtons() {
        // The "more games" button is only created for some channels
        if (mButtonMoreGames != null) {
            if (!AnalyticsConfig.getChannel(GameActivityY.SELF).contains("huawei")) {
                mButtonMoreGames.fSetVisible(true);
            } else {
                mButtonMoreGames.fSetVisible(true);
            }
        }
        mMenuRate.fSetVisible(true);
        fSetSound();
    }

    private void fCreateViews() {
        ViewSingleY theViewBack = new ViewSingleY("gfx/menu/back.png", false);
        fAddView(theViewBack);
        theViewBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
        // Button heights are fractions of display height, passed through fGetPositionY. The side
        // offsets of 170 pass through fGetCurrentSize, so each pair of buttons sits symmetrically
        // about the center.
        float theOffY0 = 0.315f;
        ViewButtonMenuY theDrawButton = new ViewButtonMenuY("gfx/menu/but_draw.png") {
            @Override
            public void fAction() {
                // FOR_SCENE is static and tells the shared choose-image scene which mode to open.
                // The draw and paint buttons differ only in this value.
                SceneChooseImageY.FOR_SCENE = SceneChooseImageY.ChooseImageFor.DRAW_DRAWFREE;
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
            }
        };
        fAddView(theDrawButton);
        theDrawButton.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(theOffY0));
        ViewButtonMenuY theButtonPaint = new ViewButtonMenuY("gfx/menu/but_paint.png") {
            @Override
            public void fAction() {
                SceneChooseImageY.FOR_SCENE = SceneChooseImageY.ChooseImageFor.PAINT;
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
            }
        };
        fAddView(theButtonPaint);
        theButtonPaint.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(theOffY0));
        float theOffY = 0.634f;
        // mButtonLazer and mButtonFireWork are fields so that initButLazer and initButFireWork can
        // swap their images later.
        mButtonLazer = new ViewButtonMenuY("gfx/menu/but_lazer.png") {
            @Override
            public void fAction() {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_NEON_IMAGE);
            }
        };
        fAddView(mButtonLazer);
        mButtonLazer.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(theOffY));
        mButtonFireWork = new ViewButtonMenuY("gfx/menu/but_firework.png") {
            @Override
            public void fAction() {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.FIRE_WORK);
            }
        };
        fAddView(mButtonFireWork);
        mButtonFireWork.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(0.639f));

        ViewButtonScaleY theMenuExit = new ViewButtonScaleY("gfx/menu/but_exit.png") {
            @Override
            public void fAction() {
                // Ends the whole process at once, not just this scene.
                System.exit(0);
            }
        };
        fAddView(theMenuExit);
        theMenuExit.fSetXYCenter(SizeY.fGetCurrentSize(50), SizeY.fGetCurrentSize(50));


        // If the flag is not "1" at build time, mButtonMoreGames stays null. fShowButtons checks
        // for that.
        if (SevenUtils.isload(GameActivityY.SELF).equalsIgnoreCase("1")) {
            if (AnalyticsConfig.getChannel(GameActivityY.SELF).contains("huawei")) {
                if (SevenUtils.isBaiduAdShow(GameActivityY.SELF)) {
                    fAddView(mButtonMoreGames = new ViewButtonMenuY("gfx/menu/but_more_games.png") {
                        @Override
                        public void fAction() {
                            // isload is checked again at tap time. mUnifiedInterstitialAD is
                            // assigned near the end of fCreateViews, and is null when the ad
                            // helper gave none.
                            if (SevenUtils.isload(GameActivityY.SELF).equalsIgnoreCase("1") && mUnifiedInterstitialAD != null) {
                                mUnifiedInterstitialAD.show();
                            }
                        }
                    });
                    mButtonMoreGames.fSetXYCenter(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.085f));
                }

            } else {
                fAddView(mButtonMoreGames = new ViewButtonMenuY("gfx/menu/but_more_games.png") {
                    @Override
                    public void fAction() {
                        if (SevenUtils.isload(GameActivityY.SELF).equalsIgnoreCase("1") && mUnifiedInterstitialAD != null) {
                            mUnifiedInterstitialAD.show();
                        }
                    }
                });
                mButtonMoreGames.fSetXYCenter(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.085f));
            }
        }

        fAddView(mMenuRate = new ViewButtonMenuY("gfx/menu/but_rate.png") {
            @Override
            public void fAction() {
                //Create the intent which will forward command to Google Play
                try {
                    GameActivityY.SELF.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + GameActivityY.SELF.getPackageName())));
                    GameActivityY.fFirebaseAnalyticsLogEvent("GoogleRate");
                } catch (Exception theEx) {
                    GameActivityY.SELF.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + GameActivityY.SELF.getPackageName())));
                }

            }
        });
        mMenuRate.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(160), SizeY.fGetPositionY(0.065f));
        fAddView(mMenuFeed = new ViewButtonMenuY("gfx/menu/but_feedback.png") {
            @Override
            public void fAction() {
                GameActivityY.SELF.startActivity(new Intent(GameActivityY.SELF, AbouteActivity.class));
            }
        });
        mMenuFeed.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(220),
                SizeY.fGetPositionY(0.155f));
        fAddView(mMenuSoundOff = new ViewButtonMenuY("gfx/menu/but_sound_off.png") {
            @Override
            public void fAction() {
                // The sound-off image is visible while sound is off, so tapping it turns sound on.
                // Both sound buttons share one position, and fSetSound shows only one of them at a
                // time.
                AudioY.mSoundIsTurnedOn = true;
                fSetSound();
            }
        });
        mMenuSoundOff.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(160), SizeY.fGetPositionY(0.065f));
        fAddView(mMenuSoundOn = new ViewButtonMenuY("gfx/menu/but_sound_on.png") {
            @Override
            public void fAction() {
                AudioY.mSoundIsTurnedOn = false;
                fSetSound();
            }
        });
        mMenuSoundOn.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(160), SizeY.fGetPositionY(0.065f));

        //----协议
        fAddView(mMenuXieyi = new ViewButtonMenuY("gfx/menu/but_protocol.png") {
            @Override
            public void fAction() {
                // Stores false through saveXieyi, then calls showXieyi. The view's context is cast
                // to Activity, so it must be one.
                SPUtils.saveXieyi(getContext(), false);
                SevenUtils.showXieyi((Activity) getContext());
            }
        });
        mMenuXieyi.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(220),
                SizeY.fGetPositionY(0.155f));
        // Called only after both sound buttons exist, because fSetSound uses both of them.
        fSetSound();
        // The listener acts only in onADClosed. It reads the field when that callback fires, after
        // this assignment has completed.
        mUnifiedInterstitialAD = SevenUtils.showInerstitialByHome2(GameActivityY.SELF, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

                // Loads a new ad after each close, so a later tap on the more-games button has one
                // ready.
                mUnifiedInterstitialAD.loadAD();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // The first load uses the same isload check that decides whether the more-games button
        // exists.
        if (SevenUtils.isload(GameActivityY.SELF).equalsIgnoreCase("1")) {
            if (mUnifiedInterstitialAD != null) {
                mUnifiedInterstitialAD.loadAD();
            }

        }

        SevenUtils.isload(getContext()).equalsIgnoreCase("1");
    }

    public void initButLazer() {
        // When getSuoOpen is true the normal image is shown, otherwise the "_suo" variant.
        // fCreateViews must have set mButtonLazer first.
        if (com.brasanex.paintingwangwang.SPUtils.getSuoOpen(getContext())) {
            mButtonLazer.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("gfx/menu/but_lazer.png", true));
        } else {
            mButtonLazer.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("gfx/menu/but_lazer_suo.png", true));
        }
    }

    /**
     * Works like initButLazer but uses getSuoOpen2 for the firework button. fCreateViews must have
     * set mButtonFireWork first.
     */
    public void initButFireWork() {
        if (com.brasanex.paintingwangwang.SPUtils.getSuoOpen2(getContext())) {
            mButtonFireWork.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("gfx/menu/but_firework.png", true));
        } else {
            mButtonFireWork.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("gfx/menu/but_firework_suo.png", true));
        }
    }

    /**
     * Declared here but assigned in fCreateViews.
     */
    ViewButtonMenuY mButtonLazer, mButtonFireWork;

    /**
     * Shows whichever sound button fits the flag and starts or pauses the background music to
     * match. A null player is skipped.
     */
    private void fSetSound() {
        if (AudioY.mSoundIsTurnedOn) {
            mMenuSoundOff.fSetVisible(false);
            mMenuSoundOn.fSetVisible(true);
            if (AudioY.mMediaPlayer != null && !AudioY.mMediaPlayer.isPlaying())
                AudioY.mMediaPlayer.start();
        } else {
            mMenuSoundOff.fSetVisible(true);
            mMenuSoundOn.fSetVisible(false);
            if (AudioY.mMediaPlayer != null && AudioY.mMediaPlayer.isPlaying())
                AudioY.mMediaPlayer.pause();
        }
    }

    /****************
     *
     * 发起添加群流程。
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回fals表示呼起失败
     ******************/
    private boolean joinQQGroup(String key, Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent. The first toast
        // always appears, and the method returns false only when startActivity throws.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        Toast.makeText(context, "用户反馈请加入Q群", Toast.LENGTH_SHORT).show();
        try {

            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
