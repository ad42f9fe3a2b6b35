/*
 * Holds the app-wide beauty settings (a style, three levels and a selected filter), each cached in
 * a field and backed by PrefsUtil. Each getter reads its preference on first use, with -1 marking
 * a field not yet loaded. Each setter checks its range, updates the cache and writes the
 * preference only when the value actually changes. The filter list is built once in the
 * constructor, and every item's index equals its list position, which getFilterRes relies on.
 */
package tv.master.presenter.beauty;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Quartet;

import tv.master.R;
import tv.master.prefs.PrefsUtil;

public class BeautyConfig
{
	/**
	 * The only style values setStyle accepts; any other number is ignored.
	 */
	static final int STYLE_SMOOTH  = 0;
	static final int STYLE_NATURAL = 1;
	static final int STYLE_OBSCURE = 2;

	/**
	 * -1 means not yet read from preferences. The setters only ever store 0 or more, so a negative
	 * value is what triggers the lazy load in each getter.
	 */
	private int styleCurrent = -1;
	private int beautyLevel = -1;
	private int whiteningLevel = -1;
	private int ruddyLevel = -1;
	private int filterIndex = -1;

	private List<FilterItem> filters = new ArrayList<>();

	/**
	 * The JVM initializes this holder on the first call to getInstance, so the single instance is
	 * created lazily and exactly once without explicit locking.
	 */
	private static class SingletonHolder {
		private static final BeautyConfig INSTANCE = new BeautyConfig();
	}

	private BeautyConfig()
	{
		// Entry 0 has filterRes 0, the same value getFilterRes returns when the index is out of
		// range.
		filters.add(new FilterItem(0, 0, R.drawable.selector_original));
		filters.add(new FilterItem(1, R.drawable.filter_langman, R.drawable.selector_lang_man));
		filters.add(new FilterItem(2, R.drawable.filter_qingxin, R.drawable.selector_qing_xin));
		filters.add(new FilterItem(3, R.drawable.filter_weimei, R.drawable.selector_wei_mei));
		filters.add(new FilterItem(4, R.drawable.filter_fennen, R.drawable.selector_fen_nen));
		filters.add(new FilterItem(5, R.drawable.filter_huaijiu, R.drawable.selector_huai_jiu));
		filters.add(new FilterItem(6, R.drawable.filter_landiao, R.drawable.selector_lan_diao));
		filters.add(new FilterItem(7, R.drawable.filter_qingliang, R.drawable.selector_qing_lang));
		filters.add(new FilterItem(8, R.drawable.filter_rixi, R.drawable.selector_ri_xi));
	}

	/**
	 * Goes through the four getters, so any value not yet loaded is read from preferences here.
	 * The order is style, beauty, whitening, ruddy.
	 */
	public Quartet<Integer, Integer, Integer, Integer> getLevels(Context context) {
		return new Quartet<Integer, Integer, Integer, Integer>(
				getStyle(context),
				getBeautyLevel(context),
				getWhiteningLevel(context),
				getRuddyLevel(context));
	}

	public static BeautyConfig getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Returns the list itself rather than a copy, so the dialog's adapter works on this same list.
	 */
	List<FilterItem> getFilters()
	{
		return filters;
	}

	int getFilterIndex(Context context)
	{
		if (filterIndex < 0) {
			filterIndex = PrefsUtil.getInt(context, "filter_index", 0);
		}
		return filterIndex;
	}

	public int getFilterRes(Context context)
	{
		int index = getFilterIndex(context);
		// Only the upper bound is checked; for example, a stored index of 9 with nine entries
		// falls through and returns 0.
		if (index < filters.size()) {
			FilterItem item = filters.get(index);
			if (item != null) return item.filterRes;
		}
		return 0;
	}

	public void setFilter(Context context, FilterItem item)
	{
		// The comparison is against the raw field, so while it is still -1 any valid item is
		// written even if the stored preference already matches.
		if (context != null && item != null && filterIndex != item.index) {
			if (item.index >= 0 && item.index < filters.size() && item.filterRes >= 0) {
				filterIndex = item.index;
				PrefsUtil.putInt(context, "filter_index", filterIndex);
			}
		}
	}

	public int getStyle(Context context)
	{
		if (styleCurrent < 0) {
			styleCurrent = PrefsUtil.getInt(context, "style_current", 0);
		}
		return styleCurrent;
	}

	public void setStyle(Context context, int style)
	{
		if (style == STYLE_SMOOTH || style == STYLE_NATURAL || style == STYLE_OBSCURE) {
			if (styleCurrent != style) {
				styleCurrent = style;
				PrefsUtil.putInt(context, "style_current", styleCurrent);
			}
		}
	}

	public int getBeautyLevel(Context context)
	{
		if (beautyLevel < 0) {
			// 6 applies only when the preference has never been written; whitening and ruddy
			// default to 5.
			beautyLevel = PrefsUtil.getInt(context, "level_Beauty", 6);
		}
		return beautyLevel;
	}

	public void setBeautyLevel(Context context, int level)
	{
		// Levels outside 0 to 9 are dropped without effect; for example, 10 leaves both the cache
		// and the preference unchanged.
		if (level >= 0 && level <= 9) {
			if (beautyLevel != level) {
				beautyLevel = level;
				PrefsUtil.putInt(context, "level_Beauty", beautyLevel);
			}
		}
	}

	public int getWhiteningLevel(Context context)
	{
		if (whiteningLevel < 0) {
			whiteningLevel = PrefsUtil.getInt(context, "level_Whitening", 5);
		}
		return whiteningLevel;
	}

	public void setWhiteningLevel(Context context, int level)
	{
		if (level >= 0 && level <= 9) {
			if (whiteningLevel != level) {
				whiteningLevel = level;
				PrefsUtil.putInt(context, "level_Whitening", whiteningLevel);
			}
		}
	}

	public int getRuddyLevel(Context context)
	{
		if (ruddyLevel < 0) {
			ruddyLevel = PrefsUtil.getInt(context, "level_Ruddy", 5);
		}
		return ruddyLevel;
	}

	public void setRuddyLevel(Context context, int level)
	{
		if (level >= 0 && level <= 9) {
			if (ruddyLevel != level) {
				ruddyLevel = level;
				PrefsUtil.putInt(context, "level_Ruddy", ruddyLevel);
			}
		}
	}

	/**
	 * index is the item's position in the filters list, filterRes is what getFilterRes hands out,
	 * and selectorRes is the background the dialog shows for the item.
	 */
	public static class FilterItem
	{
		public int index;
		public int filterRes;
		public int selectorRes;

		FilterItem(int index, int filterRes, int selectorRes)
		{
			this.index = index;
			this.filterRes = filterRes;
			this.selectorRes = selectorRes;
		}
	}
}
