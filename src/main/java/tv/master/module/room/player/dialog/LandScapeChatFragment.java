/*
 * Landscape chat input dialog that opens with the soft keyboard and an optional draft passed as
 * the "chat_content" argument. It shows or hides the send button as the text changes and sends
 * trimmed text as ChatInterface.SendMessage through ArkUtils. It detects the keyboard by watching
 * the bottom bar's on-screen bottom edge. Input focus records a baseline, and each global layout
 * compares the current edge against it once detection is armed. A 500 ms delayed task arms
 * detection and focuses the input. The dialog closes itself when the keyboard is judged hidden,
 * after a send from the button, or when the orientation becomes portrait.
 */
package tv.master.module.room.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.module.room.LiveRoomActivity;
import tv.master.module.room.tab.chat.ChatInterface;

public class LandScapeChatFragment extends DialogFragment {

    /**
     * Optional; receives the trimmed text on every change.
     */
    private OnChatTextWatcherListener onChatTextWatcherListener;

    private InputMethodManager im;
    /**
     * Gates the global layout check. It is set by the delayed task or by focus and cleared when
     * the keyboard is judged hidden.
     */
    private AtomicBoolean keyboardStarted;
    private EditText inputChat;
    private Button btnSend;
    private RelativeLayout llBottomBar;
    /**
     * Baseline bottom-edge y of the bottom bar, taken when the input gains focus while the
     * keyboard is not yet marked shown.
     */
    private int layoutBottomLocation = 0;
    /**
     * Reused buffer for getLocationOnScreen, holding x at index 0 and y at index 1.
     */
    private int[] coords = new int[2];
    private boolean isKeyboardShow = false;
    /**
     * Its callback handles nothing; the handler is only used to post and cancel mRunnable.
     */
    private Handler mUIHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Because isKeyboardShow is set before requestFocus, the focus listener does not record a new
     * baseline on this path.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            keyboardStarted.set(true);
            isKeyboardShow = true;
            LandScapeChatFragment.this.inputChat.requestFocus();
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only text counts as empty, so it hides the send button.
            String content = s.toString().trim();
            if (StringUtils.isNullOrEmpty(content)) {
                btnSend.setVisibility(View.GONE);
            } else {
                if (btnSend.getVisibility() == View.GONE) {
                    btnSend.setVisibility(View.VISIBLE);
                }
            }

            if (onChatTextWatcherListener != null) {
                onChatTextWatcherListener.onTextChanged(content);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // On a touch down in the scroll area while the keyboard is marked shown, the soft
            // input is toggled. Returning false lets the scroll view still handle the touch.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (isKeyboardShow) {
                    im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }
            return false;
        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The IME send action needs the host LiveRoomActivity to pass checkoutLogin. Unlike
            // the button, it has no 100-character limit and does not dismiss. The input is cleared
            // even when nothing was sent.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                LiveRoomActivity hostActivity = (LiveRoomActivity)getActivity();
                if (hostActivity!=null && hostActivity.checkoutLogin()){
                    String content = inputChat.getText().toString().trim();
                    if (!StringUtils.isNullOrEmpty(content)) {

                        ArkUtils.send(new ChatInterface.SendMessage(content));
                    }
                    inputChat.setText("");
                }
            }
            return false;
        }
    };

    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LiveRoomActivity hostActivity = (LiveRoomActivity)getActivity();
            if (hostActivity!=null && hostActivity.checkoutLogin()){
                String content = inputChat.getText().toString().trim();
                if (!StringUtils.isNullOrEmpty(content)) {
                    // The limit applies to the trimmed text. At 101 characters a toast is shown
                    // and both the text and the dialog stay.
                    if(content.length()<=100) {
                        ArkUtils.send(new ChatInterface.SendMessage(content));
                        inputChat.setText("");
                        dismissAllowingStateLoss();
                    }else {
                        ToastUtils.showResource(R.string.live_chat_limit);
                    }
                }
            }
        }
    };

    private View.OnFocusChangeListener inputFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Records the baseline only when focus arrives before the keyboard is marked shown.
            if (hasFocus && !isKeyboardShow) {

                keyboardStarted.set(true);
                layoutBottomLocation = getLayoutCoordinates();
            }
        }
    };

    // The soft keyboard is detected by a change of the bottom bar's position on screen.
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (keyboardStarted.get()) {
                int currentBottomLocation = getLayoutCoordinates();
                // Any difference from the baseline means shown, and equality means hidden. For
                // example, with baseline 1080, a resize moving the edge to 600 marks it shown; a
                // return to 1080 hides it and closes the dialog.
                if (currentBottomLocation != layoutBottomLocation) {
                    onSoftKeyboardShow();
                } else {

                    onSoftKeyboardHide();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyboardStarted = new AtomicBoolean(false);

        // Needs the fragment to be attached, since the service comes from the activity.
        im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.landscape_dialog, null);
        // The listener is attached before the view is shown, so the first layouts are observed
        // once detection is armed.
        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Forces the keyboard visible and resizes the window. The resize is what moves the bottom
        // bar that detection relies on.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onViewCreated(view, savedInstanceState);
        String inputContent = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            inputContent = bundle.getString("chat_content");
        }

        llBottomBar = (RelativeLayout) view.findViewById(R.id.ll_bottom_landspace_bar);

        ScrollView scrollTop = (ScrollView) view.findViewById(R.id.scroll_top);
        scrollTop.setOnTouchListener(onTouchListener);

        inputChat = (EditText) view.findViewById(R.id.input_chat_landspace);
        inputChat.setOnEditorActionListener(onEditorActionListener);
        btnSend = (Button) view.findViewById(R.id.btn_send_landspace);
        btnSend.setOnClickListener(sendClickListener);

        inputChat.setOnFocusChangeListener(inputFocusChangeListener);
        inputChat.addTextChangedListener(textWatcher);
        if (!StringUtils.isNullOrEmpty(inputContent)) {
            inputChat.setText(inputContent);
            // Puts the cursor after the restored draft.
            inputChat.setSelection(inputContent.length());
        }
        // Waits 500 ms before arming detection and focusing the input.
        mUIHandler.postDelayed(mRunnable, 500);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(this.getActivity(), R.style.dialog_style_landscape_chat);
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
        // The dialog is only used in landscape, so a turn to portrait closes it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending task so it cannot touch views after they are destroyed, and detaches
        // the input listeners.
        mUIHandler.removeCallbacks(mRunnable);
        inputChat.setOnFocusChangeListener(null);
        inputChat.removeTextChangedListener(textWatcher);
    }

    /**
     * Returns the screen y of the bar's bottom edge: a top at 1000 with a height of 80 gives 1080.
     */
    private int getLayoutCoordinates() {
        llBottomBar.getLocationOnScreen(coords);
        return coords[1] + llBottomBar.getHeight();
    }

    /**
     * Acts only while the keyboard is marked shown. It resets both flags, switches the soft input
     * to hidden, then closes the dialog.
     */
    public void onSoftKeyboardHide() {
        if (isKeyboardShow) {
            isKeyboardShow = false;
            keyboardStarted.set(false);
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only marks the keyboard as shown; the dialog stays open.
     */
    public void onSoftKeyboardShow() {
        if (!isKeyboardShow) {
            isKeyboardShow = true;
        }
    }

    public void setOnChatTextWatcherListener(OnChatTextWatcherListener l) {
        this.onChatTextWatcherListener = l;
    }

    /**
     * Callback for text changes, set through setOnChatTextWatcherListener.
     */
    public interface OnChatTextWatcherListener {
        void onTextChanged(String content);
    }
}
