/*
 * Assigns QuestionAskFragment's annotated view fields from a source view and sends btn_submission
 * clicks to its onClick through a debouncing listener. unbind clears those fields and removes the
 * listener, and it may run only once.
 */
package tv.master.live.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.ui.YaoGuoButton;

public class QuestionAskFragment_ViewBinding implements Unbinder {
    private QuestionAskFragment target;

    private View submitClickView;

    @UiThread
    public QuestionAskFragment_ViewBinding(final QuestionAskFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has the wrong type, so
        // the layout must contain all these views.
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mBtnMike = Utils.findRequiredViewAsType(source, R.id.btn_mike, "field 'mBtnMike'", ImageView.class);
        target.mEditGiftCount = Utils.findRequiredViewAsType(source, R.id.edit_gift_count, "field 'mEditGiftCount'", EditText.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submission, "field 'mBtnSubmission' and method 'onClick'");
        target.mBtnSubmission = Utils.castView(view, R.id.btn_submission, "field 'mBtnSubmission'", YaoGuoButton.class);
        // Kept so unbind can still remove the listener after the target's field has been cleared.
        submitClickView = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has
        // moved past this one, so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAskFragment target = this.target;
        // A second unbind throws instead of doing nothing, because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditContent = null;
        target.mTvCount = null;
        target.mBtnMike = null;
        target.mEditGiftCount = null;
        target.mTvDetail = null;
        target.mBtnSubmission = null;


        submitClickView.setOnClickListener(null);
        submitClickView = null;


    }
}
