/*
 * Steps the player through a level's frames in order, creating each DrawFrameY the first time it
 * is reached and keeping only the current one turned on. mCurrNumOfElement marks the frame being
 * traced: frames below it show their committed strokes, and a value equal to the frame count means
 * all are done. Navigation also shows or hides the scene's back and OK buttons.
 */
package melbeRio;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import scenes.GameSceneY;
import scenes.ViewFieldY;

public class FrameDrawManagerY
{

    private FrameDataManagerY mFrameDataManagerY;
    private DrawFrameY[] mFrames;
    private int mCurrNumOfElement;
    private GameSceneY mGameScene;

    public FrameDrawManagerY(GameSceneY gameScene, int fieldNum)
    {
        mGameScene = gameScene;
        mFrameDataManagerY = new FrameDataManagerY(fieldNum);
        mFrames = new DrawFrameY[mFrameDataManagerY.fGetFramesLenght()];
        fAddFrame(mCurrNumOfElement);
        mFrames[mCurrNumOfElement].fTurnOn();
    }

    private void fAddFrame(int num)
    {
        mFrames[num] = new DrawFrameY(mFrameDataManagerY.fGetFrame(num));
    }

    public void fDrawFramesOnCanvas(ViewFieldY.ViewFieldTool status, float x, float y, Canvas canvas, Path path, Paint lazerPaint, Paint mainPaint)
    {
        for (int i = 0; i < mFrames.length; i++)
        {
            // Slots are filled in order, so the first null slot ends the created frames.
            if(mFrames[i] == null)
                break;
            if(i != mCurrNumOfElement)
                mFrames[i].fDrawBitmapOnCanvas(canvas);
            else
                mFrames[i].fDrawPath(status, x, y, canvas, path, lazerPaint, mainPaint);
        }
    }
    
    /**
     * Valid only while a frame is current; once finished the index is past the end.
     */
    public boolean fIsDrawn()
    {
        return mFrames[mCurrNumOfElement].fIsDrawn();
    }
    
    public boolean fIsFinished()
    {
        if (mCurrNumOfElement >= mFrames.length)
            return true;
        return false;
    }

    public void fReset()
    {
        mCurrNumOfElement = 0;
        for (int i = 0; i < mFrames.length; i++)
        {
            if(mFrames[i] == null)
                break;
            mFrames[i].fReset();
        }
        mFrames[0].fTurnOn();
        mGameScene.mButtonLeft.fSetVisible(false);
        mGameScene.mButtonOk.fSetVisible(false);
    }

    public void fShowNextFrame()
    {
        // Stepping past the last frame leaves the index at the count, which fIsFinished reports as
        // done, and reveals OK.
        mCurrNumOfElement++;
        if (mCurrNumOfElement < mFrames.length)
        {
            mGameScene.mButtonLeft.fSetVisible(true);
            if (mFrames[mCurrNumOfElement] == null)
            {
                fAddFrame(mCurrNumOfElement);
            }
            mFrames[mCurrNumOfElement].fTurnOn();
        } 
        else
        {
            mGameScene.mButtonOk.fSetVisible(true);
        }
    }

    public void fShowPrevFrame()
    {
        // After every frame is done, there is no current frame to turn off.
        if (mCurrNumOfElement < mFrames.length)
        {
            mFrames[mCurrNumOfElement].fTurnOff();
        }
        if (mCurrNumOfElement > 0)
        {
            mCurrNumOfElement = mCurrNumOfElement - 1;
            mFrames[mCurrNumOfElement].fTurnOn();
            mGameScene.mButtonOk.fSetVisible(false);
        }
        if (mCurrNumOfElement == 0)
        {
            mGameScene.mButtonLeft.fSetVisible(false);
        }
        // fTurnOn reloads the persistent bitmap and fReset then clears it, so the frame stepped
        // back to must be traced again from scratch.
        mFrames[mCurrNumOfElement].fReset();
    }

    public void fTouchUp(Path path, Paint lazerPaint, Paint mainPaint)
    {
        mFrames[mCurrNumOfElement].fTouchUp(path, lazerPaint, mainPaint);
    }
    
}
