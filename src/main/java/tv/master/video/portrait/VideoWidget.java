/*
 * Portrait media widget that forwards subscribe state, the current line and multicast availability
 * to its VideoMediaController child.
 */
package tv.master.video.portrait;

import android.content.Context;
import android.util.AttributeSet;

import tv.master.R;
import tv.master.video.model.LineModel;
import tv.master.video.ui.MediaWidget;

public class VideoWidget extends MediaWidget {

    private VideoMediaController videoMediaController;

    public VideoWidget(Context context) {
        super(context);
    }

    public VideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child with id media_controller must be a VideoMediaController. The three setters
        // below dereference this field, so they work only after inflation finishes.
        videoMediaController = (VideoMediaController) findViewById(R.id.media_controller);
    }

    @Override
    public void setSubscribeState(boolean subscribed) {
        videoMediaController.setSubscribeState(subscribed);
    }

    @Override
    public void setCurrentLine(LineModel currentLine) {
        videoMediaController.setCurrentLine(currentLine);
    }

    @Override
    public void setMulticastingEnable(boolean hasLine) {
        videoMediaController.setMulticastingEnable(hasLine);
    }
}
