/*
 * Shows an anchor the streaming settings for an external encoder and lets them end the current
 * lesson. onCreate reads the room, game and lesson ids from the launching intent and shows the
 * room id. It hides the end-lesson control for trial games, then asks the server for the stream
 * code and address, which fill the two edit fields. The copy button joins both fields into one
 * clipboard text. A confirmed end-lesson request returns RESULT_OK with KEY_END_LESSON_SUCCESS to
 * the caller and finishes.
 */
package tv.master.presenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.dialog.MessageDialog;
import tv.master.jce.YaoGuo.EndLessonReq;
import tv.master.jce.YaoGuo.GetYGLiveStreamCodeReq;
import tv.master.jce.YaoGuo.GetYGLiveStreamCodeRsp;
import tv.master.presenter.live.TrialLiveUtil;

public class BroadcastSettingActivity extends BaseThemeActivity implements View.OnClickListener {
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_LAST_GAME_ID = "lastGameId";
    public static final String KEY_LESSON_ID = "lessonId";
    public static final String KEY_END_LESSON_SUCCESS = "end_lesson_success";

    /**
     * Static, so every instance shares it; onCreate overwrites it from the intent and onDestroy
     * puts it back to -1.
     */
    private static int lastGameId = -1;
    private TextView roomIdText;

    private EditText codeEdit;

    private EditText addressEdit;

    private Button copyButton;

    private View endLessonView;
    /**
     * These start at -1, but onCreate replaces them with the intent extras, which read as 0 when
     * absent.
     */
    private long roomId = -1;
    private int lessonId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcastsetting);
        setmTitle(R.string.obs_setting_title);

        roomIdText = (TextView) this.findViewById(R.id.input_roomid);

        addressEdit = (EditText) this.findViewById(R.id.input_obs_address);
        codeEdit = (EditText) this.findViewById(R.id.input_obs_code);
        copyButton = (Button) findViewById(R.id.btn_copy_code);

        copyButton.setOnClickListener(this);
        endLessonView = findViewById(R.id.end_lesson);


        Intent intent = getIntent();
        roomId = intent.getLongExtra(KEY_ROOM_ID, 0);
        // A missing extra gives 0, which is passed to TrialLiveUtil.isTrialGame like any other
        // game id.
        lastGameId = intent.getIntExtra(KEY_LAST_GAME_ID, 0);
        Logger.error("liveGameId:" + this.lastGameId);
        lessonId = intent.getIntExtra(KEY_LESSON_ID, 0);


        roomIdText.setText(roomId + "");

        Logger.error("use liveGameId:" + this.lastGameId);
        // For trial games the end-lesson view is GONE, so it cannot be clicked and
        // showEndLessonDialog is never reached from it.
        endLessonView.setVisibility(TrialLiveUtil.isTrialGame(lastGameId) ? View.GONE : View.VISIBLE);
        endLessonView.setOnClickListener(this);

        // Runs only after the intent fields are set, because the request is built from roomId, the
        // lessonId field and lastGameId.
        loadStreamCode(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static so a later screen does not see this screen's game id before its
        // own onCreate sets it.
        lastGameId = -1;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this screen, the anchor lesson list is opened
        // as well.
        ActivityNavigator.openAnchorLessonList(this);
    }

    @Override
    public void onClick(View v) {
        if (v == copyButton) {

            String code = codeEdit.getText().toString();
            String inputAddress = addressEdit.getText().toString();
            // Builds two labelled lines, each as label, full-width colon, value; for example,
            // address A and code B give "<address label>：A", a newline, then "<code label>：B".
            String address = getString(R.string.obs_live_address) + "：" + inputAddress + "\n" +
                    getString(R.string.obs_live_code) + "：" + code;

            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(address);
            ToastUtils.showResource(R.string.obs_setting_copy);

        } else if (v == endLessonView) {
            showEndLessonDialog();
        }
    }

    private void showEndLessonDialog() {

        // Declared final so the anonymous button listeners can reach the dialog and dismiss it.
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);

        // The negative button is the confirming action and the positive button cancels. Touching
        // outside and pressing back are disabled, so only a button closes the dialog.
        builder.setMessage(BaseApp.app.getString(R.string.obs_live_end_lesson_quest))
                .setNegativeText(BaseApp.app.getString(R.string.obs_live_end_lesson_sure))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends EndLessonReq for the lessonId field and composes it with
                        // RxUtil.observable_io2main. bindUntilEvent(DESTROY) ends the subscription
                        // when the activity is destroyed, so no callback runs after that.
                        ApiFactory.create(YaoGuoService.class)
                                .endLesson(new EndLessonReq(LoginHelper.buildUserId(), BroadcastSettingActivity.this.lessonId))
                                .compose(RxUtil.<Result<JceStruct>>observable_io2main())
                                .compose(BroadcastSettingActivity.this.<Result<JceStruct>>bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Consumer<Result<JceStruct>>() {
                                    @Override
                                    public void accept(Result<JceStruct> t) throws Exception {
                                        onEndLessonSuccess(t);

                                    }

                                    public void onEndLessonSuccess(Result<JceStruct> jceStructResult) throws Exception {
                                        Logger.info(jceStructResult);
                                        Intent intent = new Intent();
                                        intent.putExtra(KEY_END_LESSON_SUCCESS, true);
                                        // The caller learns of success through RESULT_OK plus the
                                        // KEY_END_LESSON_SUCCESS flag; finish then closes this
                                        // screen.
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable t) throws Exception {
                                        onEndLessonError(t);
                                    }

                                    public void onEndLessonError(Throwable t) throws Exception {
                                        Logger.error(t);
                                        // Server response failures append the response code to the
                                        // error text; any other throwable shows the generic
                                        // end-lesson error.
                                        if (t instanceof ResponseCodeException) {
                                            ToastUtils.showMessage(getResources().getString(R.string.la_end_error) + ((ResponseCodeException) t).getCode());
                                        } else {
                                            ToastUtils.showResource(R.string.la_course_err_end_lesson);
                                        }
                                    }
                                });
                        // The dialog closes as soon as the request is sent, not when it completes;
                        // the outcome appears later as a toast or as this screen finishing.
                        builder.getDialog().dismiss();
                    }
                }).setPositiveText(getString(R.string.obs_live_end_lesson_cancel))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();

                    }
                });
        builder.create().show();
    }

    private void loadStreamCode(int lessonId) {
        // The live type is fixed at 0, and the trial flag is 1 for trial games and 0 otherwise.
        GetYGLiveStreamCodeReq req = new GetYGLiveStreamCodeReq();
        req.setTId(LoginHelper.buildUserId());
        req.setLRoomId(roomId);
        req.setILessonId(this.lessonId);
        req.setILiveType(0);
        Logger.error("user liveGameId:" + this.lastGameId);
        req.setITrialLive(TrialLiveUtil.isTrialGame(this.lastGameId) ? 1 : 0);
        ApiFactory.create(YaoGuoService.class).getYGLiveStreamCode(req)
                .compose(RxUtil.<GetYGLiveStreamCodeRsp>observable_io2main())
                .compose(this.<GetYGLiveStreamCodeRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetYGLiveStreamCodeRsp>() {
                    @Override
                    public void accept(GetYGLiveStreamCodeRsp rsp) throws Exception {
                        onStreamCodeResult(rsp);
                    }

                    public void onStreamCodeResult(GetYGLiveStreamCodeRsp rsp) throws Exception {

                        Logger.info(rsp);
                        // A null response leaves both fields unchanged and shows the failure
                        // toast.
                        if (rsp != null) {
                            codeEdit.setText(rsp.sStreamName);
                            addressEdit.setText(rsp.sUpStreamUrl);
                        } else {
                            ToastUtils.showResource(R.string.obs_setting_info_fail);
                        }
                        // Both the success path and the error path call dismissProgress.
                        dismissProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        onStreamCodeError(t);
                    }

                    public void onStreamCodeError(Throwable error) throws Exception {
                        Logger.error(error);
                        ToastUtils.showResource(R.string.obs_setting_info_fail);
                        dismissProgress();
                    }
                });
    }
}
