/*
 * Connects QuestionExistFragment's annotated fields and its onClick handler to the views of an
 * inflated layout, and undoes that connection. The constructor looks up each required view by id
 * and casts it to the field's type. The ask, error and refresh buttons get a debouncing listener
 * that forwards to target.onClick. References to those three views are kept so unbind can detach
 * their listeners after nulling the fragment's fields.
 */
package tv.master.live.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;
import tv.master.ui.YaoGuoButton;

public class QuestionExistFragment_ViewBinding implements Unbinder {
  private QuestionExistFragment target;

  private View btnAskView;

  private View btnErrorView;

  private View btnResultRefreshView;

  /**
   * Must run on the UI thread. A required lookup throws with the quoted field description if the
   * id is absent from the layout, so a layout that drops a view fails here rather than with a
   * later null.
   */
  @UiThread
  public QuestionExistFragment_ViewBinding(final QuestionExistFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ask, "field 'mBtnAsk' and method 'onClick'");
    target.mBtnAsk = Utils.castView(view, R.id.btn_ask, "field 'mBtnAsk'", YaoGuoButton.class);
    btnAskView = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap on
    // refresh starts one load rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNetErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_net_error_tip, "field 'mTvNetErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'mBtnError' and method 'onClick'");
    target.mBtnError = Utils.castView(view, R.id.btn_error, "field 'mBtnError'", LinearLayout.class);
    btnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.line_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mResultRedDot = Utils.findRequiredView(source, R.id.result_red_dot, "field 'mResultRedDot'");
    view = Utils.findRequiredView(source, R.id.btn_result_refresh, "field 'mBtnResultRefresh' and method 'onClick'");
    target.mBtnResultRefresh = Utils.castView(view, R.id.btn_result_refresh, "field 'mBtnResultRefresh'", FrameLayout.class);
    btnResultRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgResultRefreshImg = Utils.findRequiredViewAsType(source, R.id.img_result_refresh_img, "field 'mImgResultRefreshImg'", ImageView.class);
    target.mLineEmpty = Utils.findRequiredViewAsType(source, R.id.line_empty, "field 'mLineEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionExistFragment target = this.target;
    // A second unbind throws instead of doing nothing, so the owner must call it exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnAsk = null;
    target.mTvNetErrorTip = null;
    target.mBtnError = null;
    target.mLayoutLoading = null;
    target.mResultRedDot = null;
    target.mBtnResultRefresh = null;
    target.mImgResultRefreshImg = null;
    target.mLineEmpty = null;

    // Listeners are detached from the views themselves because each anonymous listener captures
    // the fragment. A view outliving this binding would otherwise keep the fragment reachable.
    btnAskView.setOnClickListener(null);
    btnAskView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    btnResultRefreshView.setOnClickListener(null);
    btnResultRefreshView = null;
  }
}
