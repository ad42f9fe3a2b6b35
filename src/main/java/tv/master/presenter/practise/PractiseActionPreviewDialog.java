/*
 * Shows a full-screen pager of training action images, each with its nickname, moved only by the
 * previous and next buttons because swiping is disabled. showActions supplies the list and the
 * starting page. The examine button downloads the current image through Glide; once the file
 * exists, it passes the image url to the ResultListener and calls closeDialog. Any dismissal
 * disposes a pending download and calls onClosed.
 */
package tv.master.presenter.practise;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ViewPagerScroller;
import com.bumptech.glide.Glide;
import com.duowan.ark.app.BaseApp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.api.RxUtil;
import tv.master.common.AppUtils;
import tv.master.common.ToastUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.jce.YaoGuo.UserLivingTrainingAction;
import tv.master.ui.GlideImageLoader;
import tv.master.ui.ScrollableViewPager;

public class PractiseActionPreviewDialog extends PopMenuDialog implements DialogInterface.OnDismissListener, View.OnClickListener
{
	private Context context;
	private TextView closeButton;
	private ImageButton prevButton;
	private ImageButton nextButton;
	private ScrollableViewPager viewPager;

	private PreviewPagerAdapter adapter;

	private List<UserLivingTrainingAction> actions;
	private PractiseExamineDialog.ResultListener listener;
	private Button examineButton;

	public PractiseActionPreviewDialog(Context context)
	{
		super(context);
		this.context = context;

		// Window features must be requested before setContentView, which initViews calls next, so
		// this check comes first.
		if (!AppUtils.isPortrait(context)) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		setOnDismissListener(this);

		initViews();
		// Runs after the content is set, so the layout parameters apply to the inflated window.
		initWindow();
	}

	private void initViews()
	{
		setContentView(R.layout.dialog_practise_action_preview);

		closeButton = (TextView) findViewById(R.id.btn_close_preview);
		closeButton.setOnClickListener(this);

		prevButton = (ImageButton) findViewById(R.id.btn_pre_preview);
		prevButton.setOnClickListener(this);

		nextButton = (ImageButton) findViewById(R.id.btn_next_preview);
		nextButton.setOnClickListener(this);

		examineButton = (Button) findViewById(R.id.btn_examine);
		examineButton.setOnClickListener(this);

		viewPager = (ScrollableViewPager) findViewById(R.id.preview_viewpager);
		// With swiping off, pages change only through setCurrentItem from showActions and the prev
		// and next buttons.
		viewPager.setScrollable(false);

		viewPager.addOnPageChangeListener(pageChangeListener);

		initScroller();

		adapter = new PreviewPagerAdapter();
		viewPager.setAdapter(adapter);
	}

	private void initWindow()
	{
		Window window = getWindow();
		if (window != null) {
			// A transparent background and zero decor padding let the MATCH_PARENT size reach the
			// screen edges.
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(lp);
		}
	}

	// Swaps the ViewPager's private scroller through reflection
	private void initScroller()
	{
		// Any failure is only printed, and the pager keeps its own scroller.
		try {
			Field mScroller;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
			mScroller.set(viewPager, scroller);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The list is held by reference and the pager is refreshed from it. Prev and next are hidden
	 * here for one item or fewer; otherwise their visibility is set by onPageSelected.
	 */
	public void showActions(List<UserLivingTrainingAction> actions, int index)
	{
		this.actions = actions;
		adapter.notifyDataSetChanged();
		viewPager.setCurrentItem(index);
		if (actions.size() <= 1) {
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
		}
	}

	public void setListener(PractiseExamineDialog.ResultListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		if (v.equals(closeButton)) {
			closeDialog();
		} else if (v.equals(prevButton)) {
			// ViewPager clamps an out-of-range target, so a tap past either end stays on the edge
			// page.
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
		} else if (v.equals(nextButton)) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
		} else if (v.equals(examineButton)) {
			if (listener != null) {
				// The download only starts when a listener is set, because the result is delivered
				// solely to it.
				final String url = actions.get(viewPager.getCurrentItem()).url;
				loadImage(url);
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// Disposing stops a pending download so its callbacks don't run after the dialog is gone.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}

		if (listener != null) {
			listener.onClosed();
		}
	}

	private class PreviewPagerAdapter extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			return actions == null ? 0 : actions.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Inflated without a parent and added to the container by hand. The returned view is
			// the key that isViewFromObject and destroyItem receive.
			View layout = getLayoutInflater().inflate(R.layout.item_practise_action_preview, null);

			ImageView imageView = (ImageView) layout.findViewById(R.id.preview_image);

			UserLivingTrainingAction action = actions.get(position);
			TextView nickname = (TextView) layout.findViewById(R.id.preview_nickname);
			nickname.setText(action.nickname);

			GlideImageLoader.displayImageWithTransform(action.url, imageView, 3);
			container.addView(layout);
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object)
		{
			super.setPrimaryItem(container, position, object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageSelected(int position)
		{
			// The first-page check comes first: prev is hidden on page 0 and next on the last
			// page.
			if (position == 0) {
				prevButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
			} else if (position == actions.size() - 1) {
				prevButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.GONE);
			} else {
				prevButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
		}
	};

	/**
	 * Holds only the latest download; each examine tap replaces it, and onDismiss disposes
	 * whichever one is current.
	 */
	private Disposable disposable;

	// Hands the url to the listener only once the image is in Glide's cache
	private void loadImage(final String url) {
		disposable = Observable.just(url)
				.map(new Function<String, File>()
				{
					@Override
					public File apply(String s) throws Exception
					{
						// Future.get blocks for up to 500 ms and throws a TimeoutException if the
						// file isn't ready; that error reaches the second consumer, which shows a
						// toast.
						return Glide.with(BaseApp.app).load(s).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
								.get(500, TimeUnit.MILLISECONDS);
					}
				})
				.compose(RxUtil.<File>observable_io2main())
				.subscribe(new Consumer<File>()
						{
							@Override
							public void accept(File file) throws Exception
							{
								// A null or missing file shows a retry toast and leaves the dialog
								// open.
								if (file == null || !file.exists()) {
									ToastUtils.showMessage("图片暂未加载完毕，请稍后重试(-1)");
								} else {
									if (listener != null) {
										// The listener receives the url, not the cached file's
										// path.
										listener.onPreviewLoaded(url);
										closeDialog();
									}
								}
							}
						},
						new Consumer<Throwable>()
						{
							@Override
							public void accept(Throwable throwable) throws Exception
							{
								ToastUtils.showMessage("图片暂未加载完毕，请稍后重试");
							}
						});
	}

}
