package tv.master.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The debug panel of the streaming status over the mobile live screen; a long press on the player
 * shows or hides it.
 */
public class TxCloudStatusView extends TextView {

    public TxCloudStatusView(Context context) {
        this(context, null);
    }

    public TxCloudStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
