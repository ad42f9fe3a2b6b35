/*
 * Draws a horizontal row of page-indicator dots as a RecyclerView. setCount sets how many dots
 * exist and dotSelect marks one as selected; each change makes the adapter rebind every dot with
 * the selected or unselected image. Dot spacing comes from XML attributes and is applied as right
 * padding on each dot.
 */
package tv.master.module.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tv.master.R;

public class DotsView extends RecyclerView {

	private int mCount = 0;
	private float mSize;// 圆点的大小
	private float mSpace;// 圆点之间的距离
	private int mBackground = 0;
	/**
	 * -1 means nothing is selected; dotSelect only accepts indices inside the current count.
	 */
	private int mSelectedIndex = -1;
	private DotsViewAdapter mAdapter = new DotsViewAdapter();

	private class RecGameViewHolder extends ViewHolder {

		public RecGameViewHolder(View itemView) {
			super(itemView);
		}

	}

	private class DotsViewAdapter extends RecyclerView.Adapter {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = createDot();
			RecGameViewHolder holder = new RecGameViewHolder(itemView);
			itemView.setTag(holder);
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (mSelectedIndex == position) {
				((ImageView) holder.itemView).setImageResource(R.drawable.banner_dot_select);
			} else {
				((ImageView) holder.itemView).setImageResource(R.drawable.banner_dot_unselect);
			}
		}

		@Override
		public int getItemCount() {
			return mCount;
		}

	}

	/**
	 * Skips init, so a dot view built in code keeps zero size and spacing.
	 */
	public DotsView(Context context) {
		super(context);
	}

	public DotsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DotsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Layout manager and adapter are attached only here, so a DotsView that was never inflated
		// shows no dots.
		setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		setAdapter(mAdapter);

	}

	public void dotSelect(int i) {
		// Out-of-range or unchanged indices are ignored, which avoids a full rebind when the same
		// page is reported again.
		if (i < 0 || i >= mCount || mSelectedIndex == i) {
			return;
		}

		mSelectedIndex = i;
		mAdapter.notifyDataSetChanged();
	}

	public void setCount(int count) {
		// Negative counts are treated as zero; an unchanged count triggers no refresh.
		if (count <= 0) {
			count = 0;
		}
		if (mCount != count) {
			mCount = count;
			mAdapter.notifyDataSetChanged();
		}
	}

	private void init(Context context, AttributeSet attrs) {

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotsView);
		// attribute indexes within R.styleable.DotsView: 0 = dot size, 1 = dot spacing
		mSize = typedArray.getDimensionPixelSize(0, 0);
		mSpace = typedArray.getDimensionPixelSize(1, 0);
		typedArray.recycle();

	}

	private ImageView createDot() {
		ImageView dotView = new ImageView(getContext());
		// Spacing is applied as right padding, so the last dot carries it too.
		dotView.setPadding(0, 0, (int) mSpace, 0);
		return dotView;
	}

}
