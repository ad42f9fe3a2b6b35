/*
 * Bottom control bar of the player, which turns taps into action requests for a host listener.
 * onFinishInflate wires two child bars: child 0 holds the user count and the full-screen button,
 * and child 1 holds play, refresh, chat input, send and danmaku controls. Most taps go through the
 * WidgetEventListener given to setWidgetEventListener. Some of them pass a callback so the host
 * can report the new play or danmaku state, which the widget then shows. init picks the visible
 * child from the current orientation, and sending chat posts an event on the ArkUtils bus.
 */
package tv.master.module.room.player.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;

import tv.master.R;
import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.module.room.player.listener.WidgetEventCallback;
import tv.master.module.room.player.listener.WidgetEventListener;
import tv.master.module.room.tab.chat.ChatInterface;

public class PlayerBottomWidget extends RelativeLayout {

    private ImageView btnFullScreen;
    private ImageView btnRefresh;
    private ImageView btnPlay;
    private ImageView btnBarrage;
    private Button btnSend;
    private TextView textUserCount;
    private EditText inputChatContent;

    private RelativeLayout rlayoutPortraitTopBar;
    private RelativeLayout rlayoutPortraitBottomBar;

    /**
     * Set by setWidgetEventListener. The click handlers call it with no null check, so it must be
     * set before the user can tap.
     */
    private WidgetEventListener eventListener;

    public PlayerBottomWidget(Context context) {
        super(context);
    }

    public PlayerBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerBottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //portrait topbar
        rlayoutPortraitTopBar = (RelativeLayout) getChildAt(0);
        textUserCount = (TextView) rlayoutPortraitTopBar.findViewById(R.id.user_num);
        btnFullScreen = (ImageView) rlayoutPortraitTopBar.findViewById(R.id.full_screen);
        btnFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.action(WidgetEventListener.ACTION_ORIENTATION, null, null);
            }
        });

        //portrait bottombar
        rlayoutPortraitBottomBar = (RelativeLayout) getChildAt(1);
        btnPlay = (ImageView) rlayoutPortraitBottomBar.findViewById(R.id.play_btn);
        btnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is expected to answer through the callback with a Boolean, true while
                // playing. A null result makes the unboxing throw.
                eventListener.action(WidgetEventListener.ACTION_VIDEO_STATE, null, new WidgetEventCallback() {
                    @Override
                    public void onCallback(Object params) {
                        //回调返回值
                        setPlayButtonState((Boolean) params);
                    }
                });
            }
        });

        btnRefresh = (ImageView) rlayoutPortraitBottomBar.findViewById(R.id.refresh_btn);
        btnRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.action(WidgetEventListener.ACTION_REFRESH, null, null);
            }
        });

        inputChatContent = (EditText) rlayoutPortraitBottomBar.findViewById(R.id.barrage_text);
        inputChatContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows only while the field holds text: typing "a" shows it and
                // clearing the field hides it. btnSend is looked up further down, which works
                // because this runs only on later edits.
                btnSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        inputChatContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field asks the host to open the landscape input dialog and passes
                // the trimmed current text. The callback does nothing.
                String chatContent = inputChatContent.getText().toString().trim();
                eventListener.action(WidgetEventListener.ACTION_SHOW_LANDSPACE_INPUTDIALOG, chatContent, new WidgetEventCallback() {
                    @Override
                    public void onCallback(Object params) {
                    }
                });
            }
        });

        btnSend = (Button) rlayoutPortraitBottomBar.findViewById(R.id.send_btn);
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the untrimmed text and then clears the field, which also hides this button
                // through the watcher above.
                String chatContent = inputChatContent.getText().toString();
                sendMessage(chatContent);
                inputChatContent.setText("");
            }
        });

        // Looked up on the whole widget rather than on one bar, so the id may sit in either child.
        btnBarrage = (ImageView) findViewById(R.id.barrage_btn);
        btnBarrage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.action(WidgetEventListener.ACTION_DANMAKU, null, new WidgetEventCallback() {
                    @Override
                    public void onCallback(Object params) {
                        // The host reports the new danmaku on/off state as a Boolean, and the icon
                        // follows it.
                        boolean result = (Boolean) params;
                        //更新彈幕按鈕ui
                        updateBarrageButtonUI(btnBarrage, result);
                    }
                });
            }
        });
    }

    /**
     * Picks the bar from this view's resource configuration. Any orientation other than portrait,
     * including undefined, takes the landscape path.
     */
    public void init() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initPortraitBar();
        } else {
            initLandSpaceBar();
        }
    }

    public void initPortraitBar() {
        rlayoutPortraitTopBar.setVisibility(View.VISIBLE);
        rlayoutPortraitBottomBar.setVisibility(View.GONE);
    }

    /**
     * Landscape shows the second child and syncs the danmaku icon from BarrageConfig instead of
     * waiting for a tap.
     */
    public void initLandSpaceBar() {
        rlayoutPortraitTopBar.setVisibility(View.GONE);
        rlayoutPortraitBottomBar.setVisibility(View.VISIBLE);
        updateBarrageButtonUI(btnBarrage, BarrageConfig.getBarrageIsOpen());
    }

    private void updateBarrageButtonUI(ImageView barragebtn, boolean isOpen) {
        if(isOpen) {
            barragebtn.setImageResource(R.drawable.selector_liveroom_fs_barrage_open_btn);
        } else {
            barragebtn.setImageResource(R.drawable.selector_liveroom_fs_barrage_close_btn);
        }
    }

    private void sendMessage(String content) {
        // Null or empty text is dropped. Anything else, even text of only spaces, is posted as a
        // ChatInterface.SendMessage event.
        if(!TextUtils.isEmpty(content)) {
            ArkUtils.send(new ChatInterface.SendMessage(content));
        }
    }

    public void setWidgetEventListener(WidgetEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * The null checks make this setter and the two below do nothing if called before
     * onFinishInflate has found the views.
     */
    public void setInputContent(final String content) {
        if(inputChatContent != null) {
            inputChatContent.setText(content);
        }
    }

    public void setUserCount(long count) {
        if(textUserCount != null) {
            // Concatenation turns the count into its decimal text, so 1520 becomes "1520".
            textUserCount.setText("" + count);
        }
    }

    /**
     * true shows the stop icon and false shows the play icon.
     */
    public void setPlayButtonState(boolean playing) {
        if(btnPlay != null) {
            if(playing) {
                btnPlay.setImageResource(R.drawable.selector_liveroom_fs_stop_btn);
            } else {
                btnPlay.setImageResource(R.drawable.selector_liveroom_fs_play_btn);
            }
        }
    }
}
