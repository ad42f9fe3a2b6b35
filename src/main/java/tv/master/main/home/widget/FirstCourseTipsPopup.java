/*
 * Shows a guide over the whole screen as a full-screen popup. Its background dims everything
 * except a round hole over a given anchor view, and its guide image is lifted to sit just above
 * that hole. Tapping anywhere or pressing back dismisses it.
 */
package tv.master.main.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import tv.master.R;
import tv.master.util.DensityUtil;

public class FirstCourseTipsPopup extends PopupWindow {

    public static final String KEY_FIRST_COURSE_TIPS = "first_course_tips";

    private ImageView guideImage;

    public FirstCourseTipsPopup(@NonNull Context context, @NonNull View anchor) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_popup_first_course_tips, null);
        setContentView(contentView);

        guideImage = (ImageView) contentView.findViewById(R.id.iv_guide);
        // The size is set before the background drawable is built, because the drawable's
        // constructor reads the popup height to place the hole.
        setWidth(DensityUtil.getScreenWidth(context));
        setHeight(DensityUtil.getScreenHeight(context));

        Drawable drawable = new SpotlightDrawable(anchor, guideImage);
        setBackgroundDrawable(drawable);
        setOutsideTouchable(true);
        // Focus lets the content view receive the back key, so the key listener below can dismiss
        // the popup.
        setFocusable(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumed = false;
                // Only back is consumed; other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    consumed = true;
                }
                return consumed;
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // Dims the whole popup and cuts a transparent circle at the bottom, centred over the anchor.
    private class SpotlightDrawable extends Drawable {
        private Paint maskPaint;
        private float holeX, holeY;
        private float holeRadius;

        /**
         * The anchor must already be laid out: with a zero width the radius is zero and no hole
         * shows. The hint image's parent must give margin layout params, or the cast throws
         * ClassCastException.
         */
        public SpotlightDrawable(@NonNull View anchor, View hintImage) {
            maskPaint = new Paint();
            maskPaint.setAntiAlias(true);

            int[] location = {0, 0};
            anchor.getLocationOnScreen(location);
            // Example: an anchor 200 px wide at screen x 100 gives radius 60 and centre x 200. The
            // centre y is the popup height minus 60, so the circle touches the bottom edge, and
            // the guide image gets a bottom margin of 120.
            holeRadius = anchor.getWidth() * 0.3F;
            holeX = location[0] + anchor.getWidth() / 2F;
            // getHeight resolves to the enclosing PopupWindow's height, which is the screen height
            // set before this constructor runs.
            holeY = getHeight() - holeRadius;

            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) hintImage.getLayoutParams();
            layoutParams.bottomMargin = (int) (holeRadius * 2F);
            hintImage.setLayoutParams(layoutParams);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            maskPaint.setColor(Color.parseColor("#B3000000"));
            canvas.drawRect(getBounds(), maskPaint);

            // Drawing a fully transparent colour in SRC_OUT mode clears the pixels inside the
            // circle, leaving a hole in the dim layer.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            maskPaint.setColor(0x00000000);
            canvas.drawCircle(holeX, holeY, holeRadius, maskPaint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}
