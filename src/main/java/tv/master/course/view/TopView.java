/*
 * A header bar whose back and share image buttons forward taps to a WidgetEventListener. The
 * buttons are found in onFinishInflate, so the view must be inflated from XML with btn_back and
 * btn_share among its children.
 */
package tv.master.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.master.R;

public class TopView extends RelativeLayout implements View.OnClickListener {

    private WidgetEventListener eventListener;
    private ImageView backButton;
    private ImageView shareButton;
    /**
     * onBack answers the back button and onShare answers the share button.
     */
    public interface WidgetEventListener {
        void onBack();

        void onShare();
    }
    public TopView(Context context) {
        super(context);
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so setWidgetEventListener has to run before
        // either button can be tapped.
        if (v == backButton) {
            eventListener.onBack();
        } else if (v == shareButton) {
            eventListener.onShare();
        }
    }

    public void setWidgetEventListener(WidgetEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
