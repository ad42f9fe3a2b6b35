/*
 * A Tencent cloud SDK video view whose touch handling can be switched off: while setBanTouch(true)
 * is in effect, touch events are declined and tap-to-focus requests are dropped instead of
 * reaching the parent class.
 */
package tv.master.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class BanTouchTXCloudVideoView extends TXCloudVideoView {
    private boolean banTouch;
    public BanTouchTXCloudVideoView(Context context) {
        super(context);
    }

    public BanTouchTXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanTouch(boolean banTouch) {
        this.banTouch = banTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports the event as unhandled, so it can go on to the views underneath.
        if (banTouch) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTouchFocus(int x, int y) {
        if (banTouch) {
            return;
        }
        super.onTouchFocus(x, y);
    }
}
