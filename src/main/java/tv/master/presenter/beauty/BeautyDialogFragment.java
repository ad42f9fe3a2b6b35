/*
 * Shows the beauty panel as a dialog fragment: three seek bars, three style buttons, five presets,
 * three tabs and a filter list. onCreateView binds the views, loads the current values from the
 * BeautyConfig singleton, attaches listeners and then sets up the RecyclerView, in that order.
 * User changes leave this class only through BeautyListener; nothing here calls a BeautyConfig
 * setter, so values persist only if the listener stores them. The showing flag is set by show and
 * cleared by dismiss.
 */
package tv.master.presenter.beauty;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.common.AppUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.util.DensityUtil;

public class BeautyDialogFragment extends DialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	private static final String TAG = "BeautyDialogFragment";

	private View blankView;
	private SeekBar whiteningSeek;
	private SeekBar beautySeek;
	private SeekBar ruddySeek;
	private TextView styleSmoothButton;
	private TextView styleNaturalButton;
	private TextView styleObscureButton;
	private RecyclerView recyclerView;
	private FilterAdapter filterAdapter;
	private TextView tabBeautyButton;
	private TextView tabStyleButton;
	private TextView tabFilterButton;
	private View lineBeauty;
	private View lineStyle;
	private View lineFilter;

	private TextView defaultSetting0;
	private TextView defaultSetting1;
	private TextView defaultSetting2;
	private TextView defaultSetting3;
	private TextView defaultSetting4;

	private BeautyListener listener;
	/**
	 * Set by show just before committing the add, cleared by dismiss, and reported by isShowing.
	 */
	private boolean showing = false;
	/**
	 * Filled in onCreate from AppUtils.isPortrait. When true, onCreateDialog skips the no-title
	 * request, the filter list scrolls horizontally, and onStart sizes the window to the whole
	 * display.
	 */
	private boolean landscape;

	/**
	 * Callbacks receive raw values: style 0 to 2, matching the BeautyConfig constants, and levels
	 * as seek bar progress.
	 */
	public interface BeautyListener
	{
		void onStyleChanged(int style);
		void onWhiteningChanged(int level);
		void onBeautyChanged(int level);
		void onRuddyChanged(int level);
		void onFilterSelected(BeautyConfig.FilterItem item);
	}

	/**
	 * Looks up the same tag that show adds under, so while attached the same instance comes back.
	 * Otherwise a new, unattached fragment is returned.
	 */
	public static BeautyDialogFragment findOrCreate(FragmentManager fm)
	{
		BeautyDialogFragment fragment = (BeautyDialogFragment) fm.findFragmentByTag("BeautyDialogFragment");
		if (fragment == null) {
			fragment = new BeautyDialogFragment();
		}
		return fragment;
	}

	public void setListener(BeautyListener listener)
	{
		this.listener = listener;
	}

	public void show(FragmentManager fm)
	{
		// The FragmentManager rejects adding a fragment that is already added, so a second show
		// while attached only logs.
		if (isAdded()) {
			Logger.warn("DialogFragment isAdded = true!");
			return;
		}
		if (fm != null) {
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			if (fragmentTransaction != null) {
				showing = true;
				// commitAllowingStateLoss lets this run even after the host has saved its state;
				// the cost is that the add may be lost if that state is later restored.
				fragmentTransaction.add(this, "BeautyDialogFragment").commitAllowingStateLoss();
			}
		}
	}

	public boolean isShowing()
	{
		return showing;
	}

	@Override
	public void dismiss()
	{
		// Allows dismissal after state is saved, mirroring show.
		super.dismissAllowingStateLoss();
		showing = false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		landscape = AppUtils.isPortrait(getContext());
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Window features must be requested before the dialog's content is set, which the fragment
		// does later, so the no-title request happens here.
		PopMenuDialog dialog = new PopMenuDialog(getActivity());

		if(!landscape){
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.dialog_beauty, container, false);

		bindViews(view);

		// Runs before bindListeners, so the setProgress calls inside it fire no seek bar
		// callbacks. selectStyle does call the listener if one was set before show.
		initData();

		bindListeners();

		// Attaches the filterAdapter that initData just created; running this before initData
		// would attach a null adapter.
		initRecyclerView();

		return view;
	}

	private void bindListeners()
	{
		blankView.setOnClickListener(this);
		styleSmoothButton.setOnClickListener(this);
		styleNaturalButton.setOnClickListener(this);
		styleObscureButton.setOnClickListener(this);

		tabBeautyButton.setOnClickListener(this);
		tabStyleButton.setOnClickListener(this);
		tabFilterButton.setOnClickListener(this);

		defaultSetting0.setOnClickListener(this);
		defaultSetting1.setOnClickListener(this);
		defaultSetting2.setOnClickListener(this);
		defaultSetting3.setOnClickListener(this);
		defaultSetting4.setOnClickListener(this);

		whiteningSeek.setOnSeekBarChangeListener(this);
		beautySeek.setOnSeekBarChangeListener(this);
		ruddySeek.setOnSeekBarChangeListener(this);
	}

	private void initRecyclerView() {
		if (landscape) {
			// Auto-measure is turned off on both layout managers.
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
			layoutManager.setAutoMeasureEnabled(false);
			recyclerView.setLayoutManager(layoutManager);
		} else {
			// Three columns when the flag is false.
			RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
			layoutManager.setAutoMeasureEnabled(false);
			recyclerView.setLayoutManager(layoutManager);
		}
		recyclerView.setAdapter(filterAdapter);
		recyclerView.setHasFixedSize(false);
	}

	private void bindViews(View view)
	{
		blankView = view.findViewById(R.id.view_blank);

		whiteningSeek = (SeekBar) view.findViewById(R.id.whitening_seek);
		beautySeek = (SeekBar) view.findViewById(R.id.beauty_seek);
		ruddySeek = (SeekBar) view.findViewById(R.id.ruddy_seek);

		styleSmoothButton = (TextView) view.findViewById(R.id.btn_style_smooth);
		styleNaturalButton= (TextView) view.findViewById(R.id.btn_style_natural);
		styleObscureButton = (TextView) view.findViewById(R.id.btn_style_obscure);

		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

		tabBeautyButton = (TextView) view.findViewById(R.id.btn_tab_beauty);
		tabStyleButton= (TextView) view.findViewById(R.id.btn_tab_style);
		tabFilterButton = (TextView) view.findViewById(R.id.btn_tab_filter);

		lineBeauty = view.findViewById(R.id.line_beauty);
		lineStyle = view.findViewById(R.id.line_style);
		lineFilter = view.findViewById(R.id.line_filter);

		defaultSetting0 = (TextView) view.findViewById(R.id.btn_default_setting_0);
		defaultSetting1 = (TextView) view.findViewById(R.id.btn_default_setting_1);
		defaultSetting2 = (TextView) view.findViewById(R.id.btn_default_setting_2);
		defaultSetting3 = (TextView) view.findViewById(R.id.btn_default_setting_3);
		defaultSetting4 = (TextView) view.findViewById(R.id.btn_default_setting_4);
	}

	private void initData()
	{
		// The adapter shares the BeautyConfig list, so both see the same items.
		filterAdapter = new FilterAdapter(BeautyConfig.getInstance().getFilters());
		filterAdapter.setSelectedIndex(BeautyConfig.getInstance().getFilterIndex(getContext()));
		// Posted so the scroll runs after this method returns and initRecyclerView has given the
		// list its adapter and layout manager.
		this.recyclerView.post(new Runnable()
		{
			@Override
			public void run()
			{
				recyclerView.scrollToPosition(BeautyConfig.getInstance().getFilterIndex(getContext()));
			}
		});
		// The beauty tab is shown first each time the view is created.
		selectTab(0);
		// Selects the stored style's button; if that button wasn't already selected, this also
		// sends onStyleChanged with the stored value.
		selectStyle(BeautyConfig.getInstance().getStyle(getContext()));
		// Stored levels 0 to 9 become progress unchanged; the bars' maximum comes from the layout.
		whiteningSeek.setProgress(BeautyConfig.getInstance().getWhiteningLevel(getContext()));
		beautySeek.setProgress(BeautyConfig.getInstance().getBeautyLevel(getContext()));
		ruddySeek.setProgress(BeautyConfig.getInstance().getRuddyLevel(getContext()));
	}

	@Override
	public void onClick(View v)
	{
		// Dispatches by view id. Blank-area taps dismiss, the style and tab buttons pass 0 to 2,
		// and the presets pass 0 to 4.
		switch (v.getId()) {
			case R.id.view_blank:
				dismiss();
				break;
			case R.id.btn_style_smooth:
				selectStyle(0);
				break;
			case R.id.btn_style_natural:
				selectStyle(1);
				break;
			case R.id.btn_style_obscure:
				selectStyle(2);
				break;
			case R.id.btn_default_setting_0:
				applyPreset(0);
				break;
			case R.id.btn_default_setting_1:
				applyPreset(1);
				break;
			case R.id.btn_default_setting_2:
				applyPreset(2);
				break;
			case R.id.btn_default_setting_3:
				applyPreset(3);
				break;
			case R.id.btn_default_setting_4:
				applyPreset(4);
				break;
			case R.id.btn_tab_beauty:
				selectTab(0);
				break;
			case R.id.btn_tab_style:
				selectTab(1);
				break;
			case R.id.btn_tab_filter:
				selectTab(2);
				break;
			default:
				break;
		}
	}

	/**
	 * Treats the three buttons as a radio group and notifies only when the chosen button was not
	 * already selected, so tapping the current style sends nothing. Values other than 0 to 2 do
	 * nothing.
	 */
	private void selectStyle(int style)
	{
		switch (style) {
			case 0:
				if (!styleSmoothButton.isSelected()) {
					styleSmoothButton.setSelected(true);
					styleNaturalButton.setSelected(false);
					styleObscureButton.setSelected(false);
					if (listener != null) {
						listener.onStyleChanged(0);
					}
				}
				break;
			case 1:
				if (!styleNaturalButton.isSelected()) {
					styleSmoothButton.setSelected(false);
					styleNaturalButton.setSelected(true);
					styleObscureButton.setSelected(false);
					if (listener != null) {
						listener.onStyleChanged(1);
					}
				}
				break;
			case 2:
				if (!styleObscureButton.isSelected()) {
					styleSmoothButton.setSelected(false);
					styleNaturalButton.setSelected(false);
					styleObscureButton.setSelected(true);
					if (listener != null) {
						listener.onStyleChanged(2);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Only moves the seek bars. Each setProgress that changes a value goes through
	 * onProgressChanged to the listener; for example, preset 2 sends whitening 5, beauty 6 and
	 * ruddy 5. A bar already at its target fires nothing.
	 */
	private void applyPreset(int preset)
	{
		switch (preset) {
			case 0:
				whiteningSeek.setProgress(0);
				beautySeek.setProgress(0);
				ruddySeek.setProgress(0);
				break;
			case 1:
				whiteningSeek.setProgress(4);
				beautySeek.setProgress(4);
				ruddySeek.setProgress(3);
				break;
			case 2:
				whiteningSeek.setProgress(5);
				beautySeek.setProgress(6);
				ruddySeek.setProgress(5);
				break;
			case 3:
				whiteningSeek.setProgress(7);
				beautySeek.setProgress(7);
				ruddySeek.setProgress(7);
				break;
			case 4:
				whiteningSeek.setProgress(9);
				beautySeek.setProgress(9);
				ruddySeek.setProgress(9);
				break;
			default:
				break;
		}
	}

	/**
	 * Shows the underline drawable and line view for the chosen tab only and hides the other two.
	 * Re-selecting the current tab, or passing a value outside 0 to 2, changes nothing.
	 */
	private void selectTab(int tab)
	{
		switch (tab) {
			case 0:
				if (!tabBeautyButton.isSelected()) {
					tabBeautyButton.setSelected(true);
					tabStyleButton.setSelected(false);
					tabFilterButton.setSelected(false);
					setTabDrawable(tabBeautyButton, R.drawable.tab_line);
					setTabDrawable(tabStyleButton, R.drawable.tab_line_blank);
					setTabDrawable(tabFilterButton, R.drawable.tab_line_blank);
					lineStyle.setVisibility(View.GONE);
					lineFilter.setVisibility(View.GONE);
					lineBeauty.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				if (!tabStyleButton.isSelected()) {
					tabBeautyButton.setSelected(false);
					tabStyleButton.setSelected(true);
					tabFilterButton.setSelected(false);
					setTabDrawable(tabBeautyButton, R.drawable.tab_line_blank);
					setTabDrawable(tabStyleButton, R.drawable.tab_line);
					setTabDrawable(tabFilterButton, R.drawable.tab_line_blank);
					lineBeauty.setVisibility(View.GONE);
					lineFilter.setVisibility(View.GONE);
					lineStyle.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				if (!tabFilterButton.isSelected()) {
					tabBeautyButton.setSelected(false);
					tabStyleButton.setSelected(false);
					tabFilterButton.setSelected(true);
					setTabDrawable(tabBeautyButton, R.drawable.tab_line_blank);
					setTabDrawable(tabStyleButton, R.drawable.tab_line_blank);
					setTabDrawable(tabFilterButton, R.drawable.tab_line);
					lineBeauty.setVisibility(View.GONE);
					lineStyle.setVisibility(View.GONE);
					lineFilter.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * setCompoundDrawables draws with the bounds already set on the drawable, so they are set to
	 * its minimum size first. The line goes at the bottom, and resource 0 clears all four
	 * drawables.
	 */
	private void setTabDrawable(TextView btn, int drawable)
	{
		if (drawable == 0) {
			btn.setCompoundDrawables(null, null, null, null);
		} else {
			Drawable lineDrawable = getResources().getDrawable(drawable);
			lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
			btn.setCompoundDrawables(null, null, null, lineDrawable);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Identifies the bar by reference and forwards every change, including programmatic ones
		// from applyPreset, since fromUser is not checked.
		if (seekBar.equals(whiteningSeek)) {
			if (listener != null) {
				listener.onWhiteningChanged(progress);
			}
		} else if (seekBar.equals(beautySeek)) {
			if (listener != null) {
				listener.onBeautyChanged(progress);
			}
		} else if (seekBar.equals(ruddySeek)) {
			if (listener != null) {
				listener.onRuddyChanged(progress);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The window is sized here, after the dialog exists. With the flag set it fills the
		// display; otherwise it takes the full height and a width from DensityUtil.dpToPx of 288,
		// and the system UI flags are set on the decor view.
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

				if(landscape)
					window.setLayout(dm.widthPixels, dm.heightPixels);
				else {
					window.setLayout(DensityUtil.dpToPx(getContext(), 288f), dm.heightPixels);

					View decor = window.getDecorView();
					if (decor != null) {
						decor.setSystemUiVisibility(DensityUtil.getSystemUiFlags());
					}
				}

				WindowManager.LayoutParams params = window.getAttributes();
				// A dim amount of 0 leaves the content behind the dialog undimmed.
				params.dimAmount = 0f;
				window.setAttributes(params);
			}
		}
	}

	/**
	 * Marks the row whose item index equals selectedIndex and keeps that row's ImageView in
	 * selectedView, so a click can flip the old and new views directly without rebinding the list.
	 */
	private class FilterAdapter extends RecyclerView.Adapter
	{
		private List<BeautyConfig.FilterItem> filters = new ArrayList<>();
		private int selectedIndex;
		private ImageView selectedView;

		public FilterAdapter(List<BeautyConfig.FilterItem> filters)
		{
			this.filters = filters;
		}

		void setSelectedIndex(int index)
		{
			this.selectedIndex = index;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			return createHolder(parent, viewType);
		}

		public FilterViewHolder createHolder(ViewGroup parent, int viewType)
		{
			View view = LayoutInflater.from(getContext()).inflate(R.layout.item_beauty_filter, parent, false);
			return new FilterViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder h, int position)
		{
			BeautyConfig.FilterItem item = this.filters.get(position);
			FilterViewHolder holder = ((FilterViewHolder) h);
			// Each bound row is explicitly set or cleared, because recycled holders keep their
			// previous selected state.
			if(item.index == selectedIndex){
				selectedView = holder.icon;
				selectedView.setSelected(true);
			}else{
				holder.icon.setSelected(false);
			}
			holder.icon.setBackgroundResource(item.selectorRes);
			// The tag carries the item so the holder's click handler can recover it from the view.
			holder.icon.setTag(item);
		}

		@Override
		public int getItemCount()
		{
			return filters == null ? 0 : filters.size();
		}

		private class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
		{
			ImageView icon;

			FilterViewHolder(View itemView)
			{
				super(itemView);
				this.icon = (ImageView) itemView.findViewById(R.id.image_icon);
				this.icon.setOnClickListener(this);
			}

			@Override
			public void onClick(View v)
			{
				// Moves the selection by toggling only the previous and new views, updates
				// selectedIndex for later binds, and then reports the item.
				BeautyConfig.FilterItem item = (BeautyConfig.FilterItem)v.getTag();
				if (item != null) {
					selectedView.setSelected(false);
					selectedView = (ImageView) v;
					selectedIndex = item.index;
					selectedView.setSelected(true);
					if (listener != null) {
						listener.onFilterSelected(item);
					}
				}
			}
		}
	}
}
