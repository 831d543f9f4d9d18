package melbeRio;

import myLib.SizeY;

/**
 * One tracing frame, read from the parts of its two asset names:
 * "index_x_y_columns_lines_back.png" and "index_x_y_columns_lines_front.png".
 */
public class FrameDataY
{
    public final String PATH_BACK, PATH_FRONT;
    public final int X, Y, COLUMNS, LINES;

    public FrameDataY(String pathPrefix, String x, String y, String columns, String lines)
    {
        String path = pathPrefix + x + "_" + y + "_" + columns + "_" + lines + "_";
        PATH_BACK = path + "back.png";
        PATH_FRONT = path + "front.png";
        X = SizeY.fGetCurrentSize(Integer.valueOf(x));
        Y = SizeY.fGetCurrentSize(Integer.valueOf(y));
        COLUMNS = Integer.valueOf(columns);
        LINES = Integer.valueOf(lines);
    }
}
