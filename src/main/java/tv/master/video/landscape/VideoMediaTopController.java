/*
 * Top bar of the landscape player, holding the subscribe, share, line title and multicast views.
 * Clicks on them are forwarded to the parent MediaWidget, and the widget pushes state back through
 * setSubscribeState, setCurrentLine and setMulticastingEnable. slideIn and slideOut move the bar
 * vertically over 300 ms.
 */
package tv.master.video.landscape;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.video.model.LineModel;
import tv.master.video.ui.MediaTopController;
import tv.master.video.ui.MediaWidget;

public class VideoMediaTopController extends MediaTopController {

    private ImageView subscribeButton;
    private ImageView shareButton;
    private TextView lineTitleView;
    private View multicastIcon;

    public VideoMediaTopController(Context context) {
        super(context);
        readScreenWidth();
    }

    public VideoMediaTopController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readScreenWidth();
    }

    private void readScreenWidth() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All four ids must exist in the inflated layout because listeners are attached without
        // null checks; the setters below also depend on these fields, so they need inflation to
        // have finished.
        subscribeButton = findViewById(R.id.subscribe);
        subscribeButton.setOnClickListener(this);

        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(this);

        lineTitleView = findViewById(R.id.stream);
        lineTitleView.setOnClickListener(this);

        multicastIcon = findViewById(R.id.img_multicast);
        multicastIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the parent must be a MediaWidget because the
        // cast is unchecked.
        super.onClick(v);
        if (v == shareButton) {
            ((MediaWidget) getParent()).onShareClick();
        } else if (v == subscribeButton) {
            ((MediaWidget) getParent()).onSubscribeClick(subscribeButton.isSelected());
        } else if (v == lineTitleView) { // 点击切换线路
            ((MediaWidget) getParent()).onStreamClick();
        } else if (v == multicastIcon) {
            ((MediaWidget) getParent()).onMulticastClick();
        }
    }

    public void setSubscribeState(boolean isSubscribe) {
        subscribeButton.setSelected(isSubscribe);
    }

    public void setCurrentLine(LineModel line) {
        // A null line leaves the title untouched; an empty title hides the view and clears its
        // text.
        if(line != null) {
            String title = line.title;
            if(!TextUtils.isEmpty(title)) {
                lineTitleView.setVisibility(View.VISIBLE);
                lineTitleView.setText(title);
            }else {
                lineTitleView.setVisibility(View.GONE);
                lineTitleView.setText("");
            }
        }
    }

    public void setMulticastingEnable(boolean isEnable) {
        if(isEnable) {
            multicastIcon.setVisibility(View.VISIBLE);
        }else {
            multicastIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void slideIn() {
        // Starts above its resting place by its own height plus screenWidth and slides down to 0;
        // with a height of 100 and a screenWidth of 1080, for example, the bar starts at -1180.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "translationY", -(getHeight()+ screenWidth), 0);
        animation.setDuration(300);
        animation.start();
    }

    @Override
    public void slideOut() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "translationY", 0, -(getHeight()+ screenWidth));
        animation.setDuration(300);
        animation.start();
    }
}
