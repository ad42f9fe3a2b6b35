/*
 * Shows a summary after a live session ends. The avatar, duration, attendee count, new fans and
 * viewed count arrive as extras on the launching Intent and are copied into views. The end button
 * and the back key both post a LogOut event through ArkUtils before closing. The go-living button
 * instead closes this screen and opens the living setting screen.
 */
package tv.master.living;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.TimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import dalritro.tv.yystreampusher.login.yyLoginInterface;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.module.home.ViewHolder.ViewHolderBinder;

public class LivingEndActivity extends Activity implements View.OnClickListener {

    /**
     * These are the extra keys the launching Intent must use. Any missing int extra shows as 0,
     * and a missing avatar URL skips the image load.
     */
    public static final String PARAM_AVATAR_URL = "avatar_url";
    public static final String PARAM_LIVING_TIME = "living_time";
    public static final String PARAM_ATTENDEE_COUNT = "attendee_count";
    public static final String PARAM_NEW_FANS = "new_fans";
    public static final String PARAM_HAS_VIEWED = "has_viewed";

    private ImageView mAvatar;
    private TextView mTvLivingTime;
    private TextView mTvAttendeeCount;
    private TextView mTvNewFans;
    private TextView mTvHasViewed;
    private String mAvatarUrl = "";
    private int mLivingTime = 0;
    private int mAttendeeCount = 0;
    private int mNewFans = 0;
    private int mHasViewed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_end);

        mAvatar = (ImageView)findViewById(R.id.avatar);
        mTvAttendeeCount = (TextView)findViewById(R.id.attendee_count);
        mTvNewFans = (TextView)findViewById(R.id.new_fans);
        mTvHasViewed = (TextView)findViewById(R.id.has_viewed);

        mTvLivingTime = (TextView)findViewById(R.id.living_time);
        View endBtn = findViewById(R.id.end_living_btn);
        endBtn.setOnClickListener(this);
        View goLivingBtn = findViewById(R.id.go_living_btn);
        goLivingBtn.setOnClickListener(this);

        // init runs after the findViewById calls because it writes into those views.
        init();
    }

    private void init(){
        if (getIntent() != null) {
            mAvatarUrl = getIntent().getStringExtra(PARAM_AVATAR_URL);
            mLivingTime = getIntent().getIntExtra(PARAM_LIVING_TIME, 0);
            mAttendeeCount = getIntent().getIntExtra(PARAM_ATTENDEE_COUNT, 0);
            mNewFans = getIntent().getIntExtra(PARAM_NEW_FANS, 0);
            mHasViewed = getIntent().getIntExtra(PARAM_HAS_VIEWED, 0);

            // getStringExtra yields null when the extra is absent. TextUtils.isEmpty covers both
            // null and empty, so in either case the ImageView keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(mAvatarUrl)) {
                ImageLoader.getInstance().displayImage(mAvatarUrl, mAvatar, ViewHolderBinder.OPTIONS_AVADAR);
            }

            mTvLivingTime.setText("直播时长：" + TimeUtil.parseTimeHMSWithGMT(mLivingTime));
            mTvAttendeeCount.setText(String.valueOf(mAttendeeCount));
            mTvNewFans.setText(String.valueOf(mNewFans));
            mTvHasViewed.setText(String.valueOf(mHasViewed));

        }
    }

    @Override
    public void onBackPressed() {
        // The LogOut event is sent before the default back handling finishes the activity,
        // matching what the end button does.
        ArkUtils.send(new yyLoginInterface.LogOut());
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.end_living_btn:
                ArkUtils.send(new yyLoginInterface.LogOut());
                finish();
                break;
            case R.id.go_living_btn:
                // finish only marks the activity to close, so the goLivingSettingActivity call
                // after it still runs.
                finish();
                StartActivity.goLivingSettingActivity(this);
                break;
        }
    }
}
