/*
 * Tracks the live room the user has joined. On join it stores the room and presenter ids, requests
 * room init data and live info from the server, and broadcasts a join-channel event. Responses are
 * written to the shared TvProperties values (liveRoomInfo, liveInfo, isLiving) and to the CDN line
 * map cached here with its fetch time. Line-refresh events and server line notices re-request line
 * tokens, and getLineInfoUsable hands out the cached map only while it is fresh. Exit broadcasts
 * the exit-channel event with the current ids before reset clears them.
 */
package tv.master.module.room;

import android.util.Log;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;

import java.util.ArrayList;
import java.util.Map;

import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.jce.BeginLiveNotice;
import tv.master.jce.CdnLineInfo;
import tv.master.jce.EndLiveNotice;
import tv.master.jce.GetLinesTokenInfoReq;
import tv.master.jce.GetLinesTokenInfoRsp;
import tv.master.jce.GetLiveInfoReq;
import tv.master.jce.GetLiveInfoRsp;
import tv.master.jce.GetRoomInitDataReq;
import tv.master.jce.GetRoomInitDataRsp;
import tv.master.jce.UpdateLineInfoNotice;
import tv.master.wup.MasterUI;

/**
 * LiveRoomModule
 * Live Room Module
 */
public class LiveRoomModule extends ArkModule {
    private static final String TAG = "LiveRoomModule";
    /**
     * 1000*60*4 = 240000 ms, four minutes; a cached line map older than this is treated as stale
     * by getLineInfoUsable.
     */
    private static final long URL_TIMEOUT_TIME = 1000*60*4;

    private long mRoomId = 0;
    private long mPresenterId = 0;
    /**
     * Null until a non-empty line map arrives and again after reset; each new map replaces the
     * whole previous one.
     */
    private Map<Integer, ArrayList<CdnLineInfo>> mLineInfo;//线路
    private long mLastTimestamp = 0; // 最后获取直播间Cdn线路时间（毫秒）

    /**
     * Because mLastTimestamp returns to 0, any getLineInfoUsable call after reset finds the lines
     * expired and triggers a new fetch.
     */
    private void reset() {
        TvProperties.isLiving.set(false);
        TvProperties.liveInfo.set(null);
        TvProperties.liveRoomInfo.set(null);
        mLineInfo = null;
        mRoomId = 0;
        mPresenterId = 0;
        mLastTimestamp = 0;
    }

    @IASlot
    public void onJoidLiveRoom(LiveRoomInterface.JoinLiveRoom event) {
        this.mRoomId = event.roomId;
        this.mPresenterId = event.pid;
        // Both requests run asynchronously with the ids just stored, so their responses may arrive
        // in either order.
        getRoomInitData();
        getLiveRoomInfo();
        ArkUtils.send(new LiveRoomInterface.JoinLiveRoomChannel(mRoomId, mPresenterId));
    }

    @IASlot
    public void onExitLiveRoom(LiveRoomInterface.ExitLiveRoom event) {
        // Must run before reset, which zeroes the ids that the exit event carries.
        ArkUtils.send(new LiveRoomInterface.ExitLiveRoomChannel(mRoomId, mPresenterId));
        reset();
    }

    @IASlot
    public void onRefreshLineInfo(LiveRoomInterface.RefreshLineInfo event) {
        getLinesTokenInfo();
    }

    @IASlot
    public void onUpdateLineInfoNotice(UpdateLineInfoNotice event) {
        getLinesTokenInfo();
    }


    private void getRoomInitData() {
        GetRoomInitDataReq req = new GetRoomInitDataReq();
        req.tId = WupHelper.getUserId();
        req.lPid = mPresenterId;
        req.lRoomId = mRoomId;
        req.sLangShortName = MasterTv.getLanguage();

        new MasterUI.getRoomInitData(req) {
            @Override
            public void onResponse(int errCode, GetRoomInitDataRsp rsp,  boolean completed) {
                // A nonzero errCode or a missing body is reported as a join failure, and
                // liveRoomInfo keeps its previous value.
                if (errCode != 0 || rsp == null) {
                    Log.e(TAG, "getRoomInitData failed, errCode:" + errCode);
                    ArkUtils.send(new LiveRoomInterface.JoinLiveRoomError());
                    return;
                }
                TvProperties.liveRoomInfo.set(rsp);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "getRoomInitData error:" + error.toString());
                ArkUtils.send(new LiveRoomInterface.JoinLiveRoomError());
            }
        }.execute();
    }

    private void getLiveRoomInfo() {
        GetLiveInfoReq req = new GetLiveInfoReq();
        req.tId = WupHelper.getUserId();
        req.lAUid = mPresenterId;
        req.lRoomId = mRoomId;

        new MasterUI.getLiveInfo(req) {
            @Override
            public void onResponse(GetLiveInfoRsp rsp,  boolean completed) {
                onLiveInfoUpdated(rsp);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "getLiveInfo error:" + error.toString());
                ArkUtils.send(new LiveRoomInterface.CdnLineListUpdateFailedEvent());
            }
        }.execute();
    }

    private void getLinesTokenInfo() {
        GetLinesTokenInfoReq req = new GetLinesTokenInfoReq();
        req.setTId(WupHelper.getUserId());
        req.setLRoomId(mRoomId);
        req.setLAUid(mPresenterId);

        new MasterUI.getLinesTokenInfo(req) {
            @Override
            public void onResponse(GetLinesTokenInfoRsp rsp, boolean completed) {
                // Only a non-empty map replaces the cache; an empty one keeps the old lines and
                // sends no update event.
                if(rsp.getMLineInfo() != null && !rsp.getMLineInfo().isEmpty()) {
                    mLineInfo = rsp.getMLineInfo();
                    mLastTimestamp = System.currentTimeMillis();
                    ArkUtils.send(new LiveRoomInterface.CdnLineListUpdateEvent());
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "getLinesTokenInfo error:" + error.toString());
                ArkUtils.send(new LiveRoomInterface.CdnLineListUpdateFailedEvent());
            }
        }.execute();
    }

    private void onLiveInfoUpdated(GetLiveInfoRsp rsp) {
        if(rsp != null) {
            L.info(TAG, rsp.toString());
        }
        TvProperties.liveInfo.set(rsp);
        // The server flag sets isLiving here; BeginLiveNotice and EndLiveNotice change it later
        // without a new request.
        TvProperties.isLiving.set(rsp.getBLiving());
        ArkUtils.send(new LiveRoomInterface.LiveRoomIsLive(rsp.getBLiving()));

        // Lines from live info are cached only while the room is live, and only when the map is
        // non-empty.
        if(rsp.getBLiving() && rsp.getMLineInfo() != null && !rsp.getMLineInfo().isEmpty()) {
            mLineInfo = rsp.getMLineInfo();
            mLastTimestamp = System.currentTimeMillis();
            ArkUtils.send(new LiveRoomInterface.CdnLineListUpdateEvent());
        }
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getLineInfo() {
        return mLineInfo;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getLineInfoUsable() {
        // Example: lines fetched at t=0 and checked at t=250000 ms give 250000 > 240000, so a
        // refetch starts and null is returned; the caller gets fresh lines after
        // CdnLineListUpdateEvent.
        if(System.currentTimeMillis() - mLastTimestamp > URL_TIMEOUT_TIME) {
            getLinesTokenInfo();
            return null;
        } else {
            return mLineInfo;
        }
    }

    @IASlot
    public void onBeginLiveNotice(BeginLiveNotice arg) {
        TvProperties.isLiving.set(true);
    }

    @IASlot
    public void onEndLiveNotice(EndLiveNotice event) {
        TvProperties.isLiving.set(false);
    }
}
