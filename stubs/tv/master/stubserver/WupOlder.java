// Stand-in for the app's WUP API server, part: the calls of the older home, live tab and game
// screens (MasterUI with the tv.master.jce structs): banners, games by rank, live rooms by game,
// the older room's live and lines and the older broadcast. Handlers registered on WupApi,
// answering from StubData.
package tv.master.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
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
import tv.master.jce.GameInfo;
import tv.master.jce.GameRankBaseInfo;
import tv.master.jce.GameRankListReq;
import tv.master.jce.GameRankListRsp;
import tv.master.jce.GetAnchorPageInfoReq;
import tv.master.jce.GetAnchorPageInfoRsp;
import tv.master.jce.GetAppUpInfoReq;
import tv.master.jce.GetAppUpInfoRsp;
import tv.master.jce.GetLinesTokenInfoReq;
import tv.master.jce.GetLinesTokenInfoRsp;
import tv.master.jce.GetLiveInfoReq;
import tv.master.jce.GetLiveInfoRsp;
import tv.master.jce.GetRoomInitDataReq;
import tv.master.jce.GetRoomInitDataRsp;
import tv.master.jce.GetRoomPageInfoReq;
import tv.master.jce.GetRoomPageInfoRsp;
import tv.master.jce.GetRoomScreenShotReq;
import tv.master.jce.GetRoomScreenShotRsp;
import tv.master.jce.GetSearchResultReq;
import tv.master.jce.GetSearchResultRsp;
import tv.master.jce.GetSubscribeRoomListByUserReq;
import tv.master.jce.GetSubscribeRoomListByUserRsp;
import tv.master.jce.LiveAddrReq;
import tv.master.jce.LiveAddrRsp;
import tv.master.jce.LiveBaseInfo;
import tv.master.jce.QueryGameLangInfoReq;
import tv.master.jce.QueryGameLangInfoRsp;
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
import tv.master.jce.SearchAnchorInfo;
import tv.master.jce.SearchGameInfo;
import tv.master.jce.SearchRoomInfo;
import tv.master.jce.SubscribeRoomInfo;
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
        // The rooms of the anchors the user follows, by pages counted from 0.
        api.on("GetSubscribeRoomListByUser", GetSubscribeRoomListByUserReq.class, (r, uid) -> {
            List<SubscribeRoomInfo> all = new ArrayList<>();
            for (long pid : new ArrayList<>(api.subscriptions.getOrDefault(uid, Collections.<Long>emptySet()))) {
                all.add(followed(api, uid, api.anchor(pid)));
            }
            GetSubscribeRoomListByUserRsp rsp = new GetSubscribeRoomListByUserRsp();
            int size = r.iPageSize <= 0 ? all.size() : r.iPageSize;
            rsp.vSubscribeRoomInfo = WupApi.slice(all, r.iPageIdx * size, size);
            rsp.iPageIdx = r.iPageIdx;
            // the older following page reads iPageSize as the count of all rooms
            rsp.iPageSize = all.size();
            rsp.iTotRecordSize = all.size();
            rsp.iEndFlag = (r.iPageIdx + 1) * size >= all.size() ? 1 : 0;
            return rsp;
        });
        registerRoom(api);
        registerBroadcast(api);
        registerSearch(api);
        // A game of the older home's labels, as games() lists them; game 0, which its featured
        // lives' label asks, is every game (as in lives()), with no name or icon of its own.
        api.on("QueryGameLangInfo", QueryGameLangInfoReq.class, (r, uid) -> {
            if (r.iGameID == 0) {
                return new QueryGameLangInfoRsp(new GameInfo());
            }
            for (GameRankBaseInfo game : games(api).vRankList) {
                if (game.iGameId == r.iGameID) {
                    GameInfo info = new GameInfo();
                    info.iGameId = game.iGameId;
                    info.sFullName = game.sGameName;
                    info.sShortName = game.sGameName;
                    info.sgameImageIcon = game.sGameLogo;
                    return new QueryGameLangInfoRsp(info);
                }
            }
            return new WupApi.Reply(WupApi.NOT_FOUND, null);
        });
        // The app's version of data.json (appVersion): the app is told of it when it is newer than
        // the one the app runs.
        api.on("getAppUpInfo", GetAppUpInfoReq.class, (r, uid) -> {
            GetAppUpInfoRsp rsp = api.data.object("appVersion", GetAppUpInfoRsp.class);
            rsp.isNeedNotice = newer(rsp.sVersion, r.sVersion);
            return rsp;
        });
    }

    /** The room of an anchor the user follows: on air or when it last aired, and the user's push flag. */
    private static SubscribeRoomInfo followed(WupApi api, long uid, PresenterBaseInfo anchor) {
        LiveRoomBaseInfo room = api.room(anchor);
        LessonInfo l = onAir(api, anchor.lRoomId);
        SubscribeRoomInfo info = new SubscribeRoomInfo();
        info.lRoomId = room.lRoomId;
        info.sRoomName = room.sRoomName;
        info.lPid = anchor.lPid;
        info.sNick = anchor.sNick;
        info.sAvatar = anchor.sAvatar;
        info.sDescription = anchor.sBrief;
        info.iSubscribedCount = room.iSubscribedCount;
        info.iAttendeeCount = room.iAttendeeCount;
        info.iIsLiving = l == null ? 0 : 1;
        info.sVideoCaptureUrl = l == null ? "" : l.sLessonPicUrl;
        for (LessonInfo aired : api.lessons()) {
            if (aired.lPid == anchor.lPid && aired.iLessonStatus != 0) {
                int ago = (int) (System.currentTimeMillis() / 1000 - aired.lLiveTime);
                info.iLastLiveTimeDiff = info.iLastLiveTimeDiff == 0 ? ago : Math.min(info.iLastLiveTimeDiff, ago);
            }
        }
        info.iLastGameId = room.iGameId;
        info.sGameName = room.sGameName;
        info.lTopicId = room.lRoomId;
        info.iPushFlag = api.pushFlags.getOrDefault(uid + ":" + anchor.lPid, 1);
        return info;
    }

    /** Whether the dotted version a is after b (1.10.0 after 1.9.2). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    /**
     * The older search (module.search): games, anchors and rooms on air whose names hold the word;
     * pages counted from 0.
     */
    private static void registerSearch(WupApi api) {
        api.on("getSearchResult", GetSearchResultReq.class, (r, uid) -> {
            GetSearchResultRsp rsp = new GetSearchResultRsp();
            rsp.vGameInfo = new ArrayList<>();
            for (GameRankBaseInfo game : games(api).vRankList) {
                if (WupApi.matches(r.sKeyWord, game.sGameName)) {
                    int audiences = 0;
                    for (LiveBaseInfo live : lives(api, game.iGameId)) {
                        audiences += live.iAttendeeCount;
                    }
                    rsp.vGameInfo.add(new SearchGameInfo(game.sGameName, game.iGameId, (int) game.lScore, audiences, game.sGameLogo));
                }
            }
            List<SearchAnchorInfo> anchors = anchors(api, r.sKeyWord);
            List<SearchRoomInfo> rooms = rooms(api, r.sKeyWord);
            rsp.iAllAnchorNum = anchors.size();
            rsp.vAnchorInfo = WupApi.slice(anchors, 0, r.iAnchorRecordPerPage * r.iAnchorReqPageNum);
            rsp.iAllRoomNum = rooms.size();
            rsp.vRoomInfo = WupApi.slice(rooms, 0, r.iRoomRecordPerPage * r.iRoomReqPageNum);
            rsp.bGetSearchResult = !rsp.vGameInfo.isEmpty() || !anchors.isEmpty() || !rooms.isEmpty();
            // With nothing found, the rooms on air are recommended.
            rsp.vRecommendInfo = rsp.bGetSearchResult ? new ArrayList<>() : rooms(api, null);
            return rsp;
        });
        api.on("getRoomPageInfo", GetRoomPageInfoReq.class, (r, uid) -> {
            List<SearchRoomInfo> rooms = rooms(api, r.sKeyWord);
            return new GetRoomPageInfoRsp(WupApi.slice(rooms, r.iPageIdx * r.iRecordPerPage, r.iRecordPerPage), rooms.size());
        });
        api.on("getAnchorPageInfo", GetAnchorPageInfoReq.class, (r, uid) -> {
            List<SearchAnchorInfo> anchors = anchors(api, r.sKeyWord);
            return new GetAnchorPageInfoRsp(WupApi.slice(anchors, r.iPageIdx * r.iRecordPerPage, r.iRecordPerPage), anchors.size());
        });
    }

    private static ArrayList<SearchAnchorInfo> anchors(WupApi api, String word) {
        ArrayList<SearchAnchorInfo> out = new ArrayList<>();
        for (PresenterBaseInfo anchor : api.findAnchors(word)) {
            LiveRoomBaseInfo room = api.room(anchor);
            SearchAnchorInfo info = new SearchAnchorInfo();
            info.lAUid = anchor.lPid;
            info.sNick = anchor.sNick;
            info.sAvatarUrl = anchor.sAvatar;
            info.lSubscribe = room.iSubscribedCount;
            info.bLive = onAir(api, anchor.lRoomId) != null;
            info.lRoomId = room.lRoomId;
            info.sRoomName = room.sRoomName;
            info.iGameId = room.iGameId;
            info.sGameName = room.sGameName;
            info.lAttendeeCount = room.iAttendeeCount;
            out.add(info);
        }
        return out;
    }

    /** The rooms on air whose room, anchor or game name holds the word (all for null). */
    private static ArrayList<SearchRoomInfo> rooms(WupApi api, String word) {
        ArrayList<SearchRoomInfo> out = new ArrayList<>();
        for (LiveBaseInfo live : lives(api, 0)) {
            if (word == null || WupApi.matches(word, live.sRoomName, live.sNick, live.sGameName)) {
                SearchRoomInfo info = new SearchRoomInfo();
                info.lAUid = live.lAUid;
                info.sNick = live.sNick;
                info.lSubscribe = api.followerCount(live.lAUid);
                info.bLive = true;
                info.lRoomId = live.lRoomId;
                info.sRoomName = live.sRoomName;
                info.sAvatarUrl = live.sAvatarUrl;
                info.iGameId = live.iGameId;
                info.sGameName = live.sGameName;
                info.lAttendeeCount = live.iAttendeeCount;
                info.sScreenshot = live.sVideoCaptureUrl;
                out.add(info);
            }
        }
        return out;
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
