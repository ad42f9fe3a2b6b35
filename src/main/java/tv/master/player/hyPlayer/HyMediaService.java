/*
 * Exposes AppMediaService under this package so the proxy can load it by name.
 */
package tv.master.player.hyPlayer;

import com.dallevex.media.sdk.AppMediaService;

public class HyMediaService extends AppMediaService {
    public static final String TAG = "MasterMediaService";
}
