package android.support.v4.app;

/**
 * DialogFragment that can also be shown after the host saved its state: it sits in the support
 * package to set the shown flags that {@link DialogFragment#show} sets, then commits allowing
 * state loss.
 */
public class FixedDialogFragment extends DialogFragment {

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
