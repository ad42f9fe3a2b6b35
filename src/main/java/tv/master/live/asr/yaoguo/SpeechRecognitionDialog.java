/*
 * Shows a bottom-anchored dialog where the user holds a microphone button to dictate a chat
 * message, then edits, clears or sends the recognized text. Touches on the mike button drive a
 * small state machine (prompt, recording, processing, editing) through setState, which decides
 * which views are visible and whether the text field can take focus. Recognition runs in
 * SpeechEngine with parameters from OnlineRecogParams. Its callbacks in RecognitionCallback append
 * results to recognizedText and move the state on exit or error. Sending goes to a SendListener
 * when one is set, otherwise straight to the chat module, and dismiss cancels the short delayed
 * steps held in a CompositeDisposable.
 */
package tv.master.live.asr.yaoguo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.live.asr.error.SpeechEngine;
import tv.master.live.asr.listener.BaseRecogParams;
import tv.master.live.asr.listener.MultiRecogListener;
import tv.master.live.asr.listener.RecogListener;
import tv.master.live.asr.listener.RecogResult;
import tv.master.live.asr.params.OnlineRecogParams;
import tv.master.live.chat.ChatModule;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * The dialog is its own click listener for the clear, send and close buttons and its own touch
 * listener for the mike button, so onClick switches on the view id and onTouch on the motion
 * action.
 */
public class SpeechRecognitionDialog extends Dialog
        implements View.OnClickListener, View.OnTouchListener {

    private EditText editText;
    private ScrollView scrollView;
    private ImageView closeButton;
    private TextView clearButton, sendButton;
    private TextView promptView;
    /**
     * Progress ring shown only while processing; startProgressTimer advances it and the other
     * states reset it to 0.
     */
    private CircleSeebar recordCircle;
    /**
     * Receives one ripple per volume callback from the engine while recording.
     */
    private WaveView waveView;

    private Window window;
    /**
     * Read once in the constructor and applied as the window width on every show in toggle.
     */
    private int screenWidth;

    private DismissListener dismissListener;

    /**
     * setState has no case for STATE_NONE, so that value only records that the dialog is hidden;
     * the dismiss listener resets to it and toggle turns it into STATE_PROMPT.
     */
    private final int STATE_NONE = 0;
    private final int STATE_PROMPT = 1;
    private final int STATE_RECORDING = 2;
    private final int STATE_PROCESSING = 4;
    private final int STATE_EDITING = 5;

    private int state = STATE_NONE;
    /**
     * Holds the 250 ms delayed steps started on release; dismiss disposes and nulls it, toggle
     * recreates it, and ACTION_UP handling is skipped while it is null.
     */
    private CompositeDisposable disposables;
    private SendListener sendListener;

    private BaseRecogParams engineFactory;
    /**
     * Text that was in the field when the current recording began; results are appended to this
     * snapshot rather than to the live field, e.g. "hi " plus partials "wor" then "world" shows
     * "hi wor", then "hi world".
     */
    private String recognizedText = "";
    private SpeechEngine speechEngine;
    private Activity activity;
    /**
     * Sent as event_source with every statistics event; "1" unless setSource changes it.
     */
    private String source = "1";
    private boolean fullScreen;
    /**
     * Progress ring timer, kept outside disposables so dismiss does not cancel it; setState
     * disposes it when entering prompt, recording or editing, and so does stopEngine.
     */
    private Disposable timerDisposable;

    /**
     * When set, receives the field text on send in place of the chat module; the 50-character
     * check in sendChatMessage does not apply on this path.
     */
    public interface SendListener {
        void onSend(String content);
    }

    public SpeechRecognitionDialog(Activity context, boolean isFullScreen) {
        super(context, R.style.PopMenu);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setCanceledOnTouchOutside(true);
        window = getWindow();
        Display display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth();

        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        fullScreen = isFullScreen;
        // This branch has to run before initViews, because requestWindowFeature is only allowed
        // before setContentView adds the content.
        if (isFullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        disposables = new CompositeDisposable();
        initViews();

        // Resetting to STATE_NONE means the next toggle starts again from the prompt, whatever
        // state the dialog was closed in.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(SpeechRecognitionDialog.this);
                }
                state = STATE_NONE;

            }
        });

        activity = context;
        initEngines();
    }

    /**
     * Dismisses a showing dialog; otherwise sets the window attributes again on every show so the
     * dialog spans the width captured in the constructor, wraps its content's height and sits at
     * the bottom.
     */
    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.DialogShowPortStyle;
            lp.width = screenWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            // dismiss()会释放定时器容器，重新显示时需要重建
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            show();
            recognizedText = "";
            // Emptying the field runs the text watcher, which only reacts while state is
            // STATE_EDITING.
            editText.setText("");
            // Only STATE_NONE is moved to the prompt; any other state is kept as it is.
            if (state == STATE_NONE) {
                setState(STATE_PROMPT);
            }
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private void initViews() {
        setContentView(R.layout.dialog_speech_recognition);
        scrollView = findViewById(R.id.scroll_view);
        editText = findViewById(R.id.edit_content);
        clearButton = findViewById(R.id.btn_clear);
        sendButton = findViewById(R.id.btn_send);
        closeButton = findViewById(R.id.btn_close);
        promptView = findViewById(R.id.tv_prompt);
        recordCircle = findViewById(R.id.record_circle_seebar);
        waveView = findViewById(R.id.wave_view);

        TextView mMikeButton = findViewById(R.id.btn_mike);
        mMikeButton.setOnTouchListener(this);
        clearButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // state is still STATE_NONE here, so this only stores it and leaves the views as the
        // layout declares them.
        setState(state);

        //scrollview消费所有触摸事件，不响应用户滑动
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    // Keeps the last three lines in view by scrolling 30 dp per extra line: with 5
                    // lines the scroll offset is 2 × 30 dp, converted to pixels.
                    if (editText.getLineCount() > 3) {
                        scrollView.scrollTo(0, (editText.getLineCount() - 3) * DensityUtil.dip2px(getContext(), 30.0f));
                    } else {
                        scrollView.scrollTo(0, 0);
                    }
                } else {//文字被删除干净且在编辑状态,则进入prompt状态
                    // This is how send and clear return the dialog to the prompt, since both empty
                    // the field while editing.
                    if (state == STATE_EDITING) {
                        setState(STATE_PROMPT);
                        hideKeyboard();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * RecognitionCallback is added to a MultiRecogListener, which is handed to the engine as its
     * listener; OnlineRecogParams builds the start parameters read in startRecognition.
     */
    private void initEngines() {
        MultiRecogListener listener = new MultiRecogListener();
        listener.addListener(new RecognitionCallback());
        speechEngine = new SpeechEngine(getContext(), listener);
        engineFactory = new OnlineRecogParams(getContext());
    }

    /**
     * Does nothing beyond the permission request when a permission is missing. Otherwise it
     * snapshots the field into recognizedText, builds the parameter map from the default shared
     * preferences, adds the accept-audio-volume flag and starts the engine.
     */
    private void startRecognition() {
        if (requestPermissions()) {
            recognizedText = editText.getText().toString();
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            Map<String, Object> params = engineFactory.fetch(pref);
            params.put("accept-audio-volume", true);
            speechEngine.start(params);
        }
    }

    private void stopRecognition() {
        speechEngine.stop();
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }


    public void setSendButtonText(String text) {
        sendButton.setText(text);
    }


    private void setVolume(final float volume) {
        waveView.addRipple(volume);
    }


    private void setText(final String text) {
        editText.setText(text);
    }

    public void setSource(String source) {
        this.source = source;
    }

    private class RecognitionCallback implements RecogListener {

        @Override
        public void onReady() {

        }

        @Override
        public void onBegin() {

        }

        @Override
        public void onEnd() {

        }

        @Override
        public void onPartialResults(String[] results, RecogResult recogResult) {
            // Null or empty result arrays are ignored; only the first candidate is used.
            if (results == null || results.length == 0) {
                return;
            }
            // Because the base snapshot stays fixed during a recording, each partial replaces the
            // previous one instead of piling up.
            setText(recognizedText + results[0]);
        }

        @Override
        public void onFinalResults(String[] results, RecogResult recogResult) {
            if (results != null && results.length > 0) {
                String s = (TextUtils.isEmpty(recognizedText) ? "" : recognizedText) + results[0];
                // Caps the combined text at 50 characters: 45 earlier characters plus a
                // 10-character result gives 55, so only the first 50 are kept and a toast asks to
                // stay within 50.
                if (s.length() > 50) {
                    setText(s.substring(0, 50));
                    ToastUtils.showMessage("弹幕长度请控制在50字以内");
                } else {
                    setText(s);
                }
            }
        }

        @Override
        public void onResult(RecogResult recogResult) {

        }

        @Override
        public void onError(int errorType, int addtionalType, String errorText, String content, RecogResult recogResult) {
            // Every branch falls back from an active session the same way: to the prompt if there
            // was no text before this recording, otherwise to editing so the earlier text stays
            // editable. Additional type 2100 also shows a network toast, 7001 falls back silently,
            // and any other code is shown in a toast and only falls back from STATE_PROCESSING.
            if (addtionalType == 2100) {
                ToastUtils.showMessage("请检查网络连接");
                if (state == STATE_RECORDING || state == STATE_PROCESSING) {
                    if (TextUtils.isEmpty(recognizedText)) {
                        setState(STATE_PROMPT);
                    } else {
                        setState(STATE_EDITING);
                    }
                }
            } else {
                if (addtionalType == 7001) {
                    if (state == STATE_RECORDING || state == STATE_PROCESSING) {
                        if (TextUtils.isEmpty(recognizedText)) {
                            setState(STATE_PROMPT);
                        } else {
                            setState(STATE_EDITING);
                        }
                    }
                } else {
                    ToastUtils.showMessage("语音识别异常:" + addtionalType);
                    if (state == STATE_PROCESSING) {
                        if (TextUtils.isEmpty(recognizedText)) {
                            setState(STATE_PROMPT);
                        } else {
                            setState(STATE_EDITING);
                        }
                    }
                }
            }
        }

        @Override
        public void onLongSpeechFinish() {

        }

        @Override
        public void onVolume(int volume, int total) {
            // The volume is passed as a float ripple height; total is not used.
            setVolume((float) volume);
        }

        @Override
        public void onAudioData(byte[] data, int offset, int length) {

        }

        @Override
        public void onExit() {
            // An engine exit during recording or processing moves the dialog to editing, even when
            // nothing was recognized; any other state is left unchanged.
            if (state == STATE_PROCESSING || state == STATE_RECORDING) {
                setState(STATE_EDITING);
            } else if (state == STATE_PROMPT) {
            }
        }

        @Override
        public void onPartialText(String text) {

        }

        @Override
        public void onLoaded() {

        }

        @Override
        public void onUnloaded() {

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press above the bottom 150 dp of the screen counts as a tap away from the
                // controls: it drops focus and hides the keyboard. Inside that band, recording
                // starts only from the prompt or editing state and only once every permission is
                // granted.
                if (event.getRawY() < DensityUtil.getScreenHeight(activity) - DensityUtil.dip2px(getContext(), 150.0f)) {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                    }
                    hideKeyboard();
                } else {
                    if ((state == STATE_PROMPT || state == STATE_EDITING) && requestPermissions()) {
                        startRecognition();
                        setState(STATE_RECORDING);
                        StatisticsEvent.LIVE_VOICE_TEXT_USE.report("event_source", source);
                        // Returning true claims the gesture so the matching UP or CANCEL reaches
                        // this listener; every other path returns false.
                        return true;
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // While the dialog is dismissed disposables is null and a release does nothing.
                if (disposables != null) {
                    if (state == STATE_RECORDING) {
                        // On release from recording the view switches to processing at once, while
                        // the engine keeps running 250 ms longer before it is stopped.
                        disposables.add(Observable.timer(250, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        stopRecognition();
                                    }
                                }));
                        setState(STATE_PROCESSING);
                    } else if (state == STATE_EDITING) {
                        // 识别中的提示
                        stopRecognition();
                        // From editing the engine is stopped at once and the processing ring is
                        // shown for 250 ms before editing returns.
                        setState(STATE_PROCESSING);
                        disposables.add(Observable.timer(250, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        setState(STATE_EDITING);
                                    }
                                }));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops text from this session by restoring the recordingʼs
                // starting snapshot, then returns to the prompt.
                stopRecognition();
                editText.setText(recognizedText);
                setState(STATE_PROMPT);
                break;

        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                if (sendListener != null) {
                    sendListener.onSend(editText.getText().toString());
                } else {
                    sendChatMessage(editText.getText().toString());
                }
                // Both the snapshot and the field are emptied after sending; from editing the text
                // watcher then moves the dialog back to the prompt.
                recognizedText = "";
                editText.setText("");
                StatisticsEvent.LIVE_VOICE_TEXT_SEND.report("event_source", source);
                break;
            case R.id.btn_clear:
                recognizedText = "";
                editText.setText("");
                StatisticsEvent.LIVE_VOICE_TEXT_BACKSPACE.report("event_source", source);
                break;
            case R.id.btn_close:
                close();
                break;
        }
    }

    //关闭对话框
    public void close() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Disposing the container cancels any pending 250 ms stop or state change, and nulling it
        // tells toggle to create a new one. The engine and the progress timer are not touched
        // here.
        super.dismiss();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * 用户以弹幕的形式发送消息
     *
     * @param message 消息内容
     */
    private void sendChatMessage(String message) {
        // Empty messages are dropped; messages over 50 characters show a limit toast and are not
        // sent.
        if (!TextUtils.isEmpty(message)) {
            if (message.length() <= 50) {
                ChatModule.getInstance().sendMessage(message);
            } else {
                ToastUtils.showResource(R.string.live_chat_limit);
            }
        }
    }


    /**
     * 检查语音识别所需权限，缺少时发起申请
     *
     * @return 权限已全部授予时返回true
     */
    private boolean requestPermissions() {
        // Runtime permissions are checked only from API 23 (M) up; on older versions they count as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> permissions = new ArrayList<String>();
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        // When anything is missing, one request for all of it goes to the activity with request
        // code 100 and false is returned, so the current press does not start recording.
        if (permissions.size() == 0) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[]{}), 100);
        }
        return false;
    }

    /**
     * Releases the engine and stops the progress timer, neither of which dismiss does.
     */
    public void stopEngine() {
        speechEngine.release();
        disposeTimer(timerDisposable);
    }

    /**
     * Stores the new state and, for the four visible states, sets each control's visibility and
     * focus. Every state except processing stops the progress timer and resets the ring to 0.
     * INVISIBLE on send and close keeps their space in the layout, while GONE removes it. Only
     * editing lets the text field take focus, so the keyboard cannot open in the other states.
     */
    private void setState(int state) {
        this.state = state;

        switch (state) {
            case STATE_PROMPT:
                disposeTimer(timerDisposable);
                recordCircle.setProgress(0);
                sendButton.setVisibility(View.INVISIBLE);
                clearButton.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                recordCircle.setVisibility(View.GONE);
                waveView.setVisibility(View.GONE);
                promptView.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                editText.setFocusable(false);
                editText.clearFocus();
                editText.setFocusableInTouchMode(false);
                break;
            case STATE_RECORDING:
                disposeTimer(timerDisposable);
                recordCircle.setProgress(0);
                sendButton.setVisibility(View.INVISIBLE);
                clearButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.INVISIBLE);
                promptView.setVisibility(View.GONE);
                recordCircle.setVisibility(View.GONE);
                waveView.setVisibility(View.VISIBLE);
                editText.setVisibility(View.VISIBLE);
                editText.setFocusable(false);
                editText.clearFocus();
                editText.setFocusableInTouchMode(false);
                break;
            case STATE_PROCESSING:
                startProgressTimer();
                sendButton.setVisibility(View.INVISIBLE);
                clearButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.INVISIBLE);
                promptView.setVisibility(View.GONE);
                waveView.setVisibility(View.GONE);
                recordCircle.setVisibility(View.VISIBLE);
                // While processing, the text field stays hidden until it holds some text.
                if (editText.getText() == null || editText.getText().length() == 0) {
                    editText.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.VISIBLE);
                }
                editText.setFocusable(false);
                editText.clearFocus();
                editText.setFocusableInTouchMode(false);
                break;
            case STATE_EDITING:
                disposeTimer(timerDisposable);
                recordCircle.setProgress(0);
                sendButton.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                promptView.setVisibility(View.GONE);
                waveView.setVisibility(View.GONE);
                recordCircle.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.setFocusable(true);
                editText.clearFocus();
                editText.setFocusableInTouchMode(true);
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Disposes any earlier timer first so two never run together, then emits ticks 0 to 99 every
     * 20 ms, starting at once, so the ring fills over about 2 seconds. Progress is three times the
     * tick: tick 50 gives 150 and the last tick gives 297.
     */
    private void startProgressTimer() {
        disposeTimer(timerDisposable);
        timerDisposable = Observable.interval(0, 20, TimeUnit.MILLISECONDS)
                .take(100)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        recordCircle.setProgress(aLong.intValue() * 3);
                    }
                });
    }

    /**
     * Null means no timer has started yet; disposing a timer that has already finished has no
     * effect.
     */
    private void disposeTimer(Disposable timer) {
        if (timer != null) {
            timer.dispose();
        }
    }

    /**
     * Called from the dialog's dismiss listener with this dialog, just before state is reset to
     * STATE_NONE.
     */
    public interface DismissListener {

        void onDismiss(SpeechRecognitionDialog dialog);
    }
}
