/*
 * Speaks text and per-action prompts through the Baidu TTS controller and passes its playback
 * events on to a PromptListener. setActions supplies the list that speakAction indexes into.
 * speakAction records which action and prompt type it spoke, and every later speech callback
 * reports those recorded values. An initialization failure from either callback form shows a toast
 * and calls onInitFailed.
 */
package tv.master.live.multi_training.multi_join.speech;

import android.content.Context;
import android.support.annotation.Nullable;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import java.util.List;

import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.MultTrainingAction;
import tv.master.tts.BaiduTtsController;
import tv.master.tts.InitCallback;

public class SpeechPlayer implements SpeechSynthesizerListener {
    /**
     * Prompt types accepted by speakAction: the action name, its enter prompt, a
     * keep-for-N-seconds sentence and its quit prompt.
     */
    public static final int PROMPT_NAME = 0;
    public static final int PROMPT_ENTER = 1;
    public static final int PROMPT_KEEP = 2;
    public static final int PROMPT_QUIT = 3;

    public @interface PromptType {}

    private PromptListener listener;
    private BaiduTtsController engine;

    private List<MultTrainingAction> actions;

    // for speech listener
    private int actionIndex;
    private int actionId;
    private int promptType;

    public SpeechPlayer(Context context, PromptListener l) {
        this.listener = l;
        // The controller is built with speed 3 and this object as its user listener, so synthesis
        // and playback events land in the methods below.
        this.engine = new BaiduTtsController.Builder(context)
                .setSpeed(3)
                .setInitCallback(new InitCallback() {
                    @Override
                    public void onResult(boolean success, @Nullable String msg) {
                        if (!success) {
                            ToastUtils.showMessage("初始化语音模块失败");
                            listener.onInitFailed();
                        }
                    }
                    @Override
                    public void onResult(boolean success, int errorCode) {
                        if (!success) {
                            ToastUtils.showMessage("初始化语音模块失败");
                            listener.onInitFailed();
                        }
                    }
                })
                .build();
        this.engine.setUserListener(this);
    }

    public void setActions(List<MultTrainingAction> actions) {
        this.actions = actions;
    }

    public List<MultTrainingAction> getActions() {
        return actions;
    }

    /**
     * Plain text leaves the recorded action fields untouched; returns false only when there is no
     * engine.
     */
    public boolean speak(String what) {
        if (engine != null) {
            engine.speakText(what);
            return true;
        }
        return false;
    }

    public boolean speakAction(int index, @PromptType int type) {
        // Returns false without speaking when the engine or list is missing, or when index is not
        // below the list size.
        if (engine != null && actions != null && actions.size() > index) {
            MultTrainingAction action = actions.get(index);
            this.actionId = action.actionId;
            this.actionIndex = index;
            this.promptType = type;

            if (type == PROMPT_NAME) {
                engine.speakText(action.name);
            } else if (type == PROMPT_ENTER) {
                engine.speakText(action.enterPrompt);
            } else if (type == PROMPT_KEEP) {
                // A keepDuration of 15500 gives 15 in the sentence, since integer division drops
                // the remainder.
                engine.speakText(String.format("请保持%d秒", action.keepDuration / 1000));
            } else if (type == PROMPT_QUIT) {
                engine.speakText(action.quitPrompt);
            }

            // Returns true for any index in range, even when type matches none of the four
            // constants, in which case nothing is spoken.
            return true;
        } else {
            return false;
        }
    }

    public void stop() {
        if (engine != null) {
            engine.stop();
        }
    }

    public void release() {
        if (engine != null) {
            engine.release();
        }
    }

    // listener methods
    @Override
    public void onSynthesizeStart(String utteranceId) {
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        listener.onPromptStarted(actionIndex, actionId, promptType, utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        listener.onPromptProgress(actionIndex, actionId, promptType, utteranceId, progress);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        listener.onPromptFinished(actionIndex, actionId, promptType, utteranceId);
    }

    @Override
    public void onError(String utteranceId, final SpeechError speechError) {
        listener.onActionError(actionIndex, actionId, promptType);
    }

    public interface PromptListener {
        /**
         * 初始化SpeechSynthesizer失败
         */
         void  onInitFailed();
        /**
         * 播放技能时发生错误
         */
        void onActionError(int index, int actionId, int type);

        /**
         * 播放技能开始时回调
         * @param uuid 当前语音的唯一标识
         */
        void onPromptStarted(int index, int actionId, int type, String uuid);

        /**
         * 播放技能播放时回调
         * @param current 当前语音的播放进度，帧数
         * @param uuid 当前语音的唯一标识
         */
        void onPromptProgress(int index, int actionId, int type, String uuid, int current);

        /**
         * 播放技能结束时回调
         * @param uuid 当前语音的唯一标识
         */
        void onPromptFinished(int index, int actionId, int type, String uuid);

    }
}
