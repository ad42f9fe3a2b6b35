// Stand-in for the app's WUP API server, part: the calls of the older home, live tab and game
// screens (MasterUI with the tv.master.jce structs): banners, games by rank, live rooms by game,
// the older room's live and lines and the older broadcast. Handlers registered on WupApi,
// answering from StubData.
package tv.master.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.master.jce.AnchorHeartBeatReq;
import tv.master.jce.BeginLiveReq;
import tv.master.jce.BeginLiveRsp;
import tv.master.jce.CdnLineInfo;
import tv.master.jce.ChangeLiveRoomInfoReq;
import tv.master.jce.EndLiveReq;
import tv.master.jce.EndLiveRsp;
import tv.master.jce.GameRankBaseInfo;
import tv.master.jce.GameRankListReq;
import tv.master.jce.GameRankListRsp;
import tv.master.jce.GetLinesTokenInfoReq;
import tv.master.jce.GetLinesTokenInfoRsp;
import tv.master.jce.GetLiveInfoReq;
import tv.master.jce.GetLiveInfoRsp;
import tv.master.jce.GetRoomInitDataReq;
import tv.master.jce.GetRoomInitDataRsp;
import tv.master.jce.GetRoomScreenShotReq;
import tv.master.jce.GetRoomScreenShotRsp;
import tv.master.jce.LiveAddrReq;
import tv.master.jce.LiveAddrRsp;
import tv.master.jce.LiveBaseInfo;
import tv.master.jce.RankBaseInfo;
import tv.master.jce.RankListReq;
import tv.master.jce.RankListRsp;
import tv.master.jce.RecActivity;
import tv.master.jce.RecActivityReq;
import tv.master.jce.RecActivityRsp;
import tv.master.jce.RecAllReq;
import tv.master.jce.RecAllRsp;
import tv.master.jce.RecListRsp;
import tv.master.jce.RecListUnit;
import tv.master.jce.RoomBulletinInfo;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveRoomBaseInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.YGLiveBaseInfo;
import tv.master.jce.changeBitRateReq;

/** The older screens' calls: the games are the tags' child tags, a live room an anchor living now. */
final class WupOlder {
    private WupOlder() {
    }

    static void register(final WupApi api) {
        api.on("getGameRankList", GameRankListReq.class, (r, uid) -> games(api));
        api.on("getRecAll", RecAllReq.class, (r, uid) -> {
            RecAllRsp rsp = new RecAllRsp();
            rsp.tGameRankRsp = games(api);
            rsp.tRoomByGameRsp = new RecListRsp();
            rsp.tRoomByGameRsp.vRecList = new ArrayList<>();
            for (GameRankBaseInfo game : rsp.tGameRankRsp.vRankList) {
                RecListUnit unit = new RecListUnit();
                unit.iGameId = game.iGameId;
                unit.sGameName = game.sGameName;
                unit.vList = lives(api, game.iGameId);
                rsp.tRoomByGameRsp.vRecList.add(unit);
            }
            rsp.tBannerRsp = new RecListRsp();
            RecListUnit all = new RecListUnit();
            all.vList = lives(api, 0);
            rsp.tBannerRsp.vRecList = new ArrayList<>();
            rsp.tBannerRsp.vRecList.add(all);
            return rsp;
        });
        api.on("getRecActivity", RecActivityReq.class, (r, uid) -> {
            RecActivityRsp rsp = new RecActivityRsp();
            rsp.vList = new ArrayList<>();
            for (LiveBaseInfo live : lives(api, 0)) {
                RecActivity banner = new RecActivity();
                banner.iPos = rsp.vList.size();
                banner.lRoomId = live.lRoomId;
                banner.sTitle = live.sRoomName;
                rsp.vList.add(banner);
            }
            return rsp;
        });
        WupApi.Handler<RankListReq> rooms = (r, uid) -> {
            List<RankBaseInfo> ranked = new ArrayList<>();
            int game = r.vFilter == null || r.vFilter.isEmpty() ? 0 : r.vFilter.get(0).intValue();
            for (LiveBaseInfo live : lives(api, game)) {
                ranked.add(new RankBaseInfo(live, live.iAttendeeCount));
            }
            RankListRsp rsp = new RankListRsp();
            rsp.vRankList = WupApi.slice(ranked, r.iIndex, r.iSize);
            return rsp;
        };
        api.on("getRankList", RankListReq.class, rooms);
        api.on("getRankListByGameId", RankListReq.class, rooms);
        registerRoom(api);
        registerBroadcast(api);
    }

    /** The older room (module.room): the room, its live and lines, by its room id or its anchor's id. */
    private static void registerRoom(WupApi api) {
        // The anchor names the room and its game; GetLiveRoomInfo and GetRoomInitData answer them.
        api.on("ChangeLiveRoomInfo", ChangeLiveRoomInfoReq.class, (r, uid) -> {
            PresenterBaseInfo anchor = api.anchor(uid);
            if (anchor == null || anchor.lRoomId != r.lRoomId) {
                return new WupApi.Reply(WupLive.NOT_ALLOWED, null);
            }
            LiveRoomBaseInfo room = new LiveRoomBaseInfo();
            room.lRoomId = r.lRoomId;
            room.sRoomName = r.sRoomName;
            room.iGameId = r.iGameId;
            room.sGameName = WupCourses.gameName(api, r.iGameId);
            api.data.put("rooms", "lRoomId", room);
            return null;
        });
        api.on("GetRoomInitData", GetRoomInitDataReq.class, (r, uid) -> {
            PresenterBaseInfo anchor = r.lRoomId > 0 ? api.anchorByRoom(r.lRoomId) : api.anchor(r.lPid);
            GetRoomInitDataRsp rsp = new GetRoomInitDataRsp();
            if (anchor == null) {
                return new WupApi.Reply(WupApi.NOT_FOUND, rsp);
            }
            LiveRoomBaseInfo room = api.room(anchor);
            rsp.lRoomId = room.lRoomId;
            rsp.sRoomName = room.sRoomName;
            rsp.lPid = anchor.lPid;
            rsp.sNick = anchor.sNick;
            rsp.sAvatar = anchor.sAvatar;
            rsp.iSubscribedCount = room.iSubscribedCount;
            rsp.lSubscribeTopicId = room.lRoomId;
            rsp.bSubscribeFlag = api.isSubscribed(uid, anchor.lPid);
            rsp.iLastLiveGameId = room.iGameId;
            rsp.sGameName = room.sGameName;
            // The bulletin, a list the room's presenter tab shows: the anchor's introduction.
            JsonObject intro = new JsonObject();
            intro.addProperty("title", anchor.sBrief);
            intro.addProperty("info", anchor.sDetail);
            JsonArray bulletin = new JsonArray();
            bulletin.add(intro);
            rsp.tBulletin = new RoomBulletinInfo();
            rsp.tBulletin.sBulletinInfo = bulletin.toString();
            return rsp;
        });
        api.on("getLiveInfo", GetLiveInfoReq.class, (r, uid) -> {
            PresenterBaseInfo anchor = r.lRoomId > 0 ? api.anchorByRoom(r.lRoomId) : api.anchor(r.lAUid);
            LessonInfo l = anchor == null ? null : onAir(api, anchor.lRoomId);
            GetLiveInfoRsp rsp = new GetLiveInfoRsp();
            rsp.bLiving = l != null;
            if (l == null) {
                return anchor == null ? new WupApi.Reply(WupApi.NOT_FOUND, rsp) : rsp;
            }
            YGLiveBaseInfo live = WupLive.live(api, l.iLessonId);
            rsp.tLiveBaseInfo = liveBase(anchor, l);
            rsp.mLineInfo = lines(api, l);
            rsp.iMobileDefaultBitRate = live == null ? 0 : live.iBitRate;
            rsp.iWebDefaultBitRate = rsp.iMobileDefaultBitRate;
            return rsp;
        });
        api.on("getLinesTokenInfo", GetLinesTokenInfoReq.class, (r, uid) -> {
            PresenterBaseInfo anchor = r.lRoomId > 0 ? api.anchorByRoom(r.lRoomId) : api.anchor(r.lAUid);
            if (anchor == null) {
                return new WupApi.Reply(WupApi.NOT_FOUND, new GetLinesTokenInfoRsp());
            }
            LessonInfo l = onAir(api, anchor.lRoomId);
            return new GetLinesTokenInfoRsp(anchor.lPid, anchor.lRoomId, l == null ? new HashMap<>() : lines(api, l));
        });
        // A picture of the room's stream: the picture of the lesson on air, none while none airs.
        api.on("getRoomScreenShot", GetRoomScreenShotReq.class, (r, uid) -> {
            LessonInfo l = onAir(api, r.lRoomId);
            return new GetRoomScreenShotRsp(l == null ? "" : l.sLessonPicUrl);
        });
    }

    /**
     * The older broadcast (living.live.LiveModule): a live of the anchor's room and a game, with
     * no lesson; it gets one of its own, kept and told to the room as beginYGLive and endYGLive do.
     */
    private static void registerBroadcast(WupApi api) {
        api.on("beginLive", BeginLiveReq.class, (r, uid) -> {
            BeginLiveRsp rsp = new BeginLiveRsp();
            PresenterBaseInfo anchor = api.anchor(uid);
            if (anchor == null || anchor.lRoomId != r.lRoomId) {
                rsp.iRspCode = WupLive.NOT_ALLOWED;
                rsp.sFailedNotice = "not the anchor of this room";
                return rsp;
            }
            String name = r.sLiveDesc == null || r.sLiveDesc.isEmpty() ? anchor.sNick : r.sLiveDesc;
            LessonInfo l = WupLive.ownLesson(api, anchor, r.iGameId, name);
            YGLiveBaseInfo live = WupLive.beginStream(api, l, r.iLiveType, r.iBitRate, 0);
            rsp.lLiveId = live.lLiveId;
            rsp.sUpStreamUrl = "rtmp://" + WupLive.host(api) + "/live/";
            rsp.sStreamName = WupLive.streamName(l);
            rsp.iSubscribedCount = api.followerCount(uid);
            return rsp;
        });
        api.on("endLive", EndLiveReq.class, (r, uid) -> {
            EndLiveRsp rsp = new EndLiveRsp();
            YGLiveBaseInfo live = running(api, uid);
            if (live == null) {
                return new WupApi.Reply(WupLive.NOT_ALLOWED, rsp);
            }
            // Its lesson ends with its stream: the older broadcast has no lesson to end apart.
            WupLive.endStream(api, live, r.iReason);
            LessonInfo l = api.lesson(live.iLessonId);
            l.iLessonStatus = WupCourses.ENDED;
            api.data.put("lessons", "iLessonId", l);
            WupLive.tellStatus(api, l);
            rsp.iTopAttendee = api.tube.roomSize(live.lRoomId);
            rsp.iSubscribedCount = api.followerCount(uid);
            return rsp;
        });
        api.on("anchorHeartBeat", AnchorHeartBeatReq.class, (r, uid) -> {
            YGLiveBaseInfo live = running(api, uid);
            if (live == null || live.lLiveId != r.lLiveId) {
                return new WupApi.Reply(WupLive.NOT_ALLOWED, null);
            }
            live.iBeatTime = (int) (System.currentTimeMillis() / 1000);
            api.data.put("lives", "lLiveId", live);
            return null;
        });
        api.on("changeBitRate", changeBitRateReq.class, (r, uid) -> {
            YGLiveBaseInfo live = running(api, uid);
            if (live == null) {
                return new WupApi.Reply(WupLive.NOT_ALLOWED, null);
            }
            live.iBitRate = r.iBitRate;
            api.data.put("lives", "lLiveId", live);
            return null;
        });
        // Where an encoder pushes the room's stream, as getYGLiveStreamCode answers: the key is
        // the stream's name, so a reset (iReset) gives the same one.
        api.on("getLiveAddr", LiveAddrReq.class, (r, uid) -> {
            PresenterBaseInfo anchor = api.anchor(uid);
            if (anchor == null || anchor.lRoomId != r.lRoomId) {
                return new WupApi.Reply(WupLive.NOT_ALLOWED, new LiveAddrRsp());
            }
            LessonInfo l = onAir(api, r.lRoomId);
            return new LiveAddrRsp("rtmp://" + WupLive.host(api) + "/live/", l == null ? r.lRoomId + "_trial" : WupLive.streamName(l));
        });
    }

    /** The anchor's latest live whose stream runs, or null. */
    private static YGLiveBaseInfo running(WupApi api, long uid) {
        YGLiveBaseInfo found = null;
        for (YGLiveBaseInfo live : api.data.list("lives", YGLiveBaseInfo.class)) {
            if (live.lAUid == uid && live.iState == WupApi.LIVING && (found == null || live.lLiveId > found.lLiveId)) {
                found = live;
            }
        }
        return found;
    }

    /** The room's lesson on air (the last one begun), or null. */
    private static LessonInfo onAir(WupApi api, long roomId) {
        LessonInfo found = null;
        for (LessonInfo l : api.lessons()) {
            if (l.lRoomId == roomId && l.iLessonStatus == WupApi.LIVING) {
                found = l;
            }
        }
        return found;
    }

    /** The lesson's lines (WupLive.lines) in the older structs. */
    private static Map<Integer, ArrayList<CdnLineInfo>> lines(WupApi api, LessonInfo l) {
        Map<Integer, ArrayList<CdnLineInfo>> out = new HashMap<>();
        for (Map.Entry<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>> e : WupLive.lines(api, l).entrySet()) {
            ArrayList<CdnLineInfo> list = new ArrayList<>();
            for (tv.master.jce.YaoGuo.CdnLineInfo line : e.getValue()) {
                list.add(new CdnLineInfo(line.iCdnType, line.sFlvUrl, line.sHlsUrl, line.sDisplayName, line.iBitRate));
            }
            out.put(e.getKey(), list);
        }
        return out;
    }

    private static GameRankListRsp games(WupApi api) {
        GameRankListRsp rsp = new GameRankListRsp();
        rsp.vRankList = new ArrayList<>();
        for (ChildTag tag : api.childTags(false)) {
            rsp.vRankList.add(new GameRankBaseInfo(lives(api, tag.iTagId).size(), tag.iTagId, tag.sTagName, "", ""));
        }
        return rsp;
    }

    /** The rooms on air (a lesson of theirs lives), with the lesson; game 0 means every game. */
    private static ArrayList<LiveBaseInfo> lives(WupApi api, int game) {
        ArrayList<LiveBaseInfo> out = new ArrayList<>();
        for (PresenterBaseInfo anchor : api.anchors()) {
            for (LessonInfo lesson : api.lessons()) {
                if (lesson.lRoomId == anchor.lRoomId && lesson.iLessonStatus == WupApi.LIVING
                        && (game == 0 || lesson.iGameId == game)) {
                    out.add(liveBase(anchor, lesson));
                }
            }
        }
        return out;
    }

    private static LiveBaseInfo liveBase(PresenterBaseInfo anchor, LessonInfo lesson) {
        LiveBaseInfo live = new LiveBaseInfo();
        live.lLiveId = lesson.iLessonId;
        live.lAUid = anchor.lPid;
        live.sNick = anchor.sNick;
        live.sAvatarUrl = lesson.sAvatar;
        live.lRoomId = anchor.lRoomId;
        live.sRoomName = lesson.sLessonName;
        live.iGameId = lesson.iGameId;
        live.sGameName = lesson.sGameName;
        live.iAttendeeCount = lesson.iAttendee;
        live.sVideoCaptureUrl = lesson.sLessonPicUrl;
        return live;
    }
}
