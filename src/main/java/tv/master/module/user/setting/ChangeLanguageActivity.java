/*
 * Shows the languages the user can pick and applies the chosen one. onCreate reads the current
 * language code, attaches the adapter and starts a background request for the list. A non-empty
 * response is appended to languageInfos and also saved to TvProperties.languageList. On a request
 * error, the list saved there earlier is shown instead. Each row gets a checkmark when its short
 * name matches mLanguage. Tapping a row stores that code, passes it to LanguageUtil.setLanguage
 * and closes the screen.
 */
package tv.master.module.user.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.global.UserHelper;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.common.utils.LanguageUtil;
import tv.master.jce.GetLanguageListReq;
import tv.master.jce.GetLanguageListRsp;
import tv.master.jce.LanguageInfo;
import tv.master.wup.MasterUI;

public class ChangeLanguageActivity extends BaseSwipeBackActivity {

	/**
	 * Default language code, replaced in onCreate by UserHelper.getLanguage(). Rows compare it
	 * case-insensitively with each entry's short name to place the checkmark.
	 */
	private String mLanguage = "en-us";
	/**
	 * Backing list for the adapter. It starts empty, so no rows appear until one of the request
	 * callbacks appends entries.
	 */
	List<LanguageInfo> languageInfos = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_language);
		super.onCreate(savedInstanceState);
		setmTitle(getString(R.string.setting_change_lang));
		mLanguage = UserHelper.getLanguage();
		ListView langList = (ListView) findViewById(R.id.master_language_list);
		// The adapter must exist before getLanguageList runs, because both request callbacks call
		// adapter.notifyDataSetChanged.
		adapter = new LanguagesAdapter();
		langList.setAdapter(adapter);
		getLanguageList();
	}
	
	private void getLanguageList(){
		ThreadUtils.runOnOtherThread(new Runnable() {

			@Override
			public void run() {
				new MasterUI.GetLanguageList(new GetLanguageListReq(WupHelper.getUserId())){
					@Override
					public void onResponse(int code, GetLanguageListRsp response, boolean fromCache) {
						super.onResponse(code, response, fromCache);
						// Only a non-null, non-empty list is accepted. An empty or missing list
						// leaves both the rows and the saved TvProperties list untouched.
						if (response != null && response.getVLanguageInfo() != null && response.getVLanguageInfo().size() > 0) {
							L.debug("ou.","MasterUI.GetLanguageList-onResponse-"+response.toString());
							// Entries are appended, not swapped in, so each successful call adds
							// to whatever the list already holds.
							languageInfos.addAll(response.getVLanguageInfo());
							// Saves the fresh list so that a later failed request can still show
							// languages through onError.
							TvProperties.languageList.set(response.getVLanguageInfo());
							adapter.notifyDataSetChanged();
						}
					}
					@Override
					public void onError(VolleyError error) {
						super.onError(error);
						L.debug("ou.","MasterUI.GetLanguageList-onError-"+error.toString());
						// fall back to the last cached language list
						if (TvProperties.languageList.get() != null && TvProperties.languageList.get().size() > 0) {
							languageInfos.addAll(TvProperties.languageList.get());
							adapter.notifyDataSetChanged();
						}
					}
				}.execute();
			}
		});
	}
	LanguagesAdapter adapter;
	private class LanguagesAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return languageInfos.size();
		}

		@Override
		public LanguageInfo getItem(int position) {
			return languageInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are recycled and a new one is inflated only when none is supplied. Every view
			// state must therefore be set on each call, including hiding the checkmark.
			if(convertView == null){
				convertView = LayoutInflater.from(ChangeLanguageActivity.this).inflate(R.layout.item_langusge_list,null);
			}
			final LanguageInfo info=getItem(position);
			TextView lang = (TextView) convertView.findViewById(R.id.master_lang_name);
			final View select = convertView.findViewById(R.id.master_lang_select);
			final View ll=convertView.findViewById(R.id.master_lang_ll);
			lang.setText(info.getSLocalName());
			// The comparison ignores case, so "EN-US" from the server and "en-us" held locally
			// still mark the same row.
			if(mLanguage.equalsIgnoreCase(info.getSShortName())){
				select.setVisibility(View.VISIBLE);
			} else{
				select.setVisibility(View.GONE);
			}
			ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// mLanguage is updated and the list refreshed before the language is applied
					// and the activity finishes, returning to the previous screen.
					mLanguage=info.getSShortName();
					notifyDataSetChanged();
					LanguageUtil.setLanguage(mLanguage,ChangeLanguageActivity.this);
					finish();
				}
			});
			return convertView;
		}
		
	}
}
