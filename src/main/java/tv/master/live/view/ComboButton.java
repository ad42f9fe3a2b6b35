/*
 * Draws a round ten-second countdown button: a yellow ring with a white arc that shrinks over
 * time, around a clickable centre showing the seconds left and a label. show fades the view in and
 * calls reset, which starts two intervals. The one-second interval lowers the number and calls
 * dismiss at zero; the 100 ms interval lowers tickCount and redraws the arc. Clicks on the centre
 * pass through a PublishSubject, keeping only the first click in each 100 ms window, and reach
 * ComboListener.onConfirm. Attaching subscribes the clicks; detaching disposes them and dismisses,
 * which also calls onDismiss.
 */
package tv.master.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.api.RxUtil;
import tv.master.util.DensityUtil;

public class ComboButton extends RelativeLayout implements View.OnClickListener {

    private ComboListener listener;
    /**
     * The rectangle is reused on every draw instead of being allocated in onDraw.
     */
    private final RectF progressRect = new RectF();
    /**
     * Percentage of a full circle to sweep: 100 draws 360 degrees, 50 draws 180.
     */
    private float progress = 100;

    public interface ComboListener {

        void onConfirm();

        void onDismiss();
    }

    private TextView mCountTxt;

    private final int maxCount = 10;
    private int remainingSeconds = maxCount;

    private Disposable clickSubscription;
    private CompositeDisposable countdownSubscription;
    private LinearLayout container;
    private float ringWidth;
    private Paint ringPaint;
    private int outerSize;
    private int innerSize;
    private float ringInset;
    private float progressStrokeWidth;
    private float progressInset;
    /**
     * 100 ticks of 100 ms span the same ten seconds as maxCount.
     */
    private int tickCount = 100;
    private float degreesPerTick;
    private Context context;
    private Paint progressPaint;
    private PublishSubject<Boolean> clickSubject;

    public ComboButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // ViewGroups skip onDraw by default; this turns drawing back on so the rings appear.
        setWillNotDraw(false);
        outerSize = DensityUtil.dip2px(context, 77.0F);
        innerSize = DensityUtil.dip2px(context, 67.0F);
        // Integer division: if outerSize were 231 px and innerSize 201 px, ringWidth is 15,
        // ringInset 7.5, progressStrokeWidth 7.5 and progressInset 3.75.
        ringWidth = (outerSize - innerSize) / 2;
        ringInset = ringWidth / 2;
        progressStrokeWidth = ringWidth / 2;
        progressInset = progressStrokeWidth / 2;
        // Computed while progress and tickCount are both 100, so this is 1.0 and setProgress turns
        // ticks directly into percent.
        degreesPerTick = progress / tickCount;
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(context.getResources().getColor(R.color.color_fad419));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundResource(R.drawable.selector_combo_button_text);
        container.setOnClickListener(this);
        mCountTxt = new TextView(context);
        mCountTxt.setGravity(Gravity.CENTER);
        mCountTxt.setTextColor(context.getResources().getColor(R.color.gray33));
        mCountTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mCountTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        container.addView(mCountTxt);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(context.getResources().getColor(R.color.gray33));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setText("连送");
        container.addView(text);
        // The clickable centre is innerSize square, so the ring drawn in onDraw sits in the margin
        // between it and the view's edge.
        LayoutParams params = new LayoutParams(innerSize, innerSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(container, params);
        clickSubject = PublishSubject.create();

    }

    public ComboButton(Context context) {
        this(context, null);
    }

    public void setComboListener(ComboListener listener) {
        this.listener = listener;
    }

    public void show() {
        fadeIn();
        reset();
    }

    public void reset() {
        // Any running countdown is cancelled before both counters are reset, so repeated calls
        // restart from 10 instead of running two countdowns.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        remainingSeconds = maxCount;
        tickCount = 100;
        setCountText(remainingSeconds);
        invalidate();
        startCountdown();
    }

    public void dismiss() {
        // dismiss notifies the listener whether or not the countdown was running, including when
        // the view is detached.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        hideView();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    private void setCountText(int count) {
        mCountTxt.setText(String.valueOf(count));
    }

    private void setProgress(int progress) {
        // With degreesPerTick at 1.0, tick 40 gives progress 40, drawn as a 144-degree arc.
        this.progress = degreesPerTick * progress;
        invalidate();
    }

    private void fadeIn() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.free_watch_fade_in));
        setVisibility(View.VISIBLE);
    }

    private void hideView() {
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeClicks();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clickSubscription != null) {
            clickSubscription.dispose();
            clickSubscription = null;
        }
        dismiss();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred ringInset inside the edge, so a stroke of ringWidth reaches
        // exactly to the view border.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - ringInset, ringPaint);
        // Using the example sizes, the arc's centre line is 15 - 3.75 = 11.25 px in from each
        // edge, so its 7.5 px stroke covers the inner half of the yellow ring.
        float left = ringWidth - progressInset;
        float top = ringWidth - progressInset;
        float right = getWidth() - ringWidth + progressInset;
        float bottom = getHeight() - ringWidth + progressInset;
        progressRect.set(left, top, right, bottom);
        // Android measures angles clockwise from 3 o'clock, so the arc always ends at 270 (12
        // o'clock) and its start moves toward the top as the sweep shrinks.
        canvas.drawArc(progressRect, 270 - (progress * 3.6f), progress * 3.6f, false, progressPaint);
    }

    @Override
    public void onClick(View v) {
        // Only the centre container has this view as its click listener.
        if (v.equals(container)) {
            clickSubject.onNext(true);
        }
    }

    private void startCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        countdownSubscription = new CompositeDisposable();
        // Each second lowers the displayed count; once it reaches zero or below, the button
        // dismisses itself.
        countdownSubscription.add(Observable.interval(1, TimeUnit.SECONDS).compose(RxUtil.observable_io2main()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                remainingSeconds--;
                setCountText(remainingSeconds);
                if (remainingSeconds <= 0) {
                    dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(throwable);
                dismiss();
            }
        }));
        // Each 100 ms tick lowers tickCount by one and redraws the arc through setProgress.
        countdownSubscription.add(Observable.interval(100, TimeUnit.MILLISECONDS).compose(RxUtil.observable_io2main()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                tickCount--;
                setProgress(tickCount);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(throwable);
            }
        }));
    }

    private void subscribeClicks() {
        if (clickSubscription != null && !clickSubscription.isDisposed()) {
            clickSubscription.dispose();
        }
        // throttleFirst passes the first click and drops any others within the next 100 ms.
        clickSubscription = clickSubject.throttleFirst(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
    }
}
