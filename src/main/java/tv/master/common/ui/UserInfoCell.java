package tv.master.common.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A row of the user info screen that shows one value of the user, such as the nickname.
 */
public class UserInfoCell extends TextView {

    public UserInfoCell(Context context) {
        this(context, null);
    }

    public UserInfoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setContent(CharSequence content) {
        setText(content);
    }
}
