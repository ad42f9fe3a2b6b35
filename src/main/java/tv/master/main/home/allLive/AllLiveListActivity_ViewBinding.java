/*
 * Connects AllLiveListActivity's annotated fields and click methods to its views. The constructor
 * finds each required view by ID, casts it into its field, and hooks the back and search buttons
 * to finish and onClick through debouncing listeners. unbind reverses this, clearing the fields
 * and listeners so the views no longer point at the activity.
 */
package tv.master.main.home.allLive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.R;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class AllLiveListActivity_ViewBinding implements Unbinder {
  private AllLiveListActivity target;

  private View btnBackView;

  private View btnSearchView;

  @UiThread
  public AllLiveListActivity_ViewBinding(AllLiveListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLiveListActivity_ViewBinding(final AllLiveListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an ID is missing or has another type, rather than leaving
    // the field null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreXRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'finish'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLiveListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ptrLayout = null;
    target.recyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
