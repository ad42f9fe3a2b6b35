/*
 * Abstract base for live-room fragments: on attach it takes a chat panel from the host activity as
 * its join listener, and it manages one join-lesson dialog that is replaced on each show and
 * closed when the view is destroyed. It also adds and removes a DLNA casting child fragment,
 * looked up by a fixed tag, and reports a statistics event when casting starts. Subclasses supply
 * the lesson lifecycle, play-state, join-enabling and purchase callbacks.
 */
package tv.master.live.freewatch;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import tv.master.R;
import tv.master.common.base.BaseFragment;
import tv.master.dlna.model.RendererDevice;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.live.LiveChatPanelProvider;
import tv.master.live.LiveRoomProvider;
import tv.master.live.dialog.JoinLessonDialog;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.multi_training.multi_join.session.SessionProvider;
import tv.master.utils.report.StatisticsEvent;
import tv.master.video.MulticastingFragment;

public abstract class LiveBaseFragment extends BaseFragment {
    /**
     * Stays null unless the host activity implements LiveChatPanelProvider.
     */
    protected LiveRoomProvider joinListener;
    private JoinLessonDialog joinDialog;
    /**
     * The single tag used to look up the casting child, so showDlnaFragment never adds a second
     * one and hideDlnaFragment can find it.
     */
    private static final String dlnaFragmentTag = "DLNA_FRAGMENT_TAG";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LiveChatPanelProvider) {
            this.joinListener = ((LiveChatPanelProvider) activity).getChatPanel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents the dialog from staying on screen after this fragment's view is gone.
        dismissJoinDialog();
    }

    /**
     * Defaults to no casting support; subclasses may override.
     */
    public boolean isDlnaSupported(){
        return false;
    }

    /**
     * Type 3 or 4 picks the dialog text; type 1 or 2 picks which purchase event is reported on
     * join. Any other value keeps the dialog's own text and reports nothing. For example, type 2
     * shows the default text and reports LIVE_FREE_WATCH_TRY_CLICK_BUY when join is tapped.
     */
    protected void showJoinDialog(final int type) {
        // Closes any earlier dialog before the field is overwritten, since it could not be
        // dismissed afterwards.
        dismissJoinDialog();

        joinDialog = new JoinLessonDialog(getActivity());
        // Back press and outside taps are disabled, so only the join or cancel callbacks close it.
        joinDialog.setCancelable(false);
        joinDialog.setCanceledOnTouchOutside(false);

        if (type == 3) {
            joinDialog.setDescription(getString(R.string.video_detail_living_free_join_text_6));
        } else if (type == 4) {
            joinDialog.setDescription(getString(R.string.video_detail_living_free_join_text_7));
        }

        joinDialog.setListener(new JoinLessonDialog.JoinListener() {
            @Override
            public void onJoin() {
                // The dialog is closed before the subclass starts its purchase flow.
                joinDialog.dismiss();
                onPurchaseRequested();
                if (type == 2) {
                    StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK_BUY.report();
                } else if (type == 1) {
                    StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK_BUY.report();
                }
            }

            @Override
            public void onCancel() {
                joinDialog.dismiss();
            }
        });
        joinDialog.show();
    }

    protected void dismissJoinDialog() {
        // Safe to call before any dialog was ever created, as onDestroyView does.
        if (joinDialog != null && joinDialog.isShowing()) {
            joinDialog.dismiss();
        }
    }

    // ========
    // DLNA 投屏
    // ========
    protected MultTrainingManager getMultiJoinController() {
        // Casts the host activity; a host that is not a SessionProvider throws ClassCastException.
        return ((SessionProvider) getActivity()).getModel();
    }

    public void showDlnaFragment(RendererDevice currentDevice) {
        FragmentManager fm = getChildFragmentManager();
        MulticastingFragment dlnaFragment = (MulticastingFragment) fm
                .findFragmentByTag(dlnaFragmentTag);
        // Repeated calls while the casting child exists do nothing and report no further click
        // event.
        if (dlnaFragment == null) {
            // Defaults used when the device, its details or sub-details are missing; a null device
            // yields an empty name and "unknown" model and manufacturer in the report.
            String friendlyName = "";
            String modelName = "unknown";
            String manufacturer = "unknown";
            if (currentDevice != null && currentDevice.getDevice() != null
                    && currentDevice.getDevice().getDetails() != null) {
                friendlyName = currentDevice.getDevice().getDetails().getFriendlyName();
                if (currentDevice.getDevice().getDetails().getModelDetails() != null) {
                    modelName = currentDevice.getDevice().getDetails().getModelDetails().getModelDescription();
                }
                if (currentDevice.getDevice().getDetails().getManufacturerDetails() != null) {
                    manufacturer = currentDevice.getDevice().getDetails().getManufacturerDetails().getManufacturer();
                }
            }

            dlnaFragment = MulticastingFragment.newInstance(friendlyName);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.dlna_container, dlnaFragment, dlnaFragmentTag);
            // Allows committing after state is saved, at the cost that the change may be lost on
            // restore.
            ft.commitAllowingStateLoss();

            StatisticsEvent.DLNA_CLICK.report("model", modelName, "manufacturer", manufacturer);
        }
    }

    public void hideDlnaFragment() {
        FragmentManager fm = getChildFragmentManager();
        Fragment f = fm.findFragmentByTag(dlnaFragmentTag);
        // Does nothing when no casting child is present.
        if (f != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(f);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Empty default; subclasses override to run the task once they are ready.
     */
    public void runWhenReady(Runnable runnable) {
    }

    /**
     * Empty default for subclasses to override.
     */
    public void resetState() {
    }

    public abstract void bindRecommendedLesson(GlobalRecommendLesson lesson);


    public abstract void onPurchaseRequested();

    public abstract void setJoinEnabled(boolean canJoin);

    public abstract void setPlayState(int state);


    public abstract void onLessonEnded();

    public abstract void onLessonPaused();

    public abstract void onLessonStarted();
}
