/*
 * Builds the personal tab: it inflates the layout, wires each entry to its screen, and switches
 * between the logged-in and not-logged-in panels from the current value of
 * TvProperties.loginState. When logged in, it fills the avatar and nickname from
 * TvProperties.userInfo. It fetches the follower count on a background thread and loads the first
 * page of subscribed rooms into a horizontal list. Slots for login state, user info, nick, avatar,
 * logout and subscription events, plus tab reselection, re-run these steps. Every refresh path
 * reads the view fields, so initView must have run before any of them.
 */
package tv.master.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.base.MBaseFragment;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.common.utils.LanguageUtil;
import tv.master.common.utils.StringUtils;
import tv.master.jce.GetSubscribeRoomListByUserReq;
import tv.master.jce.GetSubscribeRoomListByUserRsp;
import tv.master.jce.GetTopicSubscribedCountReq;
import tv.master.jce.GetTopicSubscribedCountRsp;
import tv.master.jce.SubscribeRoomInfo;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.module.home.ViewHolder.ViewHolderBinder;
import tv.master.module.main.tab.helper.TabHelper;
import tv.master.module.room.LiveRoomActivity;
import tv.master.module.room.subscribe.SubscribeInterface;
import tv.master.module.user.following.FollowingActivity;
import tv.master.ui.CircleImageView;
import tv.master.ui.dialog.NiftyDialogBuilder;
import tv.master.user.login.LoginInterface;
import tv.master.utils.RecyclerArrayAdapter;
import tv.master.wup.MasterUI;

/**
 * Implements the tab callback so that selecting this tab again re-checks the login state and
 * redraws the panels.
 */
public class PersonalFragment extends MBaseFragment implements TabHelper.TabEnum.TabSelectedInterface {
	public static final String TAG = "ou.PersonalFragment";

	private ImageView mAvatar;
	private TextView mLoginBtn;
	private TextView mUserName;
	private TextView mFollow;
	/**
	 * Panel shown for both NoLogin and Logining; hidden once LoggedIn.
	 */
	private View mUnLoginCainer;
	private View mLoginContainer;
	private View mAvatarAndNameContainer;
	private View mBarrageAssistantBtn;
	private View mBarrageAssistantDivider;
	/**
	 * Wraps the following list; it becomes visible only through showFollowingList, which runs in
	 * the LoggedIn branch, and is hidden again by showUnLogin.
	 */
	private LinearLayout llayoutContainerFollow;
	private TextView textFollowing;
	private RecyclerView recyclerFollowList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personal, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView must come first, because checkLoginBtnState writes to the views it looks up;
		// reversing the two would dereference null fields.
		initView(view);
		checkLoginBtnState();
	}

	private void initView(final View view) {
		mLoginBtn = (TextView) view.findViewById(R.id.login_button);
		mLoginContainer = view.findViewById(R.id.login_container);
		mUnLoginCainer = view.findViewById(R.id.unlogin_container);
		final TextView unloginHint = (TextView) view.findViewById(R.id.unlogin_hint);
		mAvatar = (ImageView) view.findViewById(R.id.avatar);
		mUserName = (TextView) view.findViewById(R.id.name);
		mFollow = (TextView) view.findViewById(R.id.follow);
		mBarrageAssistantDivider = view.findViewById(R.id.barrage_assistant_divider);
		mBarrageAssistantBtn = view.findViewById(R.id.barrage_assistant);
		llayoutContainerFollow =  (LinearLayout)view.findViewById(R.id.llayout_container_follow);
		textFollowing = (TextView) view.findViewById(R.id.text_personal_follow);
		// The "following" label opens the full following screen; the horizontal list below shows
		// at most one page of it.
		textFollowing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), FollowingActivity.class);
				startActivity(intent);
			}
		});
		recyclerFollowList = (RecyclerView) view.findViewById(R.id.recycler_list);

		View settings = view.findViewById(R.id.settings);
		View about_us = view.findViewById(R.id.about_us);
		View feedback = view.findViewById(R.id.feedback);
		mAvatarAndNameContainer = view.findViewById(R.id.avatar_and_name);
		mLoginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only NoLogin starts the login flow; a click while Logining or LoggedIn does
				// nothing.
				switch (TvProperties.loginState.get()) {
					case NoLogin:
						StartActivity.goLogin(getActivity());
						break;
					default:
						break;
				}
			}
		});

		mBarrageAssistantBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The assistant opens only when presenter info exists and its status equals 1; a
				// missing value or any other status shows a one-button dialog that simply
				// dismisses itself.
				if (TvProperties.presenterInfo.get() != null && TvProperties.presenterInfo.get().getIStatus() == 1) {
					StartActivity.goBarrageAssistant(getActivity());
				} else {
					final NiftyDialogBuilder builder = new NiftyDialogBuilder(getActivity());
					builder.withMessage(R.string.barrage_assistant_not_presenter_msg).withButtonPostiveText("OK")
							.setButtonPostiveClick(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									builder.dismiss();
								}
							}).show();
				}
			}
		});
		settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartActivity.goSetting(getActivity());
			}
		});
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartActivity.goAbout(getActivity());
			}
		});

		feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartActivity.goFeedback(getActivity());
			}
		});

		// When logged in, the avatar/name row opens the user info screen with argument 0.
		// Otherwise it reuses the login button's handler through performClick, so the same
		// NoLogin-only rule applies.
		mAvatarAndNameContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MasterTv.isLogined()) {
					StartActivity.goUserInfo(getActivity(), 0);
				} else {
					mLoginBtn.performClick();
				}
			}
		});

		// Runs last, after the other views are bound, and only touches the test checkbox.
		initTestMode(view);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume refreshes the follower count when logged in, because the request is keyed by
		// WupHelper.getUserId().
		if (MasterTv.isLogined()) {
			getPresenterInfo();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Maps three login states onto two panels: Logining is treated the same as NoLogin, so the
	 * logged-in panel appears only for LoggedIn. Any other value changes nothing.
	 */
	private void checkLoginBtnState() {
		switch (TvProperties.loginState.get()) {
			case NoLogin:
				showUnLogin();
				break;
			case Logining:
				showUnLogin();
				break;
			case LoggedIn:
				showLogined();
				// LoggedIn also renders the stored user info, which in turn fires a follower-count
				// request.
				updateUserInfo(TvProperties.userInfo.get());
				break;
		}
	}

	private void updateUserInfo(UserInfo info) {
		// Without a login or user info, the views keep what they last showed and no request is
		// made.
		if (!MasterTv.isLogined() || info == null) {
			return;
		}
		String userName = info.sNick;
		String iconUrl = info.sAvatar;
		ImageLoader.getInstance().displayImage(iconUrl, mAvatar, ViewHolderBinder.OPTIONS_AVADAR);
		mUserName.setText(userName);
		// So every successful render of the user info also re-fetches the follower count on a
		// background thread.
		getPresenterInfo();
	}

	/**
	 * Ignores the property payload and re-reads the current TvProperties.userInfo, so it always
	 * renders the latest value, whatever triggered the slot.
	 */
	@IASlot(executorID = 1, mark = "userInfo")
	public void onUpdateUserinfoChanged(PropertySet<TvProperties.LoginState> loginStatePropertySet) {
		L.debug(TAG, "onUpdateUserinfoChanged--" + TvProperties.userInfo.get());
		updateUserInfo(TvProperties.userInfo.get());
	}

	@IASlot(executorID = 1, mark = "loginState")
	public void onLoginStateChanged(PropertySet<TvProperties.LoginState> loginStatePropertySet) {
		if (loginStatePropertySet.newValue == TvProperties.LoginState.NoLogin && loginStatePropertySet.oldValue == TvProperties.LoginState.LoggedIn) {

		}
		// Every login-state change, whatever the transition, ends in a full panel refresh.
		checkLoginBtnState();
	}

	private void showLogined() {
		mLoginContainer.setVisibility(View.VISIBLE);
		mUnLoginCainer.setVisibility(View.GONE);
		// The barrage assistant button and its divider are hidden in both login states.
		mBarrageAssistantBtn.setVisibility(View.GONE);
		mBarrageAssistantDivider.setVisibility(View.GONE);
		// The following list is re-requested each time the logged-in panel is shown, including on
		// tab reselection.
		showFollowingList();
	}

	private void showUnLogin() {
		llayoutContainerFollow.setVisibility(View.GONE);
		mLoginContainer.setVisibility(View.GONE);
		mUnLoginCainer.setVisibility(View.VISIBLE);
		mBarrageAssistantBtn.setVisibility(View.GONE);
		mBarrageAssistantDivider.setVisibility(View.GONE);
		ImageLoader.getInstance().displayImage("", mAvatar, ViewHolderBinder.OPTIONS_AVADAR);
	}

	/**
	 * Hands both fetches to another thread so the network calls do not run on the caller's thread;
	 * the topic id passed is 0.
	 */
	public void getPresenterInfo() {
		ThreadUtils.runOnOtherThread(new Runnable() {
			@Override
			public void run() {
				getTopicSubCount(0);
				getDiamondNumber();
			}
		});
	}
	/**
	 * Sends the user's id and the given topic id. On a non-null response, it stores the subscriber
	 * count in TvProperties.FollowersNumber, then builds the label from that stored value. A null
	 * response or an error leaves the label as it was; errors are only logged.
	 */
	private void getTopicSubCount(final int roomid) {
		final GetTopicSubscribedCountReq req = new GetTopicSubscribedCountReq();
		req.setTId(WupHelper.getUserId());
		req.setLTopicId(roomid);
		new MasterUI.GetTopicSubscribedCount(req) {
			@Override
			public void onResponse(int responseCode, GetTopicSubscribedCountRsp response,
								   boolean fromCache) {
				super.onResponse(responseCode, response, fromCache);

				L.debug(TAG, "MasterUI.GetTopicSubscribedCount--" + response);
				if (response != null) {
					TvProperties.FollowersNumber.set(response.getISubscriberCount());

					// Label is the localized follower prefix followed by
					// StringUtils.getNumberFormat of the count just stored; for example, a
					// response count of 1234 is set and then read back as 1234 before formatting.
					mFollow.setText(BaseApp.gContext.getString(R.string.personal_follower) + StringUtils.getNumberFormat(TvProperties.FollowersNumber.get().intValue()));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				super.onError(volleyError);
				L.debug(TAG, "MasterUI.GetTopicSubscribedCount--" + volleyError.toString());
			}
		}.execute();
	}

	private void getDiamondNumber() {
	}

	/**
	 * Only logs the current diamond number; intValue is called on the property value.
	 */
	@IASlot(executorID = 1, mark = "getDiamondNumber")
	public void onGetDiamondNumber(PropertySet<TvProperties.LoginState> set) {
		L.debug(TAG, "onPresenterInfChanged--" + StringUtils.getNumberFormat(TvProperties.diamondNumber.get().intValue()));
	}

	private void initTestMode(View view) {
		// The toggle exists only in snapshot or debuggable builds; elsewhere the checkbox keeps
		// its layout visibility.
		if (ArkValue.gIsSnapshot || ArkValue.debuggable()) {
			CheckBox c = (CheckBox) view.findViewById(R.id.test_mode);
			c.setVisibility(View.VISIBLE);
			// Starts checked when the build is currently debuggable. Flipping it stores the new
			// flag and restarts the app.
			c.setChecked(ArkValue.debuggable());
			c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					ArkValue.setDebuggable(isChecked);
					LanguageUtil.restartApp();
				}
			});
		}
	}

	private void showFollowingList() {
		llayoutContainerFollow.setVisibility(View.VISIBLE);
		// A new horizontal layout manager is attached each time the logged-in panel is shown,
		// before the data request.
		recyclerFollowList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
		requestFollowingListData();
	}

	/**
	 * Requests page index 0 with a page size of 10 in the app's current language, so at most ten
	 * followed rooms appear here.
	 */
	private void requestFollowingListData() {
		GetSubscribeRoomListByUserReq req = new GetSubscribeRoomListByUserReq();
		req.setTId(WupHelper.getUserId());
		req.setIPageIdx(0);
		req.setIPageSize(10);
		req.setSLangShortName(MasterTv.getLanguage());

		new MasterUI.getSubscribeRoomListByUser(req) {
			@Override
			public void onResponse(GetSubscribeRoomListByUserRsp data, boolean isChaced) {
				ArrayList<SubscribeRoomInfo> listData = data.getVSubscribeRoomInfo();
				// For a non-empty list, a fresh adapter is built per response and given the
				// activity before rows bind, so icon clicks can start the room. A null or empty
				// list detaches the adapter, which clears any rows from an earlier response.
				if (listData != null && listData.size() > 0) {
					ItemAdapter itemAdapter = new ItemAdapter();
					itemAdapter.setContext(getActivity());
					recyclerFollowList.setAdapter(itemAdapter);
					itemAdapter.addAll(listData);
				} else {
					recyclerFollowList.setAdapter(null);
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				super.onError(volleyError);
			}
		}.execute();
	}

	@Override
	public void onTabSelected() {
		// Re-running the state check also re-requests the following list and follower count when
		// logged in.
		checkLoginBtnState();
	}

	@IASlot(executorID = 1)
	public void UpdateUserinfoSuccess(LoginInterface.UpdateUserinfoSuccess action) {
		// Re-runs the whole state check; for LoggedIn, that redraws the name and avatar from
		// TvProperties.userInfo.
		if (action != null) {
			checkLoginBtnState();
		}
	}

	@IASlot(executorID = 1)
	public void onModifyNickSuccess(LoginInterface.UpdateUserNickSuccessed action) {
		if (action != null) {
			checkLoginBtnState();
		}
	}

	@IASlot(executorID = 1)
	public void UpdateUserAvatarSuccessed(LoginInterface.UpdateUserAvatarSuccessed action) {
		// mAvatar is non-null only after initView, so an avatar event arriving before the view
		// exists is ignored.
		if (action != null && mAvatar != null) {
			updateUserInfo(TvProperties.userInfo.get());
		}
	}

	@IASlot(executorID = 1)
	public void LogoutSuccessEvent(LoginInterface.LogoutSuccessEvent action) {
		// Opens the login screen through tv.master.user.StartActivity, a different class from the
		// StartActivity imported above.
		if (action != null) {
			//退出登陆，跳转到登陆界面
			tv.master.user.StartActivity.goLogin(getActivity());
		}
	}

	@IASlot(executorID = 1)
	public void onSubscribeStateChanged(SubscribeInterface.SubscribeStateChangedEvent action) {
		// Any subscription change reloads the first page of the following list, but only while
		// logged in.
		if (MasterTv.isLogined()) {
			requestFollowingListData();
		}
	}

	/**
	 * Caches the avatar, live tag and title views of one following item so binding does not repeat
	 * the lookups.
	 */
	static class ItemViewHolder extends RecyclerView.ViewHolder {
		public CircleImageView icon;
		public TextView textLiveFlag;
		public TextView textTitle;

		public ItemViewHolder(View itemView) {
			super(itemView);
			icon = (CircleImageView) itemView.findViewById(R.id.img_anchor_icon);
			textLiveFlag = (TextView) itemView.findViewById(R.id.text_live_tag);
			textTitle = (TextView) itemView.findViewById(R.id.text_title);
		}
	}

	/**
	 * Adapter for the followed rooms; ctx must be set through setContext for an icon click to open
	 * a room, and while it is null, clicks do nothing.
	 */
	static class ItemAdapter extends RecyclerArrayAdapter<SubscribeRoomInfo, ItemViewHolder> {

		private Context ctx;

		@Override
		public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_setting_following_item, null));
		}

		@Override
		public void onBindViewHolder(ItemViewHolder holder, int position) {
			// Each bind attaches a new click listener that captures this position's room info, so
			// recycled holders open the room they currently show.
			final SubscribeRoomInfo subscribeInfo = getItem(position);
			holder.textTitle.setText(subscribeInfo.sNick);
			holder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ctx != null) {
						Intent intent;
						intent = new Intent(ctx, LiveRoomActivity.class);
						// CLEAR_TOP together with SINGLE_TOP reuses an existing live room activity
						// in the task, handing it the new extras instead of stacking another copy.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("EXTRA_ROOM_ID", subscribeInfo.getLRoomId());
						intent.putExtra("EXTRA_PRESENTER_UID",subscribeInfo.getLPid());
						intent.putExtra("EXTRA_NICK_NAME", subscribeInfo.getSNick());
						ctx.startActivity(intent);
					}
				}
			});
			// The same placeholder icon shows while loading, for an empty URI and on failure.
			// RGB_565 and memory plus disk caching apply, and the options are rebuilt on every
			// bind.
			ImageLoader.getInstance().displayImage(subscribeInfo.sAvatar, holder.icon, new DisplayImageOptions.Builder()
					.bitmapConfig(Bitmap.Config.RGB_565)
					.cacheInMemory(true).cacheOnDisk(true)
					.showImageOnLoading(R.drawable.icon_personal_unlogin)
					.showImageForEmptyUri(R.drawable.icon_personal_unlogin)
					.showImageOnFail(R.drawable.icon_personal_unlogin)
					.build());
			// Value 0 hides the live tag and 1 shows it; any other value leaves the visibility the
			// recycled holder already had.
			if (subscribeInfo.iIsLiving == 0) {
				holder.textLiveFlag.setVisibility(View.GONE);
			} else if (subscribeInfo.iIsLiving == 1) {
				holder.textLiveFlag.setVisibility(View.VISIBLE);
			}
		}

		public void setContext(Context context) {
			ctx = context;
		}
	}
}
