/*
 * A scaled button for one tool: touching it plays the button sound, and its action asks DownMenuY
 * to choose that tool, passing 0 for NEON_SHAPES, -1 for SHAPES and 1 for any other tool.
 */
package dalleTia;

import myLib.AudioY;
import myLib.ViewButtonScaleY;

public class ChooseToolY extends ViewButtonScaleY {
	private DownMenuY mDownMenuY;
	private DownMenuY.DownMenuTools mTool;


	public ChooseToolY(DownMenuY pDownMenuY, String pathOfImage, DownMenuY.DownMenuTools pTool) {
		super(pathOfImage);

		mDownMenuY = pDownMenuY;
		mTool = pTool;
	}

	@Override
	public void fAction() {
		if (mTool == DownMenuY.DownMenuTools.NEON_SHAPES) {
			mDownMenuY.fChoosePencil(mTool, 0);
		} else {
			if (mTool != DownMenuY.DownMenuTools.SHAPES) {
				mDownMenuY.fChoosePencil(mTool, 1);
			} else {
				mDownMenuY.fChoosePencil(mTool, -1);
			}
		}
	}

	@Override
	protected void fActionTouchDown() {
		super.fActionTouchDown();
		AudioY.fPlayEffect(AudioY.AU_BUT);
	}

}
