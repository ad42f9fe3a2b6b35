/*
 * Connects GuideActivity's annotated fields and its enter-button click to views in the activity's
 * layout, and later detaches them. The one-argument constructor searches the window's decor view.
 * Lookups use the required variants, and the field names passed in are used in their failure
 * messages. unbind clears every field and the click listener, and may run only once.
 */
package tv.master.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.ui.FixedViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View enterView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", FixedViewPager.class);
    target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layout_indicator'", LinearLayout.class);
    source = Utils.findRequiredView(source, R.id.iv_enter, "field 'iv_enter' and method 'clickEnter'");
    target.iv_enter = Utils.castView(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    // Kept so unbind can remove the click listener after the target's field is nulled.
    this.enterView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEnter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.viewPager = null;
      target.layout_indicator = null;
      target.iv_enter = null;
      this.enterView.setOnClickListener(null);
      this.enterView = null;
    }
  }
}
