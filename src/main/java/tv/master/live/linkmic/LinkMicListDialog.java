/*
 * Pop-up list of the pushers returned by LinkMicController.getPushers, one row per entry with a
 * nick, an avatar and a state button. refreshList copies the controller's list into the local
 * pushers field that the adapter reads. Each bind picks its row layout from the controller's mode
 * and current uid. The button's tag_first value carries the action: 1 invites the row's user
 * through PusherInviteListener, and 2 asks for confirmation and then calls endLink. Binding and
 * updateCountdown share the countdownView field.
 */
package tv.master.live.linkmic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.dialog.MessageDialog;
import tv.master.jce.YaoGuo.JoinPusher;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

/**
 * 连麦列表对话框。
 */
public class LinkMicListDialog extends PopMenuDialog {
    /**
     * Time label of the current user's row while the mode is MODE_APPLYING; it stays null until
     * such a row is bound, so updateCountdown does nothing before then.
     */
    private TextView countdownView;
    private TextView titleView;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private PusherAdapter adapter;
    private LinkMicController presenter;

    /**
     * Local copy read by the adapter and the click handler; it changes only in refreshList, so
     * positions match what was last notified.
     */
    private List<JoinPusher> pushers = new ArrayList<>();

    private PusherInviteListener inviteListener;

    public LinkMicListDialog(Activity activity, boolean fullscreen, LinkMicController presenter) {
        super(activity);
        // The no-title feature must be requested before setContentView, which is why initView runs
        // after this block.
        if (fullscreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        initView(presenter);
    }

    public void setInviteListener(PusherInviteListener listener) {
        this.inviteListener = listener;
    }

    private void initView(LinkMicController presenter) {
        this.presenter = presenter;
        setContentView(R.layout.dialog_living_linkmic_list);

        titleView = findViewById(R.id.tv_title);
        emptyView = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PusherAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public void showDialog() {
        // Without a controller the dialog is never shown; the list loads right after showing, so
        // it reflects the controller's current pushers.
        if (presenter != null) {
            super.showDialog();
            refreshList();
        }
    }

    /**
     * A state of 2 closes the dialog; every other value reloads the list from the controller.
     */
    public void onAction(int state) {
        if (state == 2) {
            dismiss();
        } else {
            refreshList();
        }
    }

    public void refresh() {
        refreshList();
    }

    /**
     * For time 7 the label reads 连接中...7s; the DefaultLocale lint is suppressed because %d is
     * formatted with the default locale.
     */
    @SuppressLint("DefaultLocale")
    public void updateCountdown(long time) {
        if (countdownView != null) {
            countdownView.setText(String.format("连接中...%ds", time));
        }
    }

    /**
     * Both buttons close the confirm dialog; only the 结束 button ends the link and rebinds the
     * rows.
     */
    private void showEndConfirm() {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
        builder.setMessage("您要结束当前连线吗？")
                .setNegativeText("结束")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        endLink();
                        adapter.notifyDataSetChanged();
                        builder.getDialog().dismiss();
                    }
                })
                .setPositiveText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.getDialog().dismiss();
                    }
                });
        builder.create().show();
    }

    private void endLink() {
        if (presenter != null) {
            presenter.endLink();
        }
    }

    /**
     * Only hands the uid to the listener; a row's look changes once the controller's mode changes
     * and the list is rebound. A null pusher, user info, controller or listener makes this a
     * no-op.
     */
    private void acceptPusher(JoinPusher pusher) {
        if (pusher != null
                && pusher.userInfo != null
                && presenter != null
                && inviteListener != null) {
            inviteListener.onInvite(pusher.userInfo.lUid);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void setTitleCount(int count) {
        // The title resource is a format with one integer slot, filled with the pusher count, for
        // example 3.
        String text = String.format(BaseApp.app.getResources().getString(R.string.link_mic_list_title), count);
        titleView.setText(text);
    }

    /**
     * A null list from the controller leaves the previous rows and title untouched; an empty one
     * shows the empty view with a count of 0.
     */
    private void refreshList() {
        List<JoinPusher> list = presenter.getPushers();
        if (list != null) {
            pushers.clear();
            pushers.addAll(list);
            if (pushers.isEmpty()) {
                showEmpty();
                setTitleCount(0);
                adapter.notifyDataSetChanged();
            } else {
                showList();
                setTitleCount(list.size());
                showList();
                adapter.notifyDataSetChanged();
            }
        }
    }

    protected void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void showList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public class PusherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        TextView nameView;
        TextView stateButton;
        TextView timeView;
        ImageView avatarView;

        PusherViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.layout_item);
            nameView = view.findViewById(R.id.tv_name);
            stateButton = view.findViewById(R.id.btn_state);
            timeView = view.findViewById(R.id.btn_state_time);
            avatarView = view.findViewById(R.id.img_icon);
            stateButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The action comes from the tag set during binding: 0 for disabled rows, 1 to connect,
            // 2 to end the link.
            int action = (int) view.getTag(R.id.tag_first);
            int position = getAdapterPosition();
            // getAdapterPosition is negative when the holder no longer maps to a position, so such
            // clicks are dropped.
            if (position >= 0) {
                JoinPusher pusher = pushers.get(position);
                if (action == 1) {
                    acceptPusher(pusher);
                    adapter.notifyDataSetChanged();
                    StatisticsEvent.LIVE_HOST_START.report();
                } else if (action == 2) {
                    showEndConfirm();
                    StatisticsEvent.LIVE_HOST_CLOSE.report();
                }
            }
        }
    }

    class PusherAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPusherViewHolder(parent, viewType);
        }

        public PusherViewHolder createPusherViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.link_mic_list_item, parent, false);
            return new PusherViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Row content depends on the controller's mode at bind time; a mode outside the three
            // cases leaves the button and its tags as they were last bound.
            JoinPusher pusher = pushers.get(position);
            PusherViewHolder vh = (PusherViewHolder) holder;
            vh.nameView.setText(pusher.getUserInfo().sNick);
            GlideImageLoader.displayRoundedImage(pusher.getUserInfo().sAvatar, R.drawable.icon_personal_unlogin, vh.avatarView);
            switch (presenter.getMode()) {
                case LinkMicController.MODE_NONE: {
                    bindIdleState(vh, position);
                    break;
                }
                case LinkMicController.MODE_APPLYING: {
                    bindPusherState(vh, pusher);
                    break;
                }
                case LinkMicController.MODE_JOINED: {
                    bindSelfState(vh, pusher, position);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        /**
         * In MODE_JOINED, only the row whose uid equals the controller's current uid gets the
         * highlighted 结束连线 button with action 2; every other row shows a disabled 连接 button with
         * action 0.
         */
        private void bindSelfState(PusherViewHolder vh, JoinPusher pusher, int position) {
            if (pusher.userInfo.lUid == presenter.getCurrentUid()) {
                vh.rootView.setBackgroundResource(R.drawable.gift_item_selected);
                vh.stateButton.setText("结束连线");
                vh.stateButton.setEnabled(true);
                vh.stateButton.setSelected(true);
                vh.timeView.setVisibility(View.GONE);
                vh.stateButton.setVisibility(View.VISIBLE);
                vh.stateButton.setTag(R.id.tag_first, 2);
            } else {
                vh.rootView.setBackgroundResource(R.color.transparent);
                vh.stateButton.setEnabled(false);
                vh.stateButton.setSelected(false);
                vh.stateButton.setTag(R.id.tag_first, 0);
                // Clears the unkeyed view tag; the keyed tag_first value set above is kept.
                vh.stateButton.setTag(null);
                vh.stateButton.setText("连接");
                vh.timeView.setVisibility(View.GONE);
                vh.stateButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * In MODE_APPLYING every button is disabled with action 0. The current user's row swaps
         * its button for the time label, registers that label as countdownView and starts it at 10
         * seconds.
         */
        private void bindPusherState(PusherViewHolder vh, JoinPusher pusher) {
            vh.rootView.setBackgroundResource(R.color.transparent);
            vh.stateButton.setEnabled(false);
            vh.stateButton.setSelected(false);
            vh.stateButton.setTag(R.id.tag_first, 0);
            vh.stateButton.setTag(null);
            if (pusher.userInfo.lUid == presenter.getCurrentUid()) {
                vh.stateButton.setVisibility(View.GONE);
                vh.timeView.setVisibility(View.VISIBLE);
                countdownView = vh.timeView;
                updateCountdown(10);
            } else {
                vh.stateButton.setText("连接");
                vh.timeView.setVisibility(View.GONE);
                vh.stateButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * In MODE_NONE every row offers an enabled 连接 button with action 1, so any listed user can
         * be invited.
         */
        private void bindIdleState(PusherViewHolder vh, int position) {
            vh.rootView.setBackgroundResource(R.color.transparent);
            vh.stateButton.setEnabled(true);
            vh.stateButton.setSelected(false);
            vh.stateButton.setTag(R.id.tag_first, 1);
            vh.stateButton.setText("连接");
            vh.timeView.setVisibility(View.GONE);
            vh.stateButton.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return pushers == null ? 0 : pushers.size();
        }
    }

    /**
     * Receives the uid of the pusher whose 连接 button was pressed; it is set through
     * setInviteListener, and without it invites are ignored.
     */
    public interface PusherInviteListener {
        void onInvite(long uid);
    }

}
