/*
 * Binds TutorFragment's eight annotated fields to views in the inflated layout and sets them all
 * back to null on unbind. Each lookup throws if its id is missing, with a message naming the
 * field. The typed lookups also check the view's class.
 */
package tv.master.main.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import tv.master.R;

public class TutorFragment_ViewBinding implements Unbinder {
  private TutorFragment target;

  @UiThread
  public TutorFragment_ViewBinding(TutorFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    // The four button fields are plain View, so they use the untyped lookup and need no class
    // check.
    target.mBtnSearch = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnTrainingAll = Utils.findRequiredView(source, R.id.btn_training_all, "field 'mBtnTrainingAll'");
    target.mBtnBasicKnowledge = Utils.findRequiredView(source, R.id.btn_basic_knowledge, "field 'mBtnBasicKnowledge'");
    target.mBtnMovementAll = Utils.findRequiredView(source, R.id.btn_movement_all, "field 'mBtnMovementAll'");
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.yoga_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the exception above; the
    // fragment must not use its view fields after this.
    this.target = null;

    target.appBarLayout = null;
    target.mPtrFrameLayout = null;
    target.mBtnSearch = null;
    target.mBtnTrainingAll = null;
    target.mBtnBasicKnowledge = null;
    target.mBtnMovementAll = null;
    target.mConvenientBanner = null;
    target.mRecyclerView = null;
  }
}
