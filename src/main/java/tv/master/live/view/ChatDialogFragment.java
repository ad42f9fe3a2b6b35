/*
 * Runs a landscape chat input dialog that switches between the soft keyboard and an emoji panel
 * under the input bar, and sends trimmed text through ChatModule. A global layout listener
 * compares the bottom bar's on-screen bottom with the first value it recorded. While
 * keyboardVisible is set, a changed position means the keyboard is up, and a return to the
 * baseline dismisses the dialog. For that reason, switching to emojis clears keyboardVisible
 * before hiding the keyboard. Handler tasks show the keyboard and attach the emoji view after a
 * delay, and onDestroyView cancels both.
 */
package tv.master.live.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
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

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.live.chat.ChatModule;
import tv.master.live.chat.emoji.CirclePageIndicator;
import tv.master.live.chat.emoji.EmojiRegistry;
import tv.master.live.chat.emoji.EmojiItem;
import tv.master.live.chat.emoji.EmojiPagerAdapter;
import tv.master.live.chat.emoji.EmojiSpan;

public class ChatDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * 弹窗监听
     */
    public interface OnChatDialogListener {
        /**
         * 弹窗开始显示
         */
        void onDialogShow();

        /**
         * 弹窗完全关闭
         */
        void onDialogDismiss();

        /**
         * 表情弹出,底边白条出现
         */
        void onEmojiPanelShow();
    }

    /**
     * May stay null; each callback site checks it before calling.
     */
    private OnChatDialogListener chatDialogListener;

    private InputMethodManager inputMethodManager;
    /**
     * 底边栏的初始位置
     */
    private AtomicInteger initialHeight = new AtomicInteger();

    /**
     * 键盘是否显示
     */
    private AtomicBoolean keyboardVisible = new AtomicBoolean(false);
    /**
     * Also the source of the text that sendChat sends, and the target of emoji inserts and delete
     * key events.
     */
    private EditText inputEditText;
    private Button sendButton;

    /**
     * Its on-screen bottom edge is what the layout listener tracks to tell whether the keyboard is
     * shown.
     */
    private LinearLayout bottomBar;// 底边白框
    /**
     * Its tag, "smile" or "keyboard", records which mode a tap switches to.
     */
    private ImageView emojiButton;
    /**
     * 表情图片弹出
     */
    private boolean emojiShowing = false;
    /**
     * 表情图片
     */
    private View emojiView;

    /**
     * Reused buffer for getLocationOnScreen, so the layout pass does not allocate each time; index
     * 1 holds the y coordinate.
     */
    private int[] screenLocation = new int[2];

    /**
     * Delay in ms for the keyboard task in switchToKeyboard and the emoji attach in
     * showEmojiPanel; the first keyboard show in onViewCreated uses 500 ms instead.
     */
    private int delayMillis = 200;

    /**
     * Holds showKeyboardTask and attachEmojiTask; onDestroyView removes both so neither runs
     * against views of a torn-down dialog.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here, so the show and hide methods need onCreate to have run first.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_chat, null);
        // Every layout pass, including the resize when the keyboard opens or closes, re-checks the
        // bottom bar against its baseline.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        ScrollView scrollView = contentView.findViewById(R.id.scrollView);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 隐藏键盘
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touching the area above the input hides the keyboard if it is up, otherwise
                    // dismisses the dialog; returning false still lets the ScrollView handle the
                    // touch.
                    ChatDialogFragment.this.hideKeyboardOrDismiss();
                }
                return false;
            }
        });
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An optional "chat_content" argument restores an earlier draft; without arguments the
        // input starts empty.
        String content = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("chat_content");
        }

        bottomBar = view.findViewById(R.id.bottom_bar);

        // 表情按钮
        emojiButton = view.findViewById(R.id.btn_emoji);
        emojiButton.setOnClickListener(this);

        // 编辑框
        inputEditText = view.findViewById(R.id.input_chat);
        inputEditText.setOnEditorActionListener(editorActionListener);
        inputEditText.setOnClickListener(this);

        // 发送按钮
        sendButton = view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        if (!StringUtils.isEmpty(content)) {
            inputEditText.setText(content);
            // Puts the caret after the last character, so typing continues at the end of the
            // restored draft.
            inputEditText.setSelection(content.length());
        }

        // 自动弹出键盘
        handler.postDelayed(showKeyboardTask, 500);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.dialog_style_landscape_chat);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is meant for landscape only, so turning to portrait dismisses it, even after
        // state was saved.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (chatDialogListener != null) {
            // Sent on every teardown of the view, whatever caused the dismissal.
            chatDialogListener.onDialogDismiss();
        }

        // Cleared so a layout pass during teardown cannot treat the bar's move as a keyboard
        // change.
        keyboardVisible.set(false);

        handler.removeCallbacks(attachEmojiTask);
        handler.removeCallbacks(showKeyboardTask);
    }

    /**
     * 发送聊天
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Only the IME send action sends; returning false leaves the event unconsumed for the
            // editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendChat();
            }
            return false;
        }
    };

    /**
     * 监听键盘显示、隐藏
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The first pass records the baseline before the keyboard shows, since that show is
            // delayed 500 ms. Example: baseline 1080; keyboard up moves the bottom to 600, so
            // showKeyboard runs; back at 1080 while the flag is still set means the keyboard went
            // away, so the dialog closes.
            if (initialHeight.get() == 0) {
                initialHeight.set(getBottomBarBottom());
            }
            if (keyboardVisible.get()) {
                if (getBottomBarBottom() != initialHeight.get()) {
                    showKeyboard();
                } else {
                    closeDialog();
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view == sendButton) {
            sendChat();
        } else if (view == emojiButton) {
            // Concatenating with "" turns a null tag into "null", which goes to the keyboard
            // branch.
            String tag = "" + emojiButton.getTag();
            if ("smile".equals(tag)) {
                // The flag and icon change first, then hideKeyboard clears keyboardVisible before
                // hiding, so the layout listener does not close the dialog when the bar drops
                // back.
                emojiShowing = true;
                emojiButton.setTag("keyboard");
                emojiButton.setImageResource(R.drawable.selector_chat_keyboard);
                hideKeyboard();
                showEmojiPanel();
            } else {
                switchToKeyboard();
            }
        } else if (view == inputEditText) {
            // Tapping the input while the emoji panel is open goes back to the keyboard.
            switchToKeyboard();
        }
    }

    /**
     * 弹出键盘延时任务
     */
    Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            requestKeyboard();
        }
    };

    /**
     * 显示聊天输入Emoji选择框任务
     */
    private Runnable attachEmojiTask = new Runnable() {
        @Override
        public void run() {
            // Adds the view only if it is not already a child, and notifies onEmojiPanelShow only
            // when it is actually added.
            if (bottomBar.indexOfChild(emojiView) == -1) {
                bottomBar.addView(emojiView);
                if (chatDialogListener != null) {
                    chatDialogListener.onEmojiPanelShow();
                }
            }
        }
    };

    /**
     * 隐藏键盘,不关闭弹窗
     */
    public void hideKeyboard() {
        // Clearing the flag before hiding is what keeps the layout listener from dismissing the
        // dialog.
        if (keyboardVisible.get()) {
            keyboardVisible.set(false);
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    public void setChatDialogListener(OnChatDialogListener listener) {
        this.chatDialogListener = listener;
    }

    /**
     * 底边栏底部在屏幕上的纵坐标
     */
    private int getBottomBarBottom() {
        // Example: bar top at y 1000 with height 80 gives 1080.
        bottomBar.getLocationOnScreen(screenLocation);
        return screenLocation[1] + bottomBar.getHeight();
    }

    /**
     * 隐藏键盘，并关闭弹窗
     */
    public void closeDialog() {
        // Acts only while the flag is set, and clears it first, so the layout passes caused by the
        // dismissal do not re-enter.
        if (keyboardVisible.get()) {
            keyboardVisible.set(false);
            // 关闭弹窗
            dismissAllowingStateLoss();
        }
    }

    public void showKeyboard() {
        // The guard makes onDialogShow fire once per keyboard show; focus is requested first
        // because the IME opens for the focused view.
        if (!keyboardVisible.get()) {
            keyboardVisible.set(true);
            inputEditText.requestFocus();
            inputMethodManager.showSoftInput(inputEditText, 0);
            if (chatDialogListener != null) {
                chatDialogListener.onDialogShow();
            }
        }
    }

    public void requestKeyboard() {
        showKeyboard();
    }

    public void switchToKeyboard() {
        // Removes the emoji panel at once and shows the keyboard only after delayMillis.
        hideEmojiPanel();
        handler.postDelayed(showKeyboardTask, delayMillis);
    }

    public void hideEmojiPanel() {
        // Tag and icon are reset every time; the view is removed only if the panel was showing,
        // and a pending attach is cancelled, so a panel not yet attached never appears.
        emojiButton.setTag("smile");
        emojiButton.setImageResource(R.drawable.selector_chat_emoji);
        if (emojiShowing) {
            emojiShowing = false;
            handler.removeCallbacks(attachEmojiTask);
            if (emojiView != null && emojiView.getParent() != null) {
                bottomBar.removeView(emojiView);
                emojiView = null;
            }
        }
    }

    /**
     * 显示表情
     */
    public void showEmojiPanel() {
        // A new panel view is inflated on each call, paging over all emojis from EmojiRegistry.
        emojiView = LayoutInflater.from(getActivity()).inflate(R.layout.live_chat_emoji, null);
        ViewPager viewPager = emojiView.findViewById(R.id.pager_emoji);
        CirclePageIndicator indicator = emojiView.findViewById(R.id.indicator_emoji);
        viewPager.setAdapter(new EmojiPagerAdapter(getActivity(), EmojiRegistry.getAllEmojis(),
                new EmojiPagerAdapter.OnEmojiSelectedListener() {
                    @Override
                    public void onEmojiSelected(int position, EmojiItem item) {
                        // An emoji item inserts its text at the cursor, covered by an EmojiSpan
                        // image sized dp20 square. Plain toString in sendChat drops the span, so
                        // the text is what gets sent. Any other item works as delete by sending a
                        // DEL key event.
                        if (item.isEmoji) {
                            SpannableString spannable = new SpannableString(item.text);
                            Drawable drawable = EmojiRegistry.getDrawable(getActivity(), item);
                            drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp20),
                                    getResources().getDimensionPixelSize(R.dimen.dp20));
                            EmojiSpan emojiSpan = new EmojiSpan(drawable);
                            spannable.setSpan(emojiSpan, 0, item.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // 在光标处插入表情
                            inputEditText.getText().insert(inputEditText.getSelectionStart(), spannable);
                        } else {
                            // 删除按钮发送DEL按键
                            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_DEL);
                            inputEditText.dispatchKeyEvent(keyEvent);
                        }
                    }
                }));
        indicator.setViewPager(viewPager);
        // Attaching is deferred, and hideEmojiPanel can cancel it before it runs.
        handler.postDelayed(attachEmojiTask, delayMillis);
    }

    private void sendChat() {
        // Whitespace-only input is ignored silently. Text over 100 characters after trimming, such
        // as 101, shows a toast and stays in the box.
        String content = inputEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            if (content.length() <= 100) {
                ChatModule.getInstance().sendMessage(content);
                // The dialog stays open only until the keyboard change is handled.
                hideKeyboardOrDismiss();
            } else {
                ToastUtils.showResource(R.string.live_chat_limit);
            }
        }
    }

    /**
     * 键盘弹起的时候点击按钮直接隐藏键盘,否则关闭
     */
    public void hideKeyboardOrDismiss() {
        if (keyboardVisible.get()) {
            // keyboardVisible stays set here, so when the bar returns to its baseline the layout
            // listener calls closeDialog, and the dialog closes as well.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } else {
            dismissAllowingStateLoss();
        }
    }

}
