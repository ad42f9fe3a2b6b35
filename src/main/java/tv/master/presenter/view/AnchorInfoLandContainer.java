/*
 * Shows the anchor's avatar, fan count and attendee count in one inflated layout and keeps them
 * current from three sources: a service request for the fan count, websocket notices for both
 * counts, and bus events for the user's profile. The notices and the request are held in one
 * CompositeDisposable that lives from attach to detach. Notices for any room other than roomId are
 * ignored. setRoomId and attach both start the fan-count request, which is skipped while roomId is
 * still 0, and negative counts never reach the labels.
 */
package tv.master.presenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.ui.view.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.AttendeeCountNotice;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountReq;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountRsp;
import tv.master.jce.YaoGuo.SubscribedCountNotice;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.websocket.WebSocketFacade;

public class AnchorInfoLandContainer extends FrameLayout {

    private ImageView avatarView;
    private TextView fansCountView;
    private TextView attendeeCountView;
    private long roomId;
    private int attendeeCount;
    /**
     * Starts as an empty string and changes only when a logged-in user's profile is applied, so
     * getAvatarUrl returns it unchanged until then.
     */
    private String avatarUrl = "";

    /**
     * Replaced with a fresh instance on each attach, because the detach handler disposes it and an
     * RxJava composite that has been disposed also disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public AnchorInfoLandContainer(Context context) {
        this(context, null);
    }

    public AnchorInfoLandContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AnchorInfoLandContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The room is stored before the request so that both the request and the notice filters use
     * the new id.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
        refreshFansCount();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers this view for bus events such as onUserInfoChanged; the matching unregister is
        // in onDetachedFromWindow.
        EventBus.register(this);

        // Skipped in the layout editor's preview, so no subscriptions or requests start there.
        if (!isInEditMode()) {
            disposables = new CompositeDisposable();
            disposables.add(WebSocketFacade.observeMessages(AttendeeCountNotice.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AttendeeCountNotice>() {
                        @Override
                        public void accept(AttendeeCountNotice attendeeCountNotice) throws Exception {
                            handleAttendeeCountNotice(attendeeCountNotice);
                        }

                        private void handleAttendeeCountNotice(AttendeeCountNotice attendeeCountNotice) throws Exception {
                            // Each notice carries its own room id, and counts for other rooms are
                            // dropped: with roomId 42, a notice for room 7 changes nothing.
                            if (attendeeCountNotice.getLRoomId() == roomId) {
                                setAttendeeCount(attendeeCountNotice.getIAttendeeCount());
                            }
                        }
                    }));
            disposables.add(WebSocketFacade.observeMessages(SubscribedCountNotice.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SubscribedCountNotice>() {
                        @Override
                        public void accept(SubscribedCountNotice subscribedCountNotice) throws Exception {
                            handleSubscribedCountNotice(subscribedCountNotice);
                        }

                        private void handleSubscribedCountNotice(SubscribedCountNotice subscribedCountNotice) throws Exception {
                            if (subscribedCountNotice.getLRoomId() == roomId) {
                                setFansCount(subscribedCountNotice.getISubscribedCount());
                            }
                        }
                    }));
            // Fetches the current fan count on every attach, so the label is up to date even if no
            // notice arrives.
            refreshFansCount();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);

        // Ends both notice subscriptions and any request still in flight, so no callback touches
        // the views after detach.
        disposables.dispose();
    }

    private void initView() {
        ViewUtils.inflate(getContext(), R.layout.living_anchor_info, this, true);
        avatarView = (ImageView) findViewById(R.id.avatar);
        fansCountView = (TextView) findViewById(R.id.fans_count);
        attendeeCountView = (TextView) findViewById(R.id.attendee_count);

        if (!isInEditMode()) {
            // Shows the stored profile's avatar at once instead of waiting for the first userInfo
            // event.
            updateAvatar(TvProperties.USER_INFO.get());

            // Both labels are set to zero so they show their prefix text before any data arrives.
            setFansCount(0);
            setAttendeeCount(0);
        }
    }

    /**
     * Reacts to the "userInfo" tag. The parameter is not read; the avatar is taken from
     * TvProperties.USER_INFO instead.
     */
    @Subscribe(tags = "userInfo", executorId = 1)
    public void onUserInfoChanged(ValueChange<TvProperties.LoginState> loginState) {
        Logger.debug("onUpdateUserinfoChanged--" + TvProperties.USER_INFO.get().toString());
        updateAvatar(TvProperties.USER_INFO.get());
    }

    private void updateAvatar(UserInfo userinfo) {
        // When the user is not logged in or the profile is null, both the shown avatar and
        // avatarUrl stay as they were. The drawable is passed to the loader as its placeholder.
        if (UserHelper.isLoggedIn() && userinfo != null){
            avatarUrl = userinfo.sAvatar;
            GlideImageLoader.displayRoundedImage(avatarUrl, R.drawable.icon_personal_unlogin, avatarView);
        }
    }

    public void setFansCount(int count) {
        // Negative counts are ignored and the previous text stays. The label is the localized
        // prefix, a space and the number, so a count of 1234 shows the prefix followed by " 1234".
        if (count >= 0) {
            fansCountView.setText(String.format("%s %d", BaseApp.app.getString(R.string.la_anchor_fans), count));
        }
    }

    private void setAttendeeCount(int count) {
        if (count >= 0) {
            // Only this count is cached for getAttendeeCount; the fan count exists only as label
            // text.
            attendeeCount = count;
            attendeeCountView.setText(String.format("%s %d", BaseApp.app.getString(R.string.la_anchor_attendance), count));
        }
    }

    public int getAttendeeCount() {
        return attendeeCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    private void refreshFansCount() {
        // 0 means no room has been set yet, so no request is made.
        if (roomId == 0) {
            return;
        }
        GetTopicSubscribedCountReq req = new GetTopicSubscribedCountReq();
        // The request carries the current user's id object and, separately, that id's uid as lPid;
        // the topic id is the room id.
        req.setTId(LoginHelper.buildUserId());
        req.lPid = LoginHelper.buildUserId().getLUid();
        req.setLTopicId(roomId);

        // The subscription goes into disposables so that detaching cancels a pending request.
        disposables.add(ApiFactory.create(YaoGuoService.class).getTopicSubscribedCount(req)
                .compose(RxUtil.<GetTopicSubscribedCountRsp>observable_io2main())
                .subscribe(new Consumer<GetTopicSubscribedCountRsp>() {
                    @Override
                    public void accept(GetTopicSubscribedCountRsp getTopicSubscribedCountRsp) throws Exception {
                        handleTopicSubscribedCountRsp(getTopicSubscribedCountRsp);
                    }

                    private void handleTopicSubscribedCountRsp(GetTopicSubscribedCountRsp getTopicSubscribedCountRsp) throws Exception {
                        // A null response leaves the label as it was.
                        if (getTopicSubscribedCountRsp != null) {
                            setFansCount(getTopicSubscribedCountRsp.iSubscriberCount);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleTopicSubscribedCountError(throwable);
                    }

                    private void handleTopicSubscribedCountError(Throwable throwable) throws Exception {
                        // Failures are only logged, and the label keeps its last value.
                        Logger.error(throwable);
                    }
                }));
    }
}
