/*
 * Builds a ColorMatrixColorFilter that replaces each pixel's red, green and blue with fixed values
 * taken from color, passing alpha through unchanged.
 */
package tv.master.ui.dialog;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorUtils {

    public static ColorFilter getColorFilter(int color){
        int r = ((0xFF0000 & color) / 0xFFFF);
        int g = (0xFF00 & color) / 0xFF;
        int b = 0xFF & color;
        // In the RGB rows only the offset column is set, and the last row copies alpha.
        float[] colorMatrixValues = new float[]{
                0, 0,0,0,r,
                0,0,0,0,g,
                0,0,0,0,b,
                0,0,0,1,0};
        return new ColorMatrixColorFilter(colorMatrixValues);
    }
}
