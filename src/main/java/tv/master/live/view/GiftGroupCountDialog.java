/*
 * Shows a small popup of preset gift counts positioned relative to an anchor view and an offset.
 * Tapping a row reports its count through countSelectListener and closes the popup. The "other
 * count" button instead closes this popup and opens a KeyboardDialog that gets the same count
 * listener, dismiss listener and vertical offset, so a typed count reaches the same callback. The
 * notifyDismiss flag keeps that handoff from reporting a dismissal here. The caller constructs the
 * popup, sets the shortcuts, listeners and offset, then calls show.
 */
package tv.master.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.common.AppUtils;
import tv.master.jce.YaoGuo.GiftShortcutNum;
import tv.master.live.event.ValueCallback;
import tv.master.util.DensityUtil;

public class GiftGroupCountDialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private int offsetX;
    private int offsetY;
    private Dialog dialog;
    private View contentView;
    private Context context;
    /**
     * Kept so the KeyboardDialog opened from here uses the same background mode.
     */
    private boolean transparentBackground;
    private View anchorView;
    private GroupCountAdapter groupAdapter;
    private RecyclerView groupRecycler;
    private TextView otherCountButton;
    private List<GiftShortcutNum> giftShortcuts;
    /**
     * Set to false during the handoff to the keypad so this dismissal is not reported; onDismiss
     * sets it back to true.
     */
    private boolean notifyDismiss = true;
    private DialogInterface.OnDismissListener dismissListener;
    private ValueCallback countSelectListener;

    public GiftGroupCountDialog(Context context, View anchorView, boolean transparentBackground) {
        this.context = context;
        this.anchorView = anchorView;
        this.transparentBackground = transparentBackground;
        // The transparent mode uses the default dialog theme with a transparent window background;
        // the other mode uses the PopMenu_not_dim style.
        if (transparentBackground) {
            dialog = new Dialog(context);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
        } else {
            dialog = new Dialog(context, R.style.PopMenu_not_dim);
        }
        // requestWindowFeature must be called before setContentView, as Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_gift_group_count_select);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this);
        initViews();
    }

    private void initViews() {
        contentView = dialog.findViewById(R.id.root_layout);
        groupRecycler = (RecyclerView) dialog.findViewById(R.id.group_recyclerview);
        groupRecycler.setLayoutManager(new LinearLayoutManager(context));
        groupAdapter = new GroupCountAdapter();
        groupRecycler.setAdapter(groupAdapter);
        otherCountButton = (TextView) dialog.findViewById(R.id.other_group_count_btn);
        otherCountButton.setOnClickListener(this);
    }

    private void updatePosition() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Measures the content without size limits to get its natural width before the window
            // is placed.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthSpec, heightSpec);

            int popWidth = contentView.getMeasuredWidth();
            if (popWidth < 0) {
                popWidth = 0;
            }
            // Uses the anchor's last measured width; an anchor that has not been measured counts
            // as 0.
            int anchorWidth = anchorView.getMeasuredWidth();
            if (anchorWidth < 0) {
                anchorWidth = 0;
            }
            // Gravity is bottom-left, so x is measured from the left edge and y from the bottom.
            // Example: offsetX 20, anchor 200 and popup 160 give x = 20 + 50 - 80 = -10.
            lp.x = offsetX + (anchorWidth / 4) - popWidth / 2;
            lp.y = offsetY;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // In landscape the decor view gets the full-screen UI flags from DensityUtil.
            if (!AppUtils.isPortrait(context)) {
                window.getDecorView().setSystemUiVisibility(DensityUtil.getFullScreenUiFlags());
            }
        }
    }

    public void setGiftShortcuts(List<GiftShortcutNum> giftShortcuts) {
        // The list is held by reference and the adapter is refreshed; null shows no rows.
        this.giftShortcuts = giftShortcuts;
        groupAdapter.notifyDataSetChanged();
    }

    public void setCountSelectListener(ValueCallback countSelectListener) {
        this.countSelectListener = countSelectListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(otherCountButton)) {
            // Handoff to the keypad: this dismissal is not reported, and the keypad takes over the
            // offset and both listeners, so the caller sees one selection and one dismissal.
            notifyDismiss = false;
            hide();
            KeyboardDialog keyboardDialog = new KeyboardDialog(context, transparentBackground);
            keyboardDialog.setOffsetY(offsetY);
            keyboardDialog.setSelectListener(countSelectListener);
            keyboardDialog.setDismissListener(dismissListener);
            keyboardDialog.show();
        }
    }

    private class GroupCountAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return giftShortcuts == null ? 0 : giftShortcuts.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((GroupCountViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public GroupCountViewHolder createHolder(ViewGroup parent, int viewType) {
            return new GroupCountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_group_count, parent, false));
        }

        public void bindHolder(GroupCountViewHolder viewHolder, int position) {
            // Each row shows the shortcut text and count; a tap reports num to the listener, if
            // one is set, and then dismisses.
            final GiftShortcutNum shortcutNum = giftShortcuts.get(position);
            viewHolder.nameText.setText(shortcutNum.text);
            viewHolder.countText.setText(String.valueOf(shortcutNum.num));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countSelectListener != null) {
                        countSelectListener.onValue(shortcutNum.num);
                    }
                    hide();
                }
            });
        }
    }

    private class GroupCountViewHolder extends RecyclerView.ViewHolder {
        private TextView countText;
        private TextView nameText;

        public GroupCountViewHolder(View itemView) {
            super(itemView);
            countText = (TextView) itemView.findViewById(R.id.gift_group_count);
            nameText = (TextView) itemView.findViewById(R.id.gift_group_name);
        }
    }

    public void show() {
        // The position is recomputed on each show, so offsets set while the popup is hidden take
        // effect; a popup that is already showing is left as it is.
        if (dialog != null && !dialog.isShowing()) {
            updatePosition();
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports every dismissal except the handoff one, then re-arms the flag for the next
        // dismissal.
        if (dismissListener != null && notifyDismiss) {
            dismissListener.onDismiss(dialog);
        }
        notifyDismiss = true;
    }
}
