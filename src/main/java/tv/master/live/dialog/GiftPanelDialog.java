/*
 * Shows a full-height gift panel on the right edge over a fullscreen live room, lists gifts in a
 * two-column grid, and sends the selected gift in the chosen count through a GiftPresenterImpl.
 * The gift list arrives through a listener that bindViews registers with GiftManager and
 * onDestroyView removes. Each ready list replaces the adapter data, resets the selection to the
 * first gift and rebuilds selections, which holds the gifts that had a positive quantity at that
 * moment. sendGift either sends at once or first shows a confirmation dialog, depending on the
 * owned quantity, the selected count and flags kept by the GiftConfirmDialog base class. After a
 * send request the send button is disabled, and a ComboButton handles repeat sends until it is
 * dismissed.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.ToastUtils;
import tv.master.dialog.DialogBuilder;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.event.ValueCallback;
import tv.master.live.gift.GiftFiles;
import tv.master.live.gift.GiftManager;
import tv.master.live.gift.GiftRepository;
import tv.master.live.giftpresenter.GiftPresenterImpl;
import tv.master.live.giftview.GiftContract;
import tv.master.live.view.ComboButton;
import tv.master.live.view.GiftGroupCountDialog;
import tv.master.live.view.KeyboardDialog;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;
import tv.master.util.FileUtil;

/**
 * 礼物面板，悬浮在右侧
 */
public class GiftPanelDialog extends GiftConfirmDialog implements View.OnClickListener, GiftContract.GiftViewCallback {

    /**
     * Mode values passed to sendGift. sendMode comes from the send button and shows the combo
     * button. comboMode comes from the combo button and restarts it.
     */
    private final int sendMode = 1;
    private final int comboMode = 2;
    /**
     * Number of gifts per send, starting at 1. sendGift does nothing while this is not positive.
     */
    private int giftCount = 1;// 默认选择赠送1个
    /**
     * Room, lesson and presenter ids. onCreate reads them from the arguments, using 0 when the
     * bundle is absent, and hands them to the presenter.
     */
    private long roomId;
    private int lessonId;
    private long presenterId;

    /**
     * Bundle keys shared by newInstance and onCreate. Both must use the same key and type: int for
     * the lesson, long for the room and the presenter.
     */
    private static final String KEY_ROOM_ID = "EXTRA_ROOM_ID";
    private static final String KEY_PRESENTER_ID = "EXTRA_PRESENTER_ID";
    private static final String KEY_LESSON_ID = "EXTRA_LESSON_ID";

    /**
     * Gifts that had a quantity above zero when the last list arrived, each with a flag for
     * whether its free-use notice was accepted. It is rebuilt on every onGiftListReady.
     */
    private ArrayList<SelectedGift> selections;
    private GiftPresenterImpl giftPresenter;

    /**
     * Payload tag for partial rebinds. bindGiftPayload compares it with equals, so only an Integer
     * of the same value triggers the quantity-only update.
     */
    private final Integer quantityPayload = 99;//礼物数量变化局部刷新payload

    private TextView balanceText;//余额
    private TextView chargeText;//充值
    private TextView sendButton;//赠送按钮
    private RecyclerView giftRecyclerView;
    private GiftAdapter adapter;
    /**
     * Selected gift and its grid position. setGifts resets both to the first gift. The adapter
     * keeps its own selectedPosition, and that one drives highlighting.
     */
    private GiftItem selectedGift;
    private int selectedPosition;

    private View countSelectLayout;
    private View countSelectButton;
    private TextView countSelectText;
    private ComboButton comboButton;

    private View loadingView;
    private View netErrorView;

    private TextView hintText;

    /**
     * Stores the ids in the argument bundle so they survive fragment re-creation, instead of
     * passing them through a constructor.
     */
    public static GiftPanelDialog newInstance(int lessonId, long roomId, long presenter) {
        GiftPanelDialog dialog = new GiftPanelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LESSON_ID, lessonId);
        bundle.putLong(KEY_ROOM_ID, roomId);
        bundle.putLong(KEY_PRESENTER_ID, presenter);
        dialog.setArguments(bundle);
        return dialog;
    }

    public GiftPanelDialog() {
        selections = new ArrayList<>(3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            lessonId = bundle.getInt(KEY_LESSON_ID, 0);
            roomId = bundle.getLong(KEY_ROOM_ID, 0);
            presenterId = bundle.getLong(KEY_PRESENTER_ID, 0);
        }
        // The presenter is created here because onCreateDialog runs after onCreate and attaches
        // the view to it in bindViews.
        giftPresenter = new GiftPresenterImpl();
        giftPresenter.setRoomInfo(roomId, presenterId, lessonId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.live_room_present_gift_landscape_dialog, null);
        bindViews(content);
        // The panel is 240dp wide, full height and uses gravity right with no dimming, so it
        // slides in from the right edge while the room stays visible behind it.
        return new DialogBuilder(getContext())
                .setContentView(content)
                .setWidth(DensityUtil.dpToPx(getContext(), 240.0f))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setNoTitle(true)
                .setNoFrame(true)
                .setTransparentBackground(true)
                .setDimBackground(false)
                .setGravity(Gravity.RIGHT)
                .setSlideAnimation(true)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on each start because the dialog window has its own decor view, which would
        // otherwise show the system bars over the fullscreen room.
        hideSystemUi();
    }

    private void hideSystemUi() {
        Dialog dialog = getDialog();
        // Returns quietly when the dialog or its window does not exist yet, so the visibility
        // listener can call this at any time.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(DensityUtil.getFullscreenFlags());
            }
        }
    }

    private void bindViews(View content) {
        content.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Whenever the system bars come back, meaning the flags no longer equal the
                // fullscreen set, they are hidden again.
                if (visibility != DensityUtil.getFullscreenFlags()) {
                    hideSystemUi();
                }
            }
        });
        balanceText = (TextView) content.findViewById(R.id.balance_text);
        chargeText = (TextView) content.findViewById(R.id.charge_text);
        chargeText.setOnClickListener(this);
        sendButton = (TextView) content.findViewById(R.id.gift_send_btn);
        sendButton.setOnClickListener(this);
        countSelectLayout = content.findViewById(R.id.gift_count_select_layout);
        countSelectButton = content.findViewById(R.id.gift_count_select_btn);
        countSelectButton.setOnClickListener(this);
        countSelectText = (TextView) content.findViewById(R.id.gift_count_select_text);
        comboButton = (ComboButton) content.findViewById(R.id.combo_btn);
        comboButton.setComboListener(comboListener);
        loadingView = content.findViewById(R.id.loading);
        loadingView.setBackgroundColor(getResources().getColor(R.color.transparent));
        netErrorView = content.findViewById(R.id.net_error);
        netErrorView.setBackgroundColor(getResources().getColor(R.color.transparent));
        netErrorView.setOnClickListener(this);
        giftRecyclerView = (RecyclerView) content.findViewById(R.id.gift_recyclerview);
        giftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GiftAdapter();
        adapter.setGiftClickListener(giftSelectListener);
        giftRecyclerView.setAdapter(adapter);
        // attachView must run before initialize so that callbacks triggered by initialize reach
        // this dialog. The gift listener is registered last, after the adapter exists, because its
        // callbacks write into the adapter.
        giftPresenter.attachView(this);
        giftPresenter.initialize();
        GiftManager.getInstance().addGiftUpdateListener(giftUpdateListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes bindViews by destroying the presenter and unregistering the listener, so
        // GiftManager stops calling into views that no longer exist.
        giftPresenter.destroy();
        GiftManager.getInstance().removeGiftUpdateListener(giftUpdateListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores the fullscreen flags on the activity window after the panel closes. If the
        // fragment is already detached, getActivity() returns null, the exception is logged and
        // dismissal continues.
        try {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getFullscreenFlags());
        } catch (NullPointerException e) {
            com.logging.core.Logger.debug(e);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void showGiftError(int giftId, String giftName, int giftCount) {
        // The prefix ends with a newline, so the gift name and count appear on a second line, and
        // the span colors everything from the end of the prefix to the end of the message. For
        // example, giftName "花" and giftCount 3 give a 13-character message, and characters 10 to
        // 13 are orange.
        String prefix = "你的余额不足以购买\n";
        int prefixLength = prefix.length();
        String message = prefix + giftName + "*" + giftCount;
        int messageLength = message.length();
        SpannableString sp = new SpannableString(message);// 创建SpannableString对象
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F00")),
                prefixLength, messageLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        final CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setSpannableMessage(sp);
        // The positive button opens the wallet and dismisses this builder's dialog. The negative
        // button only gets the cancel text.
        builder.setPositiveText("充值").setNegativeText(getString(R.string.cancel)).setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWallet(getContext());
                builder.getDialog().dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showCoinBalance(long balance) {
        // Uses the same format string that bindGift applies to each gift's price.
        balanceText.setText(String.format(getResources().getString(R.string.lesson_discount_price_format),
                balance));
    }

    @Override
    public void showBalance(int giftItemCount) {
    }

    @Override
    public void showGiftCount(int giftId, int code) {
        // A failed send is only logged; nothing in the panel changes.
        com.logging.core.Logger.error("赠送礼物失败 Code:" + code);
    }

    @Override
    public void showToast(String message) {
        // An empty message shows the plain no-network text. Otherwise the message is appended to
        // that text as a code.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showMessage(BaseApp.app.getString(R.string.refresh_no_network_toast));
        } else {
            ToastUtils.showMessage(BaseApp.app.getString(R.string.refresh_no_network_toast) + " Code:" + message);
        }
    }

    /**
     * 弹出礼物计数选择
     */
    private void showCountPopup(View v) {
        // The popup is offset horizontally by the anchor's x position on screen and vertically by
        // 50dp, and it gets its group shortcuts from GiftRepository. The chosen value arrives in
        // countSelectListener.
        final GiftGroupCountDialog countDialog = new GiftGroupCountDialog(getActivity(), v, false);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        countDialog.setOffset(location[0], DensityUtil.dpToPx(getContext(), 50.0f));
        countDialog.setCountSelectListener(countSelectListener);
        countDialog.setDismissListener(popupDismissListener);
        countDialog.setGiftShortcuts(GiftRepository.getGroupList());
        countDialog.show();
    }

    /**
     * 赠送礼物
     *
     * @param mode 发一次，连击
     */
    private void sendGift(int mode) {
        // Nothing happens until a gift is selected and the count is positive. requestSent stays
        // false when a confirmation dialog is shown instead, so the buttons change only after a
        // real send request.
        if (selectedGift != null && giftCount > 0) {
            boolean requestSent = false;
            // Owned gifts: a count within the owned quantity is sent straight away, while a larger
            // count needs the paid notice first. For example, with quantity 3, giftCount 5 shows
            // the recharge dialog until it has been accepted once, and giftCount 3 sends directly.
            if (selectedGift.quantity > 0) {
                if (giftCount > selectedGift.quantity) {
                    if (!isPayWillCostTipped()) {
                        showRechargeDialog();
                    } else {
                        requestSent = giftPresenter.sendGift(selectedGift, giftCount);
                    }
                } else {
                    requestSent = giftPresenter.sendGift(selectedGift, giftCount);
                }
            } else {
                // No quantity left: a gift that was owned when the list loaded and is still
                // unconfirmed gets the free-gift notice first. Every other gift goes through the
                // paid notice.
                if (hasUnconfirmedGift(selectedGift.id)) {
                    if (!isNoMoreFreeGiftTipped()) {
                        showGiftConfirmDialog();
                    } else {
                        requestSent = giftPresenter.sendGift(selectedGift, giftCount);
                    }
                } else if (!isPayWillCostTipped()) {
                    showRechargeDialog();
                } else {
                    requestSent = giftPresenter.sendGift(selectedGift, giftCount);
                }
            }
            // Both modes disable the send button, and only comboListener.onDismiss re-enables it.
            // Send mode shows the combo button; combo mode restarts it.
            if (requestSent) {
                if (mode == sendMode) {
                    sendButton.setEnabled(false);
                    comboButton.show();
                } else if (mode == comboMode) {
                    sendButton.setEnabled(false);
                    comboButton.reset();
                }
            }
        }
    }

    private void showRechargeDialog() {
        // Accepting marks the paid notice as shown, so the next sendGift sends without asking. It
        // then sends immediately and either restarts the combo button, if it is already visible,
        // or shows it.
        final CommonDialog.CommonDialogBuilder builder = createContinueDialog();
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
        builder.create().show();
    }

    private void showGiftConfirmDialog() {
        if (selectedGift != null) {
            // Accepting marks the free-gift notice as shown and confirms this gift in selections,
            // so hasUnconfirmedGift stops returning true for it. It then sends the same way
            // showRechargeDialog does.
            final CommonDialog.CommonDialogBuilder builder = createFreeUsedDialog(selectedGift.name);
            builder.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.getDialog().dismiss();
                    markNoMoreFreeGiftTipped();
                    setGiftConfirmed(selectedGift.id, true);
                    if (giftPresenter.sendGift(selectedGift, giftCount)) {
                        if (comboButton.isShowing()) {
                            comboButton.reset();
                        } else {
                            comboButton.show();
                        }
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * True only for a gift that is in selections, meaning it had a positive quantity at the last
     * list load, and whose notice has not been accepted yet.
     */
    private boolean hasUnconfirmedGift(int giftId) {
        for (SelectedGift sg : selections) {
            if (sg.gift.id == giftId && !sg.confirmed)
                return true;
        }
        return false;
    }

    /**
     * Updates the first entry with a matching id. Ids that are not in selections are ignored.
     */
    private void setGiftConfirmed(int giftId, boolean confirmed) {
        for (SelectedGift sg : selections) {
            if (sg.gift.id == giftId) {
                sg.confirmed = confirmed;
                return;
            }
        }
    }

    /**
     * 选择的礼物以及手动点击了其确认按钮
     */
    private class SelectedGift {
        GiftItem gift;
        /**
         * The constructor leaves this false, so every entry starts unconfirmed whenever selections
         * is rebuilt.
         */
        boolean confirmed;

        public SelectedGift(GiftItem gift) {
            this.gift = gift;
        }
    }

    private ValueCallback countSelectListener = new ValueCallback() {
        @Override
        public void onValue(int value) {
            // Zero or negative choices are clamped to 1, which keeps giftCount positive.
            if (value <= 0) {
                value = 1;
            }
            giftCount = value;
            countSelectText.setText(String.valueOf(value));
        }
    };

    private DialogInterface.OnDismissListener popupDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Flips the arrow back up when the popup closes. onClick turns it down when the popup
            // opens.
            countSelectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_yellow, 0);
        }
    };

    /**
     * 连击发送监听
     */
    private ComboButton.ComboListener comboListener = new ComboButton.ComboListener() {
        @Override
        public void onConfirm() {
            // Each confirmed combo press repeats the send with the current gift and count.
            sendGift(comboMode);
        }

        @Override
        public void onDismiss() {
            // The only place that re-enables the send button after sendGift disables it.
            sendButton.setEnabled(true);
        }
    };

    @Override
    public void onClick(View v) {
        // Views are compared with equals, which for View is identity, so each branch matches only
        // the view bound in bindViews. Reload results after a net-error click come back through
        // giftUpdateListener.
        if (v.equals(sendButton)) {
            sendGift(sendMode);
        } else if (v.equals(countSelectButton)) {
            showCountPopup(countSelectLayout);
            countSelectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_yellow, 0);
        } else if (v.equals(chargeText)) {
            ActivityNavigator.openWallet(getContext());
        } else if (v.equals(netErrorView)) {
            //没有网络的时候，点击提醒后，重新加载数据。
            GiftManager.getInstance().forceUpdateGiftList();
        }
    }

    //礼物列表选择
    private KeyboardDialog.KeyPressListener giftSelectListener = new KeyboardDialog.KeyPressListener() {
        @Override
        public void onKeyPressed(Object item, int position) {
            // Only GiftItem items are accepted. selectedGift is updated even when the same cell is
            // tapped again, but highlighting and the combo button change only when the position is
            // new.
            if (item instanceof GiftItem) {
                selectedGift = (GiftItem) item;
                if (selectedPosition != position) {
                    // The adapter's selection changes first so both rebinds see it. The old cell
                    // is notified while selectedPosition still holds its index, and only then is
                    // the field overwritten.
                    adapter.setSelectedPosition(position);
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    //切换礼物时收起连击按钮。
                    if (comboButton.isShowing()) {
                        comboButton.dismiss();
                    }
                }
            }
        }
    };
    /**
     * 礼物数据更新回调接口
     */
    private GiftManager.GiftUpdateListener giftUpdateListener = new GiftManager.GiftUpdateListener() {

        @Override
        public void onGiftLoading() {
            // The loading and error views exclude each other, so each callback sets both.
            loadingView.setVisibility(View.VISIBLE);
            netErrorView.setVisibility(View.GONE);
        }

        @Override
        public void onGiftListReady(List<GiftItem> gifts) {
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            // 刷新
            adapter.setGifts(gifts);
            // setGifts ignores a null or empty list, which leaves the old gifts on screen. A
            // non-empty list makes its first gift the selection.
            adapter.notifyDataSetChanged();
            // 总览新礼物列表
            selections.clear();
            // Only gifts with a positive quantity are tracked, all unconfirmed, so their free-gift
            // notice is asked again after every list update.
            SelectedGift sg;
            for (GiftItem gift : gifts) {
                if (gift.quantity > 0) {
                    sg = new SelectedGift(gift);
                    selections.add(sg);
                }
            }
        }

        @Override
        public void onGiftQuantityChanged(int giftId, int newQuantity) {
            // Triggers a quantity-only rebind. The holder reads the quantity from the list item,
            // not from newQuantity.
            adapter.notifyGiftChanged(giftId, newQuantity);
        }

        @Override
        public void onGiftError() {
            loadingView.setVisibility(View.GONE);
            // The error view's click calls forceUpdateGiftList to load the list again.
            netErrorView.setVisibility(View.VISIBLE);
        }
    };

    private void playGiftAnimation(final SVGAImageView giftImage, final String file) {
        // Plays only when a path is given and the file exists. Otherwise the static icon loaded in
        // bindGift stays.
        if (!TextUtils.isEmpty(file) && FileUtil.exists(file)) {
            // Clears the drawn frame when the animation stops.
            giftImage.setClearsAfterStop(true);
            SVGAParser svgaParser = new SVGAParser(getContext());
            try {
                // Parsing reports through the callback. On completion a drawable is built with an
                // empty dynamic entity, set on the same view and started.
                svgaParser.parse(new FileInputStream(file), file, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
                        giftImage.setImageDrawable(drawable);
                        giftImage.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the gift grid. Its own selectedPosition, which is -1 until a list arrives, decides
     * which cell is highlighted and animated. Quantity changes use a payload so that only the
     * badge is rebound.
     */
    private class GiftAdapter extends RecyclerView.Adapter {

        private List<GiftItem> gifts;
        private KeyboardDialog.KeyPressListener<GiftItem> giftClickListener;
        private int selectedPosition = -1;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GiftViewHolder vh = (GiftViewHolder) holder;
            bindGift(vh, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            // Because the payload variant is overridden, every bind goes through bindGiftPayload.
            // RecyclerView passes an empty list for full binds, and that falls back to bindGift.
            GiftViewHolder vh = (GiftViewHolder) holder;
            bindGiftPayload(vh, position, payloads);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createGiftHolder(parent, viewType);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // Restarts the animation when the selected cell scrolls back into view.
            onHolderAttached((GiftViewHolder) holder);
        }

        public void setGifts(List<GiftItem> gifts) {
            // A null or empty list is ignored. A non-empty one sets the adapter's and the dialog's
            // selection to index 0 and selectedGift to the first gift.
            if (gifts != null && !gifts.isEmpty()) {
                this.gifts = gifts;
                selectedGift = gifts.get(0);
                selectedPosition = 0;
                GiftPanelDialog.this.selectedPosition = 0;
            }
        }

        public void setSelectedPosition(int position) {
            // Rebinds only the new position; callers must notify the old one themselves.
            if (selectedPosition != position) {
                selectedPosition = position;
                if (position >= 0) {
                    notifyItemChanged(position);
                }
            }
        }

        /**
         * 设置礼物点击监听
         *
         * @param listener listener
         */
        public void setGiftClickListener(KeyboardDialog.KeyPressListener listener) {
            giftClickListener = listener;
        }

        /**
         * Finds the first gift with the id and rebinds it with quantityPayload. An unknown id or a
         * missing list changes nothing.
         */
        public void notifyGiftChanged(int giftId, int quantity) {
            if (gifts != null) {
                int count = gifts.size();
                for (int i = 0; i < count; i++) {
                    if (gifts.get(i).id == giftId) {
                        notifyItemChanged(i, quantityPayload);
                        break;
                    }
                }
            }
        }

        public GiftViewHolder createGiftHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_gift_landscape, parent, false);
            return new GiftViewHolder(row);
        }

        /**
         * 数量变化时的处理
         */
        public void bindGiftPayload(GiftViewHolder holder, int position, List<Object> payloads) {
            if (payloads == null || payloads.isEmpty()) {
                bindGift(holder, position);
            } else {
                // Only the first payload is examined. Any other payload value leaves the cell as
                // it was.
                Object object = payloads.get(0);
                if (object instanceof Integer) {
                    Integer num = (Integer) object;
                    if (quantityPayload.equals(num)) {
                        final GiftItem gift = gifts.get(position);
                        if (gift.quantity > 0) {
                            holder.balanceText.setVisibility(View.VISIBLE);
                            holder.balanceText.setText(String.valueOf(gift.quantity));
                        } else {
                            holder.balanceText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        public void onHolderAttached(GiftViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder.getAdapterPosition() == selectedPosition) {
                holder.giftImage.startAnimation();
            }
        }

        public void bindGift(final GiftViewHolder holder, int position) {
            // Both branches stop any running animation and reload the icon, because the holder may
            // be recycled from the selected cell. Only the selected branch then starts the small
            // animation over the icon.
            final GiftItem gift = gifts.get(position);
            holder.nameText.setText(gift.name);
            holder.priceText.setText(String.format(getResources().getString(R.string.lesson_discount_price_format),
                    gift.price));
            if (position == selectedPosition) {
                holder.giftLayout.setBackgroundResource(R.drawable.gift_item_selected);
                holder.giftImage.stopAnimation();
                LifecycleImageLoader.displayImageRounded(getContext(), gift.icon, holder.giftImage);
                playGiftAnimation(holder.giftImage, GiftFiles.getGiftFilePath(gift.animationSmall));
            } else {
                holder.giftLayout.setBackgroundResource(R.drawable.shape_gift_not_select_vertical);
                holder.giftImage.stopAnimation();
                LifecycleImageLoader.displayImageRounded(getContext(), gift.icon, holder.giftImage);
            }
            // The quantity badge shows only for owned gifts, following the same rule as
            // bindGiftPayload.
            if (gift.quantity > 0) {
                holder.balanceText.setVisibility(View.VISIBLE);
                holder.balanceText.setText(String.valueOf(gift.quantity));
            } else {
                holder.balanceText.setVisibility(View.GONE);
            }
            holder.giftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time with getAdapterPosition, so it stays
                    // correct after items move without a rebind.
                    if (giftClickListener != null)
                        giftClickListener.onKeyPressed(gift, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Stays zero until setGifts receives a non-empty list.
            return gifts == null ? 0 : gifts.size();
        }
    }

    /**
     * Holds the views of one grid cell. giftImage is an SVGAImageView, so a single view shows both
     * the icon and the animation.
     */
    private class GiftViewHolder extends RecyclerView.ViewHolder {

        private View giftLayout;
        private SVGAImageView giftImage;
        private TextView nameText;
        private TextView priceText;
        private TextView balanceText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftLayout = itemView.findViewById(R.id.gift_layout);
            giftImage = (SVGAImageView) itemView.findViewById(R.id.gift_image);
            nameText = (TextView) itemView.findViewById(R.id.gift_name);
            priceText = (TextView) itemView.findViewById(R.id.gift_price);
            balanceText = (TextView) itemView.findViewById(R.id.gift_balance_text);
        }
    }
}
