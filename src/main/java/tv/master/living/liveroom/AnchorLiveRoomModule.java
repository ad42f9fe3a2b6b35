/*
 * Reads the room with a GetLiveRoomInfo request and keeps its tRoomInfo in the shared liveRoomInfo
 * property; a change request then takes the room id from that stored value, so a query must
 * succeed before any change can. Change results go out as ChangeLiveRoomInfoResult events, while a
 * failed query only logs.
 */
package tv.master.living.liveroom;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.taf.jce.JceStruct;

import tv.master.biz.WupHelper;
import tv.master.jce.ChangeLiveRoomInfoReq;
import tv.master.jce.GetLiveRoomInfoReq;
import tv.master.jce.GetLiveRoomInfoRsp;
import tv.master.jce.LiveRoomBaseInfo;
import tv.master.wup.MasterUI;

/**
 * Reads the anchor's live room into AnchorLiveRoomProperties and changes its title and game.
 */
public class AnchorLiveRoomModule extends ArkModule {

    private static final String TAG = "AnchorLiveRoomModule";

    @IASlot
    public void queryLiveRoomInfo(AnchorLiveRoomInterface.QueryLiveRoomInfo query) {
        // The request carries the current user id, a fixed 0L in its second slot, and the pid
        // asked about.
        GetLiveRoomInfoReq req = new GetLiveRoomInfoReq(WupHelper.getUserId(), 0L, query.pid);
        new MasterUI.GetLiveRoomInfo(req) {
            @Override
            public void onResponse(GetLiveRoomInfoRsp response, boolean fromCache) {
                L.info(TAG, "GetLiveRoomInfo success");
                // Overwrites the stored room on each successful reply, so later changes use the
                // room id of the latest query.
                AnchorLiveRoomProperties.liveRoomInfo.set(response.tRoomInfo);
            }

            @Override
            public void onError(VolleyError error) {
                // No event is posted here, so the property keeps its earlier value, null if no
                // query has yet succeeded.
                L.error(TAG, "GetLiveRoomInfo fail");
            }
        }.execute();
    }

    @IASlot
    public void changeLiveRoomInfo(AnchorLiveRoomInterface.ChangeLiveRoomInfo change) {
        LiveRoomBaseInfo room = AnchorLiveRoomProperties.liveRoomInfo.get();
        // Without a stored room there is no room id to send; the caller still gets a failed
        // result, with an empty message.
        if (room == null) {
            L.error(TAG, "no live room info");
            ArkUtils.call(new AnchorLiveRoomCallback.ChangeLiveRoomInfoResult(false, ""));
            return;
        }
        ChangeLiveRoomInfoReq req = new ChangeLiveRoomInfoReq();
        req.setTId(WupHelper.getUserId());
        // Only roomName and gameId come from the caller; the room id comes from the last query's
        // stored room.
        req.setLRoomId(room.getLRoomId());
        req.setSRoomName(change.roomName);
        req.setIGameId(change.gameId);
        new MasterUI.ChangeLiveRoomInfo(req) {
            @Override
            public void onResponse(JceStruct response, boolean fromCache) {
                L.info(TAG, "ChangeLiveRoomInfo success");
                ArkUtils.call(new AnchorLiveRoomCallback.ChangeLiveRoomInfoResult(true, ""));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, "ChangeLiveRoomInfo fail");
                // A null error gives an empty message instead of a NullPointerException.
                ArkUtils.call(new AnchorLiveRoomCallback.ChangeLiveRoomInfoResult(false, error == null ? "" : error.getMessage()));
            }
        }.execute();
    }
}
