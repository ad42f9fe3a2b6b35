/*
 * One drawn path with the paint it is drawn with; brushType defaults to DRAW.
 */
package tv.master.painter;

import android.graphics.Paint;
import android.graphics.Path;

public class PainterStroke {
    public Paint paint;
    public Path path;
    public PainterView.BrushType brushType = PainterView.BrushType.DRAW;
}
