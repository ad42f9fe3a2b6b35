package tv.master.main.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The search box. It tells its listener when editing starts (the box gains focus, or its text is
 * emptied) and ends (a text is typed or set, or the box loses focus), and, for an
 * EditStatusListener, hands it the text when the keyboard's search key is pressed.
 */
public class SearchEditText extends EditText {

    private SearchStatusListener statusListener;
    private boolean mSearchLikeAble;
    private final Runnable searchLike = new Runnable() {
        @Override
        public void run() {
            if (statusListener instanceof EditStatusListener && getText().toString().trim().length() > 0) {
                ((EditStatusListener) statusListener).onSearch(getText().toString());
            }
        }
    };

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && statusListener instanceof EditStatusListener) {
                    ((EditStatusListener) statusListener).onSearch(getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * While able (off at first), a pause in typing searches the typed text.
     */
    public void setmSearchLikeAble(boolean able) {
        mSearchLikeAble = able;
    }

    public void cancelSearchLike() {
        removeCallbacks(searchLike);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The box keeps its focus (it is its screen's first focusable view): a text in it ends the
        // editing, an emptied box starts it again, so the listener holds the text to search.
        if (statusListener != null && hasFocus()) {
            statusListener.onStatusChanged(text.length() == 0);
        }
        if (mSearchLikeAble && hasFocus()) {
            cancelSearchLike();
            postDelayed(searchLike, 800);
        }
    }

    public void setEditStatus(SearchStatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (statusListener != null) {
            statusListener.onStatusChanged(focused);
        }
    }

    public interface SearchStatusListener {
        /**
         * @param isOnEdit true when the box gains focus or is emptied, false when it gets a text or
         *                 loses focus
         */
        void onStatusChanged(boolean isOnEdit);
    }

    public interface EditStatusListener extends SearchStatusListener {
        void onSearch(String text);
    }
}
