/*
 * Shows a fullscreen dialog that holds a picture fragment chosen by screen orientation and, in
 * portrait, a training-progress fragment, and keeps a title and a refresh button in step with the
 * joined-user count and the training state. onAttach must run first: it takes the session model
 * from a SessionProvider host and derives trainingData, joinData and hasTrainingProgress, which
 * onViewCreated, both Rx subscriptions and onStart then read. onStart sizes and places the window
 * (a bottom strip in portrait, a right-hand panel in landscape) and reports that size to a
 * PictureDialogCallback host. onDismiss reports the dialog as hidden with zero size and disposes
 * the subscriptions.
 */
package tv.master.live.multi_training.multi_picture;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FixedDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.api.RxUtil;
import tv.master.common.AppUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.live.multi_training.JoinUserManager;
import tv.master.live.multi_training.multi_join.TrainingProgressFragment;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.multi_training.multi_join.session.SessionProvider;
import tv.master.util.DensityUtil;

public class PicturePresenterDialog extends FixedDialogFragment {
    private TextView refreshButton;

    /**
     * Extra listener called from onDismiss after the base dismissal; it may stay null.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public static PicturePresenterDialog newInstance() {
        return new PicturePresenterDialog();
    }

    /**
     * Filled only in onAttach; subscribeData and the refresh click use it without a null check, so
     * the host must be a SessionProvider with a non-null model.
     */
    private JoinUserManager trainingData;
    private MultTrainingManager joinData;
    private TextView titleView;

    /**
     * Holds both subscriptions made in subscribeData and is disposed in onDismiss.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True when the model has at least one action. It decides whether the progress fragment is
     * added, whether the portrait window gets an extra 60dp, and whether the count path may enable
     * refresh.
     */
    private boolean hasTrainingProgress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SessionProvider) {
            joinData = ((SessionProvider) context).getModel();
            if (joinData != null) {
                trainingData = joinData.getTrainingSession();
                // A null action list and an empty list both count as no progress.
                hasTrainingProgress = joinData.getActions() != null && joinData.getActions().size() > 0;
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new PopMenuDialog(getActivity());
        // Landscape drops the title bar; both orientations get the fullscreen window flag.
        if (!AppUtils.isPortrait(getContext())) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_picture_presenter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.tv_title);

        TextView closeButton = view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // The activity is read before dismissing, then told about the close.
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // state has been saved.
                dismissAllowingStateLoss();
                if (activity instanceof PictureDialogCallback) {
                    ((PictureDialogCallback) activity).onCloseClicked();
                }
            }
        });

        bindRefreshButton(view);

        // One transaction carries the picture fragment and, in portrait, the progress fragment, so
        // both are committed together.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment fragment;
        String tag;
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        if (AppUtils.isPortrait(getContext())) {
            // Reusing a fragment found by its tag keeps an instance restored after recreation
            // instead of adding a second one.
            fragment = childFragmentManager.findFragmentByTag("tag_picture_presenter_portrait");
            if (fragment == null) {
                // The portrait presenter fragment gets the arguments 240, 320; the landscape
                // audience fragment gets them in the opposite order.
                fragment = PresenterPictureFragment.newPresenterInstance(240, 320);
            }
            tag = "tag_picture_presenter_portrait";
            addProgressFragment(childFragmentManager, transaction);
        } else {
            tag = "tag_picture_presenter_land";
            fragment = childFragmentManager.findFragmentByTag("tag_picture_presenter_land");
            if (fragment == null) {
                fragment = LandscapeAudiencePictureFragment.newInstance(320, 240);
            }
        }

        // A fragment that is already added is only shown, because adding the same fragment twice
        // throws.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_layout, fragment, tag);
        }
        transaction.commitAllowingStateLoss();

        titleView.setText("");
        subscribeData();
    }

    private void bindRefreshButton(View view) {
        refreshButton = view.findViewById(R.id.btn_refresh);
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks within 1000 ms of the last accepted one are dropped. lastRefreshTime
                    // starts at 0, so the first click always passes.
                    if (System.currentTimeMillis() - lastRefreshTime > 1000) {
                        lastRefreshTime = System.currentTimeMillis();
                        trainingData.refreshGrid();
                    }
                }
            });
        }
    }

    private long lastRefreshTime;

    /**
     * Both streams go through RxUtil.observable_io2main before their consumers touch views.
     */
    private void subscribeData() {
        disposables.add(trainingData.observeCount().compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onCountChanged((Integer) o);
                    }

                    // Refresh is enabled only when more than 8 users are counted, the state is
                    // doing, rest or pause, and training actions exist. For example, a count of 9
                    // while resting with actions enables it, while a count of 8 disables it in any
                    // state.
                    public void onCountChanged(Integer integer) throws Exception {
                        if (integer == 0) {
                            titleView.setText("");
                        } else {
                            titleView.setText(String.format("", integer));
                        }
                        if (integer <= 8) {
                            setRefreshEnabled(false);
                        } else {
                            if (joinData.getState() == MultTrainingManager.STATE_DOING
                                    || joinData.getState() == MultTrainingManager.STATE_REST
                                    || joinData.getState() == MultTrainingManager.STATE_PAUSE) {
                                setRefreshEnabled(hasTrainingProgress);
                            } else {
                                setRefreshEnabled(false);
                            }
                        }
                    }
                }));
        disposables.add(joinData.getStateSubject().compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onStateChanged((Integer) o);
                    }

                    // Same threshold rule, but the size comes from getJoinUsers, and the three
                    // active states enable refresh without checking hasTrainingProgress.
                    public void onStateChanged(Integer integer) {
                        if (trainingData.getJoinUsers().size() <= 8) {
                            setRefreshEnabled(false);
                        } else {

                            if (integer == MultTrainingManager.STATE_DOING
                                    || integer == MultTrainingManager.STATE_REST
                                    || integer == MultTrainingManager.STATE_PAUSE) {
                                setRefreshEnabled(true);
                            } else {
                                setRefreshEnabled(false);
                            }
                        }
                    }
                }));
    }

    /**
     * Null-safe because the layout may lack btn_refresh, which bindRefreshButton also allows.
     */
    private void setRefreshEnabled(boolean enabled) {
        if (refreshButton != null) {
            refreshButton.setEnabled(enabled);
        }
    }

    /**
     * Adds or re-shows the progress fragment in the caller's transaction, which the caller
     * commits. Does nothing when there are no training actions.
     */
    private void addProgressFragment(FragmentManager childFragmentManager, FragmentTransaction transaction) {
        Fragment fragment;
        String tag;
        if (hasTrainingProgress) {
            tag = "tag_detect_progress";
            fragment = childFragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = TrainingProgressFragment.newInstance();
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fragment_training_progress, fragment, tag);
            }
        }
    }

    /**
     * Order: the base dismissal, then the external listener, then the host callback with
     * shown=false and a zero size, then disposal, so no later count or state event updates the
     * views.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof PictureDialogCallback) {
            ((PictureDialogCallback) activity).onDialogLayoutChanged(false, 0, 0);
        }

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Width and height start at -1 and only the value that fits the orientation is computed. The
     * host callback therefore gets -1 for the other dimension.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int width = -1;
                int height = -1;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                if (AppUtils.isPortrait(getContext())) {
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.dimAmount = 0;
                    // Integer scaling of the screen width by 240/360, plus 45dp. For example, a
                    // 1080px width gives 240*1080/360 = 720px before the dp terms, and actions add
                    // 60dp more.
                    height = 240 * DensityUtil.getScreenWidth(getActivity()) / 360 + DensityUtil.dp2px(getContext(), 45f);
                    if (hasTrainingProgress) {
                        height += DensityUtil.dp2px(getContext(), 60f);
                    }
                    window.setLayout(displayMetrics.widthPixels, height);
                    window.setAttributes(layoutParams);
                } else {
                    window.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    // 274/360 of the screen height. For example, a 1080px height gives 295920/360
                    // = 822px.
                    width = 274 * DensityUtil.getScreenHeight(getActivity()) / 360;

                    window.setLayout(width, displayMetrics.heightPixels);
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // Applies DensityUtil's immersive flags to the dialog's own decor view in
                        // landscape.
                        int uiOptions = DensityUtil.getImmersiveFlags();
                        decorView.setSystemUiVisibility(uiOptions);
                    }
                }
                FragmentActivity activity = getActivity();
                if (activity instanceof PictureDialogCallback) {
                    // The reported height adds the navigation bar height when the device has one.
                    int navigationBar = 0;
                    if (DensityUtil.hasNavigationBar(getContext())) {
                        navigationBar = DensityUtil.getNavigationBarHeight(getContext());
                    }
                    ((PictureDialogCallback) activity).onDialogLayoutChanged(true, width, height + navigationBar);
                }
            }
        }
    }

    /**
     * Implemented by the host activity to learn whether the dialog is shown, its size, and when
     * close is tapped.
     */
    public interface PictureDialogCallback {
        void onDialogLayoutChanged(boolean shown, int width, int height);

        void onCloseClicked();
    }
}
