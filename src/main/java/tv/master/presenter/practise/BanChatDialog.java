/*
 * Shows a moderation dialog for one chat user in a room. bind stores the room, user, nickname and
 * message text, fills the labels and asks the server whether the user is already banned; a spinner
 * stays visible until the answer decides which of the two action buttons to show. The ban button
 * opens BanTimeDialog with the same target and this dialog as its parent, so a successful ban
 * there closes this dialog too. The allow button sends a ban request with zero duration and closes
 * on success. Call bind before any button is used, otherwise the room and user ids are still zero.
 */
package tv.master.presenter.practise;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.CheckUserBanReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.MsgBan;
import tv.master.jce.YaoGuo.MsgBanReq;
import tv.master.jce.YaoGuo.MsgBanRsp;
import tv.master.utils.report.StatisticsEvent;

/**
 * Acts as its own dismiss listener and click listener, so request cleanup and all button handling
 * stay inside this class.
 */
public class BanChatDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener{
    private TextView nicknameView;
    private TextView contentView;
    private Button allowButton;
    private Button banButton;
    private ProgressBar progressBar;
    private long roomId;
    private long userId;
    private String nickname;
    private SpannableString content;
    /**
     * Holds both the status check and the unban request, so one dismiss cancels whichever is still
     * in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public BanChatDialog(@NonNull Context context) {
        this(context, R.style.dialog_untran);
    }

    /**
     * setContentView must run before initViews, because findViewById only finds views in the
     * layout that has already been set.
     */
    public BanChatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_ban_chat);
        setOnDismissListener(this);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.btn_close).setOnClickListener(this);
        banButton = (Button) findViewById(R.id.btn_ban);
        banButton.setOnClickListener(this);
        allowButton = (Button) findViewById(R.id.btn_allow);
        allowButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.ban_progress);
        nicknameView = (TextView) findViewById(R.id.text_nickname);
        contentView = (TextView) findViewById(R.id.text_content);
    }

    /**
     * The spinner is shown first and is hidden again by either showAllowState or showBanState,
     * whichever the result or error path picks.
     */
    private void loadBanStatus() {
        progressBar.setVisibility(View.VISIBLE);
        disposables.add(ApiFactory.create(YaoGuoService.class)
            .checkUserBan(new CheckUserBanReq(userId, roomId))
            .compose(RxUtil.observable_io2main())
            .subscribe(new Consumer<Result<CommonRsp>>() {
                @Override
                public void accept(Result<CommonRsp> result) throws Exception {
                    // return code 1 means the user is already banned
                    if(result.getData().getIRetCode() == 1) {
                        showAllowState();
                    } else {
                        showBanState();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On a failed lookup the dialog falls back to offering the ban button, so it
                    // stays usable, and the error text goes into a toast.
                    showBanState();
                    ToastUtils.showMessage("获取禁言状态失败 " + throwable.getMessage());
                }
            }));
    }

    /**
     * A null nickname becomes "", so neither the label nor a later MsgBan ever carries null; each
     * call also starts a fresh status request.
     */
    public void bind(long roomId, long userId, String nickname, SpannableString content) {
        this.roomId = roomId;
        this.userId = userId;
        this.nickname = nickname == null ? "" : nickname;
        this.content = content;
        refreshTexts();
        loadBanStatus();
    }

    private void refreshTexts() {
        nicknameView.setText("用户：" + this.nickname);
        contentView.setText(content);
    }

    /**
     * showBanState and showAllowState are mirror images: each hides the spinner and leaves exactly
     * one action button visible.
     */
    private void showBanState() {
        progressBar.setVisibility(View.GONE);
        banButton.setVisibility(View.VISIBLE);
        allowButton.setVisibility(View.GONE);
    }

    private void showAllowState() {
        progressBar.setVisibility(View.GONE);
        banButton.setVisibility(View.GONE);
        allowButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(disposables != null && !disposables.isDisposed()) {
            // Clearing cancels pending requests but keeps the composite usable, so requests
            // started after a dismiss still report back.
            disposables.clear();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_close) {
            dismiss();
        } else if(v.getId() == R.id.btn_ban) {
            // Banning goes through the duration picker; this dialog stays open until that picker
            // reports a successful ban and dismisses it.
            BanTimeDialog dialog = new BanTimeDialog(getContext());
            dialog.setParentDialog(this);
            dialog.setTarget(roomId, userId, nickname);
            dialog.showDialog();
            StatisticsEvent.LIVE_BAN_CHAT_CLICK.report();
        } else if(v.getId() == R.id.btn_allow) {
            allowChat();
            StatisticsEvent.LIVE_ALLOW_CHAT_CLICK.report();
        }
    }

    /**
     * Lifting a ban reuses the ban request: the third MsgBan field, which BanTimeDialog fills with
     * a duration in seconds, is sent as 0. The list holds only this user, and the operator id
     * comes from LoginHelper.
     */
    private void allowChat() {
        ArrayList<MsgBan> list = new ArrayList<>(1);
        list.add(new MsgBan(userId, nickname, 0,0));
        MsgBanReq req = new MsgBanReq(LoginHelper.buildUserId(),roomId,list);
        disposables.add(ApiFactory.create(YaoGuoService.class)
            .upMsgBan(req)
            .compose(RxUtil.observable_io2main())
            .subscribe(new Consumer<MsgBanRsp>() {
            @Override
            public void accept(MsgBanRsp msgBanRsp) throws Exception {
                // A result of 0 counts as success and closes the dialog; any other code is shown
                // in a toast and the dialog stays open so the user can try again.
                if(msgBanRsp.iResult == 0){
                    ToastUtils.showMessageCentered("解除禁言成功",true);
                    dismiss();
                }else{
                    ToastUtils.showMessageShort("解除禁言失败 code:"+msgBanRsp.iResult);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parse errors only produce a toast and leave the dialog open.
                ToastUtils.showMessageShort("解除禁言失败 "+throwable.getMessage());
            }
        }));
    }
}
