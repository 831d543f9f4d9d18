/*
 * Builds a level's frame list from the file names in its asset folder and hands frames out by
 * index or in sequence.
 */
package melbeRio;

import com.YovoGames.paintingdragons.GameActivityY;

public class FrameDataManagerY
{

    private FrameDataY[] mFrames;
    private int mCounter;

    public FrameDataManagerY(int level_number)
    {
        String path = "gfx/teach_to_draw/field/" + String.valueOf(level_number);
        String[] names = GameActivityY.fGetAssetManager().fGetList(path);
        // Assumes two files per frame, so 6 files give 3 slots; each name's leading number is its
        // slot and must be below that count.
        mFrames = new FrameDataY[(names.length) / 2];
        
        for (int i = 0; i < names.length; i++)
        {
            String[] vars = names[i].split("_");
            // The first file seen for a slot creates its FrameDataY from the shared prefix and the
            // next four underscore parts.
            if (mFrames[Integer.valueOf(vars[0])] == null)
                mFrames[Integer.valueOf(vars[0])] = new FrameDataY(path + "/" + vars[0] + "_", vars[1], vars[2], vars[3], vars[4]);
        }
    }

    public FrameDataY fGetFrame(int num)
    {
        return mFrames[num];
    }

    public FrameDataY fGetFrameAndNext()
    {
        if (mCounter < mFrames.length)
            return mFrames[mCounter++];
        return null;
    }

    public FrameDataY fGetFrameCurrent()
    {
        if (mCounter < mFrames.length)
            return mFrames[mCounter];
        return null;
    }

    public int fGetFramesLenght()
    {
        return mFrames.length;
    }
}
