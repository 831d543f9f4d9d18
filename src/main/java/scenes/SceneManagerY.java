/*
 * Switches the app between full-screen scenes, keeping one live SceneY and the enum key of the
 * scene last asked for. fSetScene records the key and finalises the current scene at once, then
 * posts the rest to GameActivityY's handler: clearing the asset manager, emptying the frame layout
 * and constructing the scene that matches the key. The first scene is requested from the
 * constructor, which asks for PRELOAD, so the handler must already be reachable when this manager
 * is created.
 */
package scenes;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;

import evdaRen.SceneChooseImageY;

import welbeVo.SceneChooseNeonImageY;

import sollaRix.SceneDrawY;

import sollaRixFree.SceneDrawFreeY;

import sceneFireWork.SceneFireWorkY;

import braneRen.SceneGalleryY;

import sceneImageInGallery.SceneImageInGalleryY;

import gallaLor.SceneLazerY;

import sceneMenu.SceneMenuY;

import scenePaint.ScenePaintY;

import talnoRex.ScenePreloadY;

import melbeRio.SceneTeachDrawNeonY;

public class SceneManagerY {
	/**
	 * Null between the immediate finalisation in fSetScene and the posted construction of the next
	 * scene.
	 */
	private SceneY mCurrentScene;
	/**
	 * Set before the scene object exists, so fGetCurrentScene reports the requested scene even
	 * while its construction is still queued on the handler.
	 */
	private Scenes mEnumScene;

	// ==========================================================================================
	// Constructor, Init
	// ==========================================================================================

	public SceneManagerY() {
		fInit();
	}

	// ==========================================================================================
	// Get, Set
	// ==========================================================================================

	public Scenes fGetCurrentScene() {
		return mEnumScene;
	}

	// ==========================================================================================
	// public, protected
	// ==========================================================================================

	public void fInit() {
		fSetScene(Scenes.PRELOAD);
	}

	/**
	 * Scenes can call this from inside themselves, as ScenePreloadY's animator listener does; the
	 * old scene's fFinilize runs here at once, while its replacement is built only when the
	 * handler runs the posted task.
	 */
	public void fSetScene(final Scenes pSceneKey) {
		mEnumScene = pSceneKey;

		if (mCurrentScene != null) {
			mCurrentScene.fFinilize();
			mCurrentScene = null;
		}

		GameActivityY.fGetHandlerY().post(new Runnable() {
			@Override
			public void run() {
				// Assets and views are cleared before the new scene's constructor runs, so the new
				// scene starts from an empty frame layout and a freshly cleaned asset manager.
				GameActivityY.fGetAssetManager().fClean();
				GameActivityY.fGetFrameLayout().removeAllViews();
				// A scene built by an earlier change still waiting here is finalised first.
				if (mCurrentScene != null) {
					mCurrentScene.fFinilize();
				}

				// Every Scenes constant has a branch here; PRELOAD, MENU, IMAGE_IN_GALLERY and
				// CHOOSE_IMAGE are built without logging, and each of the other scenes passes its
				// own name to fFirebaseAnalyticsLogEvent before it is constructed.
				if (pSceneKey == Scenes.PRELOAD) {
					mCurrentScene = new ScenePreloadY();
				} else if (pSceneKey == Scenes.MENU) {
					mCurrentScene = new SceneMenuY();
				} else if (pSceneKey == Scenes.GALLERY) {
					GameActivityY
							.fFirebaseAnalyticsLogEvent("GALLERY");

					mCurrentScene = new SceneGalleryY();
				} else if (pSceneKey == Scenes.IMAGE_IN_GALLERY) {
					mCurrentScene = new SceneImageInGalleryY();
				} else if (pSceneKey == Scenes.CHOOSE_IMAGE) {
					mCurrentScene = new SceneChooseImageY();
				} else if (pSceneKey == Scenes.DRAW_FREE) {
					GameActivityY.fFirebaseAnalyticsLogEvent(
							"DRAW_FREE");

					mCurrentScene = new SceneDrawFreeY();
				} else if (pSceneKey == Scenes.DRAW) {
					GameActivityY.fFirebaseAnalyticsLogEvent("DRAW");

					mCurrentScene = new SceneDrawY();
				} else if (pSceneKey == Scenes.PAINT) {
					GameActivityY.fFirebaseAnalyticsLogEvent("PAINT");

					mCurrentScene = new ScenePaintY();
				} else if (pSceneKey == Scenes.LAZER) {
					GameActivityY
							.fFirebaseAnalyticsLogEvent("LAZER");

					mCurrentScene = new SceneLazerY();
				} else if (pSceneKey == Scenes.FIRE_WORK) {
					GameActivityY.fFirebaseAnalyticsLogEvent(
							"FIRE_WORK");
					
					mCurrentScene = new SceneFireWorkY();
				} else if (pSceneKey == Scenes.CHOOSE_NEON_IMAGE) {
					GameActivityY.fFirebaseAnalyticsLogEvent(
							"CHOOSE_NEON_IMAGE");

					mCurrentScene = new SceneChooseNeonImageY();
				} else if (pSceneKey == Scenes.TEACH_DRAW_NEON) {
					GameActivityY.fFirebaseAnalyticsLogEvent(
							"TEACH_DRAW_NEON");

					mCurrentScene = new SceneTeachDrawNeonY();
				}

			}
		});
	}

	public enum Scenes {
		PRELOAD, MENU, GALLERY, IMAGE_IN_GALLERY, CHOOSE_IMAGE, DRAW_FREE, DRAW,
		PAINT, LAZER, FIRE_WORK, CHOOSE_NEON_IMAGE, TEACH_DRAW_NEON
	}

}
