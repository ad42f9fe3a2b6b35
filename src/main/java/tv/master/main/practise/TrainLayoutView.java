/*
 * Shows a vertical stack of hot training categories, each one a header above a horizontal list of
 * trainings. setData reuses child views already created, inflates more through createCategoryView
 * when there are more categories than children, and hides surplus children otherwise. bindCategory
 * then puts a category's name and trainings into a child. Tapping a header opens that category's
 * training list, and tapping a training opens its detail page. The context passed in must be an
 * Activity, because init casts it.
 */
package tv.master.main.practise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.jce.YaoGuo.HotTrainingCategory;
import tv.master.jce.YaoGuo.Training;
import tv.master.util.DensityUtil;

public class TrainLayoutView extends LinearLayout {
    public TrainLayoutView(Context context) {
        this(context, null);
    }

    public TrainLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Set in init from the constructor's context; createCategoryView inflates with it, and the
     * header listener navigates from it.
     */
    private Activity activity;

    /**
     * Needs a non-null list, since size is read at once. Example: 3 children and 5 categories
     * rebind the 3 children and create 2 more; 5 children and 2 categories rebind 2 and hide 3.
     * Hidden children stay attached and a later call shows them again.
     */
    public void setData(ArrayList<HotTrainingCategory> categories) {
        int numCate = categories.size();
        int childCount = getChildCount();
        // Equal counts take the else branch, which rebinds every child and hides none.
        if (numCate > childCount) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.setVisibility(VISIBLE);
                bindCategory(child, categories.get(i));
            }

            for (int i = childCount; i < numCate; i++) {
                View child = createCategoryView();
                addView(child);
                bindCategory(child, categories.get(i));
            }
        } else {
            for (int i = 0; i < numCate; i++) {
                View child = getChildAt(i);
                child.setVisibility(VISIBLE);
                bindCategory(child, categories.get(i));
            }

            for (int i = numCate; i < childCount; i++) {
                View child = getChildAt(i);
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * The cast assumes child came from createCategoryView, which installs a RecommendAdapter on
     * its list.
     */
    private void bindCategory(View child, HotTrainingCategory category) {
        TextView tvCategory = (TextView) child.findViewById(R.id.tv_header);
        tvCategory.setText(category.categoryName);
        // The tag carries the category to the header's click listener, so rebinding a reused child
        // also changes where its header leads.
        tvCategory.setTag(category);

        RecyclerView recyclerView = (RecyclerView) child.findViewById(R.id.recycler_list);
        RecommendAdapter adapter = (RecommendAdapter) recyclerView.getAdapter();
        adapter.setTrainings(category.trainings);
        adapter.notifyDataSetChanged();
    }


    @SuppressLint("InflateParams")
    private View createCategoryView() {
        // Inflated without a parent, hence the suppressed lint warning; setData adds it to this
        // layout afterwards.
        View child = LayoutInflater.from(activity).inflate(R.layout.fragment_practise_train, null);
        TextView tvCategory = (TextView) child.findViewById(R.id.tv_header);
        tvCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HotTrainingCategory category = (HotTrainingCategory) view.getTag();
                ActivityNavigator.openTrainingList(activity, 3, category.categoryId, category.categoryName);
            }
        });

        RecyclerView recyclerView = (RecyclerView) child.findViewById(R.id.recycler_list);
        // Nested scrolling is off so vertical drags go to the enclosing page.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        final RecommendAdapter adapter = new RecommendAdapter();
        adapter.setOnItemClickListener(new RecommendAdapter.TrainingClickListener() {
            @Override
            public void onTrainingClick(Training training, int position) {
                if (training != null) {
                    ActivityNavigator.openTrainingDetail(getContext(), training.trainingId);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // 设置Decoration
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets a 10dp left margin, and only the last item also gets a right
                // margin. With 4 items, position 3 has both margins and positions 0 to 2 only the
                // left one.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = adapter.getItemCount();
                int margin = DensityUtil.dpToPx(getContext(), 10.0F);
                outRect.left = margin;
                if (position == itemCount - 1) {
                    outRect.right = margin;
                }
            }
        });
        return child;
    }


    private void init(Context context) {
        // Vertical, so categories stack one below another.
        setOrientation(VERTICAL);
        activity = (Activity) context;


    }


}
