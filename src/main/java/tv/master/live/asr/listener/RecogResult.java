package tv.master.live.asr.listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One result of the speech engine, parsed from the JSON params of its "asr.partial" and
 * "asr.finish" events: the hypotheses, their kind (partial, final or NLU) and the error codes.
 */
public class RecogResult {
    private static final String RESULT_PARTIAL = "partial_result";
    private static final String RESULT_FINAL = "final_result";
    private static final String RESULT_NLU = "nlu_result";

    private String[] resultsRecognition;
    private String resultType = "";
    private int error = -1;
    private int subError = -1;
    private String desc;

    /** Keys left out of json keep their defaults: no hypotheses, no kind, error -1. */
    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error", result.error);
            result.subError = json.optInt("sub_error", result.subError);
            result.desc = json.optString("desc", null);
            result.resultType = json.optString("result_type", "");
            JSONArray arr = json.optJSONArray("results_recognition");
            if (arr != null) {
                String[] results = new String[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    results[i] = arr.optString(i);
                }
                result.resultsRecognition = results;
            }
        } catch (JSONException | NullPointerException e) {
            result.desc = String.valueOf(jsonStr);
        }
        return result;
    }

    /** An error code above 0 is an error; 0 and a missing code are not. */
    public boolean hasError() {
        return error > 0;
    }

    public boolean isFinalResult() {
        return RESULT_FINAL.equals(resultType);
    }

    public boolean isPartialResult() {
        return RESULT_PARTIAL.equals(resultType);
    }

    public boolean isNluResult() {
        return RESULT_NLU.equals(resultType);
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }
}
