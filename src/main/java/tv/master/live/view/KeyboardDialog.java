/*
 * Shows an on-screen numeric keypad dialog for typing a gift count from 0 to 9999. Twelve key
 * labels are laid out in a three-column grid, and each tap reports its adapter position to a
 * listener that edits inputBuffer by position and mirrors the result into the text field. A value
 * above 9999 is clamped to 9999 with a warning toast. OK parses the buffer, reports the number
 * through selectListener and closes the dialog, and every dismissal is passed on to
 * dismissListener. The caller sets the listeners and offsetY before calling show.
 */
package tv.master.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import tv.master.R;
import tv.master.common.AppUtils;
import tv.master.common.ToastUtils;
import tv.master.live.event.ValueCallback;
import tv.master.util.DensityUtil;

public class KeyboardDialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private Dialog dialog;
    private Context context;
    private RecyclerView keyRecycler;
    private KeyboardAdapter keyAdapter;
    /**
     * Twelve labels in grid order, indexed by adapter position.
     */
    private ArrayList<String> keyLabels;
    private EditText inputField;
    private TextView okButton;

    private ValueCallback selectListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Digits typed so far; the text field mirrors it and OK parses it.
     */
    private StringBuilder inputBuffer;

    private int offsetY;

    public KeyboardDialog(Context context, boolean transparentBackground) {
        this.context = context;
        if (transparentBackground) {
            dialog = new Dialog(context);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
        } else {
            dialog = new Dialog(context, R.style.PopMenu_not_dim);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background ends up transparent whichever branch built the dialog.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        dialog.setContentView(R.layout.view_keyboard_layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this);
        initViews();
    }

    private void initViews() {
        inputField = (EditText) dialog.findViewById(R.id.keyboard_edit);
        okButton = (TextView) dialog.findViewById(R.id.keyboard_ok_btn);
        okButton.setOnClickListener(this);
        keyRecycler = (RecyclerView) dialog.findViewById(R.id.keyboard_recyclerview);
        // columnCount is declared below, but field initializers run before the constructor body,
        // so it is already 3 here; the key labels that buildKeyLabels uses are set the same way.
        keyRecycler.setLayoutManager(new GridLayoutManager(context, columnCount));
        keyAdapter = new KeyboardAdapter();
        keyRecycler.setAdapter(keyAdapter);

        buildKeyLabels();
        keyAdapter.notifyDataSetChanged();

        inputBuffer = new StringBuilder();
        // Keys are identified by position, not label: positions 0 to 8 append digits 1 to 9, 9 is
        // the blank key and does nothing, 10 appends 0 only after at least one digit so there is
        // no leading zero, and 11 deletes the last digit.
        keyAdapter.setKeyListener(new KeyPressListener() {
            @Override
            public void onKeyPressed(Object key, int pos) {
                boolean buffChange = false;
                switch (pos) {
                    case 9:
                        break;
                    case 10:
                        if (!TextUtils.isEmpty(inputBuffer.toString())) {
                            buffChange = true;
                            inputBuffer.append(String.valueOf(0));
                            // Same clamp as the digit keys: "1000" followed by 0 gives "10000",
                            // which becomes "9999".
                            if (exceedsLimit()) {
                                showMaxAmountWarning();
                                inputBuffer.setLength(0);
                                inputBuffer.append(String.valueOf(maxAmount));
                            }
                        }
                        break;
                    case 11:
                        buffChange = true;
                        // Backspace on an empty buffer changes nothing, but the field is still
                        // refreshed.
                        if (inputBuffer.length() > 0) {
                            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                        }
                        break;
                    default:
                        if (pos < 9) {
                            { // 前9个数字键
                                buffChange = true;
                                inputBuffer.append(String.valueOf(pos + 1));
                                // Example: "999" followed by 9 gives "9999", which is kept; one
                                // more digit gives "99999", which is replaced by "9999".
                                if (exceedsLimit()) {
                                    showMaxAmountWarning();
                                    inputBuffer.setLength(0);
                                    inputBuffer.append(String.valueOf(maxAmount));
                                }
                            }
                        }
                        break;
                }
                // Only a changed buffer is written to the field; an exception while setting the
                // text leaves the field blank.
                if (buffChange) {
                    try {
                        if (TextUtils.isEmpty(inputBuffer.toString())) {
                            inputField.setText("");
                        } else {
                            inputField.setText(inputBuffer.toString());
                        }
                    } catch (Exception e) {
                        inputField.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // Reports the parsed number, or 0 when nothing was typed; "250" reports 250. The
            // dialog closes even when no listener is set.
            if (selectListener != null) {
                if (!TextUtils.isEmpty(inputBuffer.toString())) {
                    selectListener.onValue(Integer.parseInt(inputBuffer.toString()));
                } else {
                    selectListener.onValue(0);
                }
            }
            hide();
        }
    }

    /**
     * Shown each time a key press pushes the buffer past maxAmount.
     */
    private void showMaxAmountWarning() {
        ToastUtils.showMessageShort("土豪，一次最多只能送出9999个哦~");
    }

    private void updateWindowPosition() {
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored bottom-right: x keeps the dialog 10dp from the right edge and y is the
            // caller's offset from the bottom; landscape also gets the full-screen UI flags.
            window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = DensityUtil.dp2px(context, 10.0F);
            lp.y = offsetY;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            if (!AppUtils.isPortrait(context)) {
                window.getDecorView().setSystemUiVisibility(DensityUtil.getFullScreenUiFlags());
            }
        }
    }

    public void setSelectListener(ValueCallback selectListener) {
        this.selectListener = selectListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void show() {
        // The position is applied each time the dialog opens; calling show while it is showing
        // does nothing.
        if (dialog != null && !dialog.isShowing()) {
            updateWindowPosition();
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
        // Every dismissal is passed on, whether it follows OK, the back key or a tap outside.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Row types for the adapter: every key but the last uses the number layout, and the last uses
     * the delete layout.
     */
    private final int viewTypeNumber = 1;
    private final int viewTypeDelete = 2;
    /**
     * Label for the blank position 9, which is drawn with empty text and disabled.
     */
    private String emptyKey = "EMPTY";
    private String backKey = "BK";
    private final int maxDigits = 4;
    private final int columnCount = 3;
    /**
     * Upper bound for the count; larger entries are clamped to it.
     */
    private final int maxAmount = 9999;

    /**
     * Adds exactly one label per pass: 1 to 9, then the blank key, 0 and back, which gives rows
     * 1-2-3, 4-5-6, 7-8-9 and blank-0-back in three columns.
     */
    private void buildKeyLabels() {
        keyLabels = new ArrayList<String>(12);
        for (int i = 0; i < 12; ++i) {
            if (i < 9) {
                keyLabels.add(String.valueOf(i + 1));
            }
            if (i == 9) {
                keyLabels.add(emptyKey);
            } else if (i == 10) {
                keyLabels.add(String.valueOf(0));
            } else if (i == 11) {
                keyLabels.add(backKey);
            }
        }
    }

    /**
     * A buffer that cannot be parsed as an int counts as over the limit.
     */
    private boolean exceedsLimit() {
        if (inputBuffer.length() == 0) { // 空，允许
            return false;
        } else {
            try {
                int inputNumber = Integer.parseInt(inputBuffer.toString());
                return inputNumber > maxAmount;
            } catch (NumberFormatException e) {
                return true;
            }
        }
    }

    /**
     * Both call sites pass null for key, so handlers rely on the position alone.
     */
    public interface KeyPressListener<T> {
        void onKeyPressed(T key, int pos);
    }

    private class KeyboardAdapter extends RecyclerView.Adapter {
        private KeyPressListener keyListener;

        public void setKeyListener(KeyPressListener keyListener) {
            this.keyListener = keyListener;
        }

        @Override
        public int getItemCount() {
            return keyLabels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position, 11, gets the delete layout.
            if (position < keyLabels.size() - 1) {
                return viewTypeNumber;
            } else {
                return viewTypeDelete;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == viewTypeNumber) {
                return new NumberKeyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyboard_number, parent, false));
            } else {
                return new DeleteKeyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyboard_back, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String keyLabel = keyLabels.get(position);
            if (getItemViewType(position) == viewTypeNumber) {
                final NumberKeyViewHolder numberKeyViewHolder = (NumberKeyViewHolder) holder;
                // The blank key is disabled with empty text, but its text view still has a click
                // listener; the handler ignores position 9.
                if (keyLabel.equals(emptyKey)) {
                    numberKeyViewHolder.itemView.setEnabled(false);
                    numberKeyViewHolder.numberText.setText("");
                } else {
                    numberKeyViewHolder.itemView.setEnabled(true);
                    numberKeyViewHolder.numberText.setText(keyLabel);
                }
                numberKeyViewHolder.numberText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (keyListener != null) {
                            // The position is read at click time, so it matches the holder's
                            // current binding.
                            keyListener.onKeyPressed(null, numberKeyViewHolder.getAdapterPosition());
                        }
                    }
                });
            } else {
                final DeleteKeyViewHolder deleteKeyViewHolder = (DeleteKeyViewHolder) holder;
                deleteKeyViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (keyListener != null) {
                            keyListener.onKeyPressed(null, deleteKeyViewHolder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    private class NumberKeyViewHolder extends RecyclerView.ViewHolder {
        private TextView numberText;

        public NumberKeyViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.number_key);
        }
    }

    private class DeleteKeyViewHolder extends RecyclerView.ViewHolder {
        public View deleteView;

        public DeleteKeyViewHolder(View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.del_btn);
        }
    }
}
