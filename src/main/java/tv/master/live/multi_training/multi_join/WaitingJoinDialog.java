/*
 * Shows a full-screen, non-cancellable waiting dialog that plays a one-shot SVGA animation and
 * exposes a countdown text view for callers to update. The layout is inflated and wired in the
 * constructor. Each show() parses the animation asset again and starts playback once parsing
 * completes, while the dialog itself appears at once.
 */
package tv.master.live.multi_training.multi_join;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import tv.master.R;

/**
 * @Description 动画等待对话框
 */
public class WaitingJoinDialog extends Dialog {
    private SVGAImageView svgaView;
    private TextView countDownText;

    public WaitingJoinDialog(@NonNull Context context) {
        super(context, R.style.dialog_master);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_waiting_join_training_dialog, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Neither the back key nor an outside touch dismisses it, so the owner must call dismiss
        // itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        countDownText = view.findViewById(R.id.tv_count_down);
        svgaView = view.findViewById(R.id.wait_svga_image);
        // The animation plays once and its last frame stays on screen after it stops.
        svgaView.setLoops(1);
        svgaView.setClearsAfterStop(false);
    }

    public TextView getCountDownText() {
        return countDownText;
    }

    @Override
    public void show() {
        SVGAParser parser = new SVGAParser(getContext());
        // Parsing may finish after super.show() has run, so the view stays empty until onComplete
        // sets the drawable.
        parser.parse("join_training_wait.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
                svgaView.setImageDrawable(drawable);
                svgaView.startAnimation();
            }

            // A failed parse is ignored, and the dialog shows with no animation.
            @Override
            public void onError() {
            }
        });
        super.show();
    }
}
