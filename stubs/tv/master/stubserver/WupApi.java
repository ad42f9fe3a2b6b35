// Stand-in for the app's WUP API server (YaoGuoService, https://wup2...): decodes each WUP
// packet, runs the handler named by its function name on the request struct under "tReq", and
// answers with the result code under "" and the response struct under "tRsp".
package tv.master.stubserver;

import com.duowan.jce.wup.WupPacket;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tv.master.jce.YaoGuo.*;

/** Answers the calls of YaoGuoService from StubData, keeping what users change in memory. */
public final class WupApi {

    /** Result codes: 0 is success, as the app's converters read it. */
    public static final int OK = 0;
    public static final int NOT_FOUND = 404;
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_ENOUGH_NUTS = 402;
    public static final int NOT_SERVED = 501;

    static final int LIVING = 1;

    interface Handler<Q> {
        Object handle(Q req, long uid);
    }

    /** A response with a code other than OK. */
    static final class Reply {
        final int code;
        final Object rsp;

        Reply(int code, Object rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /** A handler, and the one registered before it under the same name (tried when this one's
     * request type does not decode). */
    private static final class Entry {
        final Class<?> requestType;
        final Handler<Object> handler;
        final Entry next;

        Entry(Class<?> requestType, Handler<Object> handler, Entry next) {
            this.requestType = requestType;
            this.handler = handler;
            this.next = next;
        }
    }

    final StubData data;
    final TubeServer tube;
    final Map<String, Entry> handlers = new HashMap<>();

    // What users change: subscriptions (uid to anchor ids), ratings (lesson or series key to
    // ratings), purchases ("uid:L<id>" and "uid:S<id>"), collected posts, sign-ups, reports,
    // finished trainings and profile edits.
    final Map<Long, Set<Long>> subscriptions = new ConcurrentHashMap<>();
    final Map<String, List<LessonRating>> ratings = new ConcurrentHashMap<>();
    final Map<String, Set<Long>> raters = new ConcurrentHashMap<>();
    final Set<String> purchases = Collections.synchronizedSet(new LinkedHashSet<String>());
    final Map<Long, Set<Integer>> collects = new ConcurrentHashMap<>();
    final Set<String> signUps = Collections.synchronizedSet(new LinkedHashSet<String>());
    final Map<Long, EvaluationReportRsp> reports = new ConcurrentHashMap<>();
    final Map<Long, List<FinishTrainingReq>> finished = new ConcurrentHashMap<>();
    final Map<Long, UserInfo> profiles = new ConcurrentHashMap<>();
    final Map<Long, Set<Long>> checkins = new ConcurrentHashMap<>();
    /** The push flag a user set for an anchor followed ("uid:pid"); 1 until one is set. */
    final Map<String, Integer> pushFlags = new ConcurrentHashMap<>();
    // Who started each training (trainingId to uids), views of each discovery post.
    final Map<Integer, Set<Long>> trainees = new ConcurrentHashMap<>();
    final Map<Integer, Integer> views = new ConcurrentHashMap<>();
    /** This server's address, which the "/media/" and "/pages/" paths of the answers get. */
    String baseUrl = "";

    WupApi(StubData data, TubeServer tube) {
        this.data = data;
        this.tube = tube;
        registerLessons();
        registerSearch();
        registerSubscriptions();
        registerRatingsAndPurchases();
        registerUsersAndMessages();
        registerTrainingAndEvaluation();
        registerDiscovery();
        registerTagsAndCategories();
        WupAccount.register(this);
        WupCourses.register(this);
        WupLive.register(this);
        WupTraining.register(this);
        WupOlder.register(this);
    }

    /** Test hook: marks a lesson as bought by the user; so does a test's markPaid of its order. */
    public void markPurchased(long uid, int lessonId) {
        purchases.add(uid + ":L" + lessonId);
    }

    /** Test hook: marks a series as bought by the user; so does a test's markPaid of its order. */
    public void markSeriesPurchased(long uid, int seriesId) {
        purchases.add(uid + ":S" + seriesId);
    }

    @SuppressWarnings("unchecked")
    <Q> void on(String func, Class<Q> requestType, Handler<Q> handler) {
        handlers.put(func, new Entry(requestType, (Handler<Object>) handler, handlers.get(func)));
    }

    /** Decodes one request frame and gives the response frame. */
    public byte[] answer(byte[] frame) throws Exception {
        WupPacket in = new WupPacket();
        in.decode(frame);
        WupPacket out = new WupPacket();
        out.init();
        out.setServantName(in.getServantName());
        out.setFuncName(in.getFuncName());
        Entry entry = handlers.get(in.getFuncName());
        if (entry == null) {
            // A call this stand-in does not serve is refused.
            out.put("", NOT_SERVED);
            return out.encode();
        }
        Object req = null;
        while (req == null) {
            try {
                req = in.getValue("tReq", entry.requestType.newInstance());
                if (req == null) {
                    req = entry.requestType.newInstance();
                }
            } catch (RuntimeException e) {
                if (entry.next == null) {
                    throw e;
                }
                entry = entry.next;
            }
        }
        Object result = entry.handler.handle(req, uidOf(req));
        int code = OK;
        if (result instanceof Reply) {
            code = ((Reply) result).code;
            result = ((Reply) result).rsp;
        }
        out.put("", code);
        if (result != null) {
            WupTraining.linkFiles(result, baseUrl);
            out.put("tRsp", result);
        }
        return out.encode();
    }

    /** The caller's uid from the request's UserId field (tId or tUserId), 0 when absent. */
    static long uidOf(Object req) {
        for (String name : new String[]{"tId", "tUserId"}) {
            try {
                Field f = req.getClass().getField(name);
                Object id = f.get(req);
                if (id instanceof UserId) {
                    return ((UserId) id).lUid;
                }
                if (id instanceof tv.master.jce.UserId) {
                    // the older screens' structs
                    return ((tv.master.jce.UserId) id).lUid;
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // try the next name
            }
        }
        return 0;
    }

    // ---- data helpers

    List<LessonInfo> lessons() {
        return data.list("lessons", LessonInfo.class);
    }

    LessonInfo lesson(int id) {
        for (LessonInfo l : lessons()) {
            if (l.iLessonId == id) {
                return l;
            }
        }
        return null;
    }

    List<SeriesInfo> series() {
        return data.list("series", SeriesInfo.class);
    }

    SeriesInfo seriesById(int id) {
        for (SeriesInfo s : series()) {
            if (s.iSeriesID == id) {
                return s;
            }
        }
        return null;
    }

    List<PresenterBaseInfo> anchors() {
        return data.list("anchors", PresenterBaseInfo.class);
    }

    PresenterBaseInfo anchor(long pid) {
        for (PresenterBaseInfo a : anchors()) {
            if (a.lPid == pid) {
                return a;
            }
        }
        return null;
    }

    PresenterBaseInfo anchorByRoom(long roomId) {
        for (PresenterBaseInfo a : anchors()) {
            if (a.lRoomId == roomId) {
                return a;
            }
        }
        return null;
    }

    LiveInfo liveInfo(LessonInfo l) {
        LiveInfo info = new LiveInfo();
        info.tLessonInfo = l;
        info.sNick = l.sNick;
        info.sAvatarUrl = l.sAvatar;
        info.sCoverUrl = l.sLessonPicUrl;
        PresenterBaseInfo a = anchor(l.lPid);
        info.sBrief = a == null ? "" : a.sBrief;
        return info;
    }

    List<LiveInfo> liveInfos(List<LessonInfo> list) {
        List<LiveInfo> out = new ArrayList<>();
        for (LessonInfo l : list) {
            out.add(liveInfo(l));
        }
        return out;
    }

    /** Items from offset on, at most size of them (size 0 or less means all). */
    static <T> ArrayList<T> slice(List<T> list, int offset, int size) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = size <= 0 ? list.size() : Math.min(list.size(), from + size);
        return new ArrayList<>(list.subList(from, to));
    }

    /** Page number counted from 1, as the app's list screens send it. */
    static <T> ArrayList<T> page(List<T> list, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? list.size() : pageSize;
        return slice(list, (Math.max(pageNum, 1) - 1) * size, size);
    }

    /** The offset of the next page, or -1 when this page reached the end. */
    static int nextOffset(int offset, int returned, int total) {
        return offset + returned < total ? offset + returned : -1;
    }

    GetAllLiveListByPageRsp livePage(List<LessonInfo> list, int offset, int size) {
        GetAllLiveListByPageRsp rsp = new GetAllLiveListByPageRsp();
        ArrayList<LessonInfo> part = slice(list, offset, size);
        rsp.vInfo = new ArrayList<>(liveInfos(part));
        rsp.iNextOffset = nextOffset(Math.max(offset, 0), part.size(), list.size());
        return rsp;
    }

    static boolean matches(String word, String... texts) {
        if (word == null || word.trim().isEmpty()) {
            return false;
        }
        String w = word.trim().toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(w)) {
                return true;
            }
        }
        return false;
    }

    boolean isSubscribed(long uid, long pid) {
        Set<Long> set = subscriptions.get(uid);
        return set != null && set.contains(pid);
    }

    int followerCount(long pid) {
        PresenterBaseInfo a = anchor(pid);
        int count = a == null ? 0 : a.iFansCount;
        for (Set<Long> set : subscriptions.values()) {
            if (set.contains(pid)) {
                count++;
            }
        }
        return count;
    }

    boolean bought(long uid, LessonInfo l) {
        return l.iDiscountItemCount == 0 || purchases.contains(uid + ":L" + l.iLessonId)
                || (l.iSeriesID > 0 && purchases.contains(uid + ":S" + l.iSeriesID));
    }

    List<LessonInfo> seriesLessons(int seriesId) {
        List<LessonInfo> out = new ArrayList<>();
        for (LessonInfo l : lessons()) {
            if (l.iSeriesID == seriesId) {
                out.add(l);
            }
        }
        return out;
    }

    /**
     * Whether the lesson holds a wanted tag of each type (the parent tag in data.json's tags, as
     * the filter dialog groups them) that the wanted tags come from: a second type narrows.
     */
    boolean hasTags(List<Integer> lessonTags, List<Integer> wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        Map<Integer, Boolean> heldByType = new HashMap<>();
        for (Integer t : wanted) {
            Integer type = tagType(t);
            heldByType.put(type, Boolean.TRUE.equals(heldByType.get(type)) || (lessonTags != null && lessonTags.contains(t)));
        }
        return !heldByType.containsValue(false);
    }

    /** The parent tag that holds the tag in data.json's tags, or the tag itself where none does. */
    int tagType(int tagId) {
        for (ParentTag p : data.list("tags", ParentTag.class)) {
            if (p.vChildTags != null) {
                for (ChildTag c : p.vChildTags) {
                    if (c.iTagId == tagId) {
                        return p.iTagId;
                    }
                }
            }
        }
        return tagId;
    }

    // ---- lessons, series, live rooms, home page

    /** iLiveOnly 1 lists the lessons on air, 2 those on air and upcoming, 0 all. */
    static boolean liveOnly(int iLiveOnly, LessonInfo l) {
        return iLiveOnly == 0 || l.iLessonStatus == LIVING || (iLiveOnly == 2 && l.iLessonStatus == 0);
    }

    void registerLessons() {
        on("getAllLiveListByPage", GetAllLiveListReq.class, (r, uid) -> {
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (liveOnly(r.iLiveOnly, l)) {
                    list.add(l);
                }
            }
            return livePage(list, r.iOffset, r.iPageSize);
        });
        // getAllLiveListFilter posts under the same function name with the filter request, which
        // wraps the plain one; answer() tries this type first and falls back to the plain one.
        on("getAllLiveListByPage", GetAllLiveListFilterReq.class, (r, uid) -> {
            GetAllLiveListReq q = r.getAllLiveListReq == null ? new GetAllLiveListReq() : r.getAllLiveListReq;
            ItemFilter filter = r.itemFilter == null ? new ItemFilter() : r.itemFilter;
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                // freeFlag as the filter dialog's fee types set it: 0 paid, 1 free, -1 either
                boolean free = l.iDiscountItemCount == 0;
                if (liveOnly(q.iLiveOnly, l) && hasTags(l.tagIds, filter.tagIds)
                        && (filter.freeFlag == -1 || free == (filter.freeFlag == 1))) {
                    list.add(l);
                }
            }
            return livePage(list, q.iOffset, q.iPageSize);
        });
        on("getRecommendLessonsByPage", GetRecommendLessonsByPageReq.class,
                (r, uid) -> livePage(lessons(), r.offset, r.size));
        on("getFollowedLessonsByPage", GetFollowedLessonsByPageReq.class, (r, uid) -> {
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (isSubscribed(uid, l.lPid)) {
                    list.add(l);
                }
            }
            return livePage(list, r.offset, r.size);
        });
        on("getLiveingOrAdvanceLessons", GetLiveingOrNoticeLessonsReq.class, (r, uid) -> {
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (l.iLessonStatus != 2) {
                    list.add(l);
                }
            }
            return livePage(list, r.offset, r.size);
        });
        on("getLessonWithQuestions", CommonReq.class, (r, uid) -> {
            LessonWithQuestionsRsp rsp = new LessonWithQuestionsRsp();
            rsp.data = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (l.iLessonStatus == LIVING) {
                    LessonWithQuestions q = new LessonWithQuestions();
                    q.liveInfo = liveInfo(l);
                    q.questions = new ArrayList<>();
                    rsp.data.add(q);
                }
            }
            return rsp;
        });
        on("GetLessonInfoById", GetLessonInfoByIdReq.class, (r, uid) -> {
            LessonInfo l = lesson(r.iLessonId);
            GetLessonInfoByIdRsp rsp = new GetLessonInfoByIdRsp();
            rsp.tInfo = l;
            return l == null ? new Reply(NOT_FOUND, rsp) : rsp;
        });
        on("GetLessonInfoListV2", GetLessonInfoListReq.class, (r, uid) -> {
            GetLessonInfoListRsp rsp = new GetLessonInfoListRsp();
            rsp.vAdvanceLessons = new ArrayList<>();
            rsp.vReplayLessons = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (l.lPid != r.lPid) {
                    continue;
                }
                if (l.iLessonStatus == LIVING) {
                    rsp.tLivingLesson = l;
                } else if (l.iLessonStatus == 0) {
                    rsp.vAdvanceLessons.add(l);
                } else {
                    rsp.vReplayLessons.add(l);
                }
            }
            return rsp;
        });
        on("GetLivePageInfo", GetLivePageInfoReq.class, (r, uid) -> {
            LessonInfo l = lesson(r.iLessonId);
            GetLivePageInfoRsp rsp = new GetLivePageInfoRsp();
            if (l == null) {
                return new Reply(NOT_FOUND, rsp);
            }
            PresenterBaseInfo a = anchor(l.lPid);
            rsp.tInfo = l;
            rsp.sPresenterBrief = a == null ? "" : a.sBrief;
            rsp.sPresenterDetail = a == null ? "" : a.sDetail;
            rsp.sAvatar = a == null ? "" : a.sAvatar;
            rsp.bSubscribeFlag = isSubscribed(uid, l.lPid);
            // A priced lesson counts once bought; a free one once the user signed up for it.
            boolean entitled = l.iDiscountItemCount > 0 ? bought(uid, l) : signUps.contains(uid + ":" + l.iLessonId);
            rsp.iPayFlag = entitled ? 1 : 0;
            return rsp;
        });
        on("GetSubLessonsBySeries", GetSubLessonsBySeriesReq.class, (r, uid) -> {
            SeriesInfo s = seriesById(r.iSeriesID);
            GetSubLessonsBySeriesRsp rsp = new GetSubLessonsBySeriesRsp();
            if (s == null) {
                rsp.iRspCode = NOT_FOUND;
                return rsp;
            }
            PresenterBaseInfo a = anchor(s.lPid);
            rsp.tSeriesInfo = s;
            rsp.vSubLesson = new ArrayList<>(seriesLessons(s.iSeriesID));
            rsp.sPresenterBrief = a == null ? "" : a.sBrief;
            rsp.sPresenterDetail = a == null ? "" : a.sDetail;
            rsp.bSubscribeFlag = isSubscribed(uid, s.lPid);
            rsp.iPayFlag = s.iDiscountItemCount == 0 || purchases.contains(uid + ":S" + s.iSeriesID) ? 1 : 0;
            for (LessonInfo l : rsp.vSubLesson) {
                if (l.iLessonStatus != 2) {
                    rsp.iCurIndex = l.iSubLessonIndex;
                    rsp.iCurLessonID = l.iLessonId;
                    break;
                }
            }
            return rsp;
        });
        on("getRecommendLesson", GetRecommendLessonReq.class, (r, uid) -> {
            LessonInfo self = lesson(r.iLessonId);
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (l.iLessonId != r.iLessonId && (self == null || l.iGameId == self.iGameId)) {
                    list.add(l);
                }
            }
            GetRecommendLessonRsp rsp = new GetRecommendLessonRsp();
            rsp.vInfo = new ArrayList<>(liveInfos(list));
            return rsp;
        });
        on("getTagFeatureLessons", getTagFeatureLessonsReq.class, (r, uid) -> {
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (hasTags(l.tagIds, r.featureId > 0 ? Collections.singletonList(r.featureId) : null)) {
                    list.add(l);
                }
            }
            getTagFeatureLessonsRsp rsp = new getTagFeatureLessonsRsp();
            rsp.featureId = r.featureId;
            rsp.page = r.page;
            rsp.pageNum = r.pageNum;
            rsp.totalNum = list.size();
            rsp.vInfo = new ArrayList<>();
            int rank = 1;
            for (LessonInfo l : page(list, r.page, r.pageNum)) {
                TagFeatureLesson t = new TagFeatureLesson();
                t.info = l;
                t.isDisplay = true;
                t.rankRight = rank++;
                rsp.vInfo.add(t);
            }
            return rsp;
        });
        on("getBannerListByType", GetBannerListByTypeReq.class, (r, uid) -> {
            GetBannerListByTypeRsp rsp = new GetBannerListByTypeRsp();
            rsp.banners = new ArrayList<>(data.list("banners", Banner.class));
            return rsp;
        });
        on("getCurrLiveingCount", GetCurrLiveingCountReq.class, (r, uid) -> {
            GetCurrLiveingCountRsp rsp = new GetCurrLiveingCountRsp();
            for (LessonInfo l : lessons()) {
                if (l.iLessonStatus == LIVING) {
                    rsp.count++;
                }
            }
            return rsp;
        });
        on("queryHasNewLessons", QueryHasNewLessonsReq.class, (r, uid) -> {
            QueryHasNewLessonsRsp rsp = new QueryHasNewLessonsRsp();
            for (LessonInfo l : lessons()) {
                rsp.hasNewLessons |= isSubscribed(uid, l.lPid) && l.lLiveTime > r.lastTimestamp;
            }
            return rsp;
        });
        on("GetLastLiveLesson", GetLastLiveLessonReq.class, (r, uid) -> {
            GetLastLiveLessonRsp rsp = new GetLastLiveLessonRsp();
            for (LessonInfo l : lessons()) {
                if (l.lPid == r.lPid && l.iLessonStatus != 0
                        && (rsp.tInfo == null || l.lLiveTime > rsp.tInfo.lLiveTime)) {
                    rsp.tInfo = l;
                }
            }
            return rsp.tInfo == null ? new Reply(NOT_FOUND, rsp) : rsp;
        });
        Handler<GetYGLiveInfoReq> liveInfo = (r, uid) -> {
            LessonInfo found = null;
            for (LessonInfo l : lessons()) {
                if (l.iLessonId == r.iLessonId || (r.iLessonId == 0 && l.lRoomId == r.lRoomId
                        && (found == null || l.iLessonStatus == LIVING))) {
                    found = l;
                }
            }
            GetYGLiveInfoRsp rsp = new GetYGLiveInfoRsp();
            if (found == null) {
                return new Reply(NOT_FOUND, rsp);
            }
            rsp.lessonInfo = found;
            rsp.bLiving = found.iLessonStatus == LIVING;
            // The room plays (0) while its lesson is living and streams, pauses (1) while the
            // living lesson's stream stopped, else it stands (2).
            rsp.mLineInfo = WupLive.lines(this, found);
            rsp.roomStatus = !rsp.bLiving ? 2 : rsp.mLineInfo.isEmpty() ? 1 : 0;
            YGLiveDetailInfo detail = new YGLiveDetailInfo();
            YGLiveBaseInfo base = new YGLiveBaseInfo();
            base.lAUid = found.lPid;
            base.lRoomId = found.lRoomId;
            base.iLessonId = found.iLessonId;
            base.iGameId = found.iGameId;
            base.iState = found.iLessonStatus;
            detail.tYGLiveBaseInfo = base;
            detail.sLessonName = found.sLessonName;
            detail.sGameName = found.sGameName;
            detail.sNick = found.sNick;
            detail.iAttendeeCount = found.iAttendee + tube.roomSize(found.lRoomId);
            detail.iSubscribeCount = followerCount(found.lPid);
            rsp.tYGLiveDetailInfo = detail;
            return rsp;
        };
        on("getYGLiveInfo", GetYGLiveInfoReq.class, liveInfo);
        on("getYGLiveInfoV2", GetYGLiveInfoReq.class, liveInfo);
        on("GetLiveRoomInfo", GetLiveRoomInfoReq.class, (r, uid) -> {
            PresenterBaseInfo a = r.lRoomId > 0 ? anchorByRoom(r.lRoomId) : anchor(r.lPid);
            GetLiveRoomInfoRsp rsp = new GetLiveRoomInfoRsp();
            if (a == null) {
                return new Reply(NOT_FOUND, rsp);
            }
            rsp.tRoomInfo = room(a);
            return rsp;
        });
        on("GetPresenterInfo", GetPresenterInfoReq.class, (r, uid) -> {
            PresenterBaseInfo a = anchor(r.lPid);
            GetPresenterInfoRsp rsp = new GetPresenterInfoRsp();
            if (a == null) {
                return new Reply(NOT_FOUND, rsp);
            }
            rsp.tPresenterBaseInfo = a;
            rsp.iFollowerCount = followerCount(a.lPid);
            rsp.bSubscribeFlag = isSubscribed(uid, a.lPid);
            return rsp;
        });
    }

    /** The anchor's room, with the name and game that the anchor set (ChangeLiveRoomInfo) if any. */
    LiveRoomBaseInfo room(PresenterBaseInfo a) {
        LiveRoomBaseInfo room = new LiveRoomBaseInfo();
        room.sRoomName = a.sNick;
        room.sGameName = a.sGameName;
        for (LiveRoomBaseInfo set : data.list("rooms", LiveRoomBaseInfo.class)) {
            if (set.lRoomId == a.lRoomId) {
                room = set;
            }
        }
        room.lRoomId = a.lRoomId;
        room.lPid = a.lPid;
        room.sNick = a.sNick;
        room.sIntroduce = a.sBrief;
        room.iSubscribedCount = followerCount(a.lPid);
        room.iAttendeeCount = tube.roomSize(a.lRoomId);
        for (LessonInfo l : lessons()) {
            if (l.lRoomId == a.lRoomId && l.iLessonStatus == LIVING) {
                room.iLiveSwitch = 1;
                room.iAttendeeCount += l.iAttendee;
            }
        }
        return room;
    }

    // ---- search

    List<LessonInfo> findLessons(String word) {
        List<LessonInfo> out = new ArrayList<>();
        for (LessonInfo l : lessons()) {
            if (matches(word, l.sLessonName, l.sNick, l.sGameName, l.sSeriesName, l.sIntroduction)) {
                out.add(l);
            }
        }
        return out;
    }

    ArrayList<LessonSearchInfo> lessonHits(List<LessonInfo> list) {
        ArrayList<LessonSearchInfo> out = new ArrayList<>();
        for (LessonInfo l : list) {
            LessonSearchInfo info = new LessonSearchInfo();
            info.lessonInfo = l;
            info.seriesInfo = l.iSeriesID > 0 ? seriesById(l.iSeriesID) : null;
            out.add(info);
        }
        return out;
    }

    List<PresenterBaseInfo> findAnchors(String word) {
        List<PresenterBaseInfo> out = new ArrayList<>();
        for (PresenterBaseInfo a : anchors()) {
            if (matches(word, a.sNick, a.sBrief, a.sGameName)) {
                out.add(a);
            }
        }
        return out;
    }

    List<Training> findTrainings(String word) {
        List<Training> out = new ArrayList<>();
        for (Training t : data.list("trainings", Training.class)) {
            if (matches(word, t.trainingName)) {
                out.add(t);
            }
        }
        return out;
    }

    List<TrainingAction> findActions(String word) {
        List<TrainingAction> out = new ArrayList<>();
        for (TrainingAction a : data.list("actions", TrainingAction.class)) {
            if (matches(word, a.name, a.categoryName)) {
                out.add(a);
            }
        }
        return out;
    }

    List<Knowledge> findKnowledges(String word) {
        List<Knowledge> out = new ArrayList<>();
        for (Knowledge k : data.list("knowledges", Knowledge.class)) {
            if (matches(word, k.name, k.summary)) {
                out.add(k);
            }
        }
        return out;
    }

    /** A tag page sends its tag with an empty keyword: all items, then only those of the tag. */
    static boolean byTagOnly(CommonSearchReq r) {
        return r.tagId > 0 && (r.sKeyword == null || r.sKeyword.trim().isEmpty());
    }

    boolean trainingHasTag(int trainingId, int tagId) {
        if (tagId <= 0) {
            return true;
        }
        JsonObject o = trainingJson(trainingId);
        for (JsonElement t : o.has("tags") ? o.getAsJsonArray("tags") : new com.google.gson.JsonArray()) {
            if (t.getAsJsonObject().get("tagId").getAsInt() == tagId) {
                return true;
            }
        }
        return false;
    }

    void registerSearch() {
        on("LessonSearch", CommonSearchReq.class, (r, uid) -> {
            List<LessonInfo> hits = new ArrayList<>();
            for (LessonInfo l : byTagOnly(r) ? lessons() : findLessons(r.sKeyword)) {
                if (r.tagId <= 0 || hasTags(l.tagIds, Collections.singletonList(r.tagId))) {
                    hits.add(l);
                }
            }
            LessonSearchRsp rsp = new LessonSearchRsp();
            rsp.iAllCount = hits.size();
            rsp.vLessons = lessonHits(page(hits, r.iPageNum, r.iPageSize));
            return rsp;
        });
        on("PresenterSearch", CommonSearchReq.class, (r, uid) -> {
            List<PresenterBaseInfo> hits = findAnchors(r.sKeyword);
            PresenterSearchRsp rsp = new PresenterSearchRsp();
            rsp.iAllCount = hits.size();
            rsp.vPresenters = page(hits, r.iPageNum, r.iPageSize);
            return rsp;
        });
        on("TrainingSearch", CommonSearchReq.class, (r, uid) -> {
            List<Training> hits = new ArrayList<>();
            for (Training t : byTagOnly(r) ? trainingsIn(0) : findTrainings(r.sKeyword)) {
                if (trainingHasTag(t.trainingId, r.tagId)) {
                    hits.add(t);
                }
            }
            TrainingSearchRsp rsp = new TrainingSearchRsp();
            rsp.iAllCount = hits.size();
            rsp.vTrainings = page(hits, r.iPageNum, r.iPageSize);
            return rsp;
        });
        Handler<CommonSearchReq> actionSearch = (r, uid) -> {
            List<TrainingAction> hits = findActions(r.sKeyword);
            ActionSearchRsp rsp = new ActionSearchRsp();
            rsp.iAllCount = hits.size();
            rsp.vTrainingActions = page(hits, r.iPageNum, r.iPageSize);
            return rsp;
        };
        on("MovementSearch", CommonSearchReq.class, actionSearch);
        on("LivingMovementSearch", CommonSearchReq.class, actionSearch);
        on("MultTrainingMovementSearch", CommonSearchReq.class, actionSearch);
        on("KnowledgeSearch", CommonSearchReq.class, (r, uid) -> {
            List<Knowledge> hits = findKnowledges(r.sKeyword);
            KnowledgeSearchRsp rsp = new KnowledgeSearchRsp();
            rsp.iAllCount = hits.size();
            rsp.vKnowledges = page(hits, r.iPageNum, r.iPageSize);
            return rsp;
        });
        on("GlobalSearch", CommonSearchReq.class, (r, uid) -> {
            GlobalSearchRsp rsp = new GlobalSearchRsp();
            List<LessonInfo> lessons = findLessons(r.sKeyword);
            List<PresenterBaseInfo> anchors = findAnchors(r.sKeyword);
            List<Training> trainings = findTrainings(r.sKeyword);
            List<TrainingAction> actions = findActions(r.sKeyword);
            List<Knowledge> knowledges = findKnowledges(r.sKeyword);
            rsp.iLessonAllCount = lessons.size();
            rsp.iPresenterAllCount = anchors.size();
            rsp.iTrainingAllCount = trainings.size();
            rsp.iTrainingActionAllCount = actions.size();
            rsp.iKnowledgeAllCount = knowledges.size();
            rsp.vLessons = lessonHits(page(lessons, r.iPageNum, r.iPageSize));
            rsp.vPresenters = page(anchors, r.iPageNum, r.iPageSize);
            rsp.vTrainings = page(trainings, r.iPageNum, r.iPageSize);
            rsp.vTrainingActions = page(actions, r.iPageNum, r.iPageSize);
            rsp.vKnowledges = page(knowledges, r.iPageNum, r.iPageSize);
            return rsp;
        });
        on("GetKeywordHint", GetKeywordHintReq.class, (r, uid) -> {
            GetKeywordHintRsp rsp = new GetKeywordHintRsp();
            rsp.vWords = new ArrayList<>(data.list("searchWords", String.class));
            return rsp;
        });
        on("getAssociateResult", GetAssociateResultReq.class, (r, uid) -> {
            GetAssociateResultRsp rsp = new GetAssociateResultRsp();
            rsp.vWords = new ArrayList<>();
            for (String w : data.list("searchWords", String.class)) {
                if (matches(r.sKeyWord, w)) {
                    rsp.vWords.add(w);
                }
            }
            for (LessonInfo l : findLessons(r.sKeyWord)) {
                rsp.vWords.add(l.sLessonName);
            }
            return rsp;
        });
    }

    // ---- subscriptions (following an anchor, keyed by the anchor's id or room)

    long pidOf(long pid, SubscribeTopicKey key, long topicId) {
        if (pid > 0) {
            return pid;
        }
        long room = topicId;
        if (room <= 0 && key != null && key.sKey != null) {
            try {
                room = Long.parseLong(key.sKey.trim());
            } catch (NumberFormatException ignored) {
                room = 0;
            }
        }
        PresenterBaseInfo a = anchorByRoom(room);
        return a == null ? 0 : a.lPid;
    }

    void registerSubscriptions() {
        on("Subscribe", SubscribeReq.class, (r, uid) -> {
            long pid = pidOf(r.lPid, r.tTopicKey, r.lTopicId);
            if (uid <= 0) {
                return new Reply(NOT_LOGGED_IN, null);
            }
            if (anchor(pid) == null) {
                return new Reply(NOT_FOUND, null);
            }
            subscriptions.computeIfAbsent(uid, k -> Collections.synchronizedSet(new LinkedHashSet<Long>())).add(pid);
            return null;
        });
        on("Unsubscribe", UnsubscribeReq.class, (r, uid) -> {
            long pid = pidOf(r.lPid, r.tTopicKey, r.lTopicId);
            Set<Long> set = subscriptions.get(uid);
            if (set == null || !set.remove(pid)) {
                return new Reply(NOT_FOUND, null);
            }
            return null;
        });
        on("GetSubscribeStatus", GetSubscribeStatusReq.class, (r, uid) -> {
            GetSubscribeStatusRsp rsp = new GetSubscribeStatusRsp();
            rsp.iStatus = isSubscribed(uid, pidOf(r.lPid, r.tTopicKey, r.lTopicId)) ? 1 : 0;
            return rsp;
        });
        on("GetMySubscribeRoomList", GetMySubscribeRoomListReq.class, (r, uid) -> {
            List<NewSubscribeInfo> all = new ArrayList<>();
            Set<Long> set = subscriptions.get(uid);
            List<Long> pids = set == null ? new ArrayList<Long>() : new ArrayList<>(set);
            for (long pid : pids) {
                PresenterBaseInfo a = anchor(pid);
                NewSubscribeInfo info = new NewSubscribeInfo();
                info.lPid = pid;
                info.lRoomId = a.lRoomId;
                info.sNick = a.sNick;
                info.sAvatar = a.sAvatar;
                info.sGameName = a.sGameName;
                info.iPushFlag = pushFlags.getOrDefault(uid + ":" + pid, 1);
                for (LessonInfo l : lessons()) {
                    if (l.lPid == pid && l.iLessonStatus == LIVING) {
                        info.iIsLiving = 1;
                        if (r.bLessonInfo) {
                            info.tLessonInfo = l;
                        }
                    }
                }
                all.add(info);
            }
            GetMySubscribeRoomListRsp rsp = new GetMySubscribeRoomListRsp();
            int size = r.iPageSize <= 0 ? all.size() : r.iPageSize;
            rsp.vInfo = slice(all, r.iPageIdx * size, size);
            rsp.iTotalCount = all.size();
            rsp.iPageIdx = r.iPageIdx;
            rsp.iPageSize = r.iPageSize;
            rsp.iEndFlag = (r.iPageIdx + 1) * size >= all.size() ? 1 : 0;
            return rsp;
        });
        on("GetTopicSubscribedCount", GetTopicSubscribedCountReq.class, (r, uid) -> {
            GetTopicSubscribedCountRsp rsp = new GetTopicSubscribedCountRsp();
            long pid = pidOf(r.lPid, r.tTopicKey, r.lTopicId);
            rsp.lPid = pid;
            rsp.lTopicId = r.lTopicId;
            rsp.iSubscriberCount = followerCount(pid);
            rsp.bSubscribeFlag = isSubscribed(uid, pid);
            return rsp;
        });
        on("getNewSubscribe", getNewSubscribeReq.class, (r, uid) -> {
            getNewSubscribeRsp rsp = new getNewSubscribeRsp();
            LessonInfo l = lesson(r.iLessonId);
            rsp.iSubscribe = l != null && isSubscribed(uid, l.lPid) ? 1 : 0;
            return rsp;
        });
    }

    // ---- ratings, purchases, sign-ups

    static String ratingKey(int lessonId, int seriesId) {
        return seriesId > 0 ? "S" + seriesId : "L" + lessonId;
    }

    float average(String key) {
        List<LessonRating> list = ratings.get(key);
        if (list == null || list.isEmpty()) {
            return 0f;
        }
        float sum = 0;
        for (LessonRating r : list) {
            sum += r.score;
        }
        return sum / list.size();
    }

    UserInfo user(long uid) {
        UserInfo edited = profiles.get(uid);
        if (edited != null) {
            return edited;
        }
        for (UserInfo u : data.list("users", UserInfo.class)) {
            if (u.lUid == uid) {
                return u;
            }
        }
        return null;
    }

    void registerRatingsAndPurchases() {
        on("addLessonRating", AddLessonRatingReq.class, (r, uid) -> {
            AddLessonRatingRsp rsp = new AddLessonRatingRsp();
            String key = ratingKey(r.lessonId, r.seriesId);
            if (uid <= 0) {
                return new Reply(NOT_LOGGED_IN, rsp);
            }
            if (r.score < 1 || r.score > 5 || (lesson(r.lessonId) == null && seriesById(r.seriesId) == null)) {
                return new Reply(NOT_FOUND, rsp);
            }
            Set<Long> who = raters.computeIfAbsent(key, k -> Collections.synchronizedSet(new LinkedHashSet<Long>()));
            if (!who.add(uid)) {
                rsp.score = average(key);
                return new Reply(WupCourses.FORBIDDEN, rsp);
            }
            UserInfo u = user(uid);
            LessonRating rating = new LessonRating();
            rating.nick = u == null ? String.valueOf(uid) : u.sNick;
            rating.avatar = u == null ? "" : u.sAvatar;
            rating.content = r.content;
            rating.score = r.score;
            rating.createdTime = System.currentTimeMillis();
            ratings.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<LessonRating>())).add(0, rating);
            rsp.score = average(key);
            return rsp;
        });
        on("getLessonRatingList", GetLessonRatingListReq.class, (r, uid) -> {
            GetLessonRatingListRsp rsp = new GetLessonRatingListRsp();
            rsp.ratings = new ArrayList<>();
            List<LessonRating> list = ratings.getOrDefault(ratingKey(r.lessonId, r.seriesId), new ArrayList<>());
            for (LessonRating rating : new ArrayList<>(list)) {
                // Newest first; lastTimestamp is the time of the last rating the app holds.
                if ((r.lastTimestamp <= 0 || rating.createdTime < r.lastTimestamp)
                        && (r.size <= 0 || rsp.ratings.size() < r.size)) {
                    rsp.ratings.add(rating);
                }
            }
            return rsp;
        });
        on("getUserLessonRatingStatus", GetUserLessonRatingStatusReq.class, (r, uid) -> {
            GetUserLessonRatingStatusRsp rsp = new GetUserLessonRatingStatusRsp();
            Set<Long> who = raters.get(ratingKey(r.lessonId, r.seriesId));
            rsp.status = who != null && who.contains(uid) ? 1 : 0;
            return rsp;
        });
        on("getLessonScore", GetLessonScoreReq.class, (r, uid) -> {
            GetLessonScoreRsp rsp = new GetLessonScoreRsp();
            rsp.score = average(ratingKey(r.lessonId, 0));
            return rsp;
        });
        on("getSeriesScore", GetSeriesScoreReq.class, (r, uid) -> {
            GetSeriesScoreRsp rsp = new GetSeriesScoreRsp();
            rsp.score = average(ratingKey(0, r.seriesId));
            return rsp;
        });
        // Buying spends the wallet's nuts, and every wallet here is empty: a priced lesson stays
        // unbought unless a test marked it with markPurchased or paid its order with markPaid.
        on("PurchaseLesson", PurchaseLessonReq.class, (r, uid) -> {
            LessonInfo l = lesson(r.iLessonId);
            if (l == null) {
                return new Reply(NOT_FOUND, null);
            }
            return bought(uid, l) ? null : new Reply(NOT_ENOUGH_NUTS, null);
        });
        on("PurchaseSeries", PurchaseSeriesReq.class, (r, uid) -> {
            SeriesInfo s = seriesById(r.iSeriesID);
            PurchaseSeriesRsp rsp = new PurchaseSeriesRsp();
            if (s == null) {
                rsp.iRspCode = NOT_FOUND;
            } else if (s.iDiscountItemCount > 0 && !purchases.contains(uid + ":S" + s.iSeriesID)) {
                rsp.iRspCode = NOT_ENOUGH_NUTS;
            }
            return rsp;
        });
        Handler<GetMyPurchasedLessonsV2Req> purchased = (r, uid) -> {
            List<LessonInfo> list = new ArrayList<>();
            for (LessonInfo l : lessons()) {
                if (l.iDiscountItemCount > 0 && bought(uid, l)) {
                    list.add(l);
                }
            }
            GetMyPurchasedLessonsV2Rsp rsp = new GetMyPurchasedLessonsV2Rsp();
            rsp.vInfo = slice(list, r.iOffset, r.iPageSize);
            return rsp;
        };
        on("GetMyPurchasedLessonsV2", GetMyPurchasedLessonsV2Req.class, purchased);
        on("GetMyPurchasedLessonsV3", GetMyPurchasedLessonsV2Req.class, purchased);
        on("SignUpLesson", SignUpLessonReq.class, (r, uid) -> {
            LessonInfo l = lesson(r.iLessonId);
            if (l == null) {
                return new Reply(NOT_FOUND, null);
            }
            if (!bought(uid, l)) {
                return new Reply(NOT_ENOUGH_NUTS, null);
            }
            signUps.add(uid + ":" + r.iLessonId);
            return null;
        });
        on("queryWallet", QueryWalletReq.class, (r, uid) -> {
            QueryWalletRsp rsp = new QueryWalletRsp();
            rsp.vWalletItemInfo = new ArrayList<>();
            JsonObject a = WupAccount.account(data, uid);
            if (a != null) {
                WalletItemInfo item = new WalletItemInfo();
                item.lUid = uid;
                item.iItemType = 7;
                item.lItemCount = a.get("nuts").getAsLong();
                rsp.vWalletItemInfo.add(item);
            }
            // PayApi reads the balance when the code is 100.
            return new Reply(100, rsp);
        });
    }

    // ---- users, messages, live-room chat

    void registerUsersAndMessages() {
        on("queryMUserInfo", QueryMUserInfoReq.class, (r, uid) -> {
            QueryMUserInfoRsp rsp = new QueryMUserInfoRsp();
            rsp.tUserInfo = user(uid);
            return rsp.tUserInfo == null ? new Reply(NOT_FOUND, rsp) : rsp;
        });
        on("updateMUserNick", UpdateMUserNickReq.class, (r, uid) -> {
            QueryMUserInfoRsp rsp = new QueryMUserInfoRsp();
            UserInfo u = user(uid);
            if (u == null) {
                return new Reply(NOT_FOUND, rsp);
            }
            u.sNick = r.sNick;
            profiles.put(uid, u);
            rsp.tUserInfo = u;
            return rsp;
        });
        // The older settings send the whole profile: what a user edits is kept, not the id,
        // status, grade or bound phone.
        on("updateMUserInfo", UpdateMUserInfoReq.class, (r, uid) -> {
            QueryMUserInfoRsp rsp = new QueryMUserInfoRsp();
            UserInfo u = user(uid);
            if (u == null || r.tUserInfo == null) {
                return new Reply(NOT_FOUND, rsp);
            }
            u.sNick = r.tUserInfo.sNick;
            u.sSign = r.tUserInfo.sSign;
            u.sAvatar = r.tUserInfo.sAvatar;
            u.iGender = r.tUserInfo.iGender;
            u.iBirthday = r.tUserInfo.iBirthday;
            u.sEmail = r.tUserInfo.sEmail;
            u.sCountry = r.tUserInfo.sCountry;
            u.sCity = r.tUserInfo.sCity;
            u.sLanguage = r.tUserInfo.sLanguage;
            profiles.put(uid, u);
            rsp.tUserInfo = u;
            return rsp;
        });
        on("updateMUserAvatar", UpdateMUserAvatarReq.class, (r, uid) -> {
            QueryMUserInfoRsp rsp = new QueryMUserInfoRsp();
            UserInfo u = user(uid);
            if (u == null) {
                return new Reply(NOT_FOUND, rsp);
            }
            u.sAvatar = r.sAvatar;
            profiles.put(uid, u);
            rsp.tUserInfo = u;
            return rsp;
        });
        on("GetSysMessages", GetSysMessagesReq.class, (r, uid) -> {
            GetSysMessagesRsp rsp = new GetSysMessagesRsp();
            rsp.messages = new ArrayList<>(data.list("sysMessages", SysMessage.class));
            return rsp;
        });
        on("GetLessonMessages", GetLessonMessagesReq.class, (r, uid) -> {
            GetLessonMessagesRsp rsp = new GetLessonMessagesRsp();
            rsp.messages = new ArrayList<>();
            JsonElement all = data.raw("lessonMessages");
            String key = String.valueOf(r.lessonOrSeriesId);
            if (all != null && all.getAsJsonObject().has(key)) {
                for (JsonElement e : all.getAsJsonObject().getAsJsonArray(key)) {
                    LessonMessage m = new LessonMessage();
                    m.content = e.getAsString();
                    rsp.messages.add(m);
                }
            }
            return rsp;
        });
        on("sendMessage", SendMessageReq.class, (r, uid) -> {
            SendMessageRsp rsp = new SendMessageRsp();
            if (uid <= 0) {
                return new Reply(NOT_LOGGED_IN, rsp);
            }
            if (r.sContent == null || r.sContent.trim().isEmpty()) {
                rsp.iStatus = 1;
                return rsp;
            }
            MessageNotice notice = new MessageNotice();
            SenderInfo sender = new SenderInfo();
            sender.lUid = uid;
            sender.sNickName = r.sNickName;
            sender.iGender = r.iGender;
            notice.tUserInfo = sender;
            notice.lRoomId = r.lRoomId;
            notice.sContent = r.sContent;
            notice.iShowMode = r.iShowMode;
            notice.tFormat = r.tFormat;
            notice.tBulletFormat = r.tBulletFormat;
            notice.vAtSomeone = r.vAtSomeone;
            notice.lPid = r.lPid;
            notice.iLessonId = r.iLessonId;
            tube.broadcast(r.lRoomId, TubeServer.MESSAGE_NOTICE, notice, uid);
            rsp.tNotice = notice;
            return rsp;
        });
    }

    // ---- training plans, actions, evaluation

    JsonObject trainingJson(int id) {
        for (JsonElement e : data.raw("trainings").getAsJsonArray()) {
            if (e.getAsJsonObject().get("trainingId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    void registerTrainingAndEvaluation() {
        on("getTrainingList", GetTrainingListReq.class, (r, uid) -> {
            GetTrainingListRsp rsp = new GetTrainingListRsp();
            rsp.trainings = page(trainingsIn(r.categoryId), r.page, r.pagesize);
            return rsp;
        });
        on("getRecommendTrainingList", GetRecommendTrainingListReq.class, (r, uid) -> {
            GetRecommendTrainingListRsp rsp = new GetRecommendTrainingListRsp();
            rsp.trainings = page(trainingsIn(0), r.page, r.pagesize);
            return rsp;
        });
        on("getTrainingDetail", GetTrainingDetailReq.class, (r, uid) -> {
            JsonObject o = trainingJson(r.trainingId);
            if (o == null) {
                GetTrainingDetailRsp rsp = new GetTrainingDetailRsp();
                rsp.iRetCode = NOT_FOUND;
                return rsp;
            }
            GetTrainingDetailRsp rsp = StubData.as(o, GetTrainingDetailRsp.class);
            rsp.userCount += trainees.getOrDefault(r.trainingId, Collections.<Long>emptySet()).size();
            for (FinishTrainingReq f : finished.getOrDefault(uid, new ArrayList<FinishTrainingReq>())) {
                rsp.times += f.trainingId == r.trainingId ? 1 : 0;
            }
            rsp.trainingActions = new ArrayList<>();
            for (JsonElement id : o.getAsJsonArray("actionIds")) {
                for (TrainingAction a : data.list("actions", TrainingAction.class)) {
                    if (a.actionId == id.getAsInt()) {
                        rsp.trainingActions.add(a);
                    }
                }
            }
            return rsp;
        });
        on("getActionList", GetActionListReq.class, (r, uid) -> {
            List<TrainingAction> list = new ArrayList<>();
            for (TrainingAction a : data.list("actions", TrainingAction.class)) {
                if (r.categoryId <= 0 || a.categoryId == r.categoryId) {
                    list.add(a);
                }
            }
            GetActionListRsp rsp = new GetActionListRsp();
            rsp.trainingActions = page(list, r.page, r.pagesize);
            return rsp;
        });
        on("finishTraining", FinishTrainingReq.class, (r, uid) -> {
            FinishTrainingRsp rsp = new FinishTrainingRsp();
            if (trainingJson(r.trainingId) == null) {
                rsp.iRetCode = NOT_FOUND;
                return rsp;
            }
            List<FinishTrainingReq> done = finished.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<FinishTrainingReq>()));
            done.add(r);
            Set<Long> days = new LinkedHashSet<>();
            for (FinishTrainingReq f : done) {
                days.add(f.endTime / 86400L);
                if (f.trainingId == r.trainingId) {
                    rsp.trainingTimes++;
                }
            }
            rsp.times = done.size();
            rsp.days = days.size();
            return rsp;
        });
        on("getTrainingInfo", GetTrainingInfoReq.class, (r, uid) -> {
            GetTrainingInfoRsp rsp = new GetTrainingInfoRsp();
            Set<Long> days = new LinkedHashSet<>();
            for (FinishTrainingReq f : finished.getOrDefault(uid, new ArrayList<FinishTrainingReq>())) {
                days.add(f.endTime / 86400L);
                rsp.totalTimes += f.duration;
                rsp.totalCalorie += f.calorie;
            }
            rsp.totalDay = days.size();
            rsp.checkinSt = checkins.getOrDefault(uid, Collections.<Long>emptySet()).contains(today()) ? 1 : 0;
            return rsp;
        });
        on("checkin", CheckinReq.class, (r, uid) -> {
            CheckinRsp rsp = new CheckinRsp();
            if (uid <= 0) {
                rsp.iRetCode = NOT_LOGGED_IN;
            } else if (!checkins.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(today())) {
                rsp.iRetCode = 409;
            }
            return rsp;
        });
        on("getUserLatelyTraining", GetUserLatelyTrainingReq.class, (r, uid) -> {
            GetUserLatelyTrainingRsp rsp = new GetUserLatelyTrainingRsp();
            rsp.userTrainings = new ArrayList<>(userTrainings(uid));
            rsp.trainings = trainingsIn(0);
            return rsp;
        });
        on("GetCurrentEvaluationQuestionnaire", EvaluationQuestionnaireReq.class,
                (r, uid) -> data.object("evaluation", EvaluationQuestionnaireRsp.class));
        on("SubmitEvaluationQuestionnaire", EvaluationSubmitReq.class, (r, uid) -> {
            EvaluationSubmitRsp rsp = new EvaluationSubmitRsp();
            JsonObject evaluation = data.raw("evaluation").getAsJsonObject();
            if (evaluation.get("id").getAsInt() != r.questionnaireId) {
                return new Reply(NOT_FOUND, rsp);
            }
            EvaluationReportRsp report = new EvaluationReportRsp();
            report.uid = uid;
            report.evaluated = true;
            report.time = System.currentTimeMillis() / 1000;
            // The score is the sum of the scores of the options chosen for each motion.
            for (EvaluationAnswer answer : r.motions == null ? new ArrayList<EvaluationAnswer>() : r.motions) {
                for (JsonElement m : evaluation.getAsJsonArray("motions")) {
                    if (m.getAsJsonObject().get("id").getAsInt() != answer.id) {
                        continue;
                    }
                    for (JsonElement o : m.getAsJsonObject().getAsJsonArray("options")) {
                        if (answer.values != null && answer.values.contains(o.getAsJsonObject().get("id").getAsInt())) {
                            report.score += o.getAsJsonObject().get("score").getAsInt();
                        }
                    }
                }
            }
            for (JsonElement c : evaluation.getAsJsonArray("comments")) {
                if (report.score >= c.getAsJsonObject().get("min").getAsInt()) {
                    report.comment = c.getAsJsonObject().get("comment").getAsString();
                    report.tips = c.getAsJsonObject().get("tips").getAsString();
                }
            }
            reports.put(uid, report);
            rsp.report = report;
            rsp.recommendTrainings = trainingsIn(report.score >= 50 ? 2 : 1);
            return rsp;
        });
        on("GetEvaluationReport", EvaluationReportReq.class, (r, uid) -> {
            EvaluationReportRsp report = reports.get(uid);
            if (report == null) {
                report = new EvaluationReportRsp();
                report.uid = uid;
                report.evaluated = false;
            }
            return report;
        });
        on("GetEvaluationStatus", GetEvaluationStatusReq.class, (r, uid) -> {
            GetEvaluationStatusRsp rsp = new GetEvaluationStatusRsp();
            rsp.evaluated = reports.containsKey(uid);
            return rsp;
        });
    }

    /** The user's finished trainings, one row each, the last finished first. */
    List<UserTraining> userTrainings(long uid) {
        List<FinishTrainingReq> done = new ArrayList<>(finished.getOrDefault(uid, new ArrayList<FinishTrainingReq>()));
        Collections.reverse(done);
        Map<Integer, UserTraining> byId = new java.util.LinkedHashMap<>();
        for (FinishTrainingReq f : done) {
            UserTraining t = byId.get(f.trainingId);
            if (t == null) {
                JsonObject o = trainingJson(f.trainingId);
                t = new UserTraining();
                t.trainingId = f.trainingId;
                t.trainingName = o.get("trainingName").getAsString();
                t.utime = f.endTime;
                byId.put(f.trainingId, t);
            }
            t.times++;
            t.trainingDuration += f.duration;
            t.calorie += f.calorie;
        }
        return new ArrayList<>(byId.values());
    }

    ArrayList<Training> trainingsIn(int categoryId) {
        ArrayList<Training> out = new ArrayList<>();
        List<Training> all = data.list("trainings", Training.class);
        int i = 0;
        for (JsonElement e : data.raw("trainings").getAsJsonArray()) {
            if (categoryId <= 0 || e.getAsJsonObject().get("categoryId").getAsInt() == categoryId) {
                all.get(i).userCount += trainees.getOrDefault(all.get(i).trainingId, Collections.<Long>emptySet()).size();
                out.add(all.get(i));
            }
            i++;
        }
        return out;
    }

    static long today() {
        return System.currentTimeMillis() / 86400000L;
    }

    // ---- tags, training and knowledge categories

    /** The difficulty group: external (iExternal 1) and named as the course screens find it. */
    static boolean isDifficulty(ParentTag p) {
        return p.iExternal == 1 && "难易程度".equals(p.sTagName);
    }

    /** The children of the difficulty group, or (false) of the other groups: the categories. */
    List<ChildTag> childTags(boolean difficulty) {
        List<ChildTag> out = new ArrayList<>();
        for (ParentTag p : data.list("tags", ParentTag.class)) {
            if (p.vChildTags != null && isDifficulty(p) == difficulty) {
                out.addAll(p.vChildTags);
            }
        }
        countLessons(out);
        return out;
    }

    /** Sets each tag's lesson count from the lessons that hold it. */
    void countLessons(List<ChildTag> tags) {
        for (ChildTag c : tags) {
            for (LessonInfo l : lessons()) {
                if (l.tagIds != null && l.tagIds.contains(c.iTagId)) {
                    c.iLessonCnt++;
                }
            }
        }
    }

    void registerTagsAndCategories() {
        on("GetTagsListByType", GetTagsListByTypeReq.class, (r, uid) -> {
            GetTagsListByTypeRsp rsp = new GetTagsListByTypeRsp();
            rsp.vTags = new ArrayList<>(data.list("tags", ParentTag.class));
            for (ParentTag p : rsp.vTags) {
                if (p.vChildTags != null) {
                    countLessons(p.vChildTags);
                }
            }
            return rsp;
        });
        on("GetLivePageTags", GetLivePageTagsReq.class, (r, uid) -> {
            GetLivePageTagsRsp rsp = new GetLivePageTagsRsp();
            rsp.funcTags = new ArrayList<>();
            for (ParentTag p : data.list("tags", ParentTag.class)) {
                if (!isDifficulty(p)) {
                    rsp.funcTags.add(p);
                }
            }
            rsp.cateTags = new ArrayList<>(childTags(false));
            rsp.difficultyTags = new ArrayList<>(childTags(true));
            return rsp;
        });
        on("getLivePageTagLessons", GetLivePageTagLessonsReq.class, (r, uid) -> {
            GetLivePageTagLessonsRsp rsp = new GetLivePageTagLessonsRsp();
            rsp.vInfo = new ArrayList<>();
            for (ChildTag c : childTags(false)) {
                List<LessonInfo> tagged = new ArrayList<>();
                for (LessonInfo l : lessons()) {
                    if (l.tagIds != null && l.tagIds.contains(c.iTagId)) {
                        tagged.add(l);
                    }
                }
                TagLesson2 t = new TagLesson2();
                t.tagId = c.iTagId;
                t.tagName = c.sTagName;
                t.vInfo = new ArrayList<>(liveInfos(tagged));
                rsp.vInfo.add(t);
            }
            return rsp;
        });
        on("getHotTrainingCategory", GetHotTrainingCategoryReq.class, (r, uid) -> {
            GetHotTrainingCategoryRsp rsp = new GetHotTrainingCategoryRsp();
            rsp.trainingCategorys = new ArrayList<>(data.list("trainingCategories", HotTrainingCategory.class));
            for (HotTrainingCategory c : rsp.trainingCategorys) {
                c.trainings = trainingsIn(c.categoryId);
            }
            return rsp;
        });
        on("GetKnowledgeList", GetKnowledgeListReq.class, (r, uid) -> {
            List<Knowledge> list = new ArrayList<>();
            JsonElement raw = data.raw("knowledges");
            List<Knowledge> all = data.list("knowledges", Knowledge.class);
            for (int i = 0; i < all.size(); i++) {
                if (r.categoryId <= 0 || raw.getAsJsonArray().get(i).getAsJsonObject().get("categoryId").getAsInt() == r.categoryId) {
                    list.add(all.get(i));
                }
            }
            GetKnowledgeListRsp rsp = new GetKnowledgeListRsp();
            rsp.knowledges = page(list, r.page, r.pagesize);
            return rsp;
        });
        on("GetTopicCountByUser", GetTopicCountByUserReq.class, (r, uid) -> {
            GetTopicCountByUserRsp rsp = new GetTopicCountByUserRsp();
            rsp.lUid = r.lUid;
            rsp.iCount = subscriptions.getOrDefault(r.lUid, Collections.<Long>emptySet()).size();
            return rsp;
        });
    }

    // ---- discovery posts

    List<Discovery> discoveries(long uid) {
        List<Discovery> list = data.list("discoveries", Discovery.class);
        Set<Integer> mine = collects.getOrDefault(uid, Collections.<Integer>emptySet());
        for (Discovery d : list) {
            d.isCollect = mine.contains(d.discoveryId) ? 1 : 0;
            d.totalView += views.getOrDefault(d.discoveryId, 0);
            for (Set<Integer> set : collects.values()) {
                if (set.contains(d.discoveryId)) {
                    d.totalCollect++;
                }
            }
        }
        return list;
    }

    void registerDiscovery() {
        on("GetDiscoveryList", GetDiscoveryListReq.class, (r, uid) -> {
            List<Discovery> list = new ArrayList<>();
            for (Discovery d : discoveries(uid)) {
                if (r.tp <= 0 || d.tp == r.tp) {
                    list.add(d);
                }
            }
            GetDiscoveryListRsp rsp = new GetDiscoveryListRsp();
            rsp.discoverys = page(list, r.page, r.pagesize);
            return rsp;
        });
        on("CollectDiscovery", CollectDiscoveryReq.class, (r, uid) -> {
            BaseExecuteRsp rsp = new BaseExecuteRsp();
            if (uid <= 0) {
                rsp.code = NOT_LOGGED_IN;
                return rsp;
            }
            Set<Integer> mine = collects.computeIfAbsent(uid, k -> Collections.synchronizedSet(new LinkedHashSet<Integer>()));
            for (Integer id : r.discoveryIdMap == null ? Collections.<Integer>emptySet() : r.discoveryIdMap.keySet()) {
                if (r.isCollect == 1) {
                    mine.add(id);
                } else {
                    mine.remove(id);
                }
            }
            return rsp;
        });
        on("GetDiscoveryCollectList", BasePageReq.class, (r, uid) -> {
            List<Discovery> list = new ArrayList<>();
            for (Discovery d : discoveries(uid)) {
                if (d.isCollect == 1) {
                    list.add(d);
                }
            }
            GetDiscoveryPageRsp rsp = new GetDiscoveryPageRsp();
            rsp.count = list.size();
            rsp.discoveryList = page(list, r.page, r.pageSize);
            return rsp;
        });
        on("RemoveAllDiscoveryCollect", BaseUserIdReq.class, (r, uid) -> {
            collects.remove(uid);
            return new BaseExecuteRsp();
        });
    }
}
