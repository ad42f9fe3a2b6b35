/*
 * Starts a request to the agent app through BridgeActivity and later routes the result to the
 * caller's AuthCallback. login and requestPopupToken first require BridgeActivity to be registered
 * and an agent intent to resolve. They then store the callback under a fixed request code, attach
 * the request bundle and hand off to launchAgent. BridgeActivity returns the result through
 * UdbAuth.handleActivityResult into dispatchResult, which finds the callback by that same code.
 */
package com.yy.udbauth.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.yy.udbauth.UdbUtils;

import org.json.JSONObject;

public class AgentLauncher {
    /**
     * Holds one slot per request code, so starting a second login before the first returns
     * replaces its callback.
     */
    private SparseArray<AuthCallback> callbacks = new SparseArray<AuthCallback>();

    public AgentLauncher(Context context) {
        // NOP
    }

    /**
     * Returns a ResultCodes value at once. CODE_SUCCESS only means the bridge was started; the
     * outcome arrives later through the callback.
     */
    protected int login(Activity activity, AuthCallback callback, String appId, String appKey) {
        if (!UdbUtils.isActivityRegistered(activity, BridgeActivity.class)) {
            return ResultCodes.CODE_SETUP_ERROR;
        }

        Intent intent = AgentHelper.findAgentIntent(activity);
        if (intent == null) {
            return ResultCodes.CODE_NO_AGENT_APP;
        }

        int requestCode = AgentHelper.REQUEST_LOGIN;
        // The callback is stored before launching so that dispatchResult can find it under the
        // same code.
        callbacks.put(requestCode, callback);

        Bundle bundle = AgentHelper.buildLoginBundle(activity, appId, appKey);
        intent.putExtra(AgentHelper.KEY_ACTION, AgentHelper.ACTION_LOGIN);
        intent.putExtra(AgentHelper.KEY_BUNDLE, bundle);

        launchAgent(activity, intent, requestCode);
        return ResultCodes.CODE_SUCCESS;
    }

    protected int requestPopupToken(Activity activity, AuthCallback callback, String appId, String appKey) {
        if (!UdbUtils.isActivityRegistered(activity, BridgeActivity.class)) {
            return ResultCodes.CODE_SETUP_ERROR;
        }

        Intent intent = AgentHelper.findAgentIntent(activity);
        if (intent == null) {
            return ResultCodes.CODE_NO_AGENT_APP;
        }

        int requestCode = AgentHelper.REQUEST_POPUP_TOKEN;
        callbacks.put(requestCode, callback);

        Bundle bundle = AgentHelper.buildLoginBundle(activity, appId, appKey);
        intent.putExtra(AgentHelper.KEY_ACTION, AgentHelper.ACTION_POPUP_TOKEN);
        intent.putExtra(AgentHelper.KEY_BUNDLE, bundle);

        launchAgent(activity, intent, requestCode);
        return ResultCodes.CODE_SUCCESS;
    }

    /**
     * Wraps the agent intent in an explicit intent for BridgeActivity under the key it reads. The
     * request code is copied into the inner intent because BridgeActivity reuses it when starting
     * the agent, so the code reaching dispatchResult matches the map key.
     */
    protected void launchAgent(Activity activity, Intent intent, int requestCode) {
        intent.putExtra(AgentHelper.KEY_REQUEST_CODE, requestCode);
        Intent bridgeIntent = new Intent(activity.getApplicationContext(), BridgeActivity.class);
        bridgeIntent.putExtra("intent", intent);
        activity.startActivityForResult(bridgeIntent, requestCode);
    }

    /**
     * Returns false at once when no callback is stored for the code, which lets BridgeActivity
     * pass the result back. Otherwise it returns true and runs the callback on the main thread
     * about 50 ms later.
     */
    protected boolean dispatchResult(final int requestCode, final int resultCode, final Intent data) {
        final AuthCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }

        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Example: RESULT_OK with null data or unparsable resjson goes to onError with
                // ERROR_JSON_FORMAT. RESULT_CANCEL and Activity.RESULT_CANCELED both become
                // onCancel. Any other code, such as ERROR_PARAM_EMPTY, goes to onError with its
                // message.
                switch (resultCode) {
                    case AgentHelper.RESULT_OK:
                        try {
                            String jsonStr = data.getStringExtra(AgentHelper.KEY_RES_JSON);
                            JSONObject resJson = new JSONObject(jsonStr);
                            callback.onSuccess(resJson);
                        } catch (Exception e) {
                            callback.onError(AgentHelper.ERROR_JSON_FORMAT, AgentHelper.getErrorMessage(AgentHelper.ERROR_JSON_FORMAT));
                        }
                        break;
                    case AgentHelper.RESULT_CANCEL:
                    case Activity.RESULT_CANCELED:
                        callback.onCancel();
                        break;
                    default:
                        callback.onError(resultCode, AgentHelper.getErrorMessage(resultCode));
                        break;
                }
            }
        }, 50);
        return true;
    }
}
