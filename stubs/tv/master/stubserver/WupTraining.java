// Stand-in for the app's WUP API server, part: training, evaluation, search and discovery. Handlers
// registered on WupApi, working on its state and StubData; it also serves the training media of
// the media folder beside data.json (a training's zip is packed from the files its actions name)
// and the discovery and knowledge pages, and makes the "/media/" and "/pages/" paths of data.json
// into addresses of this server.
package tv.master.stubserver;

import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import tv.master.jce.YaoGuo.*;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupTraining {
    /** A living training: started by an anchor in a lesson's room, open until finished. */
    private static final class Living {
        final int id;
        final long roomId;
        final int lessonId;
        final TrainingAction action;
        final long endsAt;
        final List<UserLivingTrainingAction> results = Collections.synchronizedList(new ArrayList<UserLivingTrainingAction>());
        volatile boolean open = true;

        Living(int id, long roomId, int lessonId, TrainingAction action, long endsAt) {
            this.id = id;
            this.roomId = roomId;
            this.lessonId = lessonId;
            this.action = action;
            this.endsAt = endsAt;
        }
    }

    /** How long the room's users have to do a living training's action. */
    static final long LIVING_MS = 60_000;
    static final int NOTICE_START_LIVING = 8600;
    static final int NOTICE_FINISH_LIVING = 8601;

    private WupTraining() {
    }

    static void register(WupApi api) {
        Map<Integer, Living> living = new ConcurrentHashMap<>();

        api.on("startTraining", StartTrainingReq.class, (r, uid) -> {
            StartTrainingRsp rsp = new StartTrainingRsp();
            if (api.trainingJson(r.trainingId) == null) {
                rsp.iRetCode = WupApi.NOT_FOUND;
            } else if (uid > 0) {
                api.trainees.computeIfAbsent(r.trainingId, k -> ConcurrentHashMap.newKeySet()).add(uid);
            }
            return rsp;
        });
        api.on("getUserTrainingList", GetUserTrainingListReq.class, (r, uid) -> {
            // Newest first; a later page asks for those before the last row's utime.
            List<UserTraining> list = new ArrayList<>();
            for (UserTraining t : api.userTrainings(uid)) {
                if (r.utime <= 0 || t.utime < r.utime) {
                    list.add(t);
                }
            }
            GetUserTrainingListRsp rsp = new GetUserTrainingListRsp();
            rsp.trainings = WupApi.slice(list, 0, r.pagesize);
            return rsp;
        });
        api.on("deleteTraining", DeleteTrainingReq.class, (r, uid) -> {
            DeleteTrainingRsp rsp = new DeleteTrainingRsp();
            List<FinishTrainingReq> done = api.finished.getOrDefault(uid, new ArrayList<FinishTrainingReq>());
            synchronized (done) {
                // 302: the user has no such training in the list
                rsp.iRetCode = done.removeIf(f -> f.trainingId == r.trainingId) ? WupApi.OK : 302;
            }
            return rsp;
        });
        api.on("getSimilarRecommendTrainingList", GetSimilarRecommendTrainingListReq.class, (r, uid) -> {
            GetSimilarRecommendTrainingListRsp rsp = new GetSimilarRecommendTrainingListRsp();
            JsonObject o = api.trainingJson(r.trainingId);
            rsp.trainings = new ArrayList<>();
            if (o == null) {
                rsp.iRetCode = WupApi.NOT_FOUND;
                return rsp;
            }
            for (Training t : api.trainingsIn(o.get("categoryId").getAsInt())) {
                if (t.trainingId != r.trainingId) {
                    rsp.trainings.add(t);
                }
            }
            rsp.trainings = WupApi.slice(rsp.trainings, 0, r.size);
            return rsp;
        });
        api.on("DiscoveryReport", DiscoveryReportReq.class, (r, uid) -> {
            BaseExecuteRsp rsp = new BaseExecuteRsp();
            if (api.discoveries(uid).stream().noneMatch(d -> d.discoveryId == r.discoveryId)) {
                rsp.code = WupApi.NOT_FOUND;
            } else {
                api.views.merge(r.discoveryId, 1, Integer::sum);
            }
            return rsp;
        });

        api.on("startLivingTraining", StartLivingTrainingReq.class, (r, uid) -> {
            StartLivingTrainingRsp rsp = new StartLivingTrainingRsp();
            TrainingAction action = null;
            for (TrainingAction a : api.data.list("actions", TrainingAction.class)) {
                if (a.actionKey.equals(r.actionKey)) {
                    action = a;
                }
            }
            PresenterBaseInfo anchor = api.anchorByRoom(r.roomId);
            if (anchor == null || anchor.lPid != uid) {
                rsp.iRetCode = WupApi.NOT_LOGGED_IN;
            } else if (action == null) {
                rsp.iRetCode = WupApi.NOT_FOUND;
            } else if (openLiving(living, r.roomId, r.lessonId) != null) {
                rsp.iRetCode = 303; // one living training at a time in a lesson
            } else {
                Living l = new Living(living.size() + 1, r.roomId, r.lessonId, action, System.currentTimeMillis() + LIVING_MS);
                living.put(l.id, l);
                rsp.livingTrainingId = l.id;
                StartLivingTrainingNotice notice = new StartLivingTrainingNotice();
                notice.livingTrainingId = l.id;
                notice.roomId = l.roomId;
                notice.lessonId = l.lessonId;
                notice.actionKey = action.actionKey;
                notice.actionName = action.name;
                notice.coverUrl = action.cover;
                notice.remainingTime = LIVING_MS;
                linkFiles(notice, api.baseUrl);
                api.tube.broadcast(l.roomId, NOTICE_START_LIVING, notice, uid);
            }
            return rsp;
        });
        api.on("getLivingTrainingStatus", GetLivingTrainingStatusReq.class, (r, uid) -> {
            GetLivingTrainingStatusRsp rsp = new GetLivingTrainingStatusRsp();
            Living l = openLiving(living, r.roomId, r.lessonId);
            if (l != null) {
                rsp.status = 1;
                rsp.livingTrainingId = l.id;
                rsp.actionKey = l.action.actionKey;
                rsp.actionName = l.action.name;
                rsp.coverUrl = l.action.cover;
                rsp.remainingTime = Math.max(0, l.endsAt - System.currentTimeMillis());
            }
            return rsp;
        });
        api.on("submitLivingTrainingResult", SubmitLivingTrainingResultReq.class, (r, uid) -> {
            CommonRsp rsp = new CommonRsp();
            Living l = living.get(r.livingTrainingId);
            if (uid <= 0) {
                rsp.iRetCode = WupApi.NOT_LOGGED_IN;
            } else if (l == null || !l.open) {
                rsp.iRetCode = WupApi.NOT_FOUND;
            } else {
                UserLivingTrainingAction result = new UserLivingTrainingAction();
                result.uid = uid;
                for (UserInfo u : api.data.list("users", UserInfo.class)) {
                    if (u.lUid == uid && r.anonymous != 1) {
                        result.nickname = api.profiles.getOrDefault(uid, u).sNick;
                    }
                }
                result.url = r.url;
                result.score = r.score;
                result.finishTime = System.currentTimeMillis() / 1000;
                l.results.add(result);
            }
            return rsp;
        });
        api.on("getLivingTrainingResultList", GetLivingTrainingResultListReq.class, (r, uid) -> {
            GetLivingTrainingResultListRsp rsp = new GetLivingTrainingResultListRsp();
            Living l = living.get(r.livingTrainingId);
            rsp.results = l == null ? new ArrayList<UserLivingTrainingAction>() : new ArrayList<>(l.results);
            rsp.results.sort((a, b) -> Double.compare(b.score, a.score));
            return rsp;
        });
        api.on("finishLivingTraining", FinishLivingTrainingReq.class, (r, uid) -> {
            CommonRsp rsp = new CommonRsp();
            Living l = living.get(r.livingTrainingId);
            PresenterBaseInfo anchor = l == null ? null : api.anchorByRoom(l.roomId);
            if (anchor == null) {
                rsp.iRetCode = WupApi.NOT_FOUND;
            } else if (anchor.lPid != uid) {
                rsp.iRetCode = WupApi.NOT_LOGGED_IN;
            } else if (l.open) {
                l.open = false;
                FinishLivingTrainingNotice notice = new FinishLivingTrainingNotice();
                notice.livingTrainingId = l.id;
                notice.roomId = l.roomId;
                notice.lessonId = l.lessonId;
                api.tube.broadcast(l.roomId, NOTICE_FINISH_LIVING, notice, uid);
            }
            return rsp;
        });
    }

    /** The living training open in the lesson's room, or null. */
    private static Living openLiving(Map<Integer, Living> living, long roomId, int lessonId) {
        for (Living l : living.values()) {
            if (l.open && l.roomId == roomId && l.lessonId == lessonId && l.endsAt > System.currentTimeMillis()) {
                return l;
            }
        }
        return null;
    }

    // ---- files: training media and pages

    /** Makes each "/media/" or "/pages/" path in the response's strings an address on this server. */
    static void linkFiles(Object value, String baseUrl) {
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                linkFiles(item, baseUrl);
            }
        } else if (value instanceof Map) {
            linkFiles(((Map<?, ?>) value).values(), baseUrl);
        } else if (value instanceof JceStruct) {
            for (Field f : value.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    Object v = f.get(value);
                    if (v instanceof String && (((String) v).startsWith("/media/") || ((String) v).startsWith("/pages/"))) {
                        f.set(value, baseUrl + v);
                    } else {
                        linkFiles(v, baseUrl);
                    }
                } catch (IllegalAccessException ignored) {
                    // public fields only
                }
            }
        }
    }

    static File mediaDir() {
        return new File(new File(System.getProperty("stubserver.data", StubData.DEFAULT_PATH)).getAbsoluteFile().getParentFile(), "media");
    }

    static String type(String path) {
        return path.endsWith(".html") ? "text/html; charset=UTF-8" : path.endsWith(".mp4") ? "video/mp4"
                : path.endsWith(".wav") ? "audio/wav" : path.endsWith(".zip") ? "application/zip" : "application/octet-stream";
    }

    /**
     * The file at the path: a media file, a training's zip ("/media/training601.zip": each file
     * that its actions and start and end videos name, by its name), or the page of a discovery
     * post, a knowledge item or an action's guide ("/pages/discovery1001.html"); null when
     * there is none. A post's page collects it for the user of the cookie that the app's web screen
     * sets (udb_uid) when its link asks ("?collect=1").
     */
    static byte[] file(WupApi api, String path, String query, String cookie) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/media/training") && name.endsWith(".zip")) {
            JsonObject o = api.trainingJson(Integer.parseInt(name.replaceAll("\\D", "")));
            return o == null ? null : zip(api, o);
        }
        if (path.startsWith("/media/")) {
            File file = new File(mediaDir(), name);
            return name.isEmpty() || !file.isFile() ? null : Files.readAllBytes(file.toPath());
        }
        for (String section : new String[]{"discoveries", "knowledges", "actions"}) {
            for (JsonElement e : api.data.raw(section).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (path.equals(o.has("url") ? o.get("url").getAsString() : o.has("guideUrl") ? o.get("guideUrl").getAsString() : "")) {
                    String title = o.has("title") ? o.get("title").getAsString() : o.get("name").getAsString();
                    String text = o.has("summary") ? o.get("summary").getAsString() : "";
                    if (o.has("discoveryId")) {
                        long uid = 0;
                        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
                            uid = part.trim().startsWith("udb_uid=") ? Long.parseLong(part.trim().substring(8)) : uid;
                        }
                        Set<Integer> mine = uid > 0 ? api.collects.computeIfAbsent(uid, k -> Collections.synchronizedSet(new LinkedHashSet<Integer>())) : null;
                        if (mine != null && "collect=1".equals(query)) {
                            mine.add(o.get("discoveryId").getAsInt());
                        }
                        text = mine != null && mine.contains(o.get("discoveryId").getAsInt()) ? "已收藏" : "<a href=\"?collect=1\">收藏</a>";
                    }
                    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                            + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static byte[] zip(WupApi api, JsonObject training) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        List<String> urls = new ArrayList<>();
        for (String key : new String[]{"startVideoUrl", "endVideoUrl"}) {
            urls.add(training.has(key) ? training.get(key).getAsString() : "");
        }
        for (JsonElement id : training.getAsJsonArray("actionIds")) {
            for (TrainingAction a : api.data.list("actions", TrainingAction.class)) {
                if (a.actionId == id.getAsInt()) {
                    urls.add(a.videoUrl);
                    urls.add(a.nameAudioUrl);
                    urls.add(a.thumbnailUrl);
                }
            }
        }
        for (String url : urls) {
            if (url != null && url.startsWith("/media/")) {
                names.add(url.substring(url.lastIndexOf('/') + 1));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(Files.readAllBytes(new File(mediaDir(), name).toPath()));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
