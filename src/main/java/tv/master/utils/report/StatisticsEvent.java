/*
 * Defines a fixed catalogue of analytics events and sends each one to three reporting backends
 * together: the Hiido SDK, the Umeng MobclickAgent and LiveStatistics. Every constant carries an
 * event id and a readable description, and the id may be a String.format pattern; LiveStatistics
 * receives the description alongside the id. A caller may first fill the pattern with args(...)
 * and then call one of three methods: report() for a bare count, report(String...) for a count
 * with key/value pairs, or reportValue for a count carrying a number. The formatting arguments are
 * stored on the enum constant itself, so every caller of that constant shares them, and they stay
 * in effect until args is called again. Exceptions from LiveStatistics are caught and logged,
 * while exceptions from the other two backends reach the caller.
 */
package tv.master.utils.report;

import com.logging.core.Logger;
import com.dallevex.statistics.LiveStatistics;
import com.dallevex.statistics.model.EventParams;
import com.umeng.analytics.MobclickAgent;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;

import java.util.HashMap;

import tv.master.application.MasterTVApplication;
import tv.master.global.UserHelper;

/**
 * Each constant is a single instance that holds its id, its description and a mutable args array,
 * and the reporting methods read all three from the constant they are called on.
 */
public enum StatisticsEvent {

	// 启动页广告
	STARTUP_BANNER_CLICK("startup_banner_click", "启动页广告点击"),
	// 首页
	CLICK_TAB_HOME("click_tag_home", "首页tab点击"),
	/**
	 * Ids in this home-page group are fixed strings, and only HOME_GAME_TAB_CLICK_ID below needs
	 * args.
	 */
	HOME_BANNER_CLICK("home_banner_click", "首页banner"),
	HOME_SEARCH_CLICK("home_search_click", "首页搜索"),
	/**
	 * The id holds one %d placeholder, so args should supply one integer: args(3) yields
	 * "home_game_tab_click_3". If args was never set on this constant, or was set empty, the raw
	 * pattern is sent with the placeholder still in it.
	 */
	HOME_GAME_TAB_CLICK_ID("home_game_tab_click_%d", "首页品类tab点击"),
	HOME_REPLAY_CLICK("home_replay_click", "精彩回放点击"),
	HOME_LESSON_CLICK("home_lesson_click", "课程点击"),
	HOME_FAST_START_LIVE_CLICK("lesson_quick_start", "首页快速开播点击"),

	CLICK_TAG_TRAINING("click_tag_training", "练习tab点击"),
	TRAINING_CHECK_CLICK("training_check_click", "打卡"),
	TRAINING_RECOMMEND_CLICK("training_recommend_click", "推荐训练"),
	TRAINING_MY_CLICK("training_my_click", "我的训练"),
	TRAINING_MY_MORE_CLICK("training_my_more_click", "我的更多训练"),
	TRAINING_MY_MORE_DETAIL_CLICK("training_my_more_detail_click", "更多训练点击"),
	TRAINING_FIND_CLICK("training_find_click", "发现更多训练"),
	TRAINING_RECOMMEND_LESSON_CLICK("training_recommend_lesson_click", "推荐课程"),
	TRAINING_MY_LESSON_CLICK("training_my_lesson_click", "我的课程"),
	TRAINING_MY_LESSON_MORE_CLICK("training_my_lesson_more_click", "我的更多课程"),
	TRAINING_MY_LESSON_MORE_DETAIL_CLICK("training_my_lesson_more_detail_click", "更多课程点击"),
	TRAINING_LESSON_FIND_CLICK("training_lesson_find_click", "发现更多课程"),
	TRAINING_YOU_MAY_LIKE("training_youmaylike", "你可能喜欢"),
	TRAINING_YOU_MAY_LIKE_MORE_CLICK("training_youmaylike_more_click", "你可能喜欢更多"),
	TRAINING_YOU_MAY_LIKE_MORE_DETAIL_CLICK("training_youmaylike_more_detail_click", "你可能喜欢更多课程点击"),
	TRAINING_AD_CLICK("training_ad_click", "训练页广告点击"),
	TRAINING_MY_RECORD("training_my_record", "数据记录入口（练习页）"),

	CLICK_SCHEDULE("timetable_click", "课程表点击"),
	PICTURE_MESSAGE_CLICK("picture_message_click", "图片消息推送点击"),
	WORDS_MESSAGE_CLICK("words_message_click", "文字消息推送点击"),
	MOTIFICATIONS_MESSAGE_CLICK("motifications_message_click", "通知栏消息推送点击"),
	SEVICE_MESSAGE_SHOW("sevice_message_show", "YY服务消息推送展现"),
	SEVICE_MESSAGE_CLICK("sevice_message_click", "YY服务消息推送点击"),

	// 发现
	CLICK_TAG_DISCOVERY2("click_tag_find", "发现tab点击"),
	CLICK_TAG_DISCOVERY("click_tag_discovery", "发现tab点击"),
	DISCOVERY_BANNER_CLICK("discovery_banner_click", "发现页banner"),
	/**
	 * Takes one integer through args, e.g. args(2) gives "discovery_serise_2_more_click". A string
	 * argument makes String.format throw IllegalFormatConversionException when the id is built.
	 */
	DISCOVERY_SERISE_MORE_CLICK("discovery_serise_%d_more_click", "系列课程更多点击"),
	/**
	 * Needs two integers, filled in order: args(2, 5) gives "discovery_serise_2_5_click". Passing
	 * only one makes String.format throw MissingFormatArgumentException when eventId() builds the
	 * id.
	 */
	DISCOVERY_SERISE_POS_CLICK("discovery_serise_%d_%d_click", "系列课程位置点击"),
	/**
	 * Uses the same single-placeholder scheme as the series "more" id: args(4) gives
	 * "discovery_type_4_more_click".
	 */
	DISCOVERY_TYPE_MORE_CLICK("discovery_type_%d_more_click", "分类更多点击"),
	/**
	 * Has two placeholders, like the series position id: args(4, 1) gives
	 * "discovery_type_4_1_click".
	 */
	DISCOVERY_TYPE_POS_CLICK("discovery_type_%d_%d_click", "分类的位置点击"),
	DISCOVERY_ITEM_CLICK("find_detail_click", "发现内容点击"),
	DISCOVERY_DETAIL_SHARE("find_detail_share_click", "发现内容详情页分享"),
	DISCOVERY_HOT_CLICK("find_hot_click", "头条栏目点击"),
	DISCOVERY_HOT_BANNER_CLICK("find_hot_banner_click", "头条banner点击"),
	DISCOVERY_HOT_ITEM_CLICK("find_hot_detail_click", "头条内容点击"),
	DISCOVERY_KNOWLEDGE_CLICK("find_tips_click", "小知识栏目点击"),
	DISCOVERY_KNOWLEDGE_BANNER_CLICK("find_tips_banner_click", "小知识banner点击"),
	DISCOVERY_KNOWLEDGE_ITEM_CLICK("find_tips_detail_click", "小知识内容点击"),
	DISCOVERY_VIDEO_CLICK("find_video_click", "视频栏目点击"),
	DISCOVERY_VIDEO_ITEM_CLICK("find_video_detail_click", "视频内容点击"),
	DISCOVERY_VIDEO_SHARE_CLICK("find_video_share_click", "视频内容分享点击"),
	DISCOVERY_FAVORITE_CLICK("find_collect_click", "收藏点击"),

	// 课程学习
	CLICK_TAG_LESSON("click_tag_lesson", "课程学习tab点击"),
	LESSON_WATCHLIVE_CLICK("lesson_watchlive_click", "观看直播"),
	LESSON_DELETE_CLICK("lesson_delete_click", "课程删除"),
	LESSON_CLICK("lesson_click", "点击课程"),
	LESSON_PLAYBACK_CLICK("lesson_playback_click", "观看回放"),
	ALL_LESSON_FILTER("all_lesson_filter", "课程筛选"),

	// 直播
	CLICK_TAG_LIVE("click_tag_live", "直播tab点击"),
	LESSON_SEARCH_CLICK("lesson_search_click", "直播tab页点击搜索"),
	LESSON_BANNER_CLICK("lesson_banner_click", "直播tab页banner点击"),
	LESSON_DETAIL("lesson_detail", "内容点击"),
	LESSON_DETAIL_RECOMMEND("lesson_detail_recommend", "同类推荐"),
	LESSON_DETAIL_INTRO_MORE("lesson_detail_intro_more", "详情页课程简介更多"),
	LESSON_DETAIL_SERIESLESSON("lesson_detail_serieslesson", "子课程点击"),
	LESSON_DETAIL_DOWNLOAD("lesson_detail_download", "点击课程下载"),
	LESSON_DETAIL_LIVE("lesson_detail_live", "点击顶部图像开始直播"),
	LESSON_DETAIL_REPLAY("lesson_detail_replay", "点击顶部图像开始回放视频"),
	LESSON_DETAIL_EDIT_SINGLELESSON("lesson_detail_edit_singlelesson", "点击编辑单节课"),
	LESSON_DETAIL_EDIT_SERIESLESSON("lesson_detail_edit_serieslesson", "点击编辑系列课"),
	/**
	 * These numbered ids are fixed strings, not patterns, so each slot is its own constant and
	 * needs no args call.
	 */
	LESSON_LIVE_CLICK1("lesson_live_click1", "直播1点击"),
	LESSON_LIVE_CLICK2("lesson_live_click2", "直播2点击"),
	LESSON_LIVE_CLICK3("lesson_live_click3", "直播3点击"),
	LESSON_LIVE_MORE("lesson_live_more", "更多直播"),
	LESSON_0BASIS_CLICK1("lesson_0basis_click1", "0基础课程1点击"),
	LESSON_0BASIS_CLICK2("lesson_0basis_click2", "0基础课程2点击"),
	LESSON_0BASIS_CLICK_MORE("lesson_0basis_click_more", "0基础更多点击"),
	LESSON_0BASIS_DETAIL_BANNER_CLICK("lesson_0basis_detail_banner_click", "0基础更多详情页banner点击"),
	LESSON_0BASIS_DETAIL_TAG_CLICK("lesson_0basis_detail_tag_click", "0基础更多详情页tag点击"),
	LESSON_0BASIS_DETAIL_CLICK("lesson_0basis_detail_click", "0基础更多详情页内容点击"),

	LESSON_PRIMARY_CLICK1("lesson_primary_click1", "初级课程1点击"),
	LESSON_PRIMARY_CLICK2("lesson_primary_click2", "初级课程2点击"),
	LESSON_PRIMARY_CLICK_MORE("lesson_primary_click_more", "初级更多点击"),
	LESSON_PRIMARY_DETAIL_BANNER_CLICK("lesson_primary_detail_banner_click", "初级更多详情页banner点击"),
	LESSON_PRIMARY_DETAIL_TAG_CLICK("lesson_primary_detail_tag_click", "初级更多详情页tag点击"),
	LESSON_PRIMARYS_DETAIL_CLICK("lesson_primarys_detail_click", "初级更多详情页内容点击"),

	LESSON_MEDIUM_CLICK1("lesson_medium_click1", "中级课程1点击"),
	LESSON_MEDIUM_CLICK2("lesson_medium_click2", "中级课程2点击"),
	LESSON_MEDIUM_CLICK_MORE("lesson_medium_click_more", "中级更多点击"),
	LESSON_MEDIUM_DETAIL_BANNER_CLICK("LESSON_MEDIUM_DETAIL_BANNER_CLICK", "中级更多详情页banner点击"),
	LESSON_MEDIUM_DETAIL_TAG_CLICK("lesson_medium_detail_tag_click", "中级更多详情页tag点击"),
	LESSON_MEDIUM_DETAIL_CLICK("lesson_medium_detail_click", "中级更多详情页内容点击"),

	LESSON_HIGH_CLICK1("lesson_high_click1", "高级课程1点击"),
	LESSON_HIGH_CLICK2("lesson_high_click2", "高级课程2点击"),
	LESSON_HIGH_CLICK_MORE("lesson_high_click_more", "高级更多点击"),
	LESSON_HIGH_DETAIL_BANNER_CLICK("lesson_high_detail_banner_click", "高级更多详情页banner点击"),
	LESSON_HIGH_DETAIL_TAG_CLICK("lesson_high_detail_tag_click", "高级更多详情页tag点击"),
	LESSON_HIGH_DETAIL_CLICK("lesson_high_detail_click", "高级更多详情页内容点击"),

	LESSON_MASTER_CLICK1("lesson_master_click1", "大师级课程1点击"),
	LESSON_MASTER_CLICK2("lesson_master_click2", "大师级课程2点击"),
	LESSON_MASTER_CLICK_MORE("lesson_master_click_more", "大师级更多点击"),
	LESSON_MASTER_DETAIL_BANNER_CLICK("lesson_master_detail_banner_click", "大师更多详情页banner点击"),
	LESSON_MASTER_DETAIL_TAG_CLICK("lesson_master_detail_tag_click", "大师更多详情页tag点击"),
	LESSON_MASTER_DETAIL_CLICK("lesson_master_detail_click", "大师更多详情页内容点击"),

	LESSON_ALL("lesson_all", "全部课程"),
	LESSON_BANNER_PICTURE("lesson_banner_picture", "直播页面图片广告"),
	LESSON_BANNER_WORD("lesson_banner_word", "直播页面文字广告"),

	MY_DOWNLOAD("my_download", "下载管理"),
	MY_DOWNLOAD_EDIT("my_download_edit", "编辑"),
	MY_DOWNLOAD_LOADING("my_download_loading", "点击正在下载"),
	MY_DOWNLOAD_LESSON("my_download_lesson", "点击课程观看"),
	MY_DOWNLOAD_PAUSE("my_download_pause", "点击暂停"),
	MY_DOWNLOAD_START("my_download_start", "点击开始"),
	MY_DOWNLOAD_SELECT_ALL("my_download_select_all", "点击全部选择"),
	MY_DOWNLOAD_DELETE("my_download_delete", "点击删除"),

	// 我的
	CLICK_TAG_ME("click_tag_me", "我的tab"),
	MY_INFO("my_info", "个人信息"),
	MY_INFO_EDIT("my_info_edit", "点击编辑"),
	MY_INFO_AVATAR_EDIT_SUCCESS("my_info_avatar_edit_success", "头像编辑成功"),
	MY_INFO_NICKNAME_EDIT_SUCCESS("my_info_nickname_edit_success", "昵称编辑成功"),
	MY_INFO_DETAIL_EDIT_SUCCESS("my_info_detail_edit_success", "个人详情编辑成功"),
	MY_INFO_LESSON_CLICK("my_info_lesson_click", "我的直播内容"),
	MY_INFO_LESSON_PLAYBACK("my_info_lesson_playback", "直播回放"),
	MY_INFO_SHARE("my_info_share", "分享"),
	MY_FOCUS("my_focus", "我的关注"),
	MY_FOCUS_DELETE("my_focus_delete", "删除关注"),
	MY_FOCUS_OPEN("my_focus_open", "打开信息提示"),
	MY_FOCUS_CANCEL("my_focus_cancel", "取消信息提示"),
	MY_ACCOUNT("my_account", "我的账户"),
	MY_ACCOUNT_DETAIL("my_account_detail", "账户明细"),
	MY_EARN("my_earn", "开播收益"),
	MY_EARN_WITHDRAWAL("my_earn_withdrawal", "如何提现"),
	MY_INCOME_HISTORY("my_income_history", "历史收益"),
	MY_ABOUTUS("my_aboutus", "关于我们"),
	MY_FEEDBACK("my_feedback", "反馈"),
	MY_SETTING("my_setting", "设置"),
	MY_SETTING_CLEANCOOKIE("my_setting_cleancookie", "清理缓存"),
	MY_SETTING_LOGOUT("my_setting_logout", "退出账号"),
	MY_SETTING_REMIND_OPEN("my_setting_remind_open", "新消息提醒打开"),
	MY_SETTING_REMIND_CLOSE("my_setting_remind_close", "新消息提醒关闭"),
	MY_RECORD("my_record", "数据记录入口（我的页面）"),

	MY_BROADCAST("my_broadcast", "我要开播tab"),
	MY_BROADCAST_PROMPT_OPEN("my_broadcast_prompt_open", "消息“马上开播”"),
	MY_BROADCAST_PROMPT_CANCEL("my_broadcast_prompt_cancel", "消息“忽略”"),
	MY_BROADCAST_TRY("my_broadcast_try", "试播"),
	MY_BROADCAST_SINGLELESSON("my_broadcast_singlelesson", "发布单节课成功"),
	MY_BROADCAST_SERIESLESSON("my_broadcast_serieslesson", "发布系列课成功"),
	MY_BROADCAST_SERIESLESSON_SUB("my_broadcast_serieslesson_sub", "发布系列课子课程成功"),
	MY_BROADCAST_EDIT_SINGLELESSON("my_broadcast_edit_singlelesson", "编辑单节课"),
	MY_BROADCAST_SINGLELESSON_START("my_broadcast_singlelesson_start", "单节课开始直播"),
	MY_BROADCAST_SINGLELESSON_CONTINUE("my_broadcast_singlelesson_continue", "单节课继续直播"),
	MY_BROADCAST_SERIESLESSON_START("my_broadcast_serieslesson_start", "系列课开始直播"),
	MY_BROADCAST_SERIESLESSON_CONTINUE("my_broadcast_serieslesson_continue", "系列课继续直播"),
	MY_BROADCAST_PLAYBACK("my_broadcast_playback", "观看回放"),
	MY_BROADCAST_EDIT_SERIESLESSON("my_broadcast_edit_serieslesson", "编辑系列课"),
	MY_BROADCAST_SIDEWARD("my_broadcast_sideward", "横屏开播"),
	MY_BROADCAST_ENDWAY("my_broadcast_endway", "竖屏开播"),

	PUBLISH_TOGETHER_MOVE_ITEM("publish_together_move_item", "移动体式位置"),
	PUBLISH_TOGETHER_REMOVE_ITEM("publish_together_remove_item", "删除体式"),
	PUBLISH_TOGETHER_SEARCH_CLICK("publish_together_search_click", "点击搜索框"),
	PUBLISH_TOGETHER_CHOOSE_WINDOW_QUIT("publish_together_choose_window_quit", "点击关闭底部窗口（点X）"),

	EDIT_TOGETHER_ITEM("edit_together_item", "预置一起练点击"),
	EDIT_TOGETHER_MOVE_ITEM("edit_together_move_item", "预置一起练体式移动位置"),
	EDIT_TOGETHER_SEARCH_ITEM("edit_together_search_item", "预置一起练体式搜索"),

	// 课程学习
	LESSON_DETAIL_WATCHLIVE("lesson_detail_watchlive", "观看直播"),
	LESSON_DETAIL_FOCUS("lesson_detail_focus", "关注"),
	LESSON_DETAIL_UNFOCUS("lesson_detail_unfocus", "取消关注"),
	LESSON_DETAIL_SHARE("lesson_detail_share", "分享"),
	LESSON_DETAIL_RATING("lesson_detail_evaluate_click", "点击评价"),
	LESSON_RATING_SUCCESS("lesson_detail_evaluate_success", "评价成功"),

	LIVE_SEND_MESSAGE("live_send_message", "发送消息用户"),
	LIVE_SHARE("live_share", "用户分享"),
	LIVE_REPORT("live_report", "举报"),
	LIVE_HOST_SHARE("live_host_share", "主播分享"),
	LIVE_CLOSE_MEIYAN("live_close_meiyan", "取消使用美颜"),
	LIVE_OPEN_MEIYAN("live_open_meiyan", "使用美颜"),
	LIVE_SUPERQUALITY("live_superquality", "超清"),
	LIVE_HIGHQUALITY("live_highquality", "高清"),
	LIVE_LOWQUALITY("live_lowquality", "流畅"),
	LIVE_SWITCH_CAMERA("live_switch_camera", "摄像头切换"),
	LIVE_LEAVE("live_leave", "暂时离开"),
	LIVE_END("live_end", "结束直播"),
	LIVE_BEGIN_USED_TIME("live_begin_used_time", "直播加载耗时"),
	CHAT_TAB_FOLLOW_CLICK("chat_tab_follow_click", "聊天tab下的关注点击"),
	CHAT_TAB_COLLAPSE_CLICK("chat_tab_collapse_click", "聊天tab下的收起点击"),
	STREAMER_TAB_FOLLOW_CLICK("streamer_tab_follow_click", "主播tab下的关注点击"),
	STREAMER_TAB_AVATAR_CLICK("streamer_tab_avatar_click", "主播tab下的主播头像点击"),
	CHAT_TAB_AVATAR_CLICK("chat_tab_avatar_click", "聊天tab下的主播头像点击"),
	STREAMER_TAB_TA_CLICK("streamer_tab_TA_click", "主播tab下的TA的课程点击"),


	/**
	 * These failure ids carry no placeholder, so any detail about the failure can only be attached
	 * as key/value pairs through report(String...) or reportValue.
	 */
	LIVE_PLAY_ERR_NET_DISCONNECT("live_play_err_net_disconnect", "直播网络断连,且经多次重连抢救无效"),
	LIVE_PLAY_WARNING_RECONNECT("live_play_warning_reconnect", "直播网络断连, 已启动自动重连"),
	LIVE_PLAY_WARNING_VIDEO_PLAY_LAG("live_play_warning_video_play_lag", "直播当前视频播放出现卡顿"),
	LIVE_PLAY_WARNING_VIDEO_DISCONTINUITY("live_play_warning_video_discontinuity", "直播当前视频帧不连续，可能丢帧"),

	// 登录
	LOGIN_PHONE("login_phone", "手机号登录"),
	LOGIN_WECHAT("login_wechat", "微信登录"),
	LOGIN_QQ("login_qq", "QQ登录"),
	LOGIN_WEIBO("login_weibo", "微博登录"),
	REGISTER_PHONE("register_phone", "手机号注册"),
	LOGIN_PASSWORD_FORGET("login_password_forget", "忘记密码"),
	LOGIN_CANCEL("login_cancel", "登录取消"),

	START_TRAINING("training_detail_start", "开始练习"),
	START_TRAINING_ACTION("training_detail_start_action", "点击单个体式"),
	QUIT_TRAINING("training_detail_quit", "退出训练"),
	PAUSE_TRAINING("training_detail_pause", "暂停训练"),
	RESUME_TRAINING("training_detail_continue", "继续训练"),
	TRAINING_GUIDE_CLICK("training_detail_explain", "图文详情"),
	TRAINING_PREV_ACTION("training_detail_last", "上一个动作"),
	TRAINING_NEXT_ACTION("training_detail_next", "下一个动作"),
	TRAINING_MUSIC_SETTING_CLICK("training_detail_music", "音乐按钮"),
	TRAINING_MUSIC_SETTING_GUIDE("training_detail_music_guide", "指导音按钮操作"),
	TRAINING_MUSIC_SETTING_BG("training_detail_music_background", "背景音按钮操作"),
	TRAINING_DETAIL_LOCK("training_detail_lock", "训练锁屏"),
	TRAINING_DETAIL_UNLOCK("training_detail_unlock", "训练解锁"),

	// 搜索页
	SEARCH_USER("search_user", "主播点击"),
	SEARCH_USER_MORE("search_user_more", "更多主播"),

	SEARCH_LESSON("search_lesson", "课程点击"),
	SEARCH_LESSON_MORE("search_lesson_more", "更多课程"),

	SEARCH_TRAINING("search_training", "训练点击"),
	SEARCH_TRAINING_MORE("search_training_more", "更多训练"),

	SEARCH_ACTION("search_action", "动作库点击"),
	SEARCH_ACTION_MORE("search_action_more", "更多动作"),

	SEARCH_NOUN("search_noun", "名词库点击"),
	SEARCH_NOUN_MORE("search_noun_more", "更多名词"),

	SEARCH_RECOMMEND("search_recommend", "热门搜索点击"),
	SEARCH_HISTORY("search_history", "搜索历史点击"),

	// 教学
	CLICK_TUTOR_TAB("click_tag_teaching", "教学tab点击"),
	CLICK_TUTOR_SEARCH("teaching_search_click", "教学tab搜索点击"),
	CLICK_TUTOR_ALL_TRAINING("teaching_alltraining_click", "全部训练"),
	CLICK_TUTOR_BASIC("teaching_base_click", "基础知识"),
	CLICK_TUTOR_ACTION("teaching_action_click", "动作库"),
	CLICK_TUTOR_LIVING_DETAIL("teaching_live_click", "直播课程点击"),
	CLICK_TUTOR_LIVING_MORE("teaching_live_more_click", "直播课程更多点击"),
	CLICK_TUTOR_YOGA_TRAINING("teaching_train_click", "瑜伽训练"),
	CLICK_TUTOR_TEACHER_LESSON("teaching_lesson_click", "名师课堂"),
	CLICK_TUTOR_YOGA_RUMEN("teaching_rumen_click", "入门必练"),
	CLICK_TUTOR_YOGA_RUMEN_MORE("teaching_rumen_more_click", "入门必练更多"),
	CLICK_TUTOR_YOGA_RUMEN_DETAIL_MORE("teaching_rumen_more_detail_click", "入门必练详情点击更多"),
	CLICK_TUTOR_YOGA_HOT("teaching_hot_click", "热门训练"),
	CLICK_TUTOR_YOGA_HOT_MORE("teaching_hot_more_click", "热门训练更多"),
	CLICK_TUTOR_YOGA_HOT_DETAIL_MORE("teaching_hot_more_detail_click", "热门训练详情点击更多"),
	CLICK_TUTOR_YOGA_PLAN("teaching_plan_click", "训练计划点击"),
	CLICK_TUTOR_BANNER("training_banner_click", "教学页面banner点击"),

	TRAINING_DETAIL_TAG_CLICK("training_detail_tag_click", "练习详情页标签点击"),

	TRAINING_DURATION("training_duration", "训练时长上报"),
	/**
	 * Nothing in this enum picks among these range buckets or carries the measured duration. Each
	 * range is a separate id reported as a count, so the right bucket has to be chosen before
	 * report is called.
	 */
	LIVE_DURATION_IN_ONE_MIN("live_duration_in_one_min", "直播时长0_1分钟"),
	LIVE_DURATION_IN_ONE_FIVE_MIN("live_duration_in_one_five_min", "直播时长1_5分钟"),
	LIVE_DURATION_IN_FIVE_TEN_MIN("live_duration_in_five_ten_min", "直播时长5_10分钟"),
	LIVE_DURATION_IN_TEN_THIRTY_MIN("live_duration_in_ten_thirty_min", "直播时长10_30分钟"),
	LIVE_DURATION_OVER_THIRTY_MIN("live_duration_over_thirty_min", "直播时长30分钟以上"),

	/**
	 * The playback buckets repeat the five live ranges above under their own ids.
	 */
	PLAYBACK_DURATION_IN_ONE_MIN("playback_duration_in_one_min", "回放时长0_1分钟"),
	PLAYBACK_DURATION_IN_ONE_FIVE_MIN("playback_duration_in_one_five_min", "回放时长1_5分钟"),
	PLAYBACK_DURATION_IN_FIVE_TEN_MIN("playback_duration_in_five_ten_min", "回放时长5_10分钟"),
	PLAYBACK_DURATION_IN_TEN_THIRTY_MIN("playback_duration_in_ten_thirty_min", "回放时长10_30分钟"),
	PLAYBACK_DURATION_OVER_THIRTY_MIN("playback_duration_over_thirty_min", "回放时长30分钟以上"),

	LIVE_TV_CLICK("live_tv_click", "投屏按钮点击（直播中）"),
	PLAYBACK_TV_CLICK("playback_tv_click", "投屏按钮点击（回放中）"),
	DLNA_CLICK("dlna_click", "选择设备进行投屏"),

	LIVE_CAMERA_1("live_camera1", "前置摄像头开播"),
	LIVE_CAMERA_2("live_camera2", "后置摄像头开播"),

	/**
	 * These viewer-side quality ids differ from LIVE_SUPERQUALITY and its neighbours, so the two
	 * sets are counted apart.
	 */
	LIVE_USER_SUPERQUALITY("live_user_superquality", "超清观看直播"),
	LIVE_USER_HIGHQUALITY("live_user_highquality", "高清观看直播"),
	LIVE_USER_LOWQUALITY("live_user_lowquality", "流畅观看直播"),

	LIVE_FREE_WATCH_TRY_CLICK("live_try_click", "直播试看点击试看状态"),
	LIVE_FREE_WATCH_CHAT_CLICK("live_try_chat_click", "直播试看状态点击发言"),
	LIVE_FREE_WATCH_TRY_CLICK_BUY("live_try_click_buy", "直播试看点击试看状态后弹窗点击前往购买"),
	LIVE_FREE_WATCH_CHAT_CLICK_BUY("live_try_chat_click_buy", "直播试看点击发言状态后弹窗点击前往购买"),
	LIVE_FREE_WATCH_BUY("live_buy", "直播试看直接点击购买课程"),
	LIVE_FREE_WATCH_FINISH_BUY("live_try_buy_click", "直播试看结束点击购买"),
	LIVE_FREE_WATCH_FINISH_CLOSE("live_try_cancel", "直播试看结束点X关闭"),

	PLAYBACK_FREE_WATCH_BUY("playback_buy", "回放试看直接点击购买课程"),
	PLAYBACK_FREE_WATCH_DIALOG_CLICK_BUY("playback_try_dialog_buy", "回放试看弹窗点击前往购买"),
	PLAYBACK_FREE_WATCH_FINISH_BUY("playback_try_buy_click", "回放试看结束点击购买"),
	PLAYBACK_FREE_WATCH_FINISH_CLOSE("playback_try_cancel", "回放试看结束点X关闭"),


	TRAINING_DETAIL("training_detail", "进入训练详情页"),

	TRAINING_RESULT_SHOW("training_result_show", "训练结果页出现次数"),
	TRAINING_RESULT_SHARE_WECHAT("training_result_share_wechat", "训练结果分享至微信"),
	TRAINING_RESULT_SHARE_FRIEND("training_result_share_friend", "训练结果分享至朋友圈"),
	TRAINING_RESULT_SHARE_QQ("training_result_share_QQ", "训练结果分享至QQ"),
	TRAINING_RESULT_SHARE_QZONE("training_result_share_qzone", "训练结果分享至QQ空间"),
	TRAINING_RESULT_SHARE_WEIBO("training_result_share_weibo", "训练结果分享至微博"),

	JOIN_LESSON_FROM_BANNER("join_lesson_from_banner", "通过banner参与课程"),

	NEW_EVALUATION_START("new_evaluate_start", "新手评测开始"),
	NEW_EVALUATE_SUCCESS("new_evaluate_success", "完成新手评测"),
	MY_INFO_ALBUM_CLICK("my_info_album_click", "点击相册编辑"),
	MY_INFO_ALBUM_UPLOAD_SUCCESS("my_info_album_upload_success", "上传照片成功"),

	LIVE_HOTWORDS_CLICK("live_hotwords_click", "热门弹幕点击"),

	REAL_NAME_BIND_PHONE("identity_phone_bind", "绑定手机号"),
	REAL_NAME_SMS_CODE("identity_phone_code", "获取验证码"),
	REAL_NAME_VERIFY_START("identity_confirm_click", "点击认证"),
	REAL_NAME_VERIFY_SUCCESS("identity_confirm_success", "认证成功"),

	LIVE_GIFT_CLICK("live_gift_click", "点击礼物按钮"),
	LIVE_BAN_GIFT_CLICK("live_ban_gift_click", "点击屏蔽礼物按钮"),
	LIVE_BAN_GIFT_BROADCAST("live_ban_gift_broadcast", "屏蔽礼物广播"),
	LIVE_BAN_GIFT_EFFECT("live_ban_gift_effect", "屏蔽礼物特效"),
	/**
	 * The first, second and third free-gift claims are three fixed ids, not one formatted pattern.
	 */
	LIVE_FREEGIFT_RECEIVE_1("live_freegift_receive_1", "第一次领取免费礼物"),
	LIVE_FREEGIFT_RECEIVE_2("live_freegift_receive_2", "第二次领取免费礼物"),
	LIVE_FREEGIFT_RECEIVE_3("live_freegift_receive_3", "第三次领取免费礼物"),

	LIVE_ONLINE_NOT_SHOW_WINDOW("live_online_not_show_window", "点击连线功能未弹出弹窗"),
	LIVE_ONLINE_SHOW_WINDOW("live_online_show_window", "点击连线功能弹出弹窗"),
	LIVE_ONLINE_BUTTON_CLICK("live_online_button_click", "点击连线"),
	LIVE_ONLINE_APPLY("live_online_apply", "申请连线"),
	LIVE_ONLINE_GIVEUP1("live_online_giveup1", "放弃连线"),
	LIVE_ONLINE_START("live_online_start", "马上连线"),
	LIVE_ONLINE_GIVEUP2("live_online_giveup2", "放弃连线（主播已接受连线）"),
	LIVE_ONLINE_CLOSE("live_online_close", "用户侧点击关闭按钮"),
	LIVE_ONLINE_CLOSE_CONFIRM("live_online_close_confirm", "点击结束连线"),
	LIVE_HOST_START("live_host_start", "主播点击连线"),
	LIVE_HOST_CLOSE("live_host_close", "主播结束连线"),
	LIVE_HOST_ALLOW_ONLINE("live_host_allow_online", "点击打开允许连线"),
	LIVE_HOST_FORBID_ONLINE("live_host_forbid_online", "点击关闭允许连线"),
	LIVE_HOST_FORBID_ONLINE_CONFIRM("live_host_forbid_online_confirm", "确认关闭连线"),

	LIVE_VOICE_TEXT("live_voice_text", "点击语音按钮"),
	LIVE_VOICE_TEXT_USE("live_voice_text_use", "按住识别语音"),
	LIVE_VOICE_TEXT_BACKSPACE("live_voice_text_backspace", "点击清除"),
	LIVE_VOICE_TEXT_SEND("live_voice_text_send", "点击发送"),

	LIVE_TOP_LETTERAD_CLICK("live_top_letterad_click", "直播间文字引流"),
	AD_LETTER_CLICK("ad_letter_click", "文字弹窗查看"),
	AD_LETTER_CLOSE("ad_letter_close", "文字弹窗取消"),
	AD_COLLIGATION_CLICK("ad_colligation_click", "文字+图片弹窗查看"),
	AD_COLLIGATION_CLOSE("ad_colligation_close", "文字+图片弹窗取消"),
	AD_PICTURE_CLICK("ad_picture_click", "图片弹窗查看"),
	AD_PICTURE_CLOSE("ad_picture_close", "图片弹窗取消"),

	LIVE_BONE_TRAINING_USER_JOIN("live_bone_join", "用户点击立即参与"),
	LIVE_BONE_TRAINING_USER_JOIN_GIVEUP("live_bone_giveup", "用户点击暂不参与"),
	LIVE_BONE_TRAINING_USER_SUBMIT("live_bone_submit", "用户立即提交"),
	LIVE_BONE_TRAINING_USER_SUBMIT_GIVEUP("live_bone_submit_giveup", "用户暂不提交"),
	LIVE_BONE_TRAINING_USER_SUBMIT_ANNOYS("live_bone_nonename", "点击勾选匿名框"),
	LIVE_BONE_TRAINING_USER_QUIT("live_bone_quit", "点击右上角x关闭"),

	LIVE_BONE_TRAINING_PRESENTER_ENTRANCE_CLICK("live_host_bone_click", "点击体式按钮"),
	LIVE_BONE_TRAINING_PRESENTER_START_TRAINING("live_host_bone_start", "点击发起体式确定"),
	LIVE_BONE_TRAINING_PRESENTER_SEARCH_TRAINING_OTHER("live_host_bone_other", "点击添加其它体式"),
	LIVE_BONE_TRAINING_PRESENTER_SEARCH_TRAINING_OTHER_START("live_host_bone_other_start", "从添加其它体式内发起体式"),
	LIVE_BONE_TRAINING_PRESENTER_SEARCH_CANCEL("live_host_bone_cancle", "点击选择体式窗取消"),
	LIVE_BONE_TRAINING_PRESENTER_SEARCH_OTHER_CANCEL("live_host_bone_other_cancle", "点击发起其它体式内右上角的取消"),
	LIVE_BONE_TRAINING_PRESENTER_SEARCH_OTHER_EDIT_CLICK("live_host_bone_other_type", "发起其它体式内搜索框输入体式"),
	LIVE_BONE_TRAINING_PRESENTER_EXAMINE_CLICK("live_host_bone_result_rate", "点击结果内点评"),
	LIVE_BONE_TRAINING_PRESENTER_EXAMINE_REFRESH_CLICK("live_host_bone_result_refresh", "点击结果内刷新"),
	LIVE_BONE_TRAINING_PRESENTER_EXAMINE_SORT_CLICK("live_host_bone_result_sort", "点击结果内排序按钮"),
	LIVE_BONE_TRAINING_PRESENTER_EXAMINE_CLOSE_CLICK("live_host_bone_result_close", "点击结果关闭练习"),
	LIVE_BONE_TRAINING_PRESENTER_EXAMINE_QUIT("live_host_bone_result_quit_rate", "点击退出点评"),


	LIVE_QUESTION_ENTRANCE("live_question_entrance", "点击问题板入口"),
	LIVE_QUESTION_REFRESH("live_question_refresh", "点击已有问题内的刷新"),
	LIVE_QUESTION_TAB_ASK("live_question_tab_ask", "点击提问tab"),
	LIVE_QUESTION_ASK("live_question_ask", "点击暂无问题时立即提问"),
	LIVE_QUESTION_TAB_ASK_FAIL("live_question_tab_ask_fail", "点击提问后提示主播未开启的"),
	LIVE_QUESTION_TAB_ASK_ENTER("live_question_tab_ask_enter", "点击输入内容"),
	LIVE_QUESTION_TAB_ASK_MODIFY("live_question_tab_ask_modify", "点击修改送花数量"),
	LIVE_QUESTION_TAB_ASK_SUBMIT("live_question_tab_ask_submit", "点击提交问题"),
	LIVE_QUESTION_TAB_ASK_SUCCESS("live_question_tab_ask_success", "提交问题成功"),

	LESSON_DETAIL_USER_QUESTION_CLICK("lesson_detail_user_question_click", "用户端点击提问入口按钮"),
	LESSON_DETAIL_USER_QUESTION_OK_CLICK("lesson_detail_user_question_ok_click", "用户端问题板中点击提交"),

	LIVE_HOST_QUESTION_ENTRANCE("live_host_question_entrance", "点击问题板入口"),
	LIVE_HOST_QUESTION_ANSWER("live_host_question_answer", "点击解答"),
	LIVE_HOST_FORBID_QUESTION("live_host_forbid_question", "点击关闭允许提问"),
	LIVE_HOST_ALLOW_QUESTION("live_host_allow_question", "点击允许提问"),
	LIVE_HOST_QUESTION_REFRESH("live_host_question_refresh", "点击刷新按钮"),

	LESSON_DETAIL_STREAMER_QUESTION_CLICK("lesson_detail_streamer_question_click", "主播端点击提问入口按钮"),


	LIVE_HOST_HUA_BI("live_host_huabi", "画笔功能入口"),
	LIVE_HOST_HUA_BI_CLEAR("live_host_huabi_clear", "点击清空"),
	LIVE_HOST_HUA_BI_BACKSPACE("live_host_huabi_backspace", "点击回退"),
	LIVE_HOST_HUA_BI_COLOUR("live_host_huabi_colour", "点击颜色"),
	LIVE_HOST_HUA_BI_LINE("live_host_huabi_line", "点击线宽"),
	LIVE_HOST_HUA_BI_QUIT("live_host_huabi_quit", "点击退出画笔"),


	LIVE_BONE_SHARE("live_bone_share", "点击弹窗上的分享"),
	/**
	 * These two share one description but send different ids, so LiveStatistics gets the same
	 * description text under two ids.
	 */
	LIVE_BONE_SHARE1("live_bone_share1", "点击结果页的分享"),
	LIVE_BONE_SHARE2("live_bone_share2", "点击结果页的分享"),


	LIVE_BAN_CHAT_BARRAGE_CLICK("live_barrage_streamer_click", "弹幕点击"),
	LIVE_BAN_CHAT_CLICK("live_ban_click", "禁言点击"),
	LIVE_ALLOW_CHAT_CLICK("live_ban_cancel_click","解除禁言点击"),
	/**
	 * Each ban length is its own fixed id. The number in the id is literal text, not a
	 * placeholder, so any args set on these constants has no effect on the id.
	 */
	LIVE_BAN_CHAT_FIVE_DAY("live_ban_5days_click", "5天禁言确定"),
	LIVE_BAN_CHAT_TEN_DAY("live_ban_10days_click", "10天禁言确定"),
	LIVE_BAN_CHAT_THIRTY_DAY("live_ban_30dayes_click", "30天禁言确定"),
	LIVE_BAN_CHAT_FOREVER("live_ban_forever_click", "永久禁言确定"),

	ASANAS_LIBRARY_SHARE_CLICK("asanas_library_share_click","体式库详情页分享按钮点击"),

	FOLLOW_TAB_CLICK("follow_tab_click", "顶部关注tab点击"),

	FOLLOW_UNFOLLOW_PAGE_SHOW("unfollow_page_show", "未关注主播的关注页展示"),
	FOLLOW_FOLLOW_PAGE_SHOW("follow_page_show", "关注主播的关注页展示"),

	FOLLOW_RECOMMEND_CHANGE_CLICK("change_button_click", "换一批点击"),
	FOLLOW_RECOMMEND_ITEM_CLICK("recommend_content_click", "推荐的内容点击"),

	FOLLOW_PAGE_LIVE_CLICK("follow_page_live_click", "直播间点击"),


	LIVE_TOGETHER_QUIT("live_together_quit","退出一起练"),
	LIVE_TOGETHER_FINISH("live_together_finish","完成一起练"),

	LIVE_HOST_TOGETHER_START_BUTTON_CLICK("live_host_together_start_button_click", "点击一起练icon"),
	LIVE_HOST_TOGETHER_START_BUTTON_WINDOW_CLICK("live_host_together_start_button_window_click", "在确认开启一起练弹窗中点击"),
	LIVE_HOST_TOGETHER_JUDGE_START("live_host_together_judge_start", "点评用户照片"),
	LIVE_HOST_TOGETHER_JUDGE_QUIT("live_host_together_judge_quit", "退出点评"),
	LIVE_HOST_TOGETHER_PAUSE("live_host_together_pause", "暂停"),
	LIVE_HOST_TOGETHER_CONTINUE("live_host_together_continue", "继续"),
	LIVE_HOST_TOGETHER_WINDOW_QUIT("live_host_together_window_quit", "关闭底部窗口"),
	LIVE_HOST_TOGETHER_QUIT_CLICK("live_host_together_quit_click", "关闭练习弹窗点击"),
	LIVE_HOST_TOGETHER_QUIT_OR_NOT_WINDOW_CLICK("live_host_together_quit_or_not_window_click", "课程结束后是否关闭一起练弹窗点击"),

	LIVE_TRANSITION_JOIN_TOGETHER_CLICK("live_transition_join_together_click", "过渡页加入训练(点击加入训练按钮）"),
	LIVE_WINDOW_BY_HOST_CLICK("live_window_by_host_click", "主播发起弹窗点击"),
	LIVE_FULL_SCREEN_JOIN_TOGETHER_BUTTON_CLICK("live_full_screen_join_together_button_click", "全屏页加入训练按钮点击"),
	/**
	 * The semicolon ends the constant list, and every constant above goes through the two-argument
	 * constructor below.
	 */
	LIVE_WAIT_WINDOW_OK_CLICK("live_wait_window_ok_click", "加入成功弹窗好的点击");



	/**
	 * Holds the plain id or String.format pattern that all three backends receive. Only the
	 * constructor assigns it.
	 */
	private String eventId;

	/**
	 * Holds the readable label, which only LiveStatistics receives, through description().
	 */
	private String description;

	/**
	 * Holds the formatting arguments for eventId and is null until args is called. An enum
	 * constant is one shared instance, so a value one caller sets here is used by every later
	 * report of that constant, whoever makes it.
	 */
	private Object[] args;

	/**
	 * Stores the two strings and leaves args null, so eventId() returns the id unchanged until
	 * args is called.
	 */
	StatisticsEvent(String eventId, String description) {
		this.eventId = eventId;
		this.description = description;
	}

	/**
	 * Builds the id afresh on every call instead of caching it. With args null or empty it returns
	 * the stored id as is; otherwise String.format fills the placeholders. String.format ignores
	 * extra arguments, so args(7) on an id without a placeholder still yields the plain id. Too
	 * few or mismatched arguments throw from here, and because every report method calls this
	 * before its try block, that exception reaches the caller.
	 */
	public String eventId() {
		return args != null && args.length > 0 ? String.format(eventId, args) : eventId;
	}

	/**
	 * Returns the label fixed at construction; the reporting methods pass it only to
	 * LiveStatistics.
	 */
	public String description() {
		return description;
	}

	/**
	 * Replaces any earlier arguments and returns the same constant so calls can chain, as in
	 * DISCOVERY_SERISE_POS_CLICK.args(2, 5).report(). Calling args() with nothing stores an empty
	 * array, which eventId treats like null, so this turns formatting off again.
	 */
	public StatisticsEvent args(Object... args) {
		this.args = args;
		return this;
	}

	/**
	 * Reports one occurrence with no parameters. The Hiido call is keyed by the current user id
	 * from UserHelper, and the Umeng call uses the application context. If either of those throws,
	 * the calls after it are skipped, because only the LiveStatistics call sits inside the try.
	 */
	public void report() {
		HiidoSDK.instance().reportTimesEvent(UserHelper.getUserId(), eventId());
		MobclickAgent.onEvent(MasterTVApplication.getApp(), eventId());

		// The two nulls are the value and the parameters, both absent for a plain count.
		try {
			LiveStatistics.reportEvent(eventId(), description(), null, null);
		}catch (Exception e){
			Logger.e(e);
		}

	}

	/**
	 * Reads the strings as alternating keys and values. A call written report() resolves to the
	 * no-argument overload, so the empty branch below runs only when an empty array is passed
	 * explicitly. A null array throws NullPointerException at ss.length. An odd count reports
	 * nothing to any backend and logs nothing.
	 */
	public void report(String... ss)
	{
		if (ss.length == 0) {
			report();
		} else if (ss.length > 0 && ss.length % 2 == 0) {
			// Hiido receives its pairs through a Property, while Umeng and LiveStatistics share
			// the HashMap filled in the same loop.
			Property property = new Property();
			HashMap<String, String> map = new HashMap<String, String>();

			// Steps by two so that ss[i] is always a key and ss[i + 1] its value; the even-length
			// check above keeps i + 1 inside the array.
			for (int i = 0; i < ss.length; i = i + 2) {
				// Every pair goes into the Property exactly as given, nulls included, so the
				// Property and the map can end up holding different entries.
				property.putString(ss[i], ss[i + 1]);
				// The map leaves out any pair whose key is null and stores a null value as "". For
				// example, ("a", "1", "b", null) gives {a=1, b=""}, while (null, "x") adds nothing
				// to the map. If a key repeats, the map keeps its last value.
				if (ss[i]!=null&&ss[i+1] != null)
					map.put(ss[i], ss[i + 1]);
				else if (ss[i]!=null&&ss[i+1] == null)
					map.put(ss[i],"");
			}

			// Reports to the same three backends as report(), now carrying the pairs. The order of
			// calls and the exception behaviour are the same, so again only the LiveStatistics
			// call is guarded.
			HiidoSDK.instance().reportTimesEvent(UserHelper.getUserId(), eventId(), null, property);
			MobclickAgent.onEvent(MasterTVApplication.getApp(), eventId(), map);

			try {
				// LiveStatistics receives the same map wrapped in EventParams, with no numeric
				// value.
				EventParams p = new EventParams();
				p.setParams(map);
				LiveStatistics.reportEvent(eventId(), description(), null, p);
			}catch (Exception e){
				Logger.e(e);
			}

		}

	}

	/**
	 * Reports the event together with a numeric value. Unlike report(String...), there is no
	 * zero-length shortcut, and an odd count does not stop the report: the pairs are ignored and
	 * the event is still sent with an empty Property and map. A null array throws
	 * NullPointerException at ss.length.
	 */
	public void reportValue(int value, String... ss)
	{
		// Both containers are created before the length check, so the backends always get a
		// non-null Property and map, even when they are empty.
		Property property = new Property();
		HashMap<String, String> map = new HashMap<String, String>();
		if (ss.length > 0 && ss.length % 2 == 0) {
			// Copies every pair into both containers unchanged, so unlike report(String...) the
			// map here may hold a null key or null values. HashMap accepts one null key, and a
			// repeated key keeps its last value.
			for (int i = 0; i < ss.length; i = i + 2) {
				property.putString(ss[i], ss[i + 1]);
				map.put(ss[i], ss[i + 1]);
			}
		}

		// Hiido gets a count event that carries value, not the times event used by the other two
		// methods, and Umeng gets onEventValue with the map and the same value.
		HiidoSDK.instance().reportCountEvent(UserHelper.getUserId(), eventId(), value, null, property);
		MobclickAgent.onEventValue(MasterTVApplication.getApp(), eventId(), map, value);

		// value is widened to long and boxed, so 45 is sent as 45L. A failure here is logged as in
		// the other methods, and by then the Hiido and Umeng reports have already been sent.
		try {
			EventParams p = new EventParams();
			p.setParams(map);
			LiveStatistics.reportEvent(eventId(),description(),Long.valueOf(value),p );
		}catch (Exception e){
			Logger.e(e);
		}
	}

}
