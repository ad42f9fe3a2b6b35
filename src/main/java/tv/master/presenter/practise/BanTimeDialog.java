/*
 * Lets a moderator pick a chat ban length from a fixed list of day counts and sends the ban for
 * the target given to setTarget. The inner adapter draws each option and marks the selected index.
 * A row tap goes through selectDays, which updates both selectedDays and the adapter's index and
 * then redraws the list. Confirm converts the chosen days to seconds, submits the ban and reports
 * one statistics event for that option. On a zero result it dismisses itself and, if it is still
 * showing, the parent dialog set through setParentDialog.
 */
package tv.master.presenter.practise;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.AppUtils;
import tv.master.common.ToastUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.jce.YaoGuo.MsgBan;
import tv.master.jce.YaoGuo.MsgBanReq;
import tv.master.jce.YaoGuo.MsgBanRsp;
import tv.master.utils.report.StatisticsEvent;

public class BanTimeDialog extends PopMenuDialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * 365 serves both as the marker for the row labelled as a permanent ban and as the duration
     * actually sent for that row.
     */
    private final int foreverDays = 365;
    /**
     * The order matters: onClick maps indexes 0 to 3 to their statistics events, and selectedDays
     * starts at index 0 (5 days) to match the adapter's initial selectedIndex of 0.
     */
    private final int[] dayOptions = new int[]{5,10,30,365};
    private int selectedDays = dayOptions[0];
    private Dialog parentDialog;
    private long roomId;
    private long userId;
    private String nickname;
    private Context context;

    /**
     * In landscape the title is removed and fullscreen is set before initViews calls
     * setContentView; Android requires window features to be requested before content is added.
     */
    public BanTimeDialog(Context context) {
        super(context);
        this.context = context;
        if (!AppUtils.isPortrait(context)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_ban_chat_time);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.recycle_view_divider_hor));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter field is declared further down but is assigned here, before the list can ask
        // for rows.
        adapter = new TimeAdapter();
        recyclerView.setAdapter(adapter);
    }
    /**
     * Optional; if it is left null, a successful ban closes only this dialog.
     */
    public void setParentDialog(Dialog dialog) {
        this.parentDialog = dialog;
    }
    public void setTarget(long roomId, long userId, String nickname) {
        this.roomId = roomId;
        this.userId = userId;
        this.nickname = nickname == null ? "" : nickname;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_close) {
            dismiss();
        } else if(v.getId() == R.id.btn_confirm) {
            // The request runs asynchronously, so the statistics event below is reported right
            // away, whatever the server later answers.
            submitBan();

            // The four options are distinct values, so at most one of these branches fires for a
            // given selection.
            if(selectedDays == dayOptions[0]){
                StatisticsEvent.LIVE_BAN_CHAT_FIVE_DAY.report();
            }else if(selectedDays == dayOptions[1]){
                StatisticsEvent.LIVE_BAN_CHAT_TEN_DAY.report();
            }else if(selectedDays == dayOptions[2]){
                StatisticsEvent.LIVE_BAN_CHAT_THIRTY_DAY.report();
            }else if(selectedDays == dayOptions[3]){
                StatisticsEvent.LIVE_BAN_CHAT_FOREVER.report();
            }
        }
    }

    private TimeAdapter adapter;
    /**
     * The range check drops RecyclerView.NO_POSITION (-1), which getAdapterPosition returns for a
     * row that is not bound. The whole list is redrawn so the previous row's check mark is
     * cleared.
     */
    private void selectDays(int position){
        if(position >= 0 && position < dayOptions.length){
            selectedDays = dayOptions[position];
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
        }
    }
    private void submitBan(){
        ArrayList<MsgBan> list = new ArrayList<>(1);
        // Days are converted to seconds, for example 5 * 86400 = 432000, and 365 days gives
        // 31536000, which still fits in an int.
        list.add(new MsgBan(userId, nickname, selectedDays * 24 * 60 * 60,0));
        MsgBanReq req = new MsgBanReq(LoginHelper.buildUserId(),roomId,list);
        ApiFactory.create(YaoGuoService.class)
            .upMsgBan(req)
            .compose(RxUtil.observable_io2main())
            .subscribe(new Consumer<MsgBanRsp>() {
            @Override
            public void accept(MsgBanRsp msgBanRsp) throws Exception {
                if(msgBanRsp.iResult == 0){
                    ToastUtils.showMessageCentered("设置禁言成功",true);
                    // The parent is closed only if it is still showing, since the user may already
                    // have dismissed it while the request was pending.
                    dismissDialog();
                    if(parentDialog != null && parentDialog.isShowing()){
                        parentDialog.dismiss();
                    }
                }else{
                    // A non-zero result keeps the picker open and shows the code, so the user can
                    // pick again or retry.
                    ToastUtils.showMessageShort("设置禁言失败 code:"+msgBanRsp.iResult);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showMessageShort("设置禁言失败 "+throwable.getMessage());
            }
        });
    }

    private class TimeViewHolder extends RecyclerView.ViewHolder{
        private TextView timeText;
        private ImageView checkIcon;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.text_time);
            checkIcon = (ImageView) itemView.findViewById(R.id.img_select);
        }
    }

    /**
     * This is a raw Adapter, so onBindViewHolder casts its holder; the cast holds because every
     * holder comes from inflateHolder.
     */
    private class TimeAdapter extends RecyclerView.Adapter{
        private int selectedIndex = 0;
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TimeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        /**
         * The row is inflated against the parent but not attached to it (attachToRoot is false),
         * so RecyclerView can attach it itself with the parent's layout params.
         */
        public TimeViewHolder inflateHolder(ViewGroup parent, int position) {
            return new TimeViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_ban_chat_time, parent, false));
        }

        public void bindHolder(final TimeViewHolder holder, final int position) {
            // The permanent option gets a fixed label; every other option shows its day count
            // followed by the days suffix.
            if(dayOptions[position] == foreverDays) {
                holder.timeText.setText("永久禁言");
            } else {
                holder.timeText.setText(dayOptions[position] + "天");
            }
            // The selected row gets the darker text colour and a visible check icon; all other
            // rows get the lighter colour and no icon.
            if(position == selectedIndex) {
                holder.timeText.setTextColor(context.getResources().getColor(R.color.gray33));
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.timeText.setTextColor(context.getResources().getColor(R.color.gray99));
                holder.checkIcon.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind and reads getAdapterPosition at click time,
            // so it uses the row's current position rather than the one that was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDays(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return dayOptions.length;
        }
    }
}
