/*
 * A landscape chat input panel for the live room that sends typed text to the host activity and
 * closes when the soft keyboard goes away. onAttach requires the host to be a LiveActivity that
 * implements Listener. onViewCreated wires the input, send and speech buttons, then requests focus
 * after a 500 ms delay. Keyboard state lives in keyboardShown and inputFocused and is inferred in
 * layoutListener by comparing the bottom bar's screen bottom with the barBottom value recorded
 * earlier. Turning to portrait, sending from the button, or a layout pass in which the bar has not
 * moved all dismiss the panel.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.util.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.global.UserHelper;
import tv.master.live.LiveActivity;
import tv.master.live.LiveRoomPresenter;
import tv.master.user.UserNavigator;

public class LandscapeChatFragment extends DialogFragment {

    private RelativeLayout bottomBar;
    private EditText inputEdit;
    private Button sendButton;
    private ImageView speechButton;
    private Listener listener;
    private TextListener textListener;

    private LiveRoomPresenter liveInfo;

    private InputMethodManager inputMethodManager;
    /**
     * Screen y of the bar's bottom edge, recorded by focusChangeListener and compared by
     * layoutListener. It stays 0 until focus arrives while keyboardShown is false.
     */
    private int barBottom = 0;
    /**
     * Reused by getBarBottom on every call to receive the bar's screen position.
     */
    private int[] location = new int[2];
    private boolean keyboardShown = false;


    /**
     * Set by showKeyboardTask and focusChangeListener, and cleared only by hideKeyboardAndDismiss.
     */
    private AtomicBoolean inputFocused = new AtomicBoolean(false);

    private Handler handler = new Handler();

    /**
     * Posted 500 ms after the view is created. It marks the keyboard shown before requesting
     * focus, so on this path focusChangeListener does not record barBottom.
     */
    Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            inputFocused.set(true);
            keyboardShown = true;
            inputEdit.requestFocus();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence strText, int arg1, int arg2, int arg3) {
            // Both the button swap and textListener use trimmed text, so input of only spaces
            // counts as empty and shows the speech button.
            String content = strText.toString().trim();
            if (StringUtils.isNullOrEmpty(content)) {
                sendButton.setVisibility(View.GONE);
                speechButton.setVisibility(View.VISIBLE);
            } else {
                // The buttons swap only while the send button is hidden, so later keystrokes leave
                // visibility alone.
                if (sendButton.getVisibility() == View.GONE) {
                    speechButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }
            if (textListener != null) {
                textListener.onTextChanged(content);
            }
        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A press on the message area while keyboardShown toggles the soft input, which closes
            // an open keyboard. Returning false lets the scroll view still handle the touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (keyboardShown) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }
            return false;
        }
    };

    private EditText.OnEditorActionListener editorActionListener = new EditText.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // This editor send path needs a login; otherwise checkLogin opens the login screen
                // and nothing is sent. Unlike the send button, it checks no length, clears the
                // input whether or not anything was sent, and leaves the panel open.
                if (checkLogin()) {
                    String content = inputEdit.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(content)) {
                        listener.onSend(content);
                    }
                    inputEdit.setText("");
                }
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        }
    };

    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (UserHelper.isLoggedIn()) {
                //点击发送评论
                String content = inputEdit.getText().toString().trim();
                if (!StringUtils.isNullOrEmpty(content)) {
                    // Trimmed text over 50 characters, such as 51, shows the limit toast and keeps
                    // the text for editing. Text of 50 or fewer characters is sent, cleared, and
                    // the panel closes.
                    if (content.length() > 50) {
                        ToastUtils.showResource(R.string.live_chat_limit);
                    } else {
                        listener.onSend(content);
                        inputEdit.setText("");
                        LandscapeChatFragment.this.dismissAllowingStateLoss();
                    }
                }
            } else {
                // When not logged in, the login screen opens instead of sending, and the typed
                // text stays in the input.
                UserNavigator.startLogin(getActivity());
            }
        }
    };


    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Records the bar position before the keyboard resizes the window, which gives
                // layoutListener its baseline.
                if (!keyboardShown) {
                    inputFocused.set(true);
                    barBottom = getBarBottom();
                }
            }
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (inputFocused.get()) {
                //只有输入框获取到焦点了 才去考虑键盘处理逻辑
                int changedBarBottom = getBarBottom();
                if (changedBarBottom != barBottom) {
                    //高度变化了,说明键盘出现了
                    markKeyboardShown();
                } else {
                    //高度没有变化，需要将自身隐藏掉
                    hideKeyboardAndDismiss();
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here and used later by touchListener.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.landscape_dialog, null);
        // Every layout pass of the root reaches layoutListener, including passes caused by the
        // keyboard resizing the window.
        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the keyboard appears, which moves the bottom bar;
        // that movement is what layoutListener detects. STATE_ALWAYS_VISIBLE requests the keyboard
        // when the window gains focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.onViewCreated(view, savedInstanceState);

        String content = null;
        Bundle arg = getArguments();
        if (arg != null) {
            // Text passed under the chat_content argument prefills the input, with the cursor
            // placed at its end.
            content = arg.getString("chat_content");
        }
        bottomBar = (RelativeLayout) view.findViewById(R.id.ll_bottom_landspace_bar);

        ScrollView messageScroll = (ScrollView) view.findViewById(R.id.scroll_top);
        messageScroll.setOnTouchListener(touchListener);

        inputEdit = (EditText) view.findViewById(R.id.input_chat_landspace);
        inputEdit.setOnEditorActionListener(editorActionListener);

        sendButton = (Button) view.findViewById(R.id.btn_send_landspace);
        sendButton.setOnClickListener(sendClickListener);

        speechButton = (ImageView) view.findViewById(R.id.btn_speech);

        speechButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSpeechClick();
                }
            }
        });

        inputEdit.setOnFocusChangeListener(focusChangeListener);
        inputEdit.addTextChangedListener(textWatcher);

        if (!StringUtils.isNullOrEmpty(content)) {
            inputEdit.setText(content);
            inputEdit.setSelection(content.length());
        }
        // Focus is requested only after this delay, from showKeyboardTask.
        handler.postDelayed(showKeyboardTask, 500);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.dialog_style_landscape_chat);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LiveActivity) {
            liveInfo = ((LiveActivity) context).getLessonController();
        } else {
            // Both checks throw during attach, so a host of the wrong type fails before any view
            // is built.
            throw new RuntimeException(context.toString() + " must LiveActivity");
        }
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement LandScapeChatFragment.Listener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending task stops it from touching inputEdit after the view is gone, for
        // example when the panel is dismissed within the first 500 ms.
        handler.removeCallbacks(showKeyboardTask);
        inputEdit.setOnFocusChangeListener(null);
        inputEdit.removeTextChangedListener(textWatcher);
    }

    private int getBarBottom() {
        bottomBar.getLocationOnScreen(location);
        int top = location[1];
        // For example, a bar top at y=600 with height 48 gives 648. When the keyboard resizes the
        // window this value changes, and layoutListener uses that change as its signal.
        return top + bottomBar.getHeight();
    }

    public void hideKeyboardAndDismiss() {
        // Acts only once the keyboard has been marked shown, so layout passes without movement are
        // ignored before then. Switching to ALWAYS_HIDDEN before dismissing asks the keyboard to
        // close along with the panel.
        if (keyboardShown) {
            keyboardShown = false;
            inputFocused.set(false);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dismissAllowingStateLoss();
        }
    }

    public void markKeyboardShown() {
        if (!keyboardShown) {
            keyboardShown = true;
        }
    }

    public interface Listener {
        void onSpeechClick();

        void onSend(String content);
    }

    public interface TextListener {
        void onTextChanged(String text);
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * Returns true when logged in; otherwise it starts the login screen and returns false, and
     * callers then do not send.
     */
    public boolean checkLogin() {
        if (UserHelper.isLoggedIn()) {
            return true;
        }

        UserNavigator.startLogin(this.getContext());
        return false;
    }
}
