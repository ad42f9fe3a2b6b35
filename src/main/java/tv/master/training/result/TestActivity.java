/*
 * Plays a start countdown. A tap on the start button resets the counter to 3, grows the hint root
 * in from its bottom edge and starts a pulse on the hint text. Each pulse's start callback writes
 * the current number into the hint and decrements the shared countdown field. When a pulse ends,
 * another pulse runs; once the counter reaches 0, the second hint layout pops in instead, and its
 * listener hides the seconds label and shows the start text. Tapping again restarts from 3.
 */
package tv.master.training.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import tv.master.R;

public class TestActivity extends Activity {

    ConstraintLayout hintRoot;
    TextView hintText;
    TextView secondText;
    View hintLayout2;

    /**
     * Next number to show. countdownListener reads and decrements it, so a full run shows 3, 2, 1
     * and leaves the field at 0.
     */
    int countdown = 3;

    final AnimatorListenerAdapter countdownListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            secondText.setVisibility(View.VISIBLE);
            hintText.setText(String.valueOf(countdown));
            countdown--;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Traced from 3: the three starts show 3, 2 and 1 and leave countdown at 2, 1 and 0.
            // Only after the third pulse does this check fail, handing over to the finish
            // animation.
            if (countdown > 0)
                playCountdownAnimation(hintText);
            else
                playFinishAnimation(hintLayout2);
        }
    };

    final AnimatorListenerAdapter startListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            secondText.setVisibility(View.GONE);
            hintText.setText("开始");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_anim2);

        hintRoot = (ConstraintLayout) findViewById(R.id.layout_hint_root);
        hintText = (TextView) findViewById(R.id.txt_hint);
        secondText = (TextView) findViewById(R.id.tv_second);
        hintLayout2 = findViewById(R.id.layout_hint2);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset is required because a finished run leaves the counter at 0. Without
                // it, the next tap would show 0 and go straight to the finish animation.
                countdown = 3;
                playEnterAnimation(hintRoot);
                playCountdownAnimation(hintText);
            }
        });
    }

    /**
     * 铺满屏幕动画
     */
    public Animator playEnterAnimation(View target) {
        //设置中心点在view底部
        target.setPivotY(target.getMeasuredHeight());
        // With the pivot at the bottom, scaleY grows upward, overshooting to 1.05 before settling
        // at 1 while the view fades in. getMeasuredHeight is 0 if the view has not been measured
        // yet.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1.05f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        animator.setDuration(400);
        animator.start();
        return animator;
    }

    /**
     * 点击开始后动画hint.
     */
    public Animator playCountdownAnimation(View target) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        animator.setDuration(400);
        // Each pulse waits 400 ms and then animates for 400 ms, so one countdown step takes about
        // 800 ms.
        animator.setStartDelay(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addListener(countdownListener);
        return animator;
    }

    /**
     * 结束动画.
     */
    public Animator playFinishAnimation(View target) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.2f, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.2f, 1.1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        animator.setDuration(400);
        animator.setStartDelay(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(startListener);
        animator.start();
        return animator;
    }

}
