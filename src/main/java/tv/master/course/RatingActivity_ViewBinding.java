/*
 * Connects RatingActivity's annotated view fields to its layout and routes taps on the add-rating
 * button to onClickAddComment; unbind reverses this and may run only once.
 */
package tv.master.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  private View clickView;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or has another type, naming the
    // field in the message.
    target.mImgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'mImgLesson'", ImageView.class);
    target.mEditRating = Utils.findRequiredViewAsType(source, R.id.edit_rating, "field 'mEditRating'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'mTvCount'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'mTvLessonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_rating, "method 'onClickAddComment'");
    clickView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImgLesson = null;
    target.mEditRating = null;
    target.mTvCount = null;
    target.mRatingBar = null;
    target.mTvLessonName = null;

    // Removing the listener drops the button's reference to the activity through the click
    // callback.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
