/*
 * Test view that redraws itself about six times a second and draws each frame through
 * AudienceLinkMicManager's placeholder frame. The interval timer starts in the constructor, logs
 * each tick count and requests a redraw. It is disposed when the view leaves the window.
 */
package tv.master.live.linkmic;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TestLinkMicVideoFrameView extends View {

    private AudienceLinkMicManager drawer = new AudienceLinkMicManager(getContext(), 0);
    private Disposable redraws;

    public TestLinkMicVideoFrameView(Context context) {
        this(context, null);
    }

    public TestLinkMicVideoFrameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestLinkMicVideoFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // At 166 ms per tick this gives about 6 frames per second; interval emits on RxJava's
        // computation scheduler, hence postInvalidate rather than invalidate.
        redraws = Observable.interval(166, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        Logger.info(aLong);

                        postInvalidate();
                    }
                });
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer, so it no longer invalidates a detached view.
        redraws.dispose();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawer.drawPlaceholderFrame(canvas);
    }
}
