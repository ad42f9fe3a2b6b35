/*
 * Connects DownloadManagerActivity's view fields and click handlers to the views in its layout,
 * and undoes that link in unbind. The constructor finds each required view by id in the source
 * hierarchy and assigns it to the activity's public fields. It also attaches debounced click
 * listeners that call clickEdit, clickAllSelect and clickDelete. The three clickable views are
 * kept here so unbind can remove their listeners after the activity fields are cleared.
 */
package tv.master.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View editView;

  private View allSelectView;

  private View deleteView;

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent from the layout or the view
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_download_manager, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_edit, "field 'tv_edit' and method 'clickEdit'");
    target.tv_edit = Utils.castView(view, R.id.tv_download_edit, "field 'tv_edit'", TextView.class);
    editView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap runs clickEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEdit();
      }
    });
    target.layout_empty_space = Utils.findRequiredView(source, R.id.fl_empty_space, "field 'layout_empty_space'");
    target.layout_select = Utils.findRequiredView(source, R.id.rl_select, "field 'layout_select'");
    target.tv_empty_space = Utils.findRequiredViewAsType(source, R.id.tv_empty_space, "field 'tv_empty_space'", TextView.class);
    target.pb_empty_space = Utils.findRequiredViewAsType(source, R.id.pb_empty_space, "field 'pb_empty_space'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_allSelect' and method 'clickAllSelect'");
    target.tv_allSelect = Utils.castView(view, R.id.tv_all_select, "field 'tv_allSelect'", TextView.class);
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'clickDelete'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_edit = null;
    target.layout_empty_space = null;
    target.layout_select = null;
    target.tv_empty_space = null;
    target.pb_empty_space = null;
    target.tv_allSelect = null;
    target.tv_delete = null;

    // Listeners are removed so the views no longer hold a reference to the activity through these
    // callbacks.
    editView.setOnClickListener(null);
    editView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
