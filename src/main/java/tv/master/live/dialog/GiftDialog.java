/*
 * Shows a bottom-anchored gift panel for a live room. The gift list arrives through GiftManager's
 * update listener and fills a paged adapter with page-indicator dots, while the user's choices are
 * kept in selectedGift and giftCount. The room arguments are read in onCreate and the views are
 * bound in onCreateView; only after that is the presenter attached and initialised in
 * onViewCreated. sendGift runs the inherited confirmation checks before calling the presenter, and
 * a successful send hands repeat sends to the ComboButton until the button is dismissed.
 * onDestroyView tears down the presenter, the combo button and the GiftManager listener added in
 * bindViews.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.adapter.GiftPagerAdapter;
import tv.master.live.event.GiftListener;
import tv.master.live.event.ValueCallback;
import tv.master.live.gift.GiftManager;
import tv.master.live.gift.GiftRepository;
import tv.master.live.giftpresenter.GiftPresenterImpl;
import tv.master.live.giftview.GiftContract;
import tv.master.live.view.ComboButton;
import tv.master.live.view.GiftGroupCountDialog;
import tv.master.util.DensityUtil;

public class GiftDialog extends GiftConfirmDialog implements View.OnClickListener, GiftContract.GiftViewCallback {

    /**
     * Pairs a gift with a flag. hasPendingGift treats an entry whose flag is unset as pending, and
     * setGiftPending sets the flag. Entries exist only for gifts whose quantity was above zero
     * when the list was last loaded.
     */
    private class SelectableGift {
        GiftItem gift;

        boolean selected;

        SelectableGift(GiftItem gift) {
            this.gift = gift;
        }
    }

    /**
     * Packs the room identifiers and the theme into the arguments bundle, so onCreate can read
     * them back from getArguments instead of relying on fields set on this instance.
     */
    public static GiftDialog newInstance(int lessonId, long roomId, long presenterId, boolean darkTheme) {
        GiftDialog dialog = new GiftDialog();
        Bundle bundle = new Bundle();

        bundle.putInt(LESSON_ID_KEY, lessonId);
        bundle.putLong(ROOM_ID_KEY, roomId);
        bundle.putLong(PRESENTER_ID_KEY, presenterId);
        bundle.putBoolean(DARK_THEME_KEY, darkTheme);

        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the ids stay 0 and the light theme is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            lessonId = bundle.getInt(LESSON_ID_KEY, 0);
            roomId = bundle.getLong(ROOM_ID_KEY, 0);
            presenterId = bundle.getLong(PRESENTER_ID_KEY, 0);
            darkTheme = bundle.getBoolean(DARK_THEME_KEY, false);
        }

        // The presenter is created before any view exists. onViewCreated attaches this dialog to
        // it only once bindViews has run.
        giftPresenter = new GiftPresenterImpl();
        giftPresenter.setRoomInfo(roomId, presenterId, lessonId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; the window size and placement come from onStart rather than
        // from parent layout params.
        View view = inflater.inflate(R.layout.live_room_present_gift_portrait_dialog, null);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attach comes before initialize, so any result the presenter reports during
        // initialisation has a bound view to reach.
        giftPresenter.attachView(this);
        giftPresenter.initialize();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog can be closed with back or by touching outside it.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style_landscape_chat);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.root_layout);
        topLine = view.findViewById(R.id.top_line);
        bottomLine = view.findViewById(R.id.bottom_line);
        bottomMenuLayout = view.findViewById(R.id.bottom_menu_layout);

        balanceText = (TextView) view.findViewById(R.id.balance_text);

        chargeText = (TextView) view.findViewById(R.id.charge_text);
        chargeText.setOnClickListener(this);

        giftCountSelectLayout = view.findViewById(R.id.gift_count_select_layout);

        giftSendButton = (TextView)view.findViewById(R.id.gift_send_btn);
        giftSendButton.setOnClickListener(this);

        giftCountSelectButton = view.findViewById(R.id.gift_count_select_btn);
        giftCountSelectButton.setOnClickListener(this);

        giftCountSelectText = (TextView)view.findViewById(R.id.gift_count_select_text);
        comboButton = (ComboButton) view.findViewById(R.id.combo_btn);
        comboButton.setComboListener(comboListener);

        loadingView = view.findViewById(R.id.loading);
        netErrorView = view.findViewById(R.id.net_error);
        // The white error background set here is replaced by a transparent one in the dark-theme
        // block below.
        netErrorView.setBackgroundColor(getResources().getColor(R.color.white));
        netErrorView.setOnClickListener(this);
        netErrorTips = (TextView) view.findViewById(R.id.net_error_tips);
        // Centres the error tip in its RelativeLayout and drops its top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) netErrorTips.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = 0;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        indicatorContainer = (RelativeLayout)view.findViewById(R.id.indicator_relativelayout);
        indicatorLayout = (LinearLayout)view.findViewById(R.id.indicator_layout);
        giftViewPager = (ViewPager)view.findViewById(R.id.gift_viewpager);
        // Keeps up to two pages built on each side of the current page.
        giftViewPager.setOffscreenPageLimit(2);
        giftViewPager.addOnPageChangeListener(pageChangeListener);
        // Dark theme recolours the panel over the layout defaults. The bottom line, balance text
        // and count text turn white, and the gift labels get white text through setWhiteText
        // below.
        if (darkTheme) {
            int transparentColor = getResources().getColor(R.color.black_transparent_90);
            int transparent = getResources().getColor(R.color.transparent);
            int whiteColor = getResources().getColor(R.color.white);

            rootLayout.setBackgroundColor(transparentColor);
            topLine.setBackgroundColor(transparentColor);
            bottomLine.setBackgroundColor(whiteColor);
            bottomMenuLayout.setBackgroundColor(transparent);
            balanceText.setTextColor(whiteColor);
            giftCountSelectText.setTextColor(whiteColor);
            giftCountSelectButton.setBackgroundResource(R.drawable.shape_gift_count_select_dark);
            loadingView.setBackgroundColor(transparent);
            netErrorView.setBackgroundColor(transparent);
            indicatorContainer.setBackgroundColor(transparent);
        }

        giftAdapter = new GiftPagerAdapter(getActivity());
        giftAdapter.setGiftSelectListener(giftSelectListener);
        giftAdapter.setWhiteText(darkTheme);
        giftViewPager.setAdapter(giftAdapter);

        // Registered here and removed in onDestroyView. Without that removal, the manager's
        // callbacks would keep touching the views of a destroyed dialog.
        GiftManager.getInstance().addGiftUpdateListener(giftUpdateListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are reapplied on every start: transparent background, pinned to the
        // bottom, full width, content height and slide animation.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowAttr = dialogWindow.getAttributes();
            windowAttr.gravity = Gravity.BOTTOM;
            windowAttr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowAttr.windowAnimations = R.style.SlideBottomAnimStyle;
            dialogWindow.setAttributes(windowAttr);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter was attached in onViewCreated, so it is released here together with the
        // combo button that sendGift may have shown.
        giftPresenter.destroy();
        if (comboButton != null) {
            comboButton.dismiss();
        }

        // Undoes the registration made in bindViews.
        GiftManager.getInstance().removeGiftUpdateListener(giftUpdateListener);
    }

    @Override
    public void showGiftError(final int giftId, String giftName, int giftCount) {
        // Worked example: giftName "Rose" with giftCount 3 gives the prefix plus "Rose*3".
        // startIndex is the prefix length, so only "Rose*3" is coloured orange.
        String coinNotEnough = "你的余额不足以购买\n";
        int startIndex = coinNotEnough.length();

        String text = coinNotEnough + giftName + "*" + giftCount;
        int endIndex = text.length();

        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F00")), startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The positive button opens the wallet and closes this prompt; the negative button uses
        // the cancel string.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setSpannableMessage(s);
        builder.setPositiveText("充值")
                .setNegativeText(getString(R.string.cancel))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开钱包页面
                        ActivityNavigator.openWallet(getContext());
                        builder.getDialog().dismiss();
                    }
                });
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showCoinBalance(long coinBalance) {
        // Fills the coin balance into a format string and shows it in the balance label.
        String text = String.format(getResources().getString(R.string.lesson_discount_price_format), coinBalance);
        balanceText.setText(text);
    }

    @Override
    public void showBalance(int balance) {
    }

    @Override
    public void showGiftCount(int giftId, int count) {
        // Only logs the count as an error code; the view is not changed.
        com.logging.core.Logger.error("赠送礼物失败 Code:" + count);
    }

    @Override
    public void showToast(String errorInfo) {
        // The no-network message is always shown; a non-empty errorInfo is appended after "
        // Code:".
        if (TextUtils.isEmpty(errorInfo)) {
            ToastUtils.showMessage(BaseApp.app.getString(R.string.refresh_no_network_toast));
        } else {
            ToastUtils.showMessage(BaseApp.app.getString(R.string.refresh_no_network_toast) + " Code:" + errorInfo);
        }
    }

    /**
     * Anchors the count popup to v, offset by v's left edge horizontally and 40dp vertically,
     * light styled unless the dark theme is on. A picked count goes to countSelectListener, and
     * closing the popup runs dismissListener.
     */
    private void showCountPopup(View v) {
        GiftGroupCountDialog dialog = new GiftGroupCountDialog(getActivity(), v, !darkTheme);
        dialog.setOffset(v.getLeft(), DensityUtil.dpToPx(getContext(), 40f));
        dialog.setCountSelectListener(countSelectListener);
        dialog.setDismissListener(dismissListener);
        dialog.setGiftShortcuts(GiftRepository.getGroupList());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The count button shows the popup and switches the arrow to point down until
        // dismissListener restores it. A tap on the error view forces a reload whose progress
        // comes back through giftUpdateListener.
        if (v.equals(giftSendButton)) {
            sendGift(SEND_MODE);
        } else if (v.equals(giftCountSelectButton)) {
            showCountPopup(giftCountSelectLayout);
            giftCountSelectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_yellow, 0);
        } else if (v.equals(chargeText)) {
            ActivityNavigator.openWallet(getContext());
        } else if (v.equals(netErrorView)) {
            GiftManager.getInstance().forceUpdateGiftList();
        }
    }

    /**
     * Does nothing with no selected gift or a count below 1. A gift with quantity > 0 is sent
     * directly when the count fits within its quantity; a larger count needs isPayWillCostTipped. A gift with
     * quantity <= 0 goes through isNoMoreFreeGiftTipped if it is still pending, otherwise through isPayWillCostTipped. A
     * failed check shows a dialog instead of sending.
     */
    private void sendGift(int mode) {
        if (selectedGift == null || giftCount <= 0) {
            return;
        }

        boolean result = false;
        // Example: with quantity 5, a count of 3 is sent at once. A count of 10 exceeds the stock,
        // so it is sent only if isPayWillCostTipped holds; otherwise the stock dialog asks first.
        if (selectedGift.quantity > 0) {
            if (giftCount > selectedGift.quantity) {
                if (isPayWillCostTipped()) {
                    result = giftPresenter.sendGift(selectedGift, giftCount);
                } else {
                    showInsufficientStockDialog();
                }
            } else {
                result = giftPresenter.sendGift(selectedGift, giftCount);
            }
        } else {
            // Reached with quantity 0 or less, where hasPendingGift is true only for an unflagged
            // entry left from the last list load.
            if (hasPendingGift(selectedGift.id)) {
                if (isNoMoreFreeGiftTipped()) {
                    result = giftPresenter.sendGift(selectedGift, giftCount);
                } else {
                    showUnavailableDialog();
                }
            } else {
                if (isPayWillCostTipped()) {
                    result = giftPresenter.sendGift(selectedGift, giftCount);
                } else {
                    showInsufficientStockDialog();
                }
            }
        }

        // Success always disables the send button. SEND_MODE shows the combo button, and
        // COMBO_MODE restarts the one already showing. A false result leaves the buttons as they
        // are.
        if (result) {
            if (mode == SEND_MODE) {
                // 点击赠送
                giftSendButton.setEnabled(false);
                comboButton.show();
            } else if (mode == COMBO_MODE) {
                giftSendButton.setEnabled(false);
                comboButton.reset();
            }
        }
    }

    private void showInsufficientStockDialog() {
        // The positive button records the tip and sends the current gift and count. On success it
        // restarts the combo button if it is showing, or shows it otherwise; the send button's
        // enabled state is not touched here.
        CommonDialog.CommonDialogBuilder builder = createContinueDialog();
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.getDialog().dismiss();
                markPayWillCostTipped();
                if (giftPresenter.sendGift(selectedGift, giftCount)) {
                    if (comboButton.isShowing()) {
                        comboButton.reset();
                    } else {
                        comboButton.show();
                    }
                }
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    private void showUnavailableDialog() {
        // Guarded because the dialog text is built from selectedGift's name.
        if (selectedGift == null) {
            return;
        }

        CommonDialog.CommonDialogBuilder builder = createFreeUsedDialog(selectedGift.name);
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不再提示并记录一次
                builder.getDialog().dismiss();
                // Flags the gift so hasPendingGift returns false for it. Later sends of it then
                // take the isPayWillCostTipped path and no longer show this dialog.
                markNoMoreFreeGiftTipped();
                setGiftPending(selectedGift.id, true);
                if (giftPresenter.sendGift(selectedGift, giftCount)) {
                    if (comboButton.isShowing()) {
                        comboButton.reset();
                    } else {
                        comboButton.show();
                    }
                }
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    private void refreshIndicators() {
        // Old dots are removed first so that repeated list loads do not stack dots.
        indicatorLayout.removeAllViews();

        int items = giftAdapter.getCount();
        // With one page or none, no dots are added and the container's visibility is left as it
        // was.
        if (items > 1) {
            indicatorContainer.setVisibility(View.VISIBLE);

            int d = DisplayUtil.dpToPx(getContext(), 4f);
            int m = DisplayUtil.dpToPx(getContext(), 4f);

            // Gives 4dp square dots with a 4dp left margin. Each ImageView gets its own
            // LinearLayout copy of these params.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(d, d);
            layoutParams.leftMargin = m;

            for (int i = 0; i < items; ++i) {
                ImageView indicator = new ImageView(getContext());
                indicator.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
                indicator.setImageResource(R.drawable.indicator_gift_selector);
                indicatorLayout.addView(indicator);
            }

            // Marks the first dot as current after a rebuild.
            selectIndicator(0);
        }
    }

    private void selectIndicator(int position) {
        // Positions outside the dot range are ignored. For example, a page change with no dots has
        // count 0 and changes nothing.
        int count = indicatorLayout.getChildCount();
        if (position >= 0 && position < count) {
            for (int i = 0; i < count; ++i) {
                indicatorLayout.getChildAt(i).setSelected(i == position);
            }
        }
    }

    private boolean hasPendingGift(int giftId) {
        // Returns false for ids absent from selectableGifts, which includes any gift whose
        // quantity was 0 or less at the last load.
        for (SelectableGift selectableGift : selectableGifts) {
            if (selectableGift.gift.id == giftId && !selectableGift.selected) {
                return true;
            }
        }
        return false;
    }

    private void setGiftPending(int giftId, boolean pending) {
        // Only the first matching entry is changed; an unknown id is a no-op.
        for (SelectableGift selectableGift : selectableGifts) {
            if (selectableGift.gift.id == giftId) {
                selectableGift.selected = pending;
                break;
            }
        }
    }

    private static final String LESSON_ID_KEY = "EXTRA_LESSON_ID";
    private static final String ROOM_ID_KEY = "EXTRA_ROOM_ID";
    private static final String PRESENTER_ID_KEY = "EXTRA_PRESENTER_ID";
    private static final String DARK_THEME_KEY = "EXTRA_DARK_THEME";

    /**
     * Passed to sendGift to choose whether a successful send shows the combo button or restarts
     * it.
     */
    private final int SEND_MODE = 1;
    private final int COMBO_MODE = 2;

    private int lessonId;
    private long roomId;
    private long presenterId;
    private boolean darkTheme;

    private View netErrorView;
    private TextView netErrorTips;

    private View rootLayout;
    private View topLine;
    private View bottomLine;
    private View bottomMenuLayout;
    private ViewPager giftViewPager;
    private GiftPagerAdapter giftAdapter;
    private RelativeLayout indicatorContainer;
    private LinearLayout indicatorLayout;
    private TextView balanceText;
    private TextView chargeText;
    private View giftCountSelectLayout;
    private TextView giftSendButton;
    private View giftCountSelectButton;
    private TextView giftCountSelectText;
    private View loadingView;

    private GiftPresenterImpl giftPresenter;
    /**
     * Rebuilt on every onGiftListReady; 3 is only the initial capacity.
     */
    private ArrayList<SelectableGift> selectableGifts = new ArrayList<>(3);
    private GiftItem selectedGift;
    /**
     * Starts at 1, and countSelectListener never stores a value below 1.
     */
    private int giftCount = 1;
    private ComboButton comboButton;

    //---------- listeners ----------
    private GiftListener giftSelectListener = new GiftListener() {
        @Override
        public void onGiftSelected(@Nullable GiftItem gift) {
            // A null selection is ignored. Picking a different gift ends any running combo, so
            // combo repeats always follow the gift shown as selected.
            if (gift != null)
            {
                if (!gift.equals(selectedGift))
                {
                    selectedGift = gift;

                    if (comboButton.isShowing())
                    {
                        comboButton.dismiss();
                    }
                }
            }
        }
    };

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Restores the up arrow that onClick swapped for a down arrow while the popup was
            // open.
            giftCountSelectText.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.arrow_up_yellow , 0);
        }
    };

    private ValueCallback countSelectListener = new ValueCallback() {
        @Override
        public void onValue(int count) {
            // Example: a popup value of 0 or -1 becomes 1. A changed count updates the label and
            // ends a running combo; the same count does nothing.
            if (count <= 0) {
                count = 1;
            }
            if (giftCount != count) {
                giftCount = count;
                giftCountSelectText.setText(String.valueOf(count));
                if (comboButton.isShowing()) {
                    comboButton.dismiss();
                }
            }
        }
    };

    private ComboButton.ComboListener comboListener = new ComboButton.ComboListener() {
        @Override
        public void onConfirm() {
            // Each combo confirm repeats sendGift with the current gift and count.
            sendGift(COMBO_MODE);
        }

        @Override
        public void onDismiss() {
            // The only place the send button is enabled again after a successful send.
            giftSendButton.setEnabled(true);
        }
    };

    private GiftManager.GiftUpdateListener giftUpdateListener = new GiftManager.GiftUpdateListener() {
        @Override
        public void onGiftLoading() {
            loadingView.setVisibility(View.VISIBLE);
            netErrorView.setVisibility(View.GONE);
        }

        @Override
        public void onGiftListReady(List<GiftItem> gifts) {
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);

            giftAdapter.setGifts(gifts);
            giftAdapter.notifyDataSetChanged();
            // Rebuilding drops every flag set by setGiftPending. Example: gifts A (quantity 2), B
            // (quantity 0) and C (quantity 1) give entries for A and C, both unflagged.
            selectableGifts.clear();
            for (GiftItem gift : gifts) {
                if (gift.quantity > 0) {
                    selectableGifts.add(new SelectableGift(gift));
                }
            }
            refreshIndicators();
        }

        @Override
        public void onGiftQuantityChanged(int index, int count) {
            // The count argument is unused; only the adapter's selection moves to index.
            giftAdapter.selectGift(index);
        }

        @Override
        public void onGiftError() {
            loadingView.setVisibility(View.GONE);
            // Hides the spinner and shows the error view, which retries the load when tapped.
            netErrorView.setVisibility(View.VISIBLE);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the highlighted dot in step with the visible page.
            selectIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
