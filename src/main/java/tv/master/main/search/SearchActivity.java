/*
 * Hosts the search screen: a text field, a history panel and a tabbed pager of result fragments,
 * switched between by visibility. Two BehaviorSubjects carry the current keyword and the selected
 * result type; child fragments read and push them through the public getters. This activity reacts
 * by filling the field, hiding the keyboard and showing the result panel. Starting to edit resets
 * the keyword to empty and brings the history panel back, which also lets the same keyword be
 * searched again. onCreate must build the tabs before the views, since the pager setup reads the
 * tab array.
 */
package tv.master.main.search;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.main.search.model.SearchTab;
import tv.master.main.search.view.SearchEditText;
import tv.master.util.DensityUtil;

public class SearchActivity extends BaseThemeActivity {

    private SearchEditText searchEditText;
    private TextView searchButton;
    private FrameLayout historyContainer;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    /**
     * Starts empty so a subscriber gets a value at once; the subscribers in this activity and in
     * the history fragment ignore empty values, which stand for no active search.
     */
    private BehaviorSubject<String> keywordSubject = BehaviorSubject.createDefault("");

    /**
     * Starts at 0, which matches no tab type (the types run 1 to 6), so the value replayed on
     * subscription leaves the pager unchanged.
     */
    private BehaviorSubject<Integer> tabTypeSubject = BehaviorSubject.createDefault(0);

    public BehaviorSubject<String> getKeywordSubject() {
        return keywordSubject;
    }

    public BehaviorSubject<Integer> getTabTypeSubject() {
        return tabTypeSubject;
    }


    /**
     * Keeps the tab strip in step with swipes; the ViewPagerOnTabSelectedListener added in
     * initViews covers the other direction.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.getTabAt(position).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private SearchTab[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_new);
        // Order matters: initViews reads tabs.length, and setupTabs iterates tabs and needs the
        // TabLayout found in initViews.
        initTabs();
        initViews();
        setupTabs();
        bindListeners();
        showHistoryPanel();
        // Subscribing replays the current value at once; the default empty keyword is skipped, so
        // the history panel stays visible until a real search.
        addDisposable(keywordSubject.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    searchEditText.setText(s);
                    // The cursor moves to the end because the keyword may have come from a history
                    // or recommendation click rather than typing.
                    searchEditText.setSelection(s.length());
                    hideKeyboard();
                    showResultPanel();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));

        // Maps the requested type to its pager index; unknown types, including the default 0, give
        // -1 and are ignored.
        addDisposable(tabTypeSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (viewPager != null) {
                    int index = indexOfTab(integer);
                    if (index >= 0) {
                        viewPager.setCurrentItem(index);
                        hideKeyboard();
                        showResultPanel();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Linear search comparing each tab's type id with the requested one; returns -1 when none
     * matches.
     */
    private int indexOfTab(Integer integer) {
        int tabCount = tabs.length;
        for (int i = 0; i < tabCount; i++) {
            if (tabs[i].type == integer.intValue()) {
                return i;
            }
        }
        return -1;
    }


    private void initTabs() {

        tabs = new SearchTab[]{
                new SearchTab(1, ""),
                new SearchTab(2, ""),
                new SearchTab(3, ""),
                new SearchTab(4, ""),
                new SearchTab(5, ""),
                new SearchTab(6, ""),
        };
    }


    private void initViews() {
        searchEditText = (SearchEditText) findViewById(R.id.search_widget);
        searchButton = (TextView) findViewById(R.id.search_btn);
        tabLayout = (TabLayout) findViewById(R.id.basic_knowledge_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.basic_knowledge_viewpager);

        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps every other page alive (5 of the 6 here), so switching tabs does not recreate the
        // result fragments.
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);


        historyContainer = (FrameLayout) findViewById(R.id.line_history);
        showHistoryFragment();

    }

    private void showHistoryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.line_history, SearchHistoryFragment.newInstance());
        // A state-loss commit lets the history fragment be placed even if the activity state has
        // already been saved.
        transaction.commitAllowingStateLoss();
    }

    private void bindListeners() {

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchBtnClick(v);
            }
        });

        searchEditText.setEditStatus(new SearchEditText.SearchStatusListener() {
            @Override
            public void onStatusChanged(boolean isOnEdit) {
                // Entering edit mode turns the button into cancel, shows the history again and
                // clears the keyword, so submitting the same word afterwards still counts as a
                // change in updateKeyword.
                if (isOnEdit) {

                    searchButton.setText(R.string.search_cancel);
                    showHistoryPanel();
                    keywordSubject.onNext("");

                } else {
                    searchButton.setText(R.string.search_search);
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware search key; returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {

                    search(searchEditText.getText().toString());

                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter is caught for keyboards that do not send the search action; onKey fires
                // for both key down and key up, and the repeated keyword is filtered out in
                // updateKeyword.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    search(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });


    }


    /**
     * With an empty field the button acts as cancel and closes the screen; otherwise it submits
     * the text.
     */
    public void onSearchBtnClick(View view) {
        if (searchEditText == null || TextUtils.isEmpty(searchEditText.getText())) {
            finishWithSlide(isSwipeBackEnable());
        } else {
            search(searchEditText.getText().toString());
        }
    }

    /**
     * The argument is used only for the blank check, where whitespace-only counts as blank; the
     * value emitted is read again from the field, untrimmed.
     */
    private void search(String keyword) {

        if (TextUtils.isEmpty(keyword.trim())) {
            ToastUtils.showMessage(BaseApp.app.getString(R.string.search_edt_empty));
        } else {
            updateKeyword(searchEditText.getText().toString());
        }

    }

    private void updateKeyword(String keyword) {

        // Emits only on change, so repeated submissions of the same keyword do not restart the
        // searches of subscribers.
        synchronized (this) {
            if (!keywordSubject.getValue().equals(keyword)) {
                keywordSubject.onNext(keyword);
            }
        }

    }

    /**
     * History and results are never shown together: showing one panel hides the other.
     */
    private void showHistoryPanel() {

        hideResultPanel();
        historyContainer.setVisibility(View.VISIBLE);

    }

    private void hideHistoryPanel() {

        historyContainer.setVisibility(View.GONE);

    }

    private void showResultPanel() {
        hideHistoryPanel();
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void hideResultPanel() {
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    private void hideKeyboard() {

        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

    }


    /**
     * Adds one tab per SearchTab in array order, which must match the pager positions produced by
     * SearchPagerAdapter.
     */
    private void setupTabs() {
        for (SearchTab searchTab : tabs) {
            TabLayout.Tab tab = tabLayout.newTab().setText(searchTab.title);
            tabLayout.addTab(tab);
        }

        applyTabMargins(tabLayout);
    }


    /**
     * 设置tab标签的左右间距
     */
    private void applyTabMargins(TabLayout tabLayout) {
        final Context context = this.getContext();
        int wdp = DensityUtil.dp2px(context, 10.0F);

        int childCount = tabLayout.getTabCount();
        for (int index = 0; index < childCount; index++) {
            // The TabLayout's first child is the strip that holds one view per tab; those views
            // are the ones given margins.
            View tabFrameLayout = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(index);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tabFrameLayout.getLayoutParams();

            // Every tab gets a 10dp left margin and the last also a 10dp right margin, e.g. with
            // six tabs, indexes 0 to 4 get only a left margin and index 5 gets both.
            if (index == childCount - 1) {
                mlp.setMargins(wdp, 0, wdp, 0);
            } else {
                mlp.setMargins(wdp, 0, 0, 0);
            }


            tabFrameLayout.requestLayout();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions with no existing fragment, so each
     * page's type is set once, when its fragment is created.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {

        SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            SearchResultFragment fragment = new SearchResultFragment();
            fragment.setPageType(tabs[position].type);

            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

}
