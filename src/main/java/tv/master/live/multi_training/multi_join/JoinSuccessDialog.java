/*
 * Confirms a successful join with a one-shot SVGA animation and forwards every dismissal to an
 * optional listener. Each call to show() parses the animation asset again and starts it once
 * parsing completes. The back key can dismiss the dialog but an outside tap cannot. The positive
 * button dismisses it and reports a click statistic.
 */
package tv.master.live.multi_training.multi_join;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import tv.master.R;
import tv.master.utils.report.StatisticsEvent;

public class JoinSuccessDialog extends Dialog implements DialogInterface.OnDismissListener {

    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Optional. While it is null, dismissals are ignored.
     */
    private DismissListener dismissListener;

    private SVGAImageView joinOkImage;

    public JoinSuccessDialog(@NonNull Context context) {
        super(context, R.style.dialog_master);

        setContentView(R.layout.dialog_join_training_success);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // The dialog listens to its own dismissal, so the button, the back key and code calling
        // dismiss() all reach dismissListener the same way.
        setOnDismissListener(this);

        joinOkImage = findViewById(R.id.join_ok_svga_image);
        //是否在播放完成后清理掉
        joinOkImage.setLoops(1);
        joinOkImage.setClearsAfterStop(false);

        findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                StatisticsEvent.LIVE_WAIT_WINDOW_OK_CLICK.report();
            }
        });
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void show() {
        // The dialog appears at once, and the animation starts whenever the asynchronous parse
        // completes. A parse error leaves the image empty while the dialog stays up.
        SVGAParser parser = new SVGAParser(getContext());
        parser.parse("join_training_ok.svga",
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
                        joinOkImage.setImageDrawable(drawable);
                        joinOkImage.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }

        );

        super.show();
    }

}
