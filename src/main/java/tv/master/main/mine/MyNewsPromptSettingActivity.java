/*
 * Shows one toggle for notification display backed by NoticeSettings. onCreate copies the stored
 * flag into the view's selected state. Each click flips that state, reports an open or close
 * statistics event, then stores the new value. A loginState subscriber closes the screen on
 * logout.
 */
package tv.master.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.Subscribe;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.common.base.BaseThemeActivity;
import tv.master.utils.NoticeSettings;
import tv.master.utils.report.StatisticsEvent;

/**
 * 消息提示
 */
public class MyNewsPromptSettingActivity extends BaseThemeActivity {
    /**
     * 在用户状态已经登录后，又切换到未登录
     *
     * @param event 状态切换
     */
    @Subscribe(tags = "loginState", executorId = 1)
    public void onLoginStateChanged(ValueChange<TvProperties.LoginState> event) {
        // Only a change from LoggedIn to NoLogin closes the screen; any other transition leaves it
        // open.
        if (event.newValue == TvProperties.LoginState.NoLogin && event.oldValue == TvProperties.LoginState.LoggedIn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so the base class's onCreate runs with the
        // content already in place.
        setContentView(R.layout.activity_news_prompt);
        super.onCreate(savedInstanceState);
        setmTitle(getString(R.string.setting_notice_tv));
        TextView tv = (TextView) findViewById(R.id.notifications);
        tv.setSelected(NoticeSettings.isNoticeShown());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value comes from the view's current selected state, not from a fresh
                // read of NoticeSettings.
                boolean select = !v.isSelected();
                if (select) {
                    StatisticsEvent.MY_SETTING_REMIND_OPEN.report();
                } else {
                    StatisticsEvent.MY_SETTING_REMIND_CLOSE.report();
                }

                v.setSelected(select);
                NoticeSettings.setNoticeShown(select);
            }
        });
    }
}
