/*
 * An EditText for search with a search icon on the left and, once text is present, a clear icon on
 * the right that empties the field when tapped. With an IEditStatus set, each text change reports
 * empty or non-empty, and while suggestions are enabled it fetches related words on a background
 * thread. Replies that still match the text fill mWorks, which the AutoAdapter inside the
 * AutoDropDownPopu lists with the typed text highlighted. Picking a row fills the field, turns
 * suggestions off and passes the word to IEditStatus.search.
 */
package tv.master.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;
import com.duowan.ark.util.StringUtils;
import com.duowan.ark.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.biz.WupHelper;
import tv.master.jce.GetAssociateResultReq;
import tv.master.jce.GetAssociateResultRsp;
import tv.master.wup.MasterUI;

public class SearchEditText extends EditText{

    private static final String TAG = "ou.search.edit";

    /**
     * Read from the application context during class initialisation, so that context must already
     * be set when this class is first loaded.
     */
    private static final int TEXT_COLOR_HIGHLIGHT;
    static {
        TEXT_COLOR_HIGHLIGHT = MasterTVApplication.gContext.getResources()
                .getColor(R.color.search_text_highlight);
    }

    private static final FrameLayout.LayoutParams EDIT_LP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private static final FrameLayout.LayoutParams CLEAR_LP = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    static {
        CLEAR_LP.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
    }



    private AutoDropDownPopu dropDownPopu;
    /**
     * A span object can be attached to a Spannable only once, since setting it again just moves
     * it, so bindView uses this one for the first match and fresh spans for the rest.
     */
    private ForegroundColorSpan mCachedSpan;

    private Context mContext;
    private Drawable imgAble, imgInable, leftIcon;

    /**
     * Suggestions shown by the popup, replaced as a whole on each reply, capped at 10 and read
     * live by AutoAdapter.
     */
    private List<String> mWorks;
    
    private IEditStatus mEditStatus;
    
    private boolean mSearchLikeAble = true; //设为true的时候允许搜索联想词
    
    /**
     * Turning suggestions on or off also hides any open popup.
     */
    public void setmSearchLikeAble(boolean mSearchLikeAble) {
		this.mSearchLikeAble = mSearchLikeAble;
		dismissDropDown();
	}

	public SearchEditText(Context context) {
        super(context);
        mWorks = new ArrayList<>();
        mSearchLikeAble = true;
        mCachedSpan = SearchEditText.getColorSpan();
        mContext = context;
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWorks = new ArrayList<>();
        mCachedSpan = SearchEditText.getColorSpan();
        mContext = context;
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mWorks = new ArrayList<>();
        mCachedSpan = SearchEditText.getColorSpan();
        mContext = context;
        init();
    }

    /**
     * setDrawable runs here before dropDownPopu is created, which dismissDropDown tolerates
     * through its null check.
     */
    private void init() {
    	mSearchLikeAble = true;
        leftIcon = mContext.getResources().getDrawable(R.drawable.state_search_icon);
        imgAble = mContext.getResources().getDrawable(R.drawable.icon_clear);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without an IEditStatus no status is reported and no suggestions are fetched;
                // only the icons are updated.
                if(mEditStatus != null){
                    if(StringUtils.isNullOrEmpty(s.toString())){
                        mEditStatus.status(true);
                        dismissDropDown();
                    } else {
                        mEditStatus.status(false);
                        if(mSearchLikeAble) {
                            // Each non-empty change sends its own request from a background
                            // thread.
                            ThreadUtils.runOnOtherThread(new Runnable() {
                                @Override
                                public void run() {
                                    GetAssociateResultReq req = new GetAssociateResultReq();
                                    // The keyword is the text at the moment the runnable runs, not
                                    // the Editable passed to afterTextChanged.
                                    final String keyWord = SearchEditText.this.getText().toString();
                                    req.setSKeyWord(keyWord);
                                    req.setTId(WupHelper.getUserId());
                                    MasterUI.getAssociateResult uiReq = new MasterUI.getAssociateResult(req) {
                                        @Override
                                        public void onResponse(int code, GetAssociateResultRsp response, boolean fromCache) {
                                            super.onResponse(code, response, fromCache);
                                            L.debug(TAG, "MasterUI.getAssociateResult " + response);
                                            // Drops stale replies: if "ab" was sent but the field
                                            // now holds "abc", the "ab" result is ignored.
                                            if (!keyWord.equals(SearchEditText.this.getText().toString())) {
                                                return;
                                            }
                                            if (response != null && response.getVWords() != null && response.getVWords().size() > 0) {
                                                // Keeps at most 10 words, matching the popup height
                                                // of ten rows; subList returns a view over the
                                                // response list.
                                                if (response.getVWords().size() > 10) {
                                                    mWorks = response.getVWords().subList(0, 10);
                                                } else {
                                                    mWorks = response.getVWords();
                                                }
                                                showDropDown();
                                            } else {
                                                // An empty reply clears the list on the main thread
                                                // but leaves the popup as it is.
                                                ThreadUtils.runOnMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mWorks = new ArrayList<>();
                                                        dropDownPopu.notifyData();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onError(VolleyError error) {
                                            // On error the current suggestions stay unchanged.
                                            super.onError(error);
                                        }
                                    };
                                    uiReq.execute();
                                }
                            });
                        }
                    }
                }
                // Runs after every change, so the clear icon appears and disappears with the text.
                setDrawable();
            }
        });
        setDrawable();
        dropDownPopu = new AutoDropDownPopu();
        dropDownPopu.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        dropDownPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private void setDrawable() {

        // With no text only the search icon is shown and the popup is closed; otherwise the clear
        // icon is added on the right.
        if (length() < 1){
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
            dismissDropDown();
        }else {
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, imgAble, null);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The clear hit area is the rightmost 100 pixels of the visible rect in screen
        // coordinates, and only the horizontal position is tested: with rect.right 1000, a lift at
        // x 950 clears, x 900 does not.
        if (imgAble != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            rect.left = rect.right - 100;
            if (eventX < rect.right && eventX > rect.left) {
                // Clearing fires the TextWatcher, which reports empty status and closes the popup.
                setText("");
            }
        }
        // The event still reaches EditText, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public void setEditStatus(IEditStatus editStatus){
        mEditStatus = editStatus;
    }

    /**
     * Returns a new span each call, so every extra match in bindView gets its own object.
     */
    private static ForegroundColorSpan getColorSpan() {
        return new ForegroundColorSpan(TEXT_COLOR_HIGHLIGHT);
    }

    /**
     * Reads mWorks directly, so notifyDataSetChanged must follow each replacement of the list.
     */
    private class AutoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mWorks.size();
        }

        @Override
        public Object getItem(int i) {
            return mWorks.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.search_down, null);
            }
            bindView(view, mWorks.get(position), position);
            return view;
        }

        /**
         * The first match is found ignoring case, later ones by exact case: typing "java" in "Java
         * java" highlights 0–4 and 5–9, but typing "JAVA" highlights only 0–4.
         */
        protected void bindView(View view, String item, int position) {
            TextView tv = (TextView) view.findViewById(R.id.search_down_item);
            String string = getText().toString();
            String origin = item;
            // Spans are built and the row text set only while the field holds text.
            if (!TextUtils.isEmpty(string)){
                SpannableString spannable = new SpannableString(origin);
                int i = origin.toLowerCase().indexOf(string.toLowerCase());
                if (i != -1) {
                    spannable.setSpan(mCachedSpan, i, i + string.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    i = origin.indexOf(string, i+1);
                }
                while (i != -1) {
                    spannable.setSpan(getColorSpan(), i, i + string.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    i = origin.indexOf(string, i+1);
                }
                tv.setText(spannable);
                L.debug("search dropdown -- " + position + "-|-" + SystemClock.elapsedRealtime());
            }

        }
    }

    /**
     * Hops to the main thread because it is called from the request callback.
     */
    public void showDropDown() {
    	if(dropDownPopu != null && mSearchLikeAble){
    		ThreadUtils.runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					dropDownPopu.notifyData();

					// From API 24 the popup is placed in the window's decor view just below this
					// field, which requires mContext to be an Activity; earlier versions anchor it
					// below the field with a 40 pixel offset.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
						int[] location = new int[2];
						SearchEditText.this.getLocationInWindow(location);
						dropDownPopu.showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY,0,location[1] + SearchEditText.this.getHeight());
					} else {
						dropDownPopu.showAsDropDown(SearchEditText.this, 0, 40);
					}
				}
			});
            
    	}
    }

    /**
     * Null check covers calls made before init has created the popup.
     */
    public void dismissDropDown()
    {	
    	if(dropDownPopu != null){
    		dropDownPopu.dismiss();
    	}
    }

    private class AutoDropDownPopu extends PopupWindow {

        private ListView likeSearchList;
        private View contentView;
        private AdapterView.OnItemClickListener listener;

        public AutoDropDownPopu() {
            super(SearchEditText.this.getContext());
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.
                    search_down_list, null);
            likeSearchList = (ListView) contentView.findViewById(R.id.search_down_list);

            AutoAdapter autoAdapter = new AutoAdapter();
            likeSearchList.setAdapter(autoAdapter);
            likeSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                	// Suggestions are turned off before setText so the TextWatcher does not start
                	// a new request for the chosen word.
                	mSearchLikeAble = false;
                    setText(mWorks.get(i));
                    int len = mWorks.get(i).toString().length();
                    // The cursor goes to the end of the word but no further than 20: a 35
                    // character word puts it at 20.
                    setSelection(len > 20 ? 20:len);
                    if(mEditStatus != null){
                        mEditStatus.search(mWorks.get(i));
                    }
                    dismiss();
                }
            });

            setContentView(contentView);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // Ten rows of the dp40 dimension, one per allowed suggestion.
            setHeight(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp40) * 10);
            // Transparent background; outside touches can close the popup.
            setBackgroundDrawable(new ColorDrawable(0));
            setOutsideTouchable(true);
        }

        /**
         * Refreshes the list after mWorks has been replaced; callers run it on the main thread.
         */
        public void notifyData() {
            if(likeSearchList != null){
                ((AutoAdapter)likeSearchList.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    /**
     * status receives true when the text becomes empty and false otherwise; search receives the
     * picked suggestion.
     */
    public interface IEditStatus{
        void status(boolean empty);
        void search(String content);
    }
}
