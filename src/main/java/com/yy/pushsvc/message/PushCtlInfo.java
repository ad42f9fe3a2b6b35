/*
 * Holds a control message: a version, a string settings map and an enabled flag, encoded and
 * decoded in that order. The string constants name keys that callers can look up in params.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.Map;

public class PushCtlInfo extends Marshallable
{
    public int version;
    // Key-Value settings
    public Map<String, String> params;
    public boolean enabled;

    public static final String stopProc = "StopProc";
    public static final String notRestart = "NotRestart";
    public static final String noCrashreport = "NoCrashreport";
    public static final String autoUploadLog = "AutoUploadLog";
    public static final String reportStatesInterval = "ReportStatesInterval";
    public static final String useThirdPartyPush = "UseThirdPartyPush";

    @Override
    public byte[] marshall()
    {
        marshallInit();
        pushInt(version);
        pushMap(params, String.class);
        pushBool(enabled);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data)
    {
        super.unmarshall(data);
        version = popInt();
        // params is reassigned to the newly decoded map, not merged into the previous one.
        params = popMap(String.class, String.class);
        enabled = popBool();
    }

}
