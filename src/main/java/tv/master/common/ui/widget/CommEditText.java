package tv.master.common.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input box that can be marked as holding a wrong value. The mark shows through the activated
 * state of its background and goes away as soon as the text is edited.
 */
public class CommEditText extends EditText {

    public CommEditText(Context context) {
        this(context, null);
    }

    public CommEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CommEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setError(boolean error) {
        setActivated(error);
    }
}
