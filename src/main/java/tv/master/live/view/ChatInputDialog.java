/*
 * Shows a landscape chat input dialog with a text field, send button, emoji panel and speech
 * button, and reports what the user does through ChatActionListener. onViewCreated wires the views
 * and posts showKeyboardTask, which sets the keyboardShowing flag and notifies onInputShown. A
 * global layout listener compares the bottom bar's lower edge with the first position it recorded;
 * while the flag is set, a bar back at that position counts as the keyboard having closed and
 * dismisses the dialog. The emoji button swaps between the keyboard and an emoji panel, using
 * handler delays and a view tag that holds the current mode.
 */
package tv.master.live.view;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.live.LiveRoomProvider;
import tv.master.live.chat.emoji.CirclePageIndicator;
import tv.master.live.chat.emoji.EmojiItem;
import tv.master.live.chat.emoji.EmojiPagerAdapter;
import tv.master.live.chat.emoji.EmojiRegistry;
import tv.master.live.chat.emoji.EmojiSpan;

/**
 * Optional starting text arrives under the "chat_content" argument. The listeners are set through
 * setters before the dialog is shown, and speechClickListener is called without a null check, so
 * it must be set first.
 */
public class ChatInputDialog extends DialogFragment implements View.OnClickListener {

    private EditText inputEdit;
    private Button sendButton;
    private ChatActionListener chatActionListener;
    private LinearLayout bottomBar;
    /**
     * Screen y of the bottom bar's lower edge as first measured; 0 means not yet measured, and the
     * layout listener fills it in on its first pass.
     */
    private AtomicInteger lastBottomY = new AtomicInteger();
    /**
     * Whether the keyboard is taken to be up. showKeyboard sets it; hideKeyboard,
     * dismissIfKeyboardHidden and onDestroyView clear it; the layout listener acts only while it
     * is set.
     */
    private AtomicBoolean keyboardShowing = new AtomicBoolean(false);
    private InputMethodManager inputMethodManager;

    /**
     * True between opening the emoji panel and the next hideEmojiPanel call, which removes the
     * panel only while this is set.
     */
    private boolean emojiMode = false;
    /**
     * Reused buffer for getLocationOnScreen, so each layout pass avoids a new array.
     */
    private int[] screenLocation = new int[2];
    /**
     * Delay in milliseconds used when posting showKeyboardTask or showEmojiTask during a swap
     * between panel and keyboard.
     */
    private int delayMillis = 200;
    private Handler handler = new Handler();

    /**
     * Posted once 500 ms after view creation and again when leaving emoji mode; onDestroyView
     * removes it so it cannot run against destroyed views.
     */
    Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showKeyboardDelayed();
        }
    };
    private View.OnClickListener speechClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chat, null);
        // Keyboard show and hide are detected through this listener, by watching where the bottom
        // bar sits on screen.
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        ((ScrollView)view.findViewById(R.id.scrollView)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press on the scroll area closes the keyboard, or the dialog if no keyboard is
                // up; returning false lets the ScrollView still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleKeyboardOrDismiss();
                }
                return false;
            }

        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String initText = null;
        if (bundle != null) {
            initText = bundle.getString("chat_content");
        }
        bottomBar = (LinearLayout) view.findViewById(R.id.bottom_bar);
        emojiButton = (ImageView) view.findViewById(R.id.btn_emoji);
        emojiButton.setOnClickListener(this);

        speechButton = (ImageView) view.findViewById(R.id.btn_speech);
        // Speech taps go through an Observable so that throttleFirst drops repeat taps within 500
        // ms of an accepted one; each accepted tap first closes the keyboard or dialog, then calls
        // speechClickListener.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                speechButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(true);
                    }
                });
            }
        }).throttleFirst(500, TimeUnit.MILLISECONDS)
                                                    .subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean n) throws Exception {
                                                            toggleKeyboardOrDismiss();
                                                            speechClickListener.onClick(speechButton);
                                                        }
                                                    });

        inputEdit = (EditText) view.findViewById(R.id.input_chat);
        inputEdit.setOnEditorActionListener(editorActionListener);
        inputEdit.setOnClickListener(this);
        sendButton = (Button) view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        if (!StringUtils.isNullOrEmpty(initText)) {
            inputEdit.setText(initText);
            inputEdit.setSelection(initText.length());
        }
        // Opens the keyboard half a second after the views exist.
        handler.postDelayed(showKeyboardTask, 500);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, whitespace included, hides the speech button; an empty field shows it
                // again.
                if (s != null && s.length() != 0) {
                    speechButton.setVisibility(View.GONE);
                } else {
                    speechButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.dialog_style_landscape_chat);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is kept only in landscape; a change to portrait dismisses it, allowing state
        // loss since this may follow onSaveInstanceState.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports that input is gone and cancels both pending tasks, so neither showKeyboard nor
        // the panel insert runs after the views are destroyed.
        if (chatActionListener != null) {
            chatActionListener.onInputHidden();
        }
        keyboardShowing.set(false);
        handler.removeCallbacks(showEmojiTask);
        handler.removeCallbacks(showKeyboardTask);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME send action sends; returning false leaves the default editor handling
            // in place for every action.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
            }
            return false;
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The first layout pass records the baseline position that later passes compare
            // against.
            if (lastBottomY.get() == 0) {
                lastBottomY.set(getBottomY());
            }
            // A bar away from the baseline leaves things as they are, because showKeyboard returns
            // early when the flag is already set. A bar back at the baseline means the keyboard
            // closed, so the dialog is dismissed.
            if (keyboardShowing.get()) {
                if (getBottomY() != lastBottomY.get()) { // 底部栏变了。键盘显示
                    showKeyboard();
                } else {
                    dismissIfKeyboardHidden();
                }
            }
        }
    };

    private ImageView speechButton;
    private ImageView emojiButton;

    private View emojiPanel;
    private LiveRoomProvider liveCallback;

    public void setLiveRoomProvider(LiveRoomProvider appCompatActivity) {
        this.liveCallback = appCompatActivity;
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            sendMessage();
        } else if (v == emojiButton) {
            // The tag holds the button's mode: "smile" opens the emoji panel, and any other value
            // returns to the keyboard. A null tag becomes the string "null" and takes the keyboard
            // path, which then sets the tag to "smile".
            String text = "" + emojiButton.getTag();
            if ("smile".equals(text)) {
                emojiMode = true;
                emojiButton.setTag("keyboard");
                emojiButton.setImageResource(R.drawable.selector_chat_keyboard);
                // hideKeyboard clears the flag first, so the layout listener does not dismiss the
                // dialog when the bar drops back to its baseline.
                hideKeyboard();
                createEmojiPanel();
            } else {
                showEmojiPanel();
            }
        } else if (v == inputEdit) {
            // Tapping the text field runs the same return to the keyboard as the emoji button does
            // in keyboard mode.
            showEmojiPanel();
        }
    }

    public void hideKeyboard() {
        // Does nothing once the flag is clear, so repeat calls do not send a second hide request.
        if (keyboardShowing.get()) {
            keyboardShowing.set(false);
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    public void setChatActionListener(ChatActionListener chatActionListener) {
        this.chatActionListener = chatActionListener;
    }

    public void setSpeechClickListener(View.OnClickListener speechClickListener) {
        this.speechClickListener = speechClickListener;
    }

    private int getBottomY() {
        // Lower edge on screen: a bar whose top is at y 900 and whose height is 120 gives 1020.
        bottomBar.getLocationOnScreen(screenLocation);
        return screenLocation[1] + bottomBar.getHeight();
    }

    public void dismissIfKeyboardHidden() {
        // Clears the flag before dismissing, so a later layout pass cannot dismiss again.
        if (keyboardShowing.get()) {
            keyboardShowing.set(false);
            dismissAllowingStateLoss();
        }
    }

    public void showKeyboard() {
        // Guarded by the flag so onInputShown fires once per show; the field takes focus first
        // because showSoftInput works on the focused view.
        if (!keyboardShowing.get()) {
            keyboardShowing.set(true);
            inputEdit.requestFocus();
            inputMethodManager.showSoftInput(inputEdit, 0);
            if (chatActionListener != null) {
                chatActionListener.onInputShown();
            }
        }
    }

    /**
     * Run by showKeyboardTask; the delay comes from the handler posting, not from this method.
     */
    public void showKeyboardDelayed() {
        showKeyboard();
    }

    /**
     * Leaves emoji mode: cancels a panel insert that has not run yet, removes the panel, and posts
     * the keyboard after delayMillis.
     */
    public void showEmojiPanel() {
        handler.removeCallbacks(showEmojiTask);
        hideEmojiPanel();
        handler.postDelayed(showKeyboardTask, delayMillis);
    }

    public void hideEmojiPanel() {
        // The tag and icon always return to the emoji state, even when no panel was open.
        emojiButton.setTag("smile");
        emojiButton.setImageResource(R.drawable.selector_chat_emoji);
        if (emojiMode) {
            emojiMode = false;
            // The panel is removed only if it is attached; emojiMode is cleared either way.
            if (emojiPanel != null && emojiPanel.getParent() != null) {
                bottomBar.removeView(emojiPanel);
                emojiPanel = null;
            }
        }
    }

    private Runnable showEmojiTask = new Runnable() {
        @Override
        public void run() {
            // Adds the panel only if the bar does not already hold it, and reports
            // onEmojiPanelShown only for that insert.
            if (bottomBar.indexOfChild(emojiPanel) == -1) {
                bottomBar.addView(emojiPanel);
                if (chatActionListener != null) {
                    chatActionListener.onEmojiPanelShown();
                }
            }
        }
    };

    public void createEmojiPanel() {
        // A new panel is inflated on every call; showEmojiTask attaches it to the bar later.
        emojiPanel = LayoutInflater.from(getActivity()).inflate(R.layout.live_chat_emoji, null);
        ViewPager viewPager = (ViewPager) emojiPanel.findViewById(R.id.pager_emoji);
        CirclePageIndicator indicator = (CirclePageIndicator) emojiPanel.findViewById(R.id.indicator_emoji);
        viewPager.setAdapter(new EmojiPagerAdapter(getActivity(), EmojiRegistry.getAllEmojis(), new EmojiPagerAdapter.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(int page, EmojiItem item) {
                // An emoji is inserted at the selection start as its text with an EmojiSpan over
                // the whole text, so the field's string keeps the text while a 20dp image is
                // drawn.
                if (item.isEmoji) {
                    SpannableString span = new SpannableString(item.text);//表情符号内容
                    int start = 0;
                    int end = item.text.length();
                    Drawable drawable = EmojiRegistry.getDrawable(getActivity(), item);
                    drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp20),
                            getResources().getDimensionPixelSize(R.dimen.dp20));
                    EmojiSpan imgSpan = new EmojiSpan(drawable);
                    span.setSpan(imgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    EditText et = inputEdit;
                    Editable editable = et.getText();
                    int index = et.getSelectionStart();
                    editable.insert(index, span);
                } else {
                    // Non-emoji items act as a delete key and send a KEYCODE_DEL event to the text
                    // field.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_DEL);
                    inputEdit.dispatchKeyEvent(event);
                }
            }
        }));
        indicator.setViewPager(viewPager);
        // Posted delayMillis after the keyboard hide request, so the panel is added after it.
        handler.postDelayed(showEmojiTask, delayMillis);
    }

    private void sendMessage() {
        // Blank input is ignored. More than 50 characters shows a limit toast and keeps the text.
        // Otherwise the text is reported and the keyboard or dialog closes. Example: "  hi  " is
        // sent as "hi".
        String message = inputEdit.getText().toString().trim();
        if (!StringUtils.isNullOrEmpty(message)) {
            if (message.length() > 50) {
                ToastUtils.showResource(R.string.live_chat_limit);
            } else {
                if (chatActionListener != null) {
                    chatActionListener.onMessageSent(message);
                }
                toggleKeyboardOrDismiss();
            }
        }
    }

    public void toggleKeyboardOrDismiss() {
        // With the flag set, the IME is toggled and the flag stays set, so the layout listener
        // dismisses the dialog once the bar is back at its baseline. In emoji mode the flag is
        // clear and the dialog closes at once.
        if (keyboardShowing.get()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * onInputShown comes from showKeyboard, onMessageSent from sendMessage, onInputHidden from
     * onDestroyView, and onEmojiPanelShown from the panel being attached.
     */
    public interface ChatActionListener {
        void onInputShown();
        void onMessageSent(String message);
        void onInputHidden();
        void onEmojiPanelShown();
    }
}
