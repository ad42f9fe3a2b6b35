/*
 * Drives the live-room chat input bar: a text field, an emoji pager, send/speech toggling and
 * shortcut buttons that hand off to an EmojiPanelListener. An int mode field acts as a state
 * machine over idle, emoji panel open, keyboard shown and three waiting states. Button and focus
 * handlers request a change and set a waiting mode. The layout listener from
 * createGlobalLayoutListener then compares the bar's on-screen bottom with a cached baseline to
 * learn whether the soft keyboard really appeared or went away, and completes the change.
 * updateMode only draws the idle, emoji and keyboard looks and reports them to the listener.
 */
package tv.master.live.chat.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.global.UserHelper;
import tv.master.live.chat.message.ChatMessageBuilder;
import tv.master.live.linkmic.TipPopup;
import tv.master.user.UserNavigator;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class EmojiPanel extends LinearLayout implements View.OnClickListener {

    /**
     * Resting mode with no emoji panel and no keyboard; updateMode shows the shortcut buttons only
     * for this mode.
     */
    private final int stateIdle = 0;

    /**
     * 表情面板
     */
    private final int stateEmojiOpen = 1;

    /**
     * 键盘显示（实际已显示）
     */
    private final int stateKeyboard = 2;

    /**
     * 等待键盘弹出
     */
    private final int stateWaitSoftInput = 3;

    /**
     * 等待键盘收起后回到空闲
     */
    private final int stateRestore = 4;

    /**
     * 等待表情面板弹出
     */
    private final int stateKeyboardPending = 5;

    /**
     * Delay in milliseconds before a focus gain from idle or keyboard mode opens the keyboard.
     */
    private int delayMillis = 150;
    /**
     * Upward shift, read from R.dimen.dp20, applied to the hit box in handleOutsideTouch so
     * touches just above the bar count as inside.
     */
    private int offsetPx = 0;
    private EditText inputEdit;
    private ImageView emojiButton;
    private TextView sendButton;
    private ImageView speechButton;
    private ImageView questionButton;
    private View questionDot;
    private ImageView linkMicButton;
    private ImageView giftButton;
    private ViewPager emojiPager;
    private View emojiLine;
    private EmojiPanelListener listener;
    private InputMethodManager inputMethodManager;
    /**
     * Screen Y of the bar's bottom edge, cached once while still 0 and used as the keyboard-closed
     * baseline; a smaller current value means the window shrank for the keyboard.
     */
    private int panelTop = 0;
    /**
     * Shared by the link mic, question, gift and speech buttons, so a tap on any one within 500 ms
     * of a tap on another is ignored too.
     */
    private long lastClickTime = 0;

    /**
     * Reused by getLayoutCoordinates so layout passes do not allocate.
     */
    private int[] locationBuffer;
    private ChatMessageBuilder chatMessageBuilder;

    /**
     * Set when a keyboard show or hide was requested and the layout listener should watch for the
     * resulting size change; cleared once the expected change is seen or the wait is abandoned.
     */
    private AtomicBoolean layoutPending;

    /**
     * Current state, one of the constants above; changed by showKeyboard, showEmojiPanel, the back
     * and touch handlers, sendText, the close/reset methods and the layout listener.
     */
    private int mode = stateIdle;

    /**
     * The tip shown over the link mic button, or null; dismissed before a new one is shown and on
     * detach.
     */
    private TipPopup linkMicPopup;

    /**
     * Called by every constructor: inflates the bar layout, finds and wires the views and builds
     * the emoji pager. The focus, key and text listeners it attaches are field initializers, which
     * Java has already run before the constructor body calls this.
     */
    @SuppressLint("CheckResult")

    public void initViews(Context context) {
        this.chatMessageBuilder = new ChatMessageBuilder();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        locationBuffer = new int[2];
        layoutPending = new AtomicBoolean(false);

        offsetPx = BaseApp.app.getResources().getDimensionPixelOffset(R.dimen.dp20);

        LayoutInflater.from(getContext()).inflate(R.layout.live_room_chat_bottom, this);
        sendButton = (TextView) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);

        linkMicButton = (ImageView) findViewById(R.id.linkmic_button_port);
        linkMicButton.setOnClickListener(this);

        questionDot = findViewById(R.id.question_port_dot);
        questionButton = (ImageView) findViewById(R.id.btn_question_port);

        questionButton.setOnClickListener(this);

        inputEdit = (EditText) findViewById(R.id.input_edit);
        inputEdit.setCursorVisible(true);
        inputEdit.setTextIsSelectable(true);
        // unfocusable until showSoftKeyboard, so the window's first focus does not ask for the keyboard
        inputEdit.setFocusable(false);
        inputEdit.setOnClickListener(this);
        inputEdit.setOnFocusChangeListener(focusListener);
        inputEdit.setOnKeyListener(keyListener);
        inputEdit.addTextChangedListener(textWatcher);

        emojiButton = (ImageView) findViewById(R.id.btn_emoji);
        emojiButton.setOnClickListener(this);

        speechButton = (ImageView) findViewById(R.id.btn_speech);

        speechButton.setOnClickListener(this);

        //礼物
        giftButton = (ImageView) findViewById(R.id.gift_btn);
        giftButton.setOnClickListener(this);

        emojiLine = findViewById(R.id.line_emoji);
        emojiPager = (ViewPager) findViewById(R.id.pager_emoji);
        CirclePageIndicator emojiIndicator = (CirclePageIndicator) findViewById(R.id.indicator_emoji);
        // The adapter reports each tapped cell: emojis are inserted at the cursor, the delete cell
        // becomes a key event.
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(getContext(), EmojiRegistry.getAllEmojis(), new EmojiPagerAdapter.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(int position, EmojiItem item) {
                if (item.isEmoji) {
                    // Caps the field at 50 chars counting the emoji's text, matching the limit in
                    // sendText; an emoji that would exceed it is dropped without notice. Example:
                    // 48 chars plus a 4-char emoji text gives 52, so nothing is inserted.
                    if (inputEdit.getText().toString().length() + item.text.length() > 50) {
                        return;
                    }

                    // The emoji keeps its text form in the editable, so toString() and sending see
                    // plain text, while the EmojiSpan draws the icon, sized to dp20 square, over
                    // that range.
                    SpannableString spannedString = new SpannableString(item.text);
                    Drawable emojiIcon = EmojiRegistry.getDrawable(getContext(), item);

                    emojiIcon.setBounds(0, 0,
                            BaseApp.app.getResources().getDimensionPixelSize(R.dimen.dp20),
                            BaseApp.app.getResources().getDimensionPixelSize(R.dimen.dp20));
                    spannedString.setSpan(
                            new EmojiSpan(emojiIcon),
                            0,
                            item.text.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    inputEdit.getText().insert(inputEdit.getSelectionStart(), spannedString);
                } else {
                    // 删除键
                    inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_DEL));
                }
            }
        });
        emojiPager.setAdapter(adapter);
        emojiIndicator.setViewPager(emojiPager);
    }

    public EmojiPanel(Context context) {
        super(context);
        initViews(context);
    }

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setOnEmojiPanelListener(EmojiPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the trimmed text; whitespace-only input is ignored. Over 50 chars shows a toast and
     * keeps the text; on success the field is cleared, the bar returns to idle and the keyboard is
     * hidden.
     */
    private void sendText() {
        String sendText = inputEdit.getText().toString();
        final String text = inputEdit.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        if (text.length() > 50) {
            ToastUtils.showResource(R.string.live_chat_limit);
        } else {
            listener.onSendMessage(text);
            inputEdit.setText("");
            // Mode is idle before hideKeyboard sets layoutPending, so the layout listener just
            // clears the flag in its idle case instead of tracking the hide.
            mode = stateIdle;
            hideKeyboard();
            updateMode(mode);
        }
    }

    /**
     * Posted with delayMillis by the focus listener; runs showKeyboard against whatever mode holds
     * when it fires.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };

    /**
     * Acts only on gaining focus with a logged-in user; when logged out, isLoggedIn opens the
     * login screen. From the emoji panel the switch is immediate, from idle or keyboard it waits
     * delayMillis; waiting modes ignore focus.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && isLoggedIn()) {
                switch (mode) {
                    case stateIdle:
                        postDelayed(showKeyboardRunnable, delayMillis);
                        break;

                    case stateEmojiOpen:
                        showKeyboard();
                        break;

                    case stateKeyboard:
                        postDelayed(showKeyboardRunnable, delayMillis);
                        break;
                }
            }
        }
    };

    /**
     * Returns the screen Y of this view's bottom edge, e.g. a top at 1800 and height 120 give
     * 1920.
     */
    private int getLayoutCoordinates() {
        getLocationOnScreen(locationBuffer);
        return locationBuffer[1] + getHeight();
    }

    /**
     * Returns true when the back press was consumed. The emoji panel closes at once; a shown
     * keyboard moves to restore and is hidden, finishing in the layout listener; the two
     * pending-show modes swallow the press unchanged. Idle and restore return false.
     */
    public boolean handleBackPress() {
        boolean handled = false;
        switch (mode) {
            case stateEmojiOpen:
                mode = stateIdle;
                updateMode(mode);
                handled = true;
                break;

            case stateKeyboard:
                mode = stateRestore;
                hideKeyboard();
                handled = true;
                break;
            case stateWaitSoftInput:
                handled = true;
                break;
            case stateKeyboardPending:
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * Returns true only when an outside touch closed the emoji panel or started hiding the
     * keyboard; touches inside the box return false.
     */
    public boolean handleOutsideTouch(MotionEvent event) {
        boolean handled = false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        int left = location[0];
        int right = left + getWidth();

        // The whole box moves up by offsetPx, since bottom is derived from the shifted top. Bounds
        // are exclusive, so a touch exactly on an edge counts as outside.
        int top = location[1] - offsetPx;
        int bottom = top + getHeight();

        Rect frame = new Rect();
        getHitRect(frame);
        if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            switch (mode) {

                case stateIdle:
                    break;
                case stateEmojiOpen:
                    mode = stateIdle;
                    updateMode(mode);
                    handled = true;
                    break;

                case stateKeyboard:
                    mode = stateRestore;
                    hideKeyboard();
                    handled = true;
                    break;
                // Waiting modes drop straight to idle without waiting for the keyboard, and the
                // touch is not reported as handled.
                default:
                    mode = stateIdle;
                    updateMode(mode);
                    break;
            }
        }
        return handled;
    }

    /**
     * From idle it requests the keyboard and waits for the layout listener to confirm; from the
     * emoji panel it first applies the idle look, then does the same; in keyboard mode it only
     * re-requests input. Waiting modes are ignored.
     */
    public void showKeyboard() {
        switch (mode) {
            case stateIdle: {
                mode = stateWaitSoftInput;
                showSoftKeyboard();
                break;
            }
            case stateEmojiOpen: {
                mode = stateIdle;
                updateMode(mode);
                mode = stateWaitSoftInput;
                showSoftKeyboard();
                break;
            }
            case stateKeyboard:
                showSoftKeyboard();
                break;
        }
    }

    /**
     * Marks the layout listener as watching and records the baseline before the window can resize,
     * then makes the field focusable, focuses it and asks the input method to show.
     */
    private void showSoftKeyboard() {
        layoutPending.set(true);
        cacheLayoutY();

        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        inputMethodManager.showSoftInput(inputEdit, 0);
    }

    /**
     * The baseline is the first nonzero value seen, so it stands for the keyboard-closed position
     * only if first taken while the keyboard is closed.
     */
    private void cacheLayoutY() {
        if (panelTop == 0) {
            panelTop = getLayoutCoordinates();
        }
    }

    /**
     * Sets layoutPending so the layout listener watches for the bar dropping back to its baseline;
     * callers set mode first to say what should follow.
     */
    public void hideKeyboard() {
        layoutPending.set(true);
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    /**
     * From idle the panel opens at once; if already open its look is re-applied; with the keyboard
     * shown it waits in keyboardPending and hides the keyboard, and the layout listener opens the
     * panel once the bar is back at its baseline.
     */
    public void showEmojiPanel() {
        switch (mode) {
            case stateIdle: {
                mode = stateEmojiOpen;
                updateMode(mode);
                break;
            }
            case stateEmojiOpen: {
                updateMode(mode);
                break;
            }
            case stateKeyboard: {
                mode = stateKeyboardPending;
                hideKeyboard();
                break;
            }
        }
    }

    /**
     * Drops the bar to idle and stops layout tracking. It also detaches the focus listener, which
     * nothing in this class re-attaches, so later focus gains no longer open the keyboard.
     */
    public void resetInput() {
        inputEdit.setTextIsSelectable(false);
        inputEdit.setOnFocusChangeListener(null);
        inputEdit.clearFocus();
        mode = stateIdle;
        updateMode(mode);
        layoutPending.set(false);
    }

    /**
     * Used before handing off to a shortcut button. hideKeyboard sets layoutPending, which is then
     * cleared, so the layout listener does not track this hide and mode goes straight to idle.
     */
    public void closeInputPanel() {
        inputEdit.clearFocus();
        hideKeyboard();

        layoutPending.set(false);
        mode = stateIdle;
        updateMode(mode);
    }

    /**
     * The caller adds the returned listener to a ViewTreeObserver; the waiting modes reach their
     * target state through it. The listener passed here, not the field, gets onPanelLayout after
     * every layout pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener(final EmojiPanelListener listener) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Every pass offers the current position to the cache, so the first pass with a
                // nonzero position sets the baseline.
                cacheLayoutY();
                if (layoutPending.get()) {
                    int newTop = getLayoutCoordinates();
                    switch (mode) {
                        case stateIdle: {//idle是正常状态，只有需要等待时才会是pending状态
                            layoutPending.set(false);
                            break;
                        }
                        case stateWaitSoftInput: {
                            // Example: baseline 1920 and newTop 1100 mean the bar moved up for the
                            // keyboard, so the mode becomes keyboard; a newTop still at 1920 keeps
                            // waiting.
                            if (newTop < panelTop) {
                                //已弹出了，保持pending
                                mode = stateKeyboard;
                                updateMode(mode);
                            }
                            break;
                        }
                        case stateEmojiOpen:
                            layoutPending.set(false);
                            break;
                        case stateKeyboard:
                            // Back at or below the baseline means the keyboard has closed, so
                            // return to idle and stop watching.
                            if (newTop >= panelTop) {
                                mode = stateIdle;
                                updateMode(mode);
                                layoutPending.set(false);
                            }
                            break;
                        case stateKeyboardPending: {
                            // Waits until the keyboard is fully gone before showing the panel.
                            if (newTop >= panelTop) {
                                layoutPending.set(false);
                                mode = stateEmojiOpen; //实际打开
                                updateMode(mode);
                            }
                            break;
                        }
                        case stateRestore: {
                            if (newTop >= panelTop) {
                                layoutPending.set(false);
                                mode = stateIdle; //彻底关闭
                                updateMode(mode);
                            }
                            break;
                        }
                    }
                }
                if (listener != null) {
                    listener.onPanelLayout();
                }
            }
        };
    }

    /**
     * Applies the look for a mode and reports it through onPanelStateChanged(open, keyboardShown);
     * waiting and restore modes have no case and change nothing. The emojiButton tag set here is
     * what onClick reads to toggle.
     */
    private void updateMode(int newMode) {
        switch (newMode) {
            case stateEmojiOpen: {
                emojiButton.setTag("keyboard");
                emojiButton.setImageResource(R.drawable.selector_chat_keyboard);
                emojiLine.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onPanelStateChanged(true, false);
                }
                setOtherBtnVisible(false);
                // Each opening starts from the first emoji page.
                emojiPager.setCurrentItem(0, false);
                // Hides the input method directly, without setting layoutPending.
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                break;
            }
            case stateIdle: {
                emojiButton.setTag("smile");
                emojiButton.setImageResource(R.drawable.selector_chat_emoji);
                emojiLine.setVisibility(GONE);
                if (listener != null) {
                    listener.onPanelStateChanged(false, false);
                }
                setOtherBtnVisible(true);
                break;
            }
            case stateKeyboard: {
                emojiButton.setTag("smile");
                emojiButton.setImageResource(R.drawable.selector_chat_emoji);
                emojiLine.setVisibility(GONE);
                if (listener != null) {
                    listener.onPanelStateChanged(false, true);
                }
                setOtherBtnVisible(false);
                break;
            }
        }
    }

    /**
     * Shows or hides the link mic, gift and question buttons together; the speech button is left
     * to the text watcher.
     */
    private void setOtherBtnVisible(boolean b) {
        linkMicButton.setVisibility(b ? VISIBLE : GONE);
        giftButton.setVisibility(b ? VISIBLE : GONE);
        questionButton.setVisibility(b ? VISIBLE : GONE);
    }

    public void clearInputFocus() {
        if (inputEdit != null) {
            inputEdit.clearFocus();
        }
    }

    /**
     * onPanelStateChanged receives (false, false) for idle, (true, false) for the emoji panel and
     * (false, true) for the keyboard.
     */
    public interface EmojiPanelListener {
        void onSendMessage(String message);

        void onQuestionClick();

        void onLinkMicClick();

        void onGiftClick();

        void onSpeechClick();

        void onPanelStateChanged(boolean open, boolean keyboardShown);

        void onPanelLayout();

    }

    /**
     * Sending and tapping the field require login; the emoji button toggles by the tag updateMode
     * set.
     */
    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            if (isLoggedIn()) {
                sendText();
            }
        } else if (v == inputEdit) {
            if (isLoggedIn()) {
                showKeyboard();
            }
        } else if (v == emojiButton) {
            // Concatenation turns a null tag into "null", which falls through to showKeyboard.
            String type = "" + emojiButton.getTag();
            if ("smile".equals(type)) {
                showEmojiPanel();
            } else {
                showKeyboard();
            }
        } else if (v == linkMicButton) {
            // Reported before the debounce check, so every tap is counted, including ignored ones.
            StatisticsEvent.LIVE_ONLINE_BUTTON_CLICK.report("event_source", "1");
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                // The input panel is closed before the listener runs, and only when a listener is
                // set.
                closeInputPanel();
                listener.onLinkMicClick();
            }
        } else if (v == questionButton) {

            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                closeInputPanel();
                listener.onQuestionClick();
                questionDot.setVisibility(GONE);
            }
        } else if (v == this.giftButton) {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                closeInputPanel();
                listener.onGiftClick();
            }
        } else if (v == this.speechButton) {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                closeInputPanel();
                listener.onSpeechClick();
            }
        }
    }

    /**
     * Returns the login state and, when logged out, opens the login screen as a side effect, so
     * callers only need to stop on false.
     */
    private boolean isLoggedIn() {
        boolean ret;
        if (ret = UserHelper.isLoggedIn()) {

        } else {
            UserNavigator.startLogin(getContext());
        }
        return ret;
    }

    public void setBtnLinkMicEnable(boolean enable) {
        linkMicButton.setEnabled(enable);

    }

    public void setBtnQuestionEnable(boolean enable) {
        questionButton.setEnabled(enable);
    }

    /**
     * Replaces any open tip with a new one above the link mic button: y is the button's screen top
     * minus the popup height and an 8dp gap. At density 2 with the button top at 1800, y = 1800 -
     * 126 - 16 = 1658.
     */
    public void showLinkMicPrompt() {
        if (linkMicButton != null) {
            if (linkMicPopup != null) {
                linkMicPopup.dismiss();
                linkMicPopup = null;
            }
            linkMicPopup = new TipPopup(getContext());
            int width = DensityUtil.dp2px(getContext(), 215F);
            int height = DensityUtil.dp2px(getContext(), 63F);
            int[] location = new int[]{0, 0};
            linkMicButton.getLocationOnScreen(location);
            int y = location[1] - height - DensityUtil.dp2px(getContext(), 8F);
            linkMicPopup.show(R.drawable.link_mic_request_prompt_audience_m, width, height, linkMicButton, Gravity.LEFT | Gravity.TOP, 0, y);
        }
    }

    /**
     * Dismisses the tip so it does not outlive the view's window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (linkMicPopup != null) {
            linkMicPopup.dismiss();
            linkMicPopup = null;
        }
    }

    /**
     * Shows send while the field has text and speech while it is empty, so only one of the two is
     * visible.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                speechButton.setVisibility(GONE);
                sendButton.setVisibility(VISIBLE);
            } else {
                sendButton.setVisibility(GONE);
                speechButton.setVisibility(VISIBLE);
            }
        }
    };

    /**
     * Enter on key up sends after the login check; returning false lets the edit text still handle
     * the key itself.
     */
    private OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()
                    && isLoggedIn()) {
                sendText();
            }
            return false;
        }
    };

    public void showQuestionDot() {
        if (questionDot != null) {
            questionDot.setVisibility(VISIBLE);
        }
    }

    public void hideQuestionDot() {
        if (questionDot != null) {
            questionDot.setVisibility(GONE);
        }
    }
}
