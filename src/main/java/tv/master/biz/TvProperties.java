/*
 * Global app state held as static properties: login info and state, user info, push token,
 * followed broadcasters, wallet balance, online config, system message queues, gift display flags,
 * language and live room state. Each property pairs a default value with a string key, except a
 * few keyless ones such as LOGIN_INFO_MEMORY and IS_SESSION_READY. Several names in the last block
 * are assigned the very objects declared above, so writing through either name changes the same
 * value.
 */
package tv.master.biz;

import com.duowan.ark.pref.PreferenceProperty;
import com.duowan.ark.property.Property2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import tv.master.common.ValueHolder;
import tv.master.jce.LanguageInfo;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.jce.YaoGuo.SysMessage;
import tv.master.jce.YaoGuo.UserInfo;

/**
 * TV端全局属性管理
 */
public class TvProperties {
    public static final String KEY_LOGIN_INFO = "loginInfo";
    /**
     * A null default means no login has been stored; LoginHelper then returns 0 or an empty
     * string.
     */
    public static final PreferenceProperty<LoginInfo> LOGIN_INFO = new PreferenceProperty<LoginInfo>(null, KEY_LOGIN_INFO) {

    };
    /**
     * No key; LoginHelper uses it as the fallback login when the persisted one does not apply,
     * with regOrigin forced to 99.
     */
    public static final Property2<LoginInfo> LOGIN_INFO_MEMORY = new Property2<LoginInfo>(null);

    /**
     * LoginStatus counts only LoggedIn as logged in; NoLogin and Logining both read as not logged
     * in.
     */
    public enum LoginState {
        NoLogin,
        Logining,
        LoggedIn,
    }

    public static final String KEY_LOGIN_STATE = "loginState";
    /**
     * buildUserId uses the persisted login only while this value is LoggedIn.
     */
    public static final Property2<LoginState> LOGIN_STATE = new Property2<LoginState>(LoginState.NoLogin, KEY_LOGIN_STATE);

    //用户信息
    public static final String KEY_USER_INFO = "userInfo";
    /**
     * The default is an empty UserInfo rather than null.
     */
    public static final Property2<UserInfo> USER_INFO = new Property2<>(new UserInfo(), KEY_USER_INFO);

    public static final String KEY_CHECK_GMS_STATE = "CheckGmsState";
    public static final Property2<Boolean> CHECK_GMS_STATE = new Property2<>(false, KEY_CHECK_GMS_STATE);

    /**
     * Only a key here; the userSelectLine property in the last block uses it.
     */
    public static final String KEY_USER_SELECT_LINE = "userSelectLine";

    //yy push token
    public static final String KEY_YY_PUSH_TOKEN = "yyPushToken";
    public static final Property2<byte[]> YY_PUSH_TOKEN = new Property2<>(null, KEY_YY_PUSH_TOKEN);

    public static final String KEY_FOLLOW_BROADCASTERS = "follow_brocasters";

    //用户关注的主播列表
    public static final Property2<ArrayList<NewSubscribeInfo>> FOLLOW_BROADCASTERS = new Property2<>(null, KEY_FOLLOW_BROADCASTERS);

    /**
     * Has no key and starts false.
     */
    public static final Property2<Boolean> IS_SESSION_READY = new Property2<>(false);

    public static final String KEY_USER_WALLET_BALANCE_SLOT = "userWalletBalanceSlot";
    public static final Property2<Long> USER_WALLET_BALANCE = new Property2<>(0L, KEY_USER_WALLET_BALANCE_SLOT);

    public static final String KEY_ONLINE_CONFIG = "online_config";
    public static final Property2<Map<String, String>> ONLINE_CONFIG = new Property2<>(null, KEY_ONLINE_CONFIG);

    public static final String KEY_IS_INIT_END = "IsInitEnd";
    public static final Property2<Boolean> IS_INIT_END = new Property2<>(false, KEY_IS_INIT_END);

    public static final String KEY_SYS_MSG_NOTIFICATION = "SysMsgNotification";
    /**
     * Each message collection starts as its own empty instance, so reading the default needs no
     * null check.
     */
    public static final Property2<ArrayList<SysMessage>> SYS_MSG_NOTIFICATIONS = new Property2<ArrayList<SysMessage>>(new ArrayList<SysMessage>(), KEY_SYS_MSG_NOTIFICATION);

    public static final String KEY_SYS_MSG_SCROLL = "SysMsgScroll";
    public static final Property2<ArrayList<SysMessage>> SYS_MSG_SCROLL = new Property2<ArrayList<SysMessage>>(new ArrayList<SysMessage>(), KEY_SYS_MSG_SCROLL);

    public static final String KEY_SYS_MSG_DIALOG = "SysMsgDialog";
    /**
     * A LinkedBlockingQueue gives first-in, first-out order and can be shared across threads.
     */
    public static final Property2<LinkedBlockingQueue<SysMessage>> SYS_MSG_DIALOG_QUEUE = new Property2<LinkedBlockingQueue<SysMessage>>(new LinkedBlockingQueue<SysMessage>(), KEY_SYS_MSG_DIALOG);

    /**
     * 是否隐藏礼物广播消息
     */
    public static final String KEY_HIDE_GIFT_BROADCAST = "IsHideGiftBroadcast";
    public static final ValueHolder<Boolean> HIDE_GIFT_BROADCAST = new ValueHolder<>(false, KEY_HIDE_GIFT_BROADCAST);
    /**
     * 是否隐藏礼物动画
     */
    public static final String KEY_HIDE_GIFT_ANIMATION = "IsHideGiftAnimation";
    public static final ValueHolder<Boolean> HIDE_GIFT_ANIMATION = new ValueHolder<>(false, KEY_HIDE_GIFT_ANIMATION);

    /*礼物清单*/
    public static final String KEY_GIFT_LIST = "yaoguo_gift_list";
    public static final String KEY_GIFT_GROUP_LIST = "yaoguo_gift_group_list";

    public static final String KEY_LANGUAGE = "language";
    /**
     * The app language the user chose (or the system's, saved on first read); "" until then.
     */
    public static final PreferenceProperty<String> language = new PreferenceProperty<String>("", KEY_LANGUAGE) {
    };

    public static final String KEY_LANGUAGE_LIST = "languageList";
    /**
     * The last language list the server sent; the language screen falls back to it.
     */
    public static final Property2<ArrayList<LanguageInfo>> languageList = new Property2<>(null, KEY_LANGUAGE_LIST);

    /*
     * The names that the older screens and handlers read. loginInfo, loginState, userInfo and the
     * gift flags are the properties above under their older names; the others hold the current
     * room, its anchor and live state, and the signed-in user's presenter info and counts.
     */
    public static final PreferenceProperty<LoginInfo> loginInfo = LOGIN_INFO;
    public static final Property2<LoginState> loginState = LOGIN_STATE;
    public static final Property2<UserInfo> userInfo = USER_INFO;
    /**
     * A separate keyless-style login slot with its own key; it is not the same object as
     * LOGIN_INFO_MEMORY.
     */
    public static final Property2<LoginInfo> loginInfoAnonymity = new Property2<>(null, "loginInfoAnonymity");
    public static final Property2<tv.master.jce.CdnLineInfo> userSelectLine = new Property2<>(null, KEY_USER_SELECT_LINE);
    public static final Property2<tv.master.jce.CdnLineInfo> lastlivingInfo = new Property2<>(null, "lastlivingInfo");
    /**
     * Room, presenter and count values start at 0, and the live-room responses start at null.
     */
    public static final Property2<Long> roomId = new Property2<>(0L, "roomId");
    public static final Property2<Long> presenterId = new Property2<>(0L, "presenterId");
    public static final Property2<Long> attendeeCount = new Property2<>(0L, "attendeeCount");
    public static final Property2<Boolean> isLiving = new Property2<>(false, "isLiving");
    public static final Property2<tv.master.jce.GetLiveInfoRsp> liveInfo = new Property2<>(null, "liveInfo");
    public static final Property2<tv.master.jce.GetRoomInitDataRsp> liveRoomInfo = new Property2<>(null, "liveRoomInfo");
    public static final Property2<tv.master.jce.PresenterBaseInfo> presenterInfo = new Property2<>(null, "presenterInfo");
    public static final Property2<tv.master.jce.RecActivityRsp> homeBannerRecActivity = new Property2<>(null, "homeBannerRecActivity");
    public static final Property2<Integer> FollowersNumber = new Property2<>(0, "FollowersNumber");
    public static final Property2<Long> diamondNumber = new Property2<>(0L, "diamondNumber");
    /**
     * GIFT_HIDDEN and GIFTS_HIDDEN are the same object as HIDE_GIFT_ANIMATION, so setting any of
     * the three changes all of them.
     */
    public static final ValueHolder<Boolean> GIFT_HIDDEN = HIDE_GIFT_ANIMATION;
    public static final ValueHolder<Boolean> GIFTS_HIDDEN = HIDE_GIFT_ANIMATION;
    /**
     * GIFT_BANNER_HIDDEN and HIDE_GIFT_EFFECTS are both the same object as HIDE_GIFT_BROADCAST.
     */
    public static final ValueHolder<Boolean> GIFT_BANNER_HIDDEN = HIDE_GIFT_BROADCAST;
    public static final ValueHolder<Boolean> HIDE_GIFT_EFFECTS = HIDE_GIFT_BROADCAST;
    /**
     * A property of its own with default false, not an alias.
     */
    public static final Property2<Boolean> PORTRAIT_CONTROLS_HIDDEN = new Property2<>(false, "PORTRAIT_CONTROLS_HIDDEN");
}
