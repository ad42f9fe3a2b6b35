// Stand-in for the app's WUP API server, part: lessons, series, anchor course management, schedule,
// downloads and VOD. Handlers registered on WupApi, working on its state and StubData.
package tv.master.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import tv.master.jce.YaoGuo.*;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupCourses {
    static final int FORBIDDEN = 403;
    static final int ENDED = 2;
    /** The path of the pictures and recordings: media/ beside the data file. */
    static final String MEDIA = "/media/";
    /** The recording of a replay lesson. */
    static final String RECORDING = MEDIA + "lesson.mp4";

    private WupCourses() {
    }

    static void register(WupApi api) {
        scheduleUpcoming(api);
        registerManagement(api);
        registerAnchors(api);
        registerSchedule(api);
        registerVod(api);
    }

    /** The media file that the path names. */
    static File mediaFile(String path) {
        return new File(WupTraining.mediaDir(), new File(path).getName());
    }

    /** Midnight (this machine's time zone) of the day that holds the time, in seconds. */
    static long dayStart(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** An upcoming lesson's data gives its time as seconds after the day the server starts. */
    private static void scheduleUpcoming(WupApi api) {
        long start = dayStart(System.currentTimeMillis() / 1000);
        for (JsonElement e : api.data.raw("lessons").getAsJsonArray()) {
            JsonObject lesson = e.getAsJsonObject();
            JsonElement after = lesson.remove("lLiveTimeAfterStartDay");
            if (after != null) {
                lesson.addProperty("lLiveTime", start + after.getAsLong());
                api.data.put("lessons", "iLessonId", lesson);
            }
        }
    }

    /** The anchor, or a reply refusing a caller who is not signed in or not an anchor. */
    private static Object anchorOrRefusal(WupApi api, long uid) {
        PresenterBaseInfo a = api.anchor(uid);
        if (uid <= 0) {
            return new WupApi.Reply(WupApi.NOT_LOGGED_IN, null);
        }
        return a == null ? new WupApi.Reply(FORBIDDEN, null) : a;
    }

    /** Changes and stores the caller's own lesson; null, or a reply refusing the change. */
    private static Object changeOwnLesson(WupApi api, long uid, int lessonId, Consumer<LessonInfo> change) {
        LessonInfo l = api.lesson(lessonId);
        if (l == null || l.lPid != uid) {
            return new WupApi.Reply(l == null ? WupApi.NOT_FOUND : uid <= 0 ? WupApi.NOT_LOGGED_IN : FORBIDDEN, null);
        }
        change.accept(l);
        api.data.put("lessons", "iLessonId", l);
        return null;
    }

    /** A new item of the section, of the anchor's: a new id, the anchor's id, room, nick and avatar. */
    private static <T> T newItem(WupApi api, PresenterBaseInfo anchor, String section, String idField, Class<T> type) {
        JsonObject item = new JsonObject();
        item.addProperty(idField, api.data.nextId(section, idField));
        item.addProperty("lPid", anchor.lPid);
        item.addProperty("lRoomId", anchor.lRoomId);
        item.addProperty("sNick", anchor.sNick);
        item.addProperty("sAvatar", anchor.sAvatar);
        return StubData.as(item, type);
    }

    /** The game's name as QueryGameList answers it, "" for a game it does not list. */
    static String gameName(WupApi api, int gameId) {
        for (GameInfo g : games(api)) {
            if (g.iGameId == gameId) {
                return g.sFullName;
            }
        }
        return "";
    }

    /**
     * The games: the categories (as the older screens' games are) and those of data.json's
     * games, the trial game 5 that the anchor's trial lesson names among them.
     */
    static ArrayList<GameInfo> games(WupApi api) {
        ArrayList<GameInfo> games = new ArrayList<>();
        for (ChildTag c : api.childTags(false)) {
            GameInfo g = new GameInfo();
            g.iGameId = c.iTagId;
            g.sFullName = c.sTagName;
            g.sShortName = c.sTagName;
            games.add(g);
        }
        games.addAll(api.data.list("games", GameInfo.class));
        return games;
    }

    private static void registerManagement(WupApi api) {
        api.on("SetLessonInfo", SetLessonInfoReq.class, (r, uid) -> {
            Object a = anchorOrRefusal(api, uid);
            SeriesInfo s = r.iSeriesID > 0 ? api.seriesById(r.iSeriesID) : null;
            if (!(a instanceof PresenterBaseInfo)) {
                return a;
            } else if (r.iSeriesID > 0 && (s == null || s.lPid != uid)) {
                return new WupApi.Reply(s == null ? WupApi.NOT_FOUND : FORBIDDEN, null);
            }
            LessonInfo l = newItem(api, (PresenterBaseInfo) a, "lessons", "iLessonId", LessonInfo.class);
            l.lCreateTime = System.currentTimeMillis() / 1000;
            l.iSeriesID = r.iSeriesID;
            l.iSubLessonIndex = r.iSubLessonIndex;
            l.sSeriesName = s == null ? "" : s.sSeriesName;
            apply(api, l, r.sLessonName, r.iGameId, r.sIntroduction, r.lBeginTime, r.iOriginalPrice, r.iDiscountPrice,
                    r.sCoverUrl, r.iScreenType, r.iLessonType, r.iItemType, r.vTagIds);
            api.data.put("lessons", "iLessonId", l);
            SetLessonInfoRsp rsp = new SetLessonInfoRsp();
            rsp.iLessonId = l.iLessonId;
            return rsp;
        });
        api.on("ChangeLessonInfoV2", ChangeLessonInfoReq.class, (r, uid) -> changeOwnLesson(api, uid, r.iLessonId,
                l -> apply(api, l, r.sLessonName, r.iGameId, r.sIntroduction, r.lBeginTime, r.iOriginalPrice,
                        r.iDiscountPrice, r.sCoverUrl, r.iScreenType, r.iLessonType, r.iItemType, r.vTagIds)));
        api.on("EndLesson", EndLessonReq.class, (r, uid) -> changeOwnLesson(api, uid, r.iLessonId,
                l -> l.iLessonStatus = ENDED));
        api.on("NewSeries", NewSeriesReq.class, (r, uid) -> {
            Object a = anchorOrRefusal(api, uid);
            NewSeriesRsp rsp = new NewSeriesRsp();
            if (!(a instanceof PresenterBaseInfo)) {
                rsp.iRspCode = ((WupApi.Reply) a).code;
                return rsp;
            }
            SeriesInfo s = newItem(api, (PresenterBaseInfo) a, "series", "iSeriesID", SeriesInfo.class);
            s.iTotSubLesson = r.iSubLessonCount;
            s.iItemType = r.iItemType;
            s.iOriginalItemCount = r.iOriginalItemCount;
            s.iDiscountItemCount = r.iDiscountItemCount;
            applySeries(api, s, r.sSeriesName, r.iGameID, r.sIntroduction, r.sCoverUrl, r.vTagIds);
            rsp.iSeriesID = s.iSeriesID;
            return rsp;
        });
        api.on("ChangeSeries", ChangeSeriesReq.class, (r, uid) -> {
            SeriesInfo s = api.seriesById(r.iSeriesID);
            ChangeSeriesRsp rsp = new ChangeSeriesRsp();
            if (s == null || s.lPid != uid) {
                rsp.iRspCode = s == null ? WupApi.NOT_FOUND : FORBIDDEN;
                return rsp;
            }
            applySeries(api, s, r.sSeriesName, r.iGameID, r.sIntroduction, r.sCoverUrl, r.vTagIds);
            for (LessonInfo l : api.seriesLessons(s.iSeriesID)) {
                l.sSeriesName = s.sSeriesName;
                api.data.put("lessons", "iLessonId", l);
            }
            return rsp;
        });
        api.on("QueryGameList", QueryGameListReq.class, (r, uid) -> {
            QueryGameListRsp rsp = new QueryGameListRsp();
            rsp.vGameInfo = games(api);
            return rsp;
        });
    }

    /** The fields that creating and changing a lesson both set; prices are counts of nuts. */
    private static void apply(WupApi api, LessonInfo l, String name, int gameId, String intro, long beginTime,
                              int originalPrice, int discountPrice, String cover, int screenType, int lessonType,
                              int itemType, ArrayList<Integer> tags) {
        l.sLessonName = name;
        l.iGameId = gameId;
        l.sGameName = gameName(api, gameId);
        l.sIntroduction = intro;
        l.lLiveTime = beginTime;
        l.iOriginalPrice = originalPrice;
        l.iDiscountPrice = discountPrice;
        l.iOriginalItemCount = originalPrice;
        l.iDiscountItemCount = discountPrice;
        l.sLessonPicUrl = cover;
        l.iScreenType = screenType;
        l.iLessonType = lessonType;
        l.iItemType = itemType;
        l.tagIds = tags;
    }

    /** The fields that creating and changing a series both set; stores the series. */
    private static void applySeries(WupApi api, SeriesInfo s, String name, int gameId, String intro, String cover,
                                    ArrayList<Integer> tags) {
        s.sSeriesName = name;
        s.iGameID = gameId;
        s.sGameName = gameName(api, gameId);
        s.sIntroduction = intro;
        s.sCoverUrl = cover;
        s.vTagIds = tags;
        api.data.put("series", "iSeriesID", s);
    }

    private static void registerAnchors(WupApi api) {
        Map<Long, ArrayList<String>> covers = new ConcurrentHashMap<>();
        api.on("SetPresenterIntroduction", SetPresenterIntroductionReq.class, (r, uid) -> {
            Object a = anchorOrRefusal(api, uid);
            if (!(a instanceof PresenterBaseInfo)) {
                return a;
            }
            // An empty text leaves that part as it was: the detail screen sends the detail alone.
            PresenterBaseInfo anchor = (PresenterBaseInfo) a;
            anchor.sBrief = r.sBrief.isEmpty() ? anchor.sBrief : r.sBrief;
            anchor.sDetail = r.sDetail.isEmpty() ? anchor.sDetail : r.sDetail;
            api.data.put("anchors", "lPid", anchor);
            return null;
        });
        api.on("updatePresenterCoverList", UpdatePresenterCoverListReq.class, (r, uid) -> {
            Object a = anchorOrRefusal(api, uid);
            if (!(a instanceof PresenterBaseInfo)) {
                return a;
            }
            covers.put(uid, r.covers == null ? new ArrayList<String>() : r.covers);
            return null;
        });
        api.on("getPresenterCoverList", GetPresenterCoverListReq.class, (r, uid) -> {
            GetPresenterCoverListRsp rsp = new GetPresenterCoverListRsp();
            rsp.covers = new ArrayList<>(covers.getOrDefault(r.pid, new ArrayList<String>()));
            return rsp;
        });
        api.on("getPresenterScore", GetPresenterScoreReq.class, (r, uid) -> {
            // The mean of every rating of the anchor's lessons and series.
            float sum = 0;
            int count = 0;
            for (Map.Entry<String, List<LessonRating>> e : api.ratings.entrySet()) {
                int id = Integer.parseInt(e.getKey().substring(1));
                LessonInfo l = e.getKey().startsWith("L") ? api.lesson(id) : null;
                SeriesInfo s = e.getKey().startsWith("S") ? api.seriesById(id) : null;
                if ((l != null && l.lPid == r.pid) || (s != null && s.lPid == r.pid)) {
                    for (LessonRating rating : new ArrayList<>(e.getValue())) {
                        sum += rating.score;
                        count++;
                    }
                }
            }
            GetPresenterScoreRsp rsp = new GetPresenterScoreRsp();
            rsp.score = count == 0 ? 0f : sum / count;
            return rsp;
        });
        api.on("getAttendee", GetAttendeeReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.iLessonId);
            GetAttendeeRsp rsp = new GetAttendeeRsp();
            if (l == null) {
                return new WupApi.Reply(WupApi.NOT_FOUND, rsp);
            }
            rsp.lMaxPcu = l.iAttendee + api.tube.roomSize(l.lRoomId);
            return rsp;
        });
    }

    private static void registerSchedule(WupApi api) {
        api.on("getDayLessons", GetDayLessonsReq.class, (r, uid) -> {
            GetDayLessonsRsp rsp = new GetDayLessonsRsp();
            rsp.currTimestamp = System.currentTimeMillis() / 1000;
            // day counts from today (its noon steps over a change of clocks): the lessons that start
            // on that day, earliest first
            long day = dayStart(dayStart(rsp.currTimestamp) + 43200L + r.day * 86400L);
            rsp.lessons = new ArrayList<>();
            for (LessonInfo l : api.lessons()) {
                if (dayStart(l.lLiveTime) == day) {
                    rsp.lessons.add(l);
                }
            }
            rsp.lessons.sort(Comparator.comparingLong(l -> l.lLiveTime));
            return rsp;
        });
        api.on("getLiveListByGameId", GetLiveListByGameIdReq.class, (r, uid) -> {
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : api.lessons()) {
                if (l.iGameId == r.iGameId && l.iLessonStatus == WupApi.LIVING) {
                    list.add(l);
                }
            }
            GetLiveListByGameIdRsp rsp = new GetLiveListByGameIdRsp();
            rsp.vInfo = new ArrayList<>(api.liveInfos(list));
            return rsp;
        });
        // A recommendation is pushed by the operators, whom no stand-in replaces: none is current.
        api.on("getGlobalRecommendLesson", CommonReq.class, (r, uid) -> new GlobalRecommendLesson());
    }

    private static void registerVod(WupApi api) {
        Map<Long, WatchVideoHeartbeatReq> watching = new ConcurrentHashMap<>();
        Map<Long, List<FinishLessonReq>> watched = new ConcurrentHashMap<>();
        Map<String, Integer> shares = new ConcurrentHashMap<>();
        api.on("queryVideoPlayUrl", GetVideoPlayUrlReq.class, (r, uid) -> {
            LessonInfo l = api.lesson((int) r.lCourseId);
            GetVideoPlayUrlRsp rsp = new GetVideoPlayUrlRsp();
            File video = mediaFile(RECORDING);
            // Only a lesson that has ended has a recording; a priced one plays for its buyers and
            // its anchor, or as a trial, which the player cuts short.
            if (l == null || l.iLessonStatus != ENDED || !video.isFile()) {
                rsp.iRetCode = WupApi.NOT_FOUND;
                return new WupApi.Reply(rsp.iRetCode, rsp);
            }
            if (!api.bought(uid, l) && l.lPid != uid && r.iTrialWatch != 1) {
                rsp.iRetCode = FORBIDDEN;
                return new WupApi.Reply(rsp.iRetCode, rsp);
            }
            rsp.sOriginalFileUrl = api.baseUrl + RECORDING;
            rsp.lVideoSize = video.length();
            rsp.iVideoSize = (int) video.length();
            rsp.iDuration = (int) mp4DurationMs(video);
            return rsp;
        });
        api.on("watchVideoHeartbeat", WatchVideoHeartbeatReq.class, (r, uid) -> {
            if (api.lesson(r.iLessonId) == null) {
                return new WupApi.Reply(WupApi.NOT_FOUND, null);
            }
            watching.put(uid, r);
            return null;
        });
        api.on("finishLesson", FinishLessonReq.class, (r, uid) -> {
            FinishLessonRsp rsp = new FinishLessonRsp();
            if (api.lesson(r.lessonId) == null) {
                rsp.iRetCode = WupApi.NOT_FOUND;
                return rsp;
            }
            watched.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<FinishLessonReq>())).add(r);
            return rsp;
        });
        api.on("lessonShareReport", LessonShareReportReq.class, (r, uid) -> {
            BaseExecuteRsp rsp = new BaseExecuteRsp();
            if (api.lesson(r.lessonId) == null && api.seriesById(r.seriesId) == null) {
                rsp.code = WupApi.NOT_FOUND;
                return rsp;
            }
            shares.merge(WupApi.ratingKey(r.lessonId, r.seriesId), 1, Integer::sum);
            return rsp;
        });
    }

    /** The play length of an MP4 file from its movie header (moov/mvhd), in milliseconds. */
    static long mp4DurationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 0;
            long end = in.length();
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
                if ("moov".equals(type)) {
                    pos += 8;
                    end = pos + size - 8;
                } else if ("mvhd".equals(type)) {
                    boolean wide = in.readByte() == 1;
                    in.skipBytes(wide ? 19 : 11);
                    long scale = in.readInt() & 0xffffffffL;
                    long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
                    return duration * 1000 / scale;
                } else {
                    pos += Math.max(size, 8);
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }
}
