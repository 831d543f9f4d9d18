/*
 * Builds the top panel of a drawing scene: a back button, a cloud button that runs the erase-rain
 * effect, a stack of background-colour buttons, and a done/gallery pair placed on one spot.
 * Buttons are stored in mViewButtons by the BUT_ constants. Each slot holds an array, so the
 * colour slot can stack several buttons and keep one visible. The back, cloud and colour actions
 * first start closing the scene's sub-menu and down menu. Done saves the drawing field as the next
 * numbered JPEG in MY_IMAGES and swaps itself for the gallery button. Back and gallery release the
 * music players before changing scene.
 */
package lorviVan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garroNor.SubDownMenuY;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import braneRen.SceneGalleryY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class UpMenuY extends ViewGroupSingleY {
	public static final int BUT_BACK_TO_MENU = 0;
	public static final int BUT_CLOUD = 1;
	public static final int BUT_CHANGE_BACK_COLOR = 2;
	public static final int BUT_DONE = 3;
	public static final int BUT_GALLERY = 4;

	/**
	 * Five slots, one per BUT_ constant. fTurnOnButton reads element 0 of the done and gallery
	 * slots, so both slots must be filled before the constructor's last call.
	 */
	private ViewButtonScaleY mViewButtons[][] = new ViewButtonScaleY[5][];
	private float delta = -0.01f;

	private GameSceneY mGameSceneY;

	public UpMenuY(GameSceneY gameSceneY, SceneManagerY.Scenes scene) {
		mGameSceneY = gameSceneY;
		fAddBack();
		fAddButBackToMainMenu(scene);
		fAddButCloud(scene);
		fAddButColor(scene);
		fAddButDone(scene);
		fAddButGallery();
		// The panel starts with done showing; gallery replaces it after a save.
		fTurnOnButton(BUT_DONE);
	}

	private void fAddBack() {
		ViewSingleY back = new ViewSingleY("gfx/up_panel/back.png", false);
		fAddView(back);
		back.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
	}

	private void fAddButBackToMainMenu(final SceneManagerY.Scenes scene) {
		ViewButtonScaleY butBackToMenu = new ViewButtonScaleY(
				"gfx/up_panel/but_back.png") {

			@Override
			public void fAction() {
				GameActivityY.SELF.fShowInterstitional();
				// Each non-null player is stopped, released and set to null, so nothing touches it
				// after release.
				if (AudioY.mMediaFuses != null) {
					for (int i = 0; i < AudioY.mMediaFuses.length; i++)
						if (AudioY.mMediaFuses[i] != null) {
							AudioY.mMediaFuses[i].stop();
							AudioY.mMediaFuses[i].release();
							AudioY.mMediaFuses[i] = null;
						}
				}
				if (mGameSceneY.mSubDownMenuY != null)
					mGameSceneY.mSubDownMenuY
							.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				if (mGameSceneY.mDownMenuY != null)
					mGameSceneY.mDownMenuY
							.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				// PAINT, DRAW and DRAW_FREE return to CHOOSE_IMAGE. TEACH_DRAW_NEON returns to
				// CHOOSE_NEON_IMAGE. LAZER and FIRE_WORK return to MENU. Any other scene stays
				// where it is.
				switch (scene) {
				case PAINT:
					GameActivityY.fGetSceneManagerY().fSetScene(
							SceneManagerY.Scenes.CHOOSE_IMAGE);
					break;
				case LAZER:
					GameActivityY.fGetSceneManagerY().fSetScene(
							SceneManagerY.Scenes.MENU);
					break;
				case DRAW_FREE:
					GameActivityY.fGetSceneManagerY().fSetScene(
							SceneManagerY.Scenes.CHOOSE_IMAGE);
					break;
				case DRAW:
					GameActivityY.fGetSceneManagerY().fSetScene(
							SceneManagerY.Scenes.CHOOSE_IMAGE);
					break;
				case TEACH_DRAW_NEON:
					GameActivityY.fGetSceneManagerY().fSetScene(
							SceneManagerY.Scenes.CHOOSE_NEON_IMAGE);
					break;
				case FIRE_WORK:
					GameActivityY.fGetSceneManagerY().fSetScene(
							SceneManagerY.Scenes.MENU);
					break;
				default:
				}
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_BUT);
			}
		};
		butBackToMenu.fSetXYCenter(SizeY.fGetPositionX(0.14f),
				SizeY.fGetPositionY(0.045f));
		fAddView(butBackToMenu);
		mViewButtons[BUT_BACK_TO_MENU] = new ViewButtonScaleY[] { butBackToMenu };
	}

	private void fAddButCloud(final SceneManagerY.Scenes scene) {
		ViewButtonScaleY butCloud = new ViewButtonScaleY(
				"gfx/up_panel/but_cloud.png") {

			@Override
			public void fAction() {
				if (mGameSceneY.mSubDownMenuY != null)
					mGameSceneY.mSubDownMenuY
							.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				if (mGameSceneY.mDownMenuY != null)
					mGameSceneY.mDownMenuY
							.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				// The erase-rain effect runs only after both menus have been told to close.
				mGameSceneY.mEraseRainY.fRun();
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_UP_BUTTONS);
			}
		};
		butCloud.fSetXYCenter(SizeY.fGetPositionX(0.627f),
				SizeY.fGetPositionY(0.045f));
		fAddView(butCloud);
		mViewButtons[BUT_CLOUD] = new ViewButtonScaleY[] { butCloud };
	}

	private void fAddButColor(final SceneManagerY.Scenes scene) {
		switch (scene) {
		case FIRE_WORK:
		case LAZER:
			// Neon scenes get dark backgrounds. Each button carries its colour and its own index
			// in this array.
			mViewButtons[BUT_CHANGE_BACK_COLOR] = new ViewButtonScaleY[] {
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/neon/but_black.png",
							Color.argb(255, 15, 15, 15), 0),
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/neon/but_blue.png",
							Color.argb(255, 0, 0, 50), 1),
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/neon/but_green.png",
							Color.argb(255, 0, 30, 0), 2),
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/neon/but_purple.png",
							Color.argb(255, 40, 0, 50), 3) };
			break;
		case TEACH_DRAW_NEON:
			// Two identical black buttons, both with index 0. Pressing either one shows index (0 +
			// 1) % 2 = 1.
			mViewButtons[BUT_CHANGE_BACK_COLOR] = new ViewButtonScaleY[] {
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/neon/but_black.png",
							Color.argb(255, 5, 5, 5), 0),
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/neon/but_black.png",
							Color.argb(255, 5, 5, 5), 0)};
			break;
		default:
			mViewButtons[BUT_CHANGE_BACK_COLOR] = new ViewButtonScaleY[] {
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/standart/but_blue.png",
							Color.argb(255, 80, 190, 255), 0),
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/standart/but_green.png",
							Color.argb(255, 30, 150, 30), 1),
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/standart/but_white.png",
							Color.argb(255, 255, 255, 255), 2),
					new ViewButtonChangeColorY(
							"gfx/up_panel/paint_roll/standart/but_yellow.png",
							Color.argb(255, 255, 240, 100), 3) };
		}
		// Every button of the slot is placed on the same spot, so only the one left visible by
		// fSetColorForChangeBackNext is seen.
		for (ViewButtonScaleY button : mViewButtons[BUT_CHANGE_BACK_COLOR]) {
			button.fSetXYCenter(SizeY.fGetPositionX(0.38f),
					SizeY.fGetPositionY(0.045f));
			fAddView(button);
		}
		// Sets which button shows first. Neon scenes pass 1, so index 2 (green) shows. Other
		// scenes pass 2: with four buttons that shows index 3 (yellow), and in TEACH_DRAW_NEON it
		// shows (2 + 1) % 2 = 1.
		switch (scene) {
		case FIRE_WORK:
		case LAZER:
			fSetColorForChangeBackNext(1);
			break;
		default:
			fSetColorForChangeBackNext(2);
		}
	}

	private void fAddButDone(final SceneManagerY.Scenes scene) {
		ViewButtonScaleY butDone = new ViewButtonScaleY(
				"gfx/up_panel/but_done.png") {

			@Override
			public void fAction() {
				// Gallery takes done's place before the save starts; the catch below swaps done
				// back if writing fails.
				fTurnOnButton(BUT_GALLERY);
				File[] imageFiles = null;
				File[] files = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/MY_IMAGES").listFiles();
				// listFiles returns null when MY_IMAGES is missing or unreadable. imageFiles then
				// stays null, and the name falls back to 0.jpg.
				if (files != null) {
					// skip files whose names are not numbers
					int number = 0;
					for (int i = 0; i < files.length; i++)
						try {
							// The text before ".jpg" must parse as an int. A file such as
							// notes.txt fails, is set to null and counted, so the next array can
							// be sized exactly.
							Integer.valueOf(files[i].getName().split(".jpg")[0]);
						} catch (NumberFormatException nfe) {
							files[i] = null;
							number++;
						}
					imageFiles = new File[files.length - number];
					number = 0;
					for (int i = 0; i < files.length; i++)
						if (files[i] != null) {
							imageFiles[number] = files[i];
							number++;
						}
				}
				// sort images by their numbers
				if (imageFiles != null)
					Arrays.sort(imageFiles, new Comparator<File>() {

						@Override
						public int compare(File lhs, File rhs) {
							// Comparing the parsed numbers keeps 10.jpg after 9.jpg, where name
							// order would put it before 2.jpg. Every name reaching here already
							// passed the parse filter above.
							Integer lhsNumber = Integer.valueOf(lhs.getName().split(
									".jpg")[0]);
							Integer rhsNumber = Integer.valueOf(rhs.getName().split(
									".jpg")[0]);
							return lhsNumber.compareTo(rhsNumber);
						}
					});
				// The new picture takes the number after the highest saved one.
				String fname = (imageFiles == null || imageFiles.length == 0) ? "0.jpg"
						: (Integer.valueOf(imageFiles[imageFiles.length - 1].getName().split(".jpg")[0]) + 1) + ".jpg";
				// fname is one past the highest number. With 0.jpg and 3.jpg saved it is 4.jpg,
				// and an empty folder gives 0.jpg.
				while (true) {
					File imagesDirectory = new File(Environment
							.getExternalStorageDirectory().toString()
							+ "/MY_IMAGES");
					// mkdirs creates MY_IMAGES when it is missing, for example on the very first
					// save.
					imagesDirectory.mkdirs();
					File file = new File(imagesDirectory, fname);
					// try-with-resources closes the stream on success and on failure. The field
					// bitmap is written at JPEG quality 100.
					try (FileOutputStream fos = new FileOutputStream(file)) {
						mGameSceneY.mViewFieldY.fGetFieldBitmap().compress(
								Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
						break;
					} catch (Exception e) {
						e.printStackTrace();
						// Not saved: done stays, so the player can try again.
						fTurnOnButton(BUT_DONE);
						break;
					}
				}
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_CAMERA);
			}
		};
		// Same coordinates as the gallery button, so fTurnOnButton decides which of the two is
		// seen.
		butDone.fSetXYCenter(SizeY.fGetPositionX(0.87f),
				SizeY.fGetPositionY(0.046f));
		fAddView(butDone);
		mViewButtons[BUT_DONE] = new ViewButtonScaleY[] { butDone };
	}

	private void fAddButGallery() {
		ViewButtonScaleY butGallery = new ViewButtonScaleY(
				"gfx/up_panel/but_gallery.png") {

			@Override
			public void fAction() {
				// Releases AudioY.mMediaFuses the same way the back button does before leaving the
				// scene.
				if (AudioY.mMediaFuses != null) {
					for (int i = 0; i < AudioY.mMediaFuses.length; i++)
						if (AudioY.mMediaFuses[i] != null) {
							AudioY.mMediaFuses[i].stop();
							AudioY.mMediaFuses[i].release();
							AudioY.mMediaFuses[i] = null;
						}
				}
				SceneGalleryY.CURRENT_PAGE = -1;
				GameActivityY.fGetSceneManagerY().fSetScene(
						SceneManagerY.Scenes.GALLERY);
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_BUT);
			}
		};
		butGallery.fSetXYCenter(SizeY.fGetPositionX(0.87f),
				SizeY.fGetPositionY(0.046f));
		fAddView(butGallery);
		mViewButtons[BUT_GALLERY] = new ViewButtonScaleY[] { butGallery };
	}

	private void fSetColorForChangeBackNext(int number) {
		// Shows only the button after the one just used, wrapping around. With four buttons,
		// number 3 shows index 0 and number 1 shows index 2.
		int length = mViewButtons[BUT_CHANGE_BACK_COLOR].length;
		for (int i = 0; i < mViewButtons[BUT_CHANGE_BACK_COLOR].length; i++)
			mViewButtons[BUT_CHANGE_BACK_COLOR][i]
					.fSetVisible(i == (number + 1) % length);
	}

	/**
	 * Done and gallery share one place: shows the given one and hides its partner.
	 */
	public void fTurnOnButton(int numOfButton) {
		mViewButtons[BUT_DONE][0].fSetVisible(numOfButton == BUT_DONE);
		mViewButtons[BUT_GALLERY][0].fSetVisible(numOfButton == BUT_GALLERY);
	}

	// back color button
	class ViewButtonChangeColorY extends ViewButtonScaleY {
		/**
		 * This button's index in the colour slot. fAction passes it on so the following button
		 * takes this one's place.
		 */
		private int mNumColor;
		private int mColor;

		public ViewButtonChangeColorY(String fPathOfImage, int color,
				int numColor) {
			super(fPathOfImage);
			mColor = color;
			mNumColor = numColor;
		}

		@Override
		public void fAction() {
			if (mGameSceneY.mSubDownMenuY != null)
				mGameSceneY.mSubDownMenuY
						.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
			if (mGameSceneY.mDownMenuY != null)
				mGameSceneY.mDownMenuY
						.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
			// Applies the colour to the field background, runs the PourColorMagicY sparkle, then
			// shows the next colour button.
			mGameSceneY.mViewFieldY.fSetBackColor(mColor);
			mGameSceneY.mPourColorMagicY.fRun();
			fSetColorForChangeBackNext(mNumColor);
		}

		@Override
		protected void fActionTouchDown() {
			super.fActionTouchDown();
			AudioY.fPlayEffect(AudioY.AU_UP_BUTTONS);
		}
	}
}
