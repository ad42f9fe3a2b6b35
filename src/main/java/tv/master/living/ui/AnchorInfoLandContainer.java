/*
 * Frame layout showing the user's avatar, follower count and audience count during a live
 * broadcast. At construction it fills the views from the current user info and follower property.
 * While attached to a window it updates them from signals: user info changes reload the avatar,
 * and attendee or subscriber notices update the counts only when their room id matches the current
 * live room.
 */
package tv.master.living.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.L;
import com.nostra13.universalimageloader.core.ImageLoader;

import tv.master.R;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.jce.AttendeeCountNotice;
import tv.master.jce.SubscribedCountNotice;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.living.liveroom.AnchorLiveRoomProperties;
import tv.master.module.home.ViewHolder.ViewHolderBinder;

public class AnchorInfoLandContainer extends FrameLayout {


    private  static final String TAG = "AnchorInfoLandContainer";


    private ImageView mAvatar;
    private TextView mFansCount;
    private TextView mAttendeeCount;
    /**
     * Empty until a logged-in user's avatar is loaded; read through getAvatarUrl.
     */
    private String mAvatarUrl = "";

    public AnchorInfoLandContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init();
    }

    public AnchorInfoLandContainer(Context context) {
        this(context, null);
    }

    public AnchorInfoLandContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registering on attach and unregistering on detach limits signal delivery to the time the
     * view is in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }


    private void init() {

        UIUtils.inflate(getContext(), R.layout.living_anchor_info,this, true);

        mAvatar = (ImageView) findViewById(R.id.avatar);
        mFansCount = (TextView) findViewById(R.id.fans_count);
        mAttendeeCount = (TextView) findViewById(R.id.attendee_count);

        updateUserInfo(TvProperties.USER_INFO.get());
        setFansCount(TvProperties.FollowersNumber.get().intValue());
        // The audience count starts at zero until an AttendeeCountNotice for the current room
        // arrives.
        setAttendeeCount(0);
    }

    /**
     * Re-reads USER_INFO instead of using the login state passed in.
     */
    @IASlot(executorID = 1, mark = "userInfo")
    public void onUpdateUserinfoChanged(PropertySet<TvProperties.LoginState> loginState) {
        //更新界面
        L.debug(TAG, "onUpdateUserinfoChanged--" + TvProperties.USER_INFO.get());
        updateUserInfo(TvProperties.USER_INFO.get());
    }

    @IASlot(executorID = 1)
    public void onUserNumNotice(AttendeeCountNotice notice) {
        // Notices for other rooms, or any arriving before liveRoomInfo is set, are ignored.
        if (AnchorLiveRoomProperties.liveRoomInfo.get() != null) {
            if (notice.getLRoomId() == AnchorLiveRoomProperties.liveRoomInfo.get().getLRoomId()) {
                setAttendeeCount(notice.getIAttendeeCount());
            }
        }
    }

    @IASlot(executorID = 1)
    public void onSubscribedCountNotice(SubscribedCountNotice subscribedCountNotice) {
        if (AnchorLiveRoomProperties.liveRoomInfo.get() != null
                && subscribedCountNotice.getLRoomId() == AnchorLiveRoomProperties.liveRoomInfo.get().getLRoomId()) {
            L.info(TAG, "onSubscribedCountNotice %d", subscribedCountNotice.getISubscribedCount());

            setFansCount(subscribedCountNotice.getISubscribedCount());
        } else {
            // The log prints TvProperties.roomId, a separate value from the liveRoomInfo id
            // compared above.
            L.error(TAG, "Local room id = %d, but server's room id = %d", TvProperties.roomId.get(), subscribedCountNotice.getLRoomId());
        }
    }


    private void updateUserInfo(UserInfo userInfo) {
        // Without a login or user info, the previous avatar and URL stay as they were.
        if (MasterTv.isLogined() && userInfo != null) {
            mAvatarUrl = userInfo.sAvatar;
            ImageLoader.getInstance().displayImage(mAvatarUrl, mAvatar, ViewHolderBinder.OPTIONS_AVADAR);
        }
    }

    /**
     * Shows the localized label, a space and the number, e.g. label then 12; a negative count
     * leaves the previous text in place.
     */
    private void setFansCount(int count) {
        if (count >= 0) {
            mFansCount.setText(String.format("%s %d", BaseApp.gContext.getString(R.string.la_anchor_fans), count));
        }
    }

    private void setAttendeeCount(int count) {
        if (count >= 0) {
            mAttendeeCount.setText(String.format("%s %d", BaseApp.gContext.getString(R.string.la_anchor_attendance), count));
        }
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }
}
