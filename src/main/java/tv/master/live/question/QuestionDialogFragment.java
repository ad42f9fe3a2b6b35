/*
 * Shows a lesson's question panel as a dialog with two pages, existing questions and asking. It
 * sits at the bottom at full width in portrait, and as a 360dp panel at the right at full height
 * in landscape. The lesson id and source value arrive as arguments, are read in onCreate, and are
 * passed to the child fragments the pager adapter creates. The children call back through two
 * interfaces. The ask page's reset switches to the existing page and reloads it, and the existing
 * page's ask click switches to the ask page. setInitialTab only takes effect if called before the
 * view is created.
 */
package tv.master.live.question;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FixedDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import tv.master.R;
import tv.master.common.AppUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class QuestionDialogFragment extends FixedDialogFragment implements QuestionAskFragment.InputResetListener, QuestionExistFragment.AskListener {

    /**
     * These constants double as page positions in the adapter, the pager and the tab strip.
     */
    public static final int    TAB_EXISTING    = 0;
    public static final int    TAB_ASK         = 1;
    private             int    lessonId;
    /**
     * Read only once, in setupViewPager during onCreateView.
     */
    private             int    initialTab      = TAB_EXISTING;
    private             int source = 0;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Set in instantiateItem and stays null until the existing-questions page has been
     * instantiated. onInputReset does nothing while it is null.
     */
    private QuestionExistFragment existFragment;
    private DialogInterface.OnDismissListener dismissListener;
    public QuestionDialogFragment() {
    }

    public static QuestionDialogFragment newInstance(int lessonId) {
        // Callers that pass no source get 0 as the "from" argument.
        return newInstance(lessonId, 0);
    }

    public static QuestionDialogFragment newInstance(int lessonId,int from) {
        QuestionDialogFragment fragment = new QuestionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setInitialTab(int tab) {
        this.initialTab = tab;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * When arguments are present, onCreate overwrites this with the lessonId argument. Pages
     * already built keep the id they were created with.
     */
    public void setLessonId(int lessonId){
        this.lessonId = lessonId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            lessonId = args.getInt("lessonId");
            source = args.getInt("from");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PopMenuDialog dialog = new PopMenuDialog(getActivity());
        // In landscape only, the title bar is removed before the dialog gets content.
        if (!AppUtils.isPortrait(getContext())) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The external listener runs after the fragment's own dismiss handling.
        if(dismissListener != null) dismissListener.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_question_audience, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.view_content);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        setupViewPager();
        setupTabs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupViewPager() {
        // getChildFragmentManager keeps the page fragments owned by this dialog fragment, not by
        // the activity.
        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a switch to the ask page is reported.
                if (position == TAB_ASK) {
                    StatisticsEvent.LIVE_QUESTION_TAB_ASK.report();
                }
            }
        });
        // This must come after setAdapter, because the pager has no pages to select before that.
        viewPager.setCurrentItem(initialTab);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if(d != null) {
            Window w = d.getWindow();
            if (w != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                // Screen metrics come from the default display and supply the full width in
                // portrait or the full height in landscape.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (AppUtils.isPortrait(getContext())) {
                    w.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // Portrait: a full-width sheet 300dp tall pinned to the bottom.
                    w.setLayout(metrics.widthPixels, DensityUtil.dip2px(getContext(), 300f));
                } else {
                    w.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    // Landscape: a 360dp-wide panel against the right edge at full height.
                    // Immersive flags are applied to the decor view only in this branch.
                    w.setLayout(DensityUtil.dip2px(getContext(), 360f), metrics.heightPixels);
                    View decorView = w.getDecorView();
                    if(decorView != null)
                        decorView.setSystemUiVisibility(DensityUtil.getImmersiveFlags());
                }
            }
        }
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The TabLayout's first child is the strip that holds the tab views. Indexes 0 and 1 match
        // the adapter's two pages, and the tabs exist only after setupWithViewPager has run. Each
        // tab gets a 48dp margin on both sides.
        ViewGroup tabStrip = (ViewGroup)tabLayout.getChildAt(0);
        View tab = tabStrip.getChildAt(0);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tab.getLayoutParams();
        int margin = DensityUtil.dip2px(getContext(),48f);
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        tab.setLayoutParams(layoutParams);
        tab = tabStrip.getChildAt(1);
        layoutParams = (ViewGroup.MarginLayoutParams)tab.getLayoutParams();
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        tab.setLayoutParams(layoutParams);
    }

    //inner class

    private class QuestionPagerAdapter extends FragmentPagerAdapter {

        QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always two pages, at positions TAB_EXISTING and TAB_ASK.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == TAB_EXISTING) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for a position.
                // instantiateItem sets existFragment and the listeners, for restored pages too.
                return QuestionExistFragment.newInstance(lessonId);
            } else {
                // Any position other than TAB_EXISTING builds the ask page, which gets the source
                // value as well as the lesson id.
                return QuestionAskFragment.newInstance(lessonId,source);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment already attached under this position's tag, or one from
            // getItem. The listener wiring below therefore covers both new and reused pages.
            Object item = super.instantiateItem(container, position);
            if (item instanceof QuestionExistFragment) {
                existFragment = (QuestionExistFragment) item;
                existFragment.setListener(QuestionDialogFragment.this);
            } else if (item instanceof QuestionAskFragment) {
                ((QuestionAskFragment) item).setListener(QuestionDialogFragment.this);
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == TAB_EXISTING ? "已有问题" : "提问";
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so instantiateItem runs again and the listeners are re-bound.
            return POSITION_NONE;
        }
    }

    //interface

    @Override
    public void onInputReset() {
        // If the existing page was never instantiated, the reset neither switches tabs nor
        // reloads.
        if (existFragment != null) {
            viewPager.setCurrentItem(TAB_EXISTING);
            existFragment.loadQuestions();
        }
    }

    @Override
    public void onAskClicked() {
        viewPager.setCurrentItem(TAB_ASK);
    }

}
