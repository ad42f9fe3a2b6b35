/*
 * Binds the six view fields of BannerTagLessonListActivity to views found by id under a root view,
 * and clears them on unbind. Each lookup is required, so a missing id or a view of the wrong class
 * throws, naming the field in the quoted text. unbind nulls every field and forgets the target, so
 * a second call throws IllegalStateException.
 */
package tv.master.course.bannertaglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class BannerTagLessonListActivity_ViewBinding implements Unbinder {
  private BannerTagLessonListActivity target;

  @UiThread
  public BannerTagLessonListActivity_ViewBinding(BannerTagLessonListActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerTagLessonListActivity_ViewBinding(BannerTagLessonListActivity target, View source) {
    this.target = target;

    target.layout_abl = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'layout_abl'", AppBarLayout.class);
    target.v_banner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'v_banner'", ConvenientBanner.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    target.layout_subTab = Utils.findRequiredViewAsType(source, R.id.layout_sub_tab, "field 'layout_subTab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LoadMoreXRecyclerView.class);
    target.layout_banner = Utils.findRequiredView(source, R.id.layout_banner, "field 'layout_banner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerTagLessonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeat unbind fails at the check
    // above.
    this.target = null;

    target.layout_abl = null;
    target.v_banner = null;
    target.layout_tab = null;
    target.layout_subTab = null;
    target.recyclerView = null;
    target.layout_banner = null;
  }
}
