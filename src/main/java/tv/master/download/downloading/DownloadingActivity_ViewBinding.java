/*
 * Connects DownloadingActivity to its layout. The constructor looks up each required view in the
 * source view (by default the activity's decor view), stores it in the matching public activity
 * field, and routes clicks on the edit, select-all and delete views to clickEdit, clickAllSelect
 * and clickDelete. unbind reverses this, nulling the activity fields and removing the three click
 * listeners; it may run only once.
 */
package tv.master.download.downloading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View viewEdit;

  private View viewAllSelect;

  private View viewDelete;

  @UiThread
  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_downloading_edit, "field 'tv_edit' and method 'clickEdit'");
    target.tv_edit = Utils.castView(view, R.id.tv_downloading_edit, "field 'tv_edit'", TextView.class);
    viewEdit = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach clickEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_allSelect' and method 'clickAllSelect'");
    target.tv_allSelect = Utils.castView(view, R.id.tv_all_select, "field 'tv_allSelect'", TextView.class);
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'clickDelete'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
    target.layout_download_btn = Utils.findRequiredView(source, R.id.ll_download_btn, "field 'layout_download_btn'");
    target.iv_download_btn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'iv_download_btn'", ImageView.class);
    target.tv_download_btn = Utils.findRequiredViewAsType(source, R.id.tv_download_btn, "field 'tv_download_btn'", TextView.class);
    target.rv_downloading = Utils.findRequiredViewAsType(source, R.id.rv_downloading, "field 'rv_downloading'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null; updateAllButton checks tv_download_btn for
    // this case.
    target.tv_edit = null;
    target.tv_allSelect = null;
    target.tv_delete = null;
    target.layout_download_btn = null;
    target.iv_download_btn = null;
    target.tv_download_btn = null;
    target.rv_downloading = null;

    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
