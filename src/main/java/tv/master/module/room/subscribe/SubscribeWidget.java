/*
 * A room-header view that shows whether the user follows the room and how many followers it has,
 * and turns taps into follow or unfollow requests. Nothing in it calls the server: it sends
 * Subscribe or Unsubscribe events for SubscribeModule, and its owner pushes values back through
 * setSubscribeState and the update methods. init must run before those methods, because the text
 * views are looked up only there. A dialog offering the notification settings appears after a
 * successful follow only if this widget sent the request and notifications are turned off.
 */
package tv.master.module.room.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.module.room.LiveRoomActivity;
import tv.master.ui.dialog.NiftyDialogBuilder;
import tv.master.user.StartActivity;
import tv.master.utils.NoticeUtil;

public class SubscribeWidget extends LinearLayout {

    private TextView textSubscribeState;
    private TextView textSubscribeCount;

    /**
     * Local copy of the follow state. A tap reads it to choose between following and asking to
     * unfollow.
     */
    private boolean subscribeState = false;
    /**
     * Set when this widget sends a follow request. subscribeSuccess uses it to tell a follow the
     * user tapped from one reported by other paths.
     */
    private boolean clickSubscribe = false;

    public SubscribeWidget(Context context) {
        super(context);
    }

    public SubscribeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscribeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this view and looks up its text views. Any update method called
     * earlier has no text view to write to.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_subscribe, this);

        textSubscribeState = (TextView) findViewById(R.id.subscribe_state);
        textSubscribeCount = (TextView) findViewById(R.id.subscribe_count);
    }

    /**
     * Reads the module's current values once. Unlike updateSubscribeState, it sets only this
     * view's selected state and not the state text's.
     */
    public void setSubscribeState(SubscribeModule subscribeModule) {
        subscribeState = subscribeModule.getSubscribeState();
        setSelected(subscribeState);
        long subscribeCount = subscribeModule.getSubscribeCount();
        textSubscribeCount.setText("" + subscribeCount);
    }

    /**
     * A tap when logged out opens the login screen instead of sending any request.
     */
    public void onClick(final LiveRoomActivity activity) {
        if (MasterTv.isLogined()) {
            // Unfollowing asks for confirmation first, while following is sent straight away.
            if (subscribeState) {
                unSubscribe();
            } else {
                clickSubscribe = true;
                // The request carries the current room id. SubscribeModule checks that id again
                // when it handles the event.
                ArkUtils.send(new SubscribeInterface.Subscribe(TvProperties.roomId.get()));
            }
        } else {
            StartActivity.goLogin(activity);
        }
    }

    public void updateSubscribeCount(long _subscribeCount) {
        textSubscribeCount.setText("" + _subscribeCount);
    }

    /**
     * Both the state text and the whole widget are marked selected, so their selected-state
     * drawables both show the follow state.
     */
    public void updateSubscribeState(boolean _subsribeState) {
        subscribeState = _subsribeState;
        textSubscribeState.setSelected(subscribeState);
        setSelected(subscribeState);
    }

    /**
     * The dialog appears only when notifications are off and the follow came from a tap on this
     * widget. In any other case nothing is shown.
     */
    public void subscribeSuccess() {
        boolean setting = NoticeUtil.isNoticeOpened();
        if (!setting && clickSubscribe) {
            final NiftyDialogBuilder niftyDialog = new NiftyDialogBuilder(getContext());
            niftyDialog.withMessage(BaseApp.gContext.getString(R.string.subscribe_success))
                    .withButtonPostiveText(BaseApp.gContext.getString(R.string.timed_out_cancel))
                    .setButtonPostiveClick(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            niftyDialog.dismiss();
                        }
                    })
                    .withButtonNegetiveText(BaseApp.gContext.getString(R.string.personal_setting))
                    .setButtonNegetiveClick(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            niftyDialog.dismiss();
                            // The negative button opens the notification settings screen, where
                            // the user can turn notifications on.
                            tv.master.activity.StartActivity.goMyNewsPromptSetting(getContext());
                        }
                    }).show();
        }
    }

    /**
     * Only the yes button sends Unsubscribe. No and dismissing the dialog leave the state
     * unchanged.
     */
    private void unSubscribe() {
        final NiftyDialogBuilder niftyDialog = new NiftyDialogBuilder(getContext());
        niftyDialog.withMessage(BaseApp.gContext.getString(R.string.subscribe_cancel))
                .withButtonNegetiveText(BaseApp.gContext.getString(R.string.btn_no))
                .setButtonNegetiveClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niftyDialog.dismiss();
                    }
                }).withButtonPostiveText(BaseApp.gContext.getString(R.string.btn_yes))
                .setButtonPostiveClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niftyDialog.dismiss();
                        // The room id is read when yes is pressed, not when the dialog was opened.
                        ArkUtils.send(new SubscribeInterface.Unsubscribe(TvProperties.roomId.get()));
                    }
                }).show();
    }
}
