/*
 * Sets up the game's one activity: a full-screen window, a frame layout as its content, a
 * main-looper handler, then SizeY, AudioY, SevenUtils, analytics and the ad SDK, and last the
 * scene manager. Other classes reach these through the static getters, so the getters return null
 * until onCreate has run. Pause and resume are passed on to the ad SDK, the music player and
 * SevenUtils, and the back key is handed to SevenUtils.showBack.
 */
package com.YovoGames.paintingdragons;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brasanex.paintingwangwang.SevenUtils;
import com.elvaro.plugin.DataY;
import com.elvaro.plugin.YovoSDK;

import analytics.AnalyticsY;
import myLib.AssetManagerY;
import myLib.AudioY;
import myLib.SizeY;
import scenes.SceneManagerY;

/**
 * The start: a full-screen frame layout that every view of the game is added to, over the ad
 * banner of the plug-in.
 */
public class GameActivityY extends Activity {
    public static GameActivityY SELF;
    private static FrameLayout mFrameLayout;
    private static AssetManagerY mAssetManagerY;
    private static SceneManagerY mSceneManagerY;
    private static Handler mHandlerY;
    private static YovoSDK mYovoSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SELF = this;
        // Window features must be requested before setContentView adds content, so this comes
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
        mHandlerY = new Handler(Looper.getMainLooper());
        mAssetManagerY = new AssetManagerY();

        SizeY.fInit();
        AudioY.fInit(this);
        SevenUtils.init(this);
        SevenUtils.init2(this);
        AnalyticsY.fInit(this, "UA-000000-1", false, true, "release", 0);
        mYovoSDK = new YovoSDK(this, new String[]{DataY.TEST_INTER_ID}, 30,
                new String[]{DataY.TEST_BANNER_ID}, 30);

        // Built after SizeY and mYovoSDK are ready, because scenes such as SceneGalleryY read
        // SizeY and fGetViewHeight while they build their views.
        mSceneManagerY = new SceneManagerY();
    }

    public static FrameLayout fGetFrameLayout() {
        return mFrameLayout;
    }

    public static AssetManagerY fGetAssetManager() {
        return mAssetManagerY;
    }

    public static SceneManagerY fGetSceneManagerY() {
        return mSceneManagerY;
    }

    public static Handler fGetHandlerY() {
        return mHandlerY;
    }

    /** The height of the ad banner under the game. */
    public static int fGetViewHeight() {
        // Scenes subtract this from the y of their bottom controls. It needs mYovoSDK, so it only
        // works after onCreate.
        return mYovoSDK.fGetBannerHeight();
    }

    public static void fFirebaseAnalyticsLogEvent(String event) {
        AnalyticsY.fSendEvent("Scene", event);
    }

    public void fShowInterstitional() {
        mYovoSDK.fShowInter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mYovoSDK.fOnPause(false);
        // Music restarts only when sound is on and a player already exists.
        if (AudioY.mSoundIsTurnedOn && AudioY.mMediaPlayer != null) {
            AudioY.mMediaPlayer.start();
        }
        SevenUtils.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mYovoSDK.fOnPause(true);
        // Pauses only a player that is playing.
        if (AudioY.mMediaPlayer != null && AudioY.mMediaPlayer.isPlaying()) {
            AudioY.mMediaPlayer.pause();
        }
        SevenUtils.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SevenUtils.showBack(this);
            // Returning true consumes the back key, so the activity is not closed here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The ad SDK is shut down before the activity itself is destroyed.
        mYovoSDK.fFinish();
        super.onDestroy();
    }
}
