// Stand-in for the FLV media SDK's background media service (com.dallevex.media.sdk.AppMediaService).
// The media engine is not rebuilt: the service runs and offers no binding.
package com.dallevex.media.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppMediaService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
