/*
 * Fragment that overlays the live room while training state 2 is reported and hides itself for any
 * other state, showing the lesson cover and a hint that the host is away or has ended the live. It
 * reads both streams from the hosting activity's LiveRoomProvider, resubscribes on every onStart,
 * and drops the subscriptions through the RxLifecycle binding. lastState carries over between
 * emissions so that a move into state 2 from 0 or 1 can be told apart from entering state 2
 * directly. Tapping the cover opens the course for the current lesson and finishes the activity.
 */
package tv.master.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.functions.Consumer;

import com.duowan.ark.property.Property2;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.LifecycleImageLoader;

public class LiveIdleFragment extends RxFragment {

    private View coverContainer;
    private ImageView coverImage;
    private TextView hintText;

    /**
     * Starts at -1, so a first emission of 2 counts as not ended: -1 then 2 gives the away
     * wording, while 1 then 2 gives the ended wording.
     */
    private int lastState = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_idle, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coverContainer = view.findViewById(R.id.cover_container);
        coverImage = view.findViewById(R.id.img_cover);
        hintText = view.findViewById(R.id.txt_hint);
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject's current value is itself a property; a null LessonInfo inside it
                // makes the tap do nothing.
                Property2<LessonInfo> lessSubject = getViewModel().getLessonSubject().getValue();
                LessonInfo lessonInfo = lessSubject.getValue();
                if (lessonInfo != null) {
                    ActivityNavigator.openCourseByLesson(getActivity(), lessonInfo.iLessonId);
                    // Finishes the live activity after starting the course screen, so it is not
                    // left underneath the course screen.
                    getActivity().finish();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        super.onStart();

        // Delivery on the main thread is needed because the handler changes views and commits
        // fragment transactions.
        getViewModel().getTrainingStateSubject()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onTrainingStateChanged((Integer) o);
                    }

                    public void onTrainingStateChanged(Integer trainingState) throws Exception {
                        // moving from state 0 or 1 into state 2 means the live has just ended
                        boolean isEndOfLive = trainingState == 2
                                && (lastState == 1 || lastState == 0);
                        // Updated before branching so the next emission compares against this one,
                        // even when nothing is shown.
                        lastState = trainingState;
                        if (trainingState == 2) {
                            // Acts only when hidden, so a repeated state 2 does not reload the
                            // cover or rewrite the hint.
                            if (isHidden()) {
                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.show(LiveIdleFragment.this);

                                LessonInfo info = getViewModel().getCurrentLesson();
                                if (info != null) {
                                    coverContainer.setVisibility(View.VISIBLE);
                                    Glide.with(LiveIdleFragment.this)
                                            .load(info.sLessonPicUrl)
                                            .placeholder(R.drawable.image_loading_placeholder_16_9)
                                            .error(R.drawable.image_loading_error_16_9)
                                            .into(coverImage);

                                    if (isEndOfLive) {
                                        hintText.setText("主播已结束直播，快去看看他的课程回放吧！");
                                    } else {
                                        hintText.setText("主播暂时不在，快去看看他的课程回放吧！");
                                    }
                                } else {
                                    coverContainer.setVisibility(View.GONE);
                                    if (isEndOfLive) {
                                        hintText.setText("主播已结束直播");
                                    } else {
                                        hintText.setText("主播暂时不在");
                                    }
                                }
                                // commitNowAllowingStateLoss applies the show at once and does not
                                // throw if the activity has already saved its state.
                                transaction.commitNowAllowingStateLoss();
                            }
                        } else {
                            // Any state other than 2, including 0 and 1, hides the overlay if it
                            // is visible.
                            if (!isHidden()) {
                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.hide(LiveIdleFragment.this);
                                transaction.commitNowAllowingStateLoss();
                            }
                        }
                    }
                });

        getViewModel().getLessonSubject()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The subject emits untyped values, so each one is cast back to
                // Property2<LessonInfo>.
                onLessonChanged((Property2<LessonInfo>) o);
            }

            // Runs whenever the lesson changes, whatever the training state, and always uses the
            // temporary-absence wording, so it replaces any end-of-live hint set earlier.
            public void onLessonChanged(Property2<LessonInfo> lessonInfoProperty) throws Exception {
                LessonInfo info = lessonInfoProperty.getValue();
                if (info != null) {
                    coverContainer.setVisibility(View.VISIBLE);
                    LifecycleImageLoader.displayImage(LiveIdleFragment.this, info.sLessonPicUrl, coverImage);
                    hintText.setText("主播暂时不在，快去看看他的课程回放吧！");
                } else {
                    coverContainer.setVisibility(View.GONE);
                    hintText.setText("主播暂时不在");
                }
            }
        });
    }

    /**
     * Casts the host activity, so any activity holding this fragment must implement
     * LiveChatPanelProvider; otherwise a ClassCastException is thrown.
     */
    private LiveRoomProvider getViewModel() {
        return ((LiveChatPanelProvider) getActivity()).getChatPanel();
    }
}
