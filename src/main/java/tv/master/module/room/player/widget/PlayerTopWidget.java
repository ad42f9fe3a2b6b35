/*
 * Top bar of the player, with one child per orientation. Child 0 shows the room title in portrait,
 * and child 1 holds the landscape title plus the bitrate, subscribe, share and setting controls.
 * Back, bitrate and setting taps go to the WidgetEventListener, while subscribe and share taps
 * post events on the ArkUtils bus. init picks the visible child from the app-wide configuration,
 * and each init path fills its title from the cached live info in TvProperties. The landscape path
 * also shows the current CDN line name and the subscribe state from SubscribeModule.
 */
package tv.master.module.room.player.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.jce.CdnLineInfo;
import tv.master.jce.GetLiveInfoRsp;
import tv.master.module.room.player.PlayerInterface;
import tv.master.module.room.player.listener.WidgetEventListener;
import tv.master.module.room.subscribe.SubscribeInterface;
import tv.master.module.room.subscribe.SubscribeModule;

/**
 * 播放器top bar包括2种模式，竖屏非全屏模式topbar，和横屏全屏的topbar
 */
public class PlayerTopWidget extends RelativeLayout {
    private RelativeLayout rlayoutPortraitTopBar;
    private RelativeLayout rlayoutLandscapeTopBar;
    private ImageView btnBack;
    private ImageView btnSetting;
    private TextView textBitRate;
    private TextView textLiveTitle;
    private TextView textLandscapeLiveTitle;
    private ImageView btnSubscribe;
    private ImageView btnShare;

    /**
     * Set by setWidgetEventListener. Back, bitrate and setting clicks use it with no null check,
     * so it must be set before those taps.
     */
    private WidgetEventListener listener;

    public PlayerTopWidget(Context context) {
        super(context);
    }

    public PlayerTopWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTopWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rlayoutPortraitTopBar = (RelativeLayout) getChildAt(0);
        textLiveTitle = (TextView) rlayoutPortraitTopBar.findViewById(R.id.live_title);
        rlayoutLandscapeTopBar = (RelativeLayout) getChildAt(1);

        // Found on the whole widget, so the back button is wired whichever child bar contains it.
        btnBack = (ImageView) findViewById(R.id.return_btn);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.action(WidgetEventListener.ACTION_BACK, null, null);
            }
        });

        textLandscapeLiveTitle = (TextView) rlayoutLandscapeTopBar.findViewById(R.id.liveroom_title);

        textBitRate = (TextView) rlayoutLandscapeTopBar.findViewById(R.id.stream_btn);
        textBitRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.action(WidgetEventListener.ACTION_BITRATE, null, null);
            }
        });

        btnSubscribe = (ImageView) rlayoutLandscapeTopBar.findViewById(R.id.subscribe_btn);
        btnSubscribe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an event is posted here. The button's selected state changes later, through
                // updateSubscribeBtnUI or initLandSpaceBar.
                ArkUtils.send(new SubscribeInterface.SubscribeEvent());
            }
        });

        btnShare = (ImageView) rlayoutLandscapeTopBar.findViewById(R.id.share_btn);
        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkUtils.send(new PlayerInterface.ShareBtnClick());
            }
        });

        btnSetting = (ImageView) rlayoutLandscapeTopBar.findViewById(R.id.setting_btn);
        btnSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.action(WidgetEventListener.ACTION_SETTING, null, null);
            }
        });
    }

    public void setWidgetEventListener(WidgetEventListener _listener) {
        this.listener = _listener;
    }

    public void init() {
        //根据横竖屏更新widget
        if(BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initPortraitBar();
        } else {
            initLandSpaceBar();
        }
    }

    public void initPortraitBar() {
        rlayoutPortraitTopBar.setVisibility(View.VISIBLE);
        rlayoutLandscapeTopBar.setVisibility(View.GONE);

        // The title is set only when the cached live info and its base info are both present;
        // otherwise the previous text stays.
        GetLiveInfoRsp info = TvProperties.liveInfo.get();
        if(info != null && info.getTLiveBaseInfo() != null) {
            textLiveTitle.setText(info.getTLiveBaseInfo().getSRoomName());
        }
    }

    public void initLandSpaceBar() {
        rlayoutPortraitTopBar.setVisibility(View.GONE);
        rlayoutLandscapeTopBar.setVisibility(View.VISIBLE);

        GetLiveInfoRsp info = TvProperties.liveInfo.get();
        if(info != null && info.getTLiveBaseInfo() != null) {
            textLandscapeLiveTitle.setText(info.getTLiveBaseInfo().getSRoomName());
        }

        //更新清晰度
        updateStreamBtnUI(textBitRate, MasterTv.getPlayUrl());

        // If the module is not registered, the subscribe button keeps its current selected state.
        SubscribeModule module = ArkValue.getModule(SubscribeModule.class);
        if(module != null) {
            boolean subscribeState = module.getSubscribeState();
            btnSubscribe.setSelected(subscribeState);
        }
    }

    /**
     * Looks the label up by id on each call and does nothing if it is not found; otherwise it
     * hands off to the private overload.
     */
    public void updateStreamBtnUI(CdnLineInfo info) {
        TextView textBitRate = (TextView) findViewById(R.id.stream_btn);
        if(textBitRate != null) {
            updateStreamBtnUI(textBitRate, info);
        }
    }

    private void updateStreamBtnUI(TextView textBitRate, CdnLineInfo info) {
        if(info != null) {
            textBitRate.setText(info.sDisplayName);
        }
    }

    /**
     * Marks the subscribe button selected when subscribed. The button is found by id on each call
     * and the call is ignored if it is absent.
     */
    public void updateSubscribeBtnUI(boolean subscribeState) {
        ImageView btnSubscribe = (ImageView) findViewById(R.id.subscribe_btn);
        if(btnSubscribe != null) {
            btnSubscribe.setSelected(subscribeState);
        }
    }
}
