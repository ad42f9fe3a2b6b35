/*
 * The main settings screen. onResume measures the internal and external cache sizes on a
 * background thread and shows the total on the main thread when it is non-zero. It also refreshes
 * the notification status text. Click handlers open the notification, language and user agreement
 * screens. Clearing the cache asks for confirmation, deletes the cache folders and WebView
 * databases, then reports the size that was shown. The rating handler opens a store listing, or a
 * web page when no app can handle the store link.
 */
package tv.master.module.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.util.FileUtils;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;

import java.io.File;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.user.StartActivity;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.ui.dialog.NiftyDialogBuilder;
import tv.master.utils.NoticeUtil;
import tv.master.common.ToastUtils;

public class SettingsActivity extends BaseSwipeBackActivity {

	/**
	 * Its visibility also serves as state. Visible means a non-zero cache size was measured, and
	 * the clear-cache toast is chosen by checking it.
	 */
	private TextView mCacheSize;
	private TextView mNewsStatus;
	private TextView mNewsTips;

	/**
	 * A market-scheme link, opened only when some installed activity can handle it.
	 */
	public static final String MARKET = "market://details?id=com.duowan.kiwi";
    /**
     * The web fallback used when no installed activity handles the market link.
     */
    public static final String MARKET_URL = "https://market.android.com/details?id=com.duowan.kiwi";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_settings);
		super.onCreate(savedInstanceState);
		// The views must be bound here, because onResume, which runs after onCreate, writes to all
		// three of them.
		initView();
		setmTitle(getString(R.string.personal_setting));
	}

	private void initView() {
		mCacheSize = (TextView) findViewById(R.id.cache_size);
		mNewsStatus = (TextView) findViewById(R.id.news_setting_status);
		mNewsTips = (TextView) findViewById(R.id.news_prompt);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ThreadUtils.runOnOtherThread(new Runnable() {
			@Override
			public void run() {
				final long size = getCacheFileSize();
				// A zero size leaves the label as it is. After a clear, which hides it, the label
				// stays hidden.
				if (size != 0) {
					// The measurement runs off the main thread, but the views are updated on the
					// main thread.
					ThreadUtils.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							mCacheSize.setVisibility(View.VISIBLE);
							mCacheSize.setText(FileUtils.BtoKBMB(size));
						}
					});
				}
			}
		});
		// Rechecked on every resume, so returning from the notification screen shows the state
		// that was just set.
		if (NoticeUtil.isNoticeOpened()) {
			mNewsStatus.setText(R.string.setting_notice_tip_open);
			mNewsTips.setVisibility(View.GONE);
		} else {
			mNewsStatus.setText(R.string.setting_notice_tip_closed);
			mNewsTips.setVisibility(View.VISIBLE);
		}
	}

	public void onRecieveMsgContainerClick(View view) {
		ActivityNavigator.openNewsPromptSetting(this);
	}

	public void onChangePasswordClick(View view) {
	}

	public void onChangeLanguegeClick(View view) {
		StartActivity.goChangeLanguage(this);
	}

	public void onClearCacheClick(View view) {
		final NiftyDialogBuilder builder = new NiftyDialogBuilder(this);
		builder.withMessage(R.string.clearcache_dialog_test)
				.withButtonPostiveText(getString(R.string.clearcache_dialog_confirm))
				.withButtonNegetiveText(getString(R.string.clearcache_dialog_cancel))
				.setButtonPostiveClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clearCache();
						// The message is picked before the label is hidden. A hidden label gives
						// the no-file message; otherwise the success message includes the size
						// text last shown. clearCache runs synchronously on the main thread first.
						ToastUtils.showMessage(mCacheSize.getVisibility()==View.GONE?getString(R.string.clearcache_nofile):getString(R.string.clearcache_success, mCacheSize.getText().toString()));
						mCacheSize.setVisibility(View.GONE);
						builder.dismiss();
					}
				}).setButtonNegetiveClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.dismiss();
					}
				}).show();
	}

	private long getCacheFileSize() {
		//data/data/tv.master/cache
		File cacheDir = getCacheDir();
		// Sizes the folder named "cache" under the parent of getCacheDir, then adds the external
		// cache on API 8 and later.
		File parent = cacheDir.getParentFile();
		long fileSize = FileUtils.getFileSize(new File(parent, "cache"));
		// getExternalCacheDir is only available from API level 8 (FROYO), hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			File externalCacheDir = getExternalCacheDir();
			fileSize += FileUtils.getFileSize(externalCacheDir);
		}
		return fileSize;
	}

	private void clearCache() {
		// clear the "cache" folder in the app data directory
		File cacheDir = getCacheDir();
		if (cacheDir != null && cacheDir.exists()) {
			// The parent of the cache directory, which is the folder searched by clearCacheFolder.
			File appDir = new File(cacheDir.getParent());
			if(appDir.exists()){
				clearCacheFolder(appDir);
			}
		}
		// Removes the WebView databases and their -shm and -wal companion files by name through
		// Context.deleteDatabase.
		deleteDatabase("webview.db");
		deleteDatabase("webview.db-shm");
		deleteDatabase("webview.db-wal");
		deleteDatabase("webviewCache.db");
		deleteDatabase("webviewCache.db-shm");
		deleteDatabase("webviewCache.db-wal");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			File externalCacheDir = getExternalCacheDir();
			FileUtils.removeDirOrFile(externalCacheDir);
		}
	}


	private void clearCacheFolder(File dir) {
		for (String child : dir.list()) {
			// Only a child named exactly "cache" is removed. Every other entry in the folder is
			// kept.
			if(child.equals("cache")) {
				File file = new File(dir, child);
				FileUtils.removeDirOrFile(file);
			}
		}
	}

	public void onUserAgreementClick(View view) {
		ActivityNavigator.openWebPage(SettingsActivity.this,getString(R.string.setting_user_ag),getString(R.string.userterm));
	}

	public void onGiveScoreClick(View view) {
        // open the app store rating page, falling back to the web page
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET));
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, the
        // same ones startActivity can resolve.
        List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveInfo.size() == 0) {
            try {
                web(this, MARKET_URL);
            } catch (Exception e) {
                ToastUtils.showMessage(getString(R.string.setting_no_appstore_tips));
            }
		} else {
            startExternalActivity(this, intent);
		}
	}

    public static void web(Activity context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startExternalActivity(context, intent);
    }

    public static void startExternalActivity(Activity activity, Intent intent) {
        try {
            // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            // A launch failure is only logged, so callers never see an exception from this method.
            L.error(activity, "can not open uri(%s) : %s", intent.getData(), e);
        }
    }
}
