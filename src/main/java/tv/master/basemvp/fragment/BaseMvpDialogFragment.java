package tv.master.basemvp.fragment;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Base of the app's dialog fragments: a support dialog fragment whose streams can be bound to its
 * life through bindUntilEvent.
 */
public abstract class BaseMvpDialogFragment extends RxDialogFragment {
}
