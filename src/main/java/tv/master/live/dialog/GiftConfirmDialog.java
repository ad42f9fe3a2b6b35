/*
 * Builds the confirmation dialogs shown before a gift spends the user's 果仁 balance, and keeps two
 * yes/no flags in shared preferences that record whether each warning has already been shown. Both
 * flags default to false, so a warning counts as unseen until it is marked. Marking the free-gift
 * warning also marks the balance warning.
 */
package tv.master.live.dialog;

import android.support.v4.app.DialogFragment;

import com.duowan.ark.app.BaseApp;
import tv.master.prefs.PrefsUtil;

public class GiftConfirmDialog extends DialogFragment {

    /**
     * Returns the builder without showing it, so the caller can attach click handlers and show it.
     * Both buttons only get their text here.
     */
    protected CommonDialog.CommonDialogBuilder createContinueDialog() {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setMessage("本次赠送将会消耗果仁\n是否继续？");
        builder.setPositiveText("继续赠送").setNegativeText("暂不赠送");
        return builder;
    }

    protected CommonDialog.CommonDialogBuilder createFreeUsedDialog(String giftName) {
        // giftName is joined into the text as is, so a null name appears as the word "null".
        String message = "免费" + giftName + "已用完，\n继续赠送将会消耗果仁，是否继续？";
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setMessage(message);
        builder.setPositiveText("继续赠送").setNegativeText("暂不赠送");
        return builder;
    }

    /**
     * 免费礼物用完的提示是否提示过
     */
    protected boolean isNoMoreFreeGiftTipped() {
        return PrefsUtil.getBoolean(BaseApp.app, "no_more_free_gift_balance", false);
    }

    protected void markNoMoreFreeGiftTipped() {
        PrefsUtil.putBoolean(BaseApp.app, "no_more_free_gift_balance", true);
        // After this call, isPayWillCostTipped also returns true, so one prompt covers both flags.
        markPayWillCostTipped();
    }

    /**
     * 扣币的提示是否提示过
     */
    protected boolean isPayWillCostTipped() {
        return PrefsUtil.getBoolean(BaseApp.app, "pay_will_cost_user_balance", false);
    }

    protected void markPayWillCostTipped() {
        PrefsUtil.putBoolean(BaseApp.app, "pay_will_cost_user_balance", true);
    }
}
