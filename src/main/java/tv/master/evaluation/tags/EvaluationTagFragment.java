/*
 * Shows one evaluation tag page: a title, a description, and a tab strip whose pages hold
 * selectable tag chips grouped by parent tag. initData hands the fragment arguments to the
 * presenter, and lazyLoad then asks the presenter for the tags. The presenter answers through
 * showTitle, showDescription and showTags, or through closePage. Selection state lives in the
 * presenter, and both chip clicks and page changes read it back to set each chip's selected flag.
 */
package tv.master.evaluation.tags;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hhl.library.FlowTagLayout;

import java.util.List;

import tv.master.R;
import tv.master.basemvp.fragment.LazyMVPFragment;
import tv.master.jce.YaoGuo.EvaluationParentTag;
import tv.master.jce.YaoGuo.EvaluationSubTag;
import tv.master.util.DensityUtil;

public class EvaluationTagFragment extends LazyMVPFragment<TagPresenter> implements TagContract.TagView {
    /**
     * Argument key for the index of the evaluation item to show. TagPresenter.loadArguments reads
     * the same key as a literal string, so both must change together.
     */
    public static final String KEY_INDEX = "index";
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    private TagPagerAdapter pagerAdapter;

    public static EvaluationTagFragment newInstance(int tagIndex) {
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, tagIndex);
        EvaluationTagFragment fragment = new EvaluationTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluation_tag;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // loadTags uses the tag index set here, so this call must run before loadTags.
        presenter.loadArguments(getArguments());
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void lazyLoad() {
        presenter.loadTags();
    }

    @Override
    public void onVisible() {
        presenter.refreshState();
    }
    @Override
    public void onInvisible() {
        presenter.onDestroyView();
    }
    @Override
    public void showTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void showDescription(String desc) {
        tv_desc.setText(desc);
    }

    @Override
    public void showTags(List<EvaluationParentTag> tags) {
        // The adapter is kept in a field because the page-change listener reads its cached page
        // views.
        viewPager.setAdapter(pagerAdapter = new TagPagerAdapter(getContext(), tags));
        tabLayout.setupWithViewPager(viewPager);
        // The pager adapter supplies no page titles, so the tab texts are set by hand. Tab i
        // matches tags.get(i) because the adapter's count is the size of the same list.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(tags.get(i).name);
        }
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Syncs the selected state of the tag views on the newly selected page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // There is no adapter before showTags, and a page that has not been instantiated has
            // no cached view; in both cases nothing happens.
            if (pagerAdapter == null) return;
            View view = pagerAdapter.pageViews.get(position);
            if (view == null) return;
            FlowTagLayout tagLayout = (FlowTagLayout) view.findViewById(R.id.flow_layout);
            // Chips are built once per page and kept, so their selected flags can lag behind the
            // presenter. This loop reapplies the presenter's state to each chip, using the
            // EvaluationSubTag held in the chip's tag.
            for (int i = 0; i < tagLayout.getChildCount(); i++) {
                View childAt = tagLayout.getChildAt(i);
                EvaluationSubTag subTag = (EvaluationSubTag) childAt.getTag();
                if (presenter.isTagSelected(subTag.id)) {
                    childAt.setSelected(true);
                } else {
                    childAt.setSelected(false);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private class TagPagerAdapter extends PagerAdapter {
        /**
         * Page views by position. They are kept after destroyItem, so a page keeps its chips when
         * it comes back.
         */
        private SparseArray<View> pageViews;
        private List<EvaluationParentTag> tagGroups;
        /**
         * Sizes are computed lazily by ensureDimens; zero and null mean not yet computed.
         */
        private int tagPaddingV;
        private int tagPaddingH;
        private ViewGroup.MarginLayoutParams tagLayoutParams;
        private LayoutInflater inflater;

        public TagPagerAdapter(Context context, List<EvaluationParentTag> parentTags) {
            this.tagGroups = parentTags;
            this.pageViews = new SparseArray<>();
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return tagGroups == null ? 0 : tagGroups.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in pageViews so instantiateItem can reuse it.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached view was removed from the container in destroyItem, so it can be added
            // again below.
            View view = pageViews.get(position);
            if (view == null) {
                EvaluationParentTag tag = tagGroups.get(position);
                view = inflater.inflate(R.layout.layout_evaluation_tag, container, false);
                FlowTagLayout tagLayout = (FlowTagLayout) view.findViewById(R.id.flow_layout);
                // A parent tag with null or empty subTags yields a page with no chips.
                if (tag.subTags != null && tag.subTags.size() > 0) {
                    for (EvaluationSubTag subTag : tag.subTags) {
                        tagLayout.addView(createTagView(container.getContext(), subTag));
                    }
                }
                pageViews.put(position, view);
            }
            container.addView(view);
            return view;
        }

        /**
         * Converts the dp sizes once and reuses them for every chip: 4 dp vertical and 13 dp
         * horizontal padding, and 8 dp right and bottom margins.
         */
        private void ensureDimens(Context context) {
            if (tagPaddingV == 0) {
                tagPaddingV = DensityUtil.dpToPx(context, 4.0F);
            }
            if (tagPaddingH == 0) {
                tagPaddingH = DensityUtil.dpToPx(context, 13.0F);
            }
            if (tagLayoutParams == null) {
                tagLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tagLayoutParams.rightMargin = DensityUtil.dpToPx(context, 8.0F);
                tagLayoutParams.bottomMargin = DensityUtil.dpToPx(context, 8.0F);
            }
        }

        private TextView createTagView(Context context, EvaluationSubTag tag) {
            ensureDimens(context);
            TextView textView = new TextView(context);
            textView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
            // The same layout params object is set on every chip this adapter creates.
            textView.setLayoutParams(tagLayoutParams);
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.drawable_text_evaluation_tag));
            textView.setTextSize(13);
            textView.setText(tag.name);
            ViewCompat.setBackground(textView, ContextCompat.getDrawable(context, R.drawable.background_course_round_tag));
            textView.setOnClickListener(tagClickListener);
            textView.setTag(tag);
            // The initial state comes from the presenter, so a chip whose tag was chosen earlier
            // starts out selected.
            textView.setSelected(presenter.isTagSelected(tag.id));
            return textView;
        }

        private View.OnClickListener tagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvaluationSubTag tag = (EvaluationSubTag) view.getTag();
                // Selecting asks the presenter, and the chip shows as selected only if selectTag
                // returns true. Deselecting always clears the chip.
                if (!presenter.isTagSelected(tag.id)) {
                    boolean continued = presenter.selectTag(tag.id);
                    view.setSelected(continued);
                } else {
                    presenter.removeTag(tag.id);
                    view.setSelected(false);
                }
            }
        };
    }
}
