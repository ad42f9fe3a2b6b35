// Stand-in for the app's WUP API server, part: the calls of the older home, live tab and game
// screens (MasterUI with the tv.master.jce structs): banners, games by rank, live rooms by game.
// Handlers registered on WupApi, answering from StubData.
package tv.master.stubserver;

import java.util.ArrayList;
import java.util.List;

import tv.master.jce.GameRankBaseInfo;
import tv.master.jce.GameRankListReq;
import tv.master.jce.GameRankListRsp;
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
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;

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
    }

    private static GameRankListRsp games(WupApi api) {
        GameRankListRsp rsp = new GameRankListRsp();
        rsp.vRankList = new ArrayList<>();
        for (ChildTag tag : api.childTags(false)) {
            rsp.vRankList.add(new GameRankBaseInfo(lives(api, tag.iTagId).size(), tag.iTagId, tag.sTagName, "", ""));
        }
        return rsp;
    }

    /** The rooms whose anchor lives now, with the lesson on air; game 0 means every game. */
    private static ArrayList<LiveBaseInfo> lives(WupApi api, int game) {
        ArrayList<LiveBaseInfo> out = new ArrayList<>();
        for (PresenterBaseInfo anchor : api.anchors()) {
            for (LessonInfo lesson : api.lessons()) {
                if (anchor.iIsLiving == WupApi.LIVING && lesson.lRoomId == anchor.lRoomId
                        && lesson.iLessonStatus == WupApi.LIVING && (game == 0 || lesson.iGameId == game)) {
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
                    out.add(live);
                }
            }
        }
        return out;
    }
}
