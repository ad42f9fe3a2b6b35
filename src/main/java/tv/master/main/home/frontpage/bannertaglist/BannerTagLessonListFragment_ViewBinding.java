/*
 * Binds the fragment's view fields to the inflated layout and routes taps on the search view to
 * the fragment's startSearch method. The constructor looks up each id in the source view and fails
 * if any is missing or of the wrong type. unbind reverses this by nulling the fields and detaching
 * the click listener, and it may run only once per binding.
 */
package tv.master.main.home.frontpage.bannertaglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class BannerTagLessonListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BannerTagLessonListFragment target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View searchView;

  @UiThread
  public BannerTagLessonListFragment_ViewBinding(final BannerTagLessonListFragment target,
      View source) {
    this.target = target;

    target.layout_abl = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'layout_abl'", AppBarLayout.class);
    target.v_banner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'v_banner'", ConvenientBanner.class);
    target.tv_tabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tv_tabTitle'", TextView.class);
    target.layout_tab = Utils.findRequiredViewAsType(   source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    target.layout_subTab = Utils.findRequiredViewAsType(   source, R.id.layout_sub_tab, "field 'layout_subTab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(   source, R.id.recyclerview, "field 'recyclerView'", LoadMoreXRecyclerView.class);
    target.layout_banner = Utils.findRequiredView(source, R.id.layout_banner, "field 'layout_banner'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'startSearch'");
    searchView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerTagLessonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_abl = null;
    target.v_banner = null;
    target.tv_tabTitle = null;
    target.layout_tab = null;
    target.layout_subTab = null;
    target.recyclerView = null;
    target.layout_banner = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
