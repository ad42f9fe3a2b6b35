/*
 * Binds InvitationInputActivity's input, prompt and submit views by id into its fields, failing
 * when a required view is absent. It also wires the submit button to activity.submit through a
 * debouncing listener. unbind clears those fields, removes the listener and drops the activity
 * reference; a second unbind throws IllegalStateException.
 */
package tv.master.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class InvitationInputActivity_ViewBinding implements Unbinder {
    private InvitationInputActivity activity;
    private View submitView;

    @UiThread
    public InvitationInputActivity_ViewBinding(InvitationInputActivity activity) {
        // The single-argument form searches from the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public InvitationInputActivity_ViewBinding(final InvitationInputActivity activity, View source) {
        this.activity = activity;

        activity.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
        activity.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);

        // One view serves as both the mBtnSubmit field and the click target, and it is kept in
        // submitView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
        activity.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.submit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationInputActivity target = this.activity;
        // The activity reference is cleared first, so any repeated call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mEdtInput = null;
        target.mTvPrompt = null;
        target.mBtnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
