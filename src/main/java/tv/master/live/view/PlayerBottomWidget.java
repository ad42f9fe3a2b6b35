/*
 * A player control bar that shows a portrait top row (user count, full screen) or a landscape
 * bottom row (play, refresh, barrage input, gifts and more). Clicks become numbered events sent to
 * a WidgetEventListener. Some pass a callback whose boolean result sets the play or barrage icon.
 * Views are bound in onFinishInflate from the first two children, so the layout needs the top row
 * at index 0 and the bottom row at index 1. The click handlers call the listener without a null
 * check, so setWidgetEventListener must run before any click.
 */
package tv.master.live.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.live.chat.ChatModule;
import tv.master.live.event.WidgetEventListener;
import tv.master.live.glbarrage.config.BarrageConfig;
import tv.master.presenter.gift.GiftSettingPopup;

public class PlayerBottomWidget extends RelativeLayout {

    /**
     * Receives each button's numeric event code; what each code does is decided by the listener.
     */
    private WidgetEventListener widgetEventListener;

    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;

    private ImageView fullScreenButton;
    private ImageView playButton;
    private ImageView refreshButton;
    private TextView barrageText;
    private Button sendButton;
    private ImageView barrageButton;
    private ImageView giftSettingButton;
    private ImageView giftButton;
    private View hotDanmuButton;

    private TextView userCountText;

    /**
     * Created on the first settings click and reused after that.
     */
    private GiftSettingPopup giftSettingDialog;

    private View freeWatchPayView;

    /**
     * Time of the last accepted play click, used for the 500 ms debounce.
     */
    private long lastClickTime = 0;

    public PlayerBottomWidget(Context context) {
        super(context);
    }

    public PlayerBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerBottomWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout's child order sets which row is which.
        topLayout = (RelativeLayout) getChildAt(0);
        userCountText = topLayout.findViewById(R.id.user_num);
        fullScreenButton = topLayout.findViewById(R.id.full_screen);
        fullScreenButton.setOnClickListener(v -> widgetEventListener.onWidgetEvent(8, null, null));

        bottomLayout = (RelativeLayout) getChildAt(1);

        playButton = bottomLayout.findViewById(R.id.play_btn);
        playButton.setOnClickListener(v -> {
            //  增加按钮防抖
            long currentClickTime = System.currentTimeMillis();
            // Example: accepted at 1000 ms, a click at 1400 is ignored, one at 1501 is accepted;
            // only accepted clicks move lastClickTime.
            if (currentClickTime - lastClickTime > 500) {
                lastClickTime = currentClickTime;
                widgetEventListener.onWidgetEvent(3, null, result -> {
                    // The result is cast to boolean, so the listener must return one; true shows
                    // the stop icon.
                    setPlayButtonState((boolean) result);
                });
            }
        });
        refreshButton = bottomLayout.findViewById(R.id.refresh_btn);
        refreshButton.setOnClickListener(v -> widgetEventListener.onWidgetEvent(4, null, null));
        barrageText = (TextView) bottomLayout.findViewById(R.id.barrage_text);
        barrageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is visible only while the text is non-empty.
                if (editable.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }
        });
        barrageText.setOnClickListener(v -> {
            String content = barrageText.getText().toString().trim();
            // Sends event 5 with the trimmed current text; the callback does nothing.
            widgetEventListener.onWidgetEvent(5, content, result -> {

            });
        });
        sendButton = bottomLayout.findViewById(R.id.send_btn);
        sendButton.setOnClickListener(v -> {
            // The text is sent untrimmed, then cleared; clearing fires the watcher, which hides
            // the send button.
            sendBarrage(barrageText.getText().toString());
            barrageText.setText("");
        });
        // Looked up across the whole widget rather than within bottomLayout.
        barrageButton = (ImageView) findViewById(R.id.barrage_btn);
        barrageButton.setOnClickListener(v -> widgetEventListener.onWidgetEvent(2, null, result -> {
            // The result is cast to boolean and picks the open or closed barrage icon.
            boolean barrageOpen = (boolean) result;
            setBarrageIcon(barrageButton, barrageOpen);
        }));
        giftSettingButton = (ImageView) findViewById(R.id.gift_setting);
        giftSettingButton.setOnClickListener(v -> {
            if (giftSettingDialog == null) {
                giftSettingDialog = new GiftSettingPopup(getContext());
                // The dismiss listener is set once and clears the selected state whenever the
                // popup closes.
                giftSettingDialog.setOnDismissListener(() -> giftSettingButton.setSelected(false));
            }
            giftSettingDialog.showAbove(giftSettingButton);
            giftSettingButton.setSelected(true);
        });
        giftButton = (ImageView) findViewById(R.id.gift_btn);
        // Clicks become Observable items; throttleFirst passes the first click and drops others in
        // the next 500 ms, then event 13 is sent.
        Observable.create(e -> giftButton.setOnClickListener(v -> e.onNext(true)))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> widgetEventListener.onWidgetEvent(13, null, null));

        hotDanmuButton = findViewById(R.id.btn_hot_danmu);
        hotDanmuButton.setOnClickListener(v -> widgetEventListener.onWidgetEvent(12, null, null));

        freeWatchPayView = findViewById(R.id.free_watch_pay_lesson_float_view);
        TextView payButtonView = (TextView) freeWatchPayView.findViewById(R.id.btn_pay_lesson);
        // Underlines the pay text and smooths its edges; a tap sends event 10.
        payButtonView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        payButtonView.getPaint().setAntiAlias(true);
        payButtonView.setOnClickListener(v -> widgetEventListener.onWidgetEvent(10, null, null));
    }

    public void updateLayoutForOrientation() {
        // Portrait shows the top row; every other orientation shows the bottom row.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showTopLayout();
        } else {
            showBottomLayout();
        }
    }

    public void showTopLayout() {
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
    }

    public void showBottomLayout() {
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        // The barrage icon is refreshed from BarrageConfig each time the landscape layout is
        // shown.
        setBarrageIcon(barrageButton, BarrageConfig.isOpen());
    }

    private void setBarrageIcon(ImageView imageView, boolean on) {
        if (on) {
            imageView.setImageResource(R.drawable.selector_liveroom_fs_barrage_open_btn);
        } else {
            imageView.setImageResource(R.drawable.selector_liveroom_fs_barrage_close_btn);
        }

    }

    private void sendBarrage(String content) {
        // Null or empty text is skipped; text made only of spaces is still sent because it is not
        // trimmed here.
        if (!TextUtils.isEmpty(content)) {
            ChatModule.getInstance().sendMessage(content);
        }

    }

    public void setWidgetEventListener(WidgetEventListener widgetEventListener) {
        this.widgetEventListener = widgetEventListener;
    }

    public void setInputContent(String content) {
        // Null until onFinishInflate has run, so calls made earlier do nothing.
        if (barrageText != null) {
            barrageText.setText(content);
        }
    }

    public void setUserCount(long count) {
        if (userCountText != null) {
            // Null before inflation finishes, so an earlier count is dropped.
            userCountText.setText(String.valueOf(count));
        }
    }

    public void setPlayButtonState(boolean play) {
        if (playButton != null) {
            if (play) {
                playButton.setImageResource(R.drawable.selector_liveroom_fs_stop_btn);
            } else {
                playButton.setImageResource(R.drawable.selector_liveroom_fs_play_btn);
            }
        }
    }

    public void showFreeWatchView() {
        if (freeWatchPayView != null) {
            freeWatchPayView.setVisibility(View.VISIBLE);
        }
    }

    public void slideIn() {
        // Moves from one full height down back to rest over 300 ms; with zero height before layout
        // there is no visible motion.
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(this, "translationY", getHeight(), 0);
        slideAnimation.setDuration(300);
        slideAnimation.start();
    }

    public void slideOut() {
        // Moves down by the widget's own height, leaving it there after the animation ends.
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(this, "translationY", 0, getHeight());
        slideAnimation.setDuration(300);
        slideAnimation.start();
    }

    public void dismissGiftSetting() {
        // Does nothing if the popup was never created or is already closed.
        if (giftSettingDialog != null && giftSettingDialog.isShowing()) {
            giftSettingDialog.dismiss();
        }
    }
}
