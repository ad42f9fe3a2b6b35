/*
 * A settings screen with a single notification toggle. The toggle's selected state starts from
 * NoticeUtil.isNoticeOpened, and each tap flips it and stores the new value with
 * NoticeUtil.setNoticeStatus. The screen also closes itself when the login state changes from
 * logged in to not logged in.
 */
package tv.master.module.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.signal.IASlot;

import tv.master.R;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.biz.TvProperties;
import tv.master.utils.NoticeUtil;

/**
 * 我的消息提示
 */
public class MyNewsPromptSetting extends BaseSwipeBackActivity {

	@IASlot(executorID = 1, mark="loginState")
    public void onLoginStateChanged(PropertySet<TvProperties.LoginState> pro) {
		// Only the LoggedIn to NoLogin change closes the screen. Other changes, such as logging
		// in, are ignored.
		if (pro.newValue == TvProperties.LoginState.NoLogin && pro.oldValue == TvProperties.LoginState.LoggedIn) finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_news_prompt);
		super.onCreate(savedInstanceState);
		setmTitle(getString(R.string.setting_notice_tv));
		final TextView notifications = (TextView) findViewById(R.id.notifications);
		notifications.setSelected(NoticeUtil.isNoticeOpened());
		notifications.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flipped state is read back from v, so open holds the new value.
				notifications.setSelected(!v.isSelected());
				final boolean open=v.isSelected();
				NoticeUtil.setNoticeStatus(open);
				syncPushStatus();
			}
		});
	}

	private void syncPushStatus(){

	}
	
	@Override
	public void onResume() {
		super.onResume();
		syncPushStatus();
	};
}
