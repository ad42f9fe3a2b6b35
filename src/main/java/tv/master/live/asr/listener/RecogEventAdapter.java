/*
 * Translates the speech engine's named events into RecogListener calls. Each event name selects
 * one callback, and JSON params are parsed into a RecogResult or volume values along the way.
 * Names not listed are ignored. The latest params string is kept in a protected field that
 * subclasses can read.
 */
package tv.master.live.asr.listener;

import android.util.Log;

import com.logging.core.Logger;
import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.live.asr.error.AsrErrors;

public class RecogEventAdapter implements EventListener {


    private static final String LOG_TAG = "RecogEventAdapter";
    private RecogListener listener;

    protected String params;

    public RecogEventAdapter(RecogListener listener) {
        this.listener = listener;

    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {

        // The field is set before dispatch, so it holds the latest event's params even when the
        // name matches no branch.
        this.params = params;
        Log.i(LOG_TAG, "name:" + name + "; params:" + params);


        if (name.equals("asr.loaded")) {
            listener.onLoaded();
        } else if (name.equals("asr.unloaded")) {
            listener.onUnloaded();
        } else if (name.equals("asr.ready")) {
            // 引擎准备就绪，可以开始说话
            listener.onReady();
        } else if (name.equals("asr.begin")) {
            // 检测到用户的已经开始说话
            listener.onBegin();
        } else if (name.equals("asr.end")) {
            listener.onEnd();
        } else if (name.equals("asr.partial")) {
            RecogResult recogResult = RecogResult.parseJson(params);
            String[] results = recogResult.getResultsRecognition();
            // Order matters here. A result flagged final goes to onFinalResults even if it also
            // counts as partial, and NLU is checked only when neither flag is set.
            if (recogResult.isFinalResult()) {
                listener.onFinalResults(results, recogResult);
            } else if (recogResult.isPartialResult()) {
                listener.onPartialResults(results, recogResult);
            } else if (recogResult.isNluResult()) {
                // NLU text comes from the binary payload rather than the JSON. It is decoded with
                // the platform default charset over offset and length.
                listener.onPartialText(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish")) {
            // 识别结束（识别正确和错误都走finish）
            RecogResult recogResult = RecogResult.parseJson(params);
            // A finish event carrying an error becomes onError, with both codes, a readable
            // description from AsrErrors and the engine's own description. Otherwise the parsed
            // result goes to onResult.
            if (recogResult.hasError()) {
                int error = recogResult.getError();
                int subError = recogResult.getSubError();
                Logger.error(params);
                String descMessage = AsrErrors.describeAsrError(error);
                String rawMessage = recogResult.getDesc();
                listener.onError(error, subError, descMessage, rawMessage, recogResult);

            } else {
                listener.onResult(recogResult);
            }

        } else if (name.equals("asr.long-speech.finish")) {
            listener.onLongSpeechFinish();
        } else if (name.equals("asr.exit")) {
            listener.onExit();
        } else if (name.equals("asr.volume")) {
            VolumeInfo info = parseVolume(params);
            // If params fail to parse, listeners receive the -1 defaults for both values.
            listener.onVolume(info.volumePercent, info.volume);
        } else if (name.equals("asr.audio")) {
            // A mismatch is only logged, and the audio is still forwarded with the given offset
            // and length.
            if (data.length != length) {
                Logger.error("internal error: asr.audio callback data length is not equal to length param");
            }
            listener.onAudioData(data, offset, length);
        }
    }


    private VolumeInfo parseVolume(String params) {
        VolumeInfo info = new VolumeInfo();
        info.json = params;
        try {
            JSONObject object = new JSONObject(params);
            info.volumePercent = object.getInt("volume-percent");
            info.volume = object.getInt("volume");
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return info;
    }

    private class VolumeInfo {
        private String json;
        private int volumePercent = -1;
        private int volume = -1;

    }


}
