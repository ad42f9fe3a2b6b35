/*
 * Sits invisibly between the caller and the agent app. It checks the forwarded intent against the
 * component from findAgentIntent and launches it with the carried request code. On return, it lets
 * UdbAuth deliver the result to the stored callback, and passes the result back to its own caller
 * only when no callback claims it. A saved-state flag stops a recreated instance from launching
 * the agent a second time.
 */
package com.yy.udbauth.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

public class BridgeActivity extends Activity {
    private final static String KEY_RESTART_FLAG = "RESTART_FLAG";

    private boolean restarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        super.onCreate(savedInstanceState);

        if (getIntent() == null) {
            setResult(AgentHelper.ERROR_PARAM_EMPTY);
            finish();
        } else {
            // After recreation the agent has already been started, so only onActivityResult is
            // left to handle.
            restarted = (savedInstanceState == null ? false : savedInstanceState.getBoolean(KEY_RESTART_FLAG));

            if (!restarted) {
                Intent intent = getIntent().getParcelableExtra("intent");
                // A component other than the agent's is dropped, which ends the bridge with
                // ERROR_PARAM_EMPTY.
                if (intent != null && !isAgentIntent(intent)) {
                    intent = null;
                }
                if (intent != null) {
                    // Clearing the selector makes resolution use only the component just checked.
                    // Removing the URI grant flags keeps the forwarded intent from granting read
                    // or write access to URIs.
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                }
                int requestCode = (intent == null ? 0 : intent.getIntExtra("request_code", 0));
                if (intent != null) {
                    startActivityForResult(intent, requestCode);
                } else {
                    setResult(AgentHelper.ERROR_PARAM_EMPTY);
                    finish();
                }
            }
        }
    }

    private boolean isAgentIntent(Intent intent) {
        Intent agent = AgentHelper.findAgentIntent(this);
        return agent != null && agent.getComponent() != null
                && agent.getComponent().equals(intent.getComponent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_RESTART_FLAG, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a callback took the result, the bridge finishes without setting one.
        if (!UdbAuth.getInstance().handleActivityResult(requestCode, resultCode, data))
        {
        	setResult(resultCode, data);
        }
        finish();
    }
}
