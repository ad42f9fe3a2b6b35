/*
 * Connects SearchDetectStyleActivity's bound fields to views found in a source view and routes
 * clicks on the cancel view to cancelClick. unbind nulls every field and detaches the click
 * listener. A second unbind throws IllegalStateException, because target is cleared on the first
 * call.
 */
package tv.master.course.searchstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class SearchDetectStyleActivity_ViewBinding implements Unbinder {
  private SearchDetectStyleActivity target;

  private View cancelView;

  @UiThread
  public SearchDetectStyleActivity_ViewBinding(SearchDetectStyleActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetectStyleActivity_ViewBinding(final SearchDetectStyleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap calls cancelClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
    target.rv_selected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rv_selected'", RecyclerView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'et_search'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LoadMoreXRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetectStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.rv_selected = null;
    target.iv_search = null;
    target.et_search = null;
    target.rv_list = null;

    // cancelView is kept only so its listener can be removed here.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
