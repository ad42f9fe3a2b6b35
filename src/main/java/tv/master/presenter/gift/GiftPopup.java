package tv.master.presenter.gift;

import android.content.Context;
import android.view.View;

/**
 * The live room's gift popup: the gift settings (hide gift broadcasts and animations), opened
 * beside its anchor in the landscape style and above it otherwise.
 */
public class GiftPopup extends GiftSettingPopup {
    private final boolean landscape;

    public GiftPopup(Context context, boolean landscape) {
        super(context, landscape);
        this.landscape = landscape;
    }

    public void showAtAnchor(View anchor) {
        if (landscape) {
            showBeside(anchor);
        } else {
            showAbove(anchor);
        }
    }

    /** Closes the popup when it shows, else opens it at the anchor. */
    public void toggleAt(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAtAnchor(anchor);
        }
    }
}
