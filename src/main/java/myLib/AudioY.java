/*
 * Holds the game's audio in static fields: a looping background music player, a looping
 * drawing-sound player, and a SoundPool of short effects indexed by the AU_ constants. fInit must
 * run before fPlayEffect or fStopEffect, since it creates the pool and fills mTracks with the
 * sample ids it returns. Nothing here starts the two players. fPlayEffect plays only while
 * mSoundIsTurnedOn is true.
 */
package myLib;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.brasanex.paintingwangwang.R;

public class AudioY {
    public static SoundPool mSoundPool;
    public static MediaPlayer mMediaPlayer, mMediaDrawing, mMediaFuses[] = new MediaPlayer[20];
    public static int[] mTracks;

    public static boolean mSoundIsTurnedOn = true;
    /**
     * AU_BUT has no initializer, so it is 0. The constants are indices into mTracks.
     */
    public static int AU_BUT, AU_DELETE = 1, AU_UP_BUTTONS = 2, AU_PAT_0 = 3, AU_PAT_1 = 4, AU_PAT_2 = 5, AU_BUM_0 = 6, AU_CAMERA = 7, AU_SLIDE = 8;

    public static void fInit(Activity activity) {
        mMediaPlayer = MediaPlayer.create(activity, R.raw.back_mus);
        mMediaPlayer.setVolume(0.3f, 0.3f);
        mMediaPlayer.setLooping(true);

        mMediaDrawing = MediaPlayer.create(activity, R.raw.eraser_bar);
        mMediaDrawing.setVolume(1f, 1f);
        mMediaDrawing.setLooping(true);

        // Uses the Builder on API 21 and later and the older constructor before that, with 15
        // streams either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(15).setAudioAttributes(
                    new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_GAME).build()).build();
        } else {
            mSoundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 100);
        }

        // Ten slots, of which indices 0 to 8 are filled below.
        mTracks = new int[10];

        mTracks[AU_BUT] = mSoundPool.load(activity, R.raw.but_click, 1);
        mTracks[AU_DELETE] = mSoundPool.load(activity, R.raw.delete, 1);
        mTracks[AU_UP_BUTTONS] = mSoundPool.load(activity, R.raw.up_buttons, 1);
        mTracks[AU_PAT_0] = mSoundPool.load(activity, R.raw.pat0, 1);
        mTracks[AU_PAT_1] = mSoundPool.load(activity, R.raw.pat1, 1);
        mTracks[AU_PAT_2] = mSoundPool.load(activity, R.raw.pat2, 1);
        mTracks[AU_BUM_0] = mSoundPool.load(activity, R.raw.bum0, 1);
        mTracks[AU_CAMERA] = mSoundPool.load(activity, R.raw.camera, 1);
        mTracks[AU_SLIDE] = mSoundPool.load(activity, R.raw.btn_slide, 1);
    }

    public static int fPlayEffect(int type)	{
        return fPlayEffect(type, false);
    }

	public static int fPlayEffect(int type, boolean isLooped) {
		// Effects from AU_PAT_0 upward play at half volume, except AU_BUM_0. For example,
		// AU_CAMERA (7) gets 0.5, while AU_BUM_0 (6) and AU_BUT (0) get 1.
		float volume = (type >= AU_PAT_0 && type != AU_BUM_0 ? 0.5f : 1);

		if (mSoundIsTurnedOn) {
			// A loop value of -1 repeats until stopped. The returned stream id is what fStopEffect
			// needs, and 0 is returned while sound is off.
			return mSoundPool.play(mTracks[type], volume, volume, 0, isLooped == true ? -1 : 0, 1f);
		} else {
			return 0;
		}
	}

    public static void fStopEffect(int streamId) {
        mSoundPool.stop(streamId);
    }
}
