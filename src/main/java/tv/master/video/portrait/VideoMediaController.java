/*
 * Portrait playback controls that add subscribe, share, line and multicast buttons to the base
 * controller and forward each click to the parent MediaWidget. The parent widget pushes subscribe
 * state, the current line and multicast availability in through the setters. The play button swaps
 * between pause and play images as the player state changes.
 */
package tv.master.video.portrait;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.video.model.LineModel;
import tv.master.video.ui.MediaController;
import tv.master.video.ui.MediaWidget;

public class VideoMediaController extends MediaController implements View.OnClickListener {
    private View multicastView;
    private ImageView subscribeButton;
    private ImageView shareButton;
    private TextView streamText;

    public VideoMediaController(Context context) {
        super(context);
    }

    public VideoMediaController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoMediaController(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All four views must exist in the inflated layout, because each is dereferenced at once
        // to attach this listener.
        subscribeButton = (ImageView) findViewById(R.id.subscribe);
        subscribeButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        streamText = (TextView) findViewById(R.id.stream);
        streamText.setOnClickListener(this);
        multicastView = findViewById(R.id.img_multicast);
        multicastView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and the parent must be a MediaWidget for these casts.
        if (v == shareButton) {
            ((MediaWidget) getParent()).onShareButtonClicked();
        } else if (v == subscribeButton) {
            ((MediaWidget) getParent()).onSubscribeButtonClicked(subscribeButton.isSelected());
        } else if (v == streamText) {
            ((MediaWidget) getParent()).onLineButtonClicked();
        } else if (v == multicastView) {
            ((MediaWidget) getParent()).onMulticastButtonClicked();
        }
    }

    @Override
    public void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.video_pause);
        } else {
            playButton.setImageResource(R.drawable.video_play);
        }
    }

    public void setSubscribeState(boolean subscribed) {
        subscribeButton.setSelected(subscribed);
    }

    public void setCurrentLine(LineModel currentLine) {
        // A null line leaves the label untouched; a line with an empty title clears and hides it.
        if (currentLine != null) {
            String curLineTitle = currentLine.title;
            if (!TextUtils.isEmpty(curLineTitle)) {
                streamText.setText(curLineTitle);
                streamText.setVisibility(View.VISIBLE);
            } else {
                streamText.setText("");
                streamText.setVisibility(View.GONE);
            }
        }
    }

    public void setMulticastingEnable(boolean hasLine) {
        // GONE also removes the button's space from the layout.
        if (hasLine) {
            multicastView.setVisibility(View.VISIBLE);
        } else {
            multicastView.setVisibility(View.GONE);
        }
    }
}
