/*
 * Chat input bar that switches between the soft keyboard and an emoji grid attached below the text
 * field, and posts typed text as a chat message. Clicks on the input, emoji button and send button
 * all go through onClick. The keyboard is opened and the grid is attached by delayed runnables on
 * uiHandler. Two flags track which of the two is up, and the emoji button's tag ("smile" or
 * "keyboard") picks both its icon and what its next click does. The host must register the
 * listener from newOnGlobalLayoutListener so keyboard show and hide are detected, and forward back
 * presses and outside touches to backPressed and bottomPanelShown.
 */
package tv.master.module.room.tab.chat.emoji;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.live.chat.emoji.CirclePageIndicator;
import tv.master.module.room.tab.chat.ChatInterface;

public class EmojiPanel extends LinearLayout implements View.OnClickListener{
    /**
     * Kept by this class, not read from the system: set when it opens the keyboard or the layout
     * listener sees it, cleared on close or detected hide.
     */
    private boolean isKeyboardShow = false;
    /**
     * True while the emoji grid is wanted; onSoftKeyboardHide uses it to re-attach the grid after
     * the keyboard goes away.
     */
    private boolean isSmileShow = false;

    private ImageView btnSmile;
    private InputMethodManager im;
    private EditText inputChat;
    /**
     * Gates the global layout listener: set only by openSoftKeyboard, cleared by reset and
     * resetInput, so layout changes are ignored until the keyboard has been opened once.
     */
    private AtomicBoolean keyboardStarted;
    private Button btnSendContent;

    public EmojiPanel(Context context) {
        super(context);
        init(context);
    }

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onClick(View v) {
        if(v == btnSendContent){
            // checkLogin is called without a null check, so setOnEmojiPanelListener must run
            // before the user can click or focus the input.
            if(onEmojiPanelListener.checkLogin()){
                sendMessage();
            }
        }else if(v == inputChat){
            if(onEmojiPanelListener.checkLogin()){
                // The keyboard opens 300 ms later when the emoji grid was showing, and at once
                // otherwise; the grid is removed first in both cases.
                if(isSmileShow){
                    openKeyboardAndRemoveSmileView(300);
                }else {
                    openKeyboardAndRemoveSmileView(0);
                }
            }
        }else if(v == btnSmile){
            // Concatenation turns a missing tag into the string "null", which is not "smile", so
            // that case reopens the keyboard.
            String _tag = ""+ btnSmile.getTag();
            if ("smile".equals(_tag)) {
                isSmileShow = true;
                btnSmile.setTag("keyboard");
                btnSmile.setImageResource(R.drawable.selector_chat_keyboard);
                if (isKeyboardShow) {
                    closeSoftKeyboard();
                }
                addSmileView();
            } else {
                openKeyboardAndRemoveSmileView(300);
            }
        }
    }

    public void init(Context context)
    {
        setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.white));
        im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reused by getLayoutCoordinates so each layout pass does not allocate an array.
        coords = new int[2];

        keyboardStarted = new AtomicBoolean(false);

        // Vertical offset in pixels that bottomPanelShown uses to shift its hit box upward.
        bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp20);

        LayoutInflater.from(getContext()).inflate(R.layout.live_room_chat_bottom, this);
        btnSendContent = (Button) this.findViewById(R.id.send_button);
        btnSendContent.setOnClickListener(this);

        inputChat = (EditText) this.findViewById(R.id.input_edit);
        inputChat.setCursorVisible(true);
        inputChat.setOnFocusChangeListener(inputTextFocusChangeListener);
        inputChat.setOnClickListener(this);
        inputChat.setTextIsSelectable(true);

        inputChat.setOnKeyListener(onKeyListener);
        inputChat.addTextChangedListener(textWatcher);

        btnSmile = (ImageView) this.findViewById(R.id.btn_emoji);
        btnSmile.setOnClickListener(this);
    }

    private OnEmojiPanelListener onEmojiPanelListener;

    public void setOnEmojiPanelListener(OnEmojiPanelListener listener)
    {
        onEmojiPanelListener = listener;

    }

    private void sendMessage(){
        // Text is trimmed before checks, so input of only spaces sends nothing. Over 100
        // characters after trimming shows a toast and keeps the text, so 101 characters are
        // rejected and 100 are sent.
        String text = inputChat.getText().toString().trim();
        if (!StringUtils.isNullOrEmpty(text)) {
            if(text.length() <= 100){
                // The message goes out as an event through ArkUtils; the input is then cleared and
                // both keyboard and grid are dismissed.
                ArkUtils.send(new ChatInterface.SendMessage(text));
                inputChat.setText("");
                closeSoftKeyboard();
                removeSmileView();
            }else{
                ToastUtils.showResource(R.string.live_chat_limit);
            }
        }
    }

    private int bottomMargin = 0;
    private int layoutBottomLocation = 0;
    private int[] coords;

    // Screen y coordinate of the panel's bottom edge
    private int getLayoutCoordinates() {
        getLocationOnScreen(coords);
        return coords[1] + getHeight();
    }

    public boolean backPressed()
    {
        boolean backPressed = false;
        // The emoji grid is checked before the keyboard, so a back press closes only one of them.
        // Returns true when something was closed, telling the caller the press was consumed.
        if (emojiView != null && emojiView.getParent() != null) {
            backPressed = true;
            this.removeView(emojiView);
            emojiView = null;
            isSmileShow = false;
            btnSmile.setTag("smile");
            btnSmile.setImageResource(R.drawable.selector_liveroom_face_btn);
        } else if (isKeyboardShow) {
            backPressed = true;
            closeSoftKeyboard();
            btnSmile.setTag("smile");
            btnSmile.setImageResource(R.drawable.selector_liveroom_face_btn);
        }
        return backPressed;
    }

    public boolean bottomPanelShown(MotionEvent ev)
    {
        boolean shown = false;
        int location[] = new int[2];
        this.getLocationOnScreen(location);
        int left = location[0];
        // The box keeps the panel's size but its top moves up by bottomMargin. Example: panel at
        // screen y 1000, height 120, margin 40 gives y from 960 to 1080. The event's getX and getY
        // are compared against these screen-based values.
        int top = location[1] - bottomMargin;
        int bottom = top + getHeight();
        int right = left + this.getWidth();
        Rect outRect = new Rect();
        this.getHitRect(outRect);

        if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
            // on click nothing
        } else {
            // Outside the box the keyboard is dismissed in preference to the grid. Returns true
            // only when one of them was closed.
            if (isKeyboardShow) {
                shown = true;
                closeSoftKeyboard();
                btnSmile.setTag("smile");
                btnSmile.setImageResource(R.drawable.selector_liveroom_face_btn);
            } else if (emojiView != null && emojiView.getParent() != null) {
                shown = true;
                this.removeView(emojiView);
                emojiView = null;
                isSmileShow = false;
                btnSmile.setTag("smile");
                btnSmile.setImageResource(R.drawable.selector_liveroom_face_btn);
            }
        }
        return shown;
    }

    public void openKeyboardAndRemoveSmileView(int durtion)
    {
        // The grid is removed at once; only the keyboard opening waits for the delay.
        removeSmileView();
        uiHandler.postDelayed(openSoftKerboardRunnable,durtion);
    }

    public void openSoftKeyboard() {
        if (!isKeyboardShow) {
            keyboardStarted.set(true);
            isKeyboardShow = true;
            // Stores the panel's bottom screen position before the keyboard resizes the layout.
            // The layout listener treats any later difference as the keyboard being up.
            layoutBottomLocation = getLayoutCoordinates();
            inputChat.setFocusable(true);
            inputChat.requestFocus();
            im.showSoftInput(inputChat, 0);
        }
    }

    public void closeSoftKeyboard() {
        // Only clears the flag and hides the input; keyboardStarted stays set, so the layout
        // listener keeps watching.
        if (isKeyboardShow) {
            isKeyboardShow = false;
            im.hideSoftInputFromWindow(inputChat.getWindowToken(), 0);
        }
    }

    public void onSoftKeyboardHide() {
        if (isKeyboardShow) {
            isKeyboardShow = false;
            // When the grid was requested while the keyboard was up, it is re-attached once the
            // keyboard is gone and the button switches to the keyboard icon.
            if (isSmileShow) {
                btnSmile.setTag("keyboard");
                btnSmile.setImageResource(R.drawable.selector_chat_keyboard);
                addSmileView();
            }
        }
    }

    public void onSoftKeyboardShow() {
        // A keyboard showing overrides the grid: the flag, icon and attached view all go back to
        // the plain input state.
        if (!isKeyboardShow) {
            isKeyboardShow = true;
            isSmileShow = false;
            btnSmile.setTag("smile");
            btnSmile.setImageResource(R.drawable.selector_liveroom_face_btn);
            if (emojiView != null && emojiView.getParent() != null) {
                this.removeView(emojiView);
                emojiView = null;
            }
        }
    }

    public void removeSmileView() {
        // The icon and tag are reset on every call, but the view is detached only when isSmileShow
        // was set.
        btnSmile.setTag("smile");
        btnSmile.setImageResource(R.drawable.selector_liveroom_face_btn);
        if (isSmileShow) {
            isSmileShow = false;
            if (emojiView != null && emojiView.getParent() != null) {
                this.removeView(emojiView);
                emojiView = null;
            }
        }
    }

    public void addSmileView() {
        // A fresh grid view is inflated on every call, replacing the emojiView field, and it is
        // attached only after the 200 ms delay below.
        emojiView = LayoutInflater.from(this.getContext()).inflate(R.layout.live_chat_emoji, null);
        ViewPager emojiPager = (ViewPager) emojiView.findViewById(R.id.pager_emoji);
        CirclePageIndicator emojiIndicator = (CirclePageIndicator) emojiView.findViewById(R.id.indicator_emoji);
        emojiPager.setAdapter(new SmilePagerAdapter(getContext(), EmojiSmile.getEmojiList(), new SmilePagerAdapter.ISmileItemClickListener() {
            @Override
            public void itemClick(int position, Emoji emoji) {
                // When emoji.del is true, the emoji's text value goes in at the cursor with an
                // ImageSpan covering all of it. The Editable keeps the text while showing a 20dp
                // square image. When false, a KEYCODE_DEL key event is sent to the input instead.
                if (emoji.del) {
                    SpannableString spannableString = new SpannableString(emoji.value);
                    Drawable drawable = EmojiSmile.getSmileDrawable(getContext(), emoji);
                    drawable.setBounds(0, 0, BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp20), BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp20));

                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, emoji.value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    inputChat.getText().insert(inputChat.getSelectionStart(), spannableString);
                } else {
                    inputChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_DEL));
                }
            }
        }));

        emojiIndicator.setViewPager(emojiPager);

        uiHandler.postDelayed(addEmojiViewRunnable, 200);
    }

    public void reset() {
        // Unlike resetInput, this also turns off text selection, detaches the focus listener and
        // cancels pending keyboard and grid runnables. isKeyboardShow is left unchanged.
        im.hideSoftInputFromWindow(inputChat.getWindowToken(), 0);
        inputChat.setTextIsSelectable(false);
        inputChat.setOnFocusChangeListener(null);
        inputChat.clearFocus();
        keyboardStarted.set(false);

        uiHandler.removeCallbacks(openSoftKerboardRunnable);
        uiHandler.removeCallbacks(addEmojiViewRunnable);
    }

    public void resetInput()
    {
        keyboardStarted.set(false);
        inputChat.clearFocus();
        // Gets a new InputMethodManager from the view's context rather than using the cached im.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputChat.getWindowToken(), 0);
    }

    /**
     * A new listener object is returned on each call; the caller must keep it in order to remove
     * it from the ViewTreeObserver later.
     */
    public ViewTreeObserver.OnGlobalLayoutListener newOnGlobalLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (keyboardStarted.get()) {
                    int currentBottomLocation = getLayoutCoordinates();
                    // Any change in the bottom edge from the stored position counts as keyboard
                    // shown, and a return to it counts as hidden. Both handlers are guarded by
                    // isKeyboardShow, so repeated layout passes have no further effect.
                    if (currentBottomLocation != layoutBottomLocation) {
                        onSoftKeyboardShow();
                    } else {
                        onSoftKeyboardHide();
                    }
                }
            }
        };
    }

    private View emojiView;
    /**
     * The callback handles no messages; the handler serves only to post delayed runnables on the
     * thread that built the view.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    private Runnable openSoftKerboardRunnable = new Runnable() {
        @Override
        public void run() {
            openSoftKeyboard();
        }
    };

    private Runnable addEmojiViewRunnable = new Runnable() {
        @Override
        public void run() {
            // The indexOfChild check stops the same grid view from being added twice if the
            // runnable was posted more than once.
            if (EmojiPanel.this.indexOfChild(emojiView) == -1) {
                addView(emojiView);
            }
        }
    };

    private OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean _handled = false;
            // Only Enter's key-up triggers a send, through the send button's click path, so the
            // login check still applies. Key-down is not consumed.
            if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                _handled = true;
                btnSendContent.performClick();
            }
            return _handled;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the untrimmed text, so typing only spaces shows the send button even though
            // sendMessage will ignore it.
            if (s != null && s.length() > 0) {
                btnSendContent.setVisibility(VISIBLE);
            } else {
                btnSendContent.setVisibility(GONE);
            }
        }
    };

    private OnFocusChangeListener inputTextFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus opens the keyboard with no delay, but only when the login check passes
            // and the keyboard is not already marked as shown.
            if (hasFocus && onEmojiPanelListener.checkLogin()){
                if (!isKeyboardShow) {
                    openKeyboardAndRemoveSmileView(0);
                }
            }

        }
    };

    /**
     * Implemented by the host; returning false blocks sending and stops the keyboard from opening
     * on input click or focus.
     */
    public interface OnEmojiPanelListener{
        public boolean checkLogin();
    }

}
