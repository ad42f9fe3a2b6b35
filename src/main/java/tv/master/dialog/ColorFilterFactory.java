/*
 * Builds a colour matrix filter that zeroes every pixel's RGB and adds the given colour's channels
 * as offsets, so pixels take that colour but keep their own alpha.
 */
package tv.master.dialog;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilterFactory
{

    public static ColorFilter createColorFilter(final int color)
    {
        final float[] cm =
            new float[]
            {
                0, 0, 0, 0, ((0xFF << 16) & color) / 0XFFFF, 0, 0, 0, 0,
                ((0xFF << 8) & color) / 0XFF, 0, 0, 0, 0,
                ((0xFF << 0) & color), 0, 0, 0, 1, 0
            };
        return new ColorMatrixColorFilter(cm);
    }

}
