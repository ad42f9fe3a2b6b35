/*
 * Adds online-recognition parameter names to the base set, sorted by value type into the string,
 * int and boolean lists that BaseRecogParams holds.
 */
package tv.master.live.asr.params;

import android.content.Context;

import java.util.Arrays;

import tv.master.live.asr.listener.BaseRecogParams;

public class OnlineRecogParams extends BaseRecogParams {

    private static final String TAG = "OnlineRecogParams";


    public OnlineRecogParams(Context context) {
        super(context);

        stringParams.addAll(Arrays.asList("_language", "_model"));
        intParams.addAll(Arrays.asList("prop"));
        boolParams.addAll(Arrays.asList("disable-punctuation"));
    }

}
