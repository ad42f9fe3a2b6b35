/*
 * Tracks the participants of a room's multi-person session: a list of video items, at most one per
 * uid, and a map from grid position to uid. subscribe() fetches the initial video list and grid
 * layout over the API and listens for WebSocket notices that add, update or remove videos or
 * rewrite the grid. Changes reach observers through three subjects, for active state, grid changes
 * and added or updated videos. Callers set the room id before subscribe(), make the controller
 * active so video notices are applied, and fill each grid cell through getVideoForGrid or
 * getUidForGrid; release() ends all streams.
 */
package tv.master.live.multi_training.multi_picture;

import android.util.Pair;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetMultTrainingGridReq;
import tv.master.jce.YaoGuo.GetMultTrainingGridRsp;
import tv.master.jce.YaoGuo.GetMultTrainingVideoListReq;
import tv.master.jce.YaoGuo.GetMultTrainingVideoListRsp;
import tv.master.jce.YaoGuo.MultTrainingGrid;
import tv.master.jce.YaoGuo.MultTrainingGridUpdateNotice;
import tv.master.jce.YaoGuo.MultTrainingVideo;
import tv.master.jce.YaoGuo.MultTrainingVideoUpdate;
import tv.master.jce.YaoGuo.MultTrainingVideoUpdateNotice;
import tv.master.websocket.WebSocketFacade;

/**
 * 多人互动控制器
 */

public class PictureLiveController {
    /**
     * Video update notices are ignored while this is false; the initial video list is applied
     * regardless.
     */
    private boolean active;         //是否激活
    /**
     * Both notice filters read this live, but the two requests capture it only when subscribe()
     * runs, so a later change needs another subscribe().
     */
    private long roomId;

    private List<PictureItem> videos;    // 视频列表

    /**
     * Holds every stream that subscribe() starts and is replaced on each subscribe() call.
     */
    private CompositeDisposable disposables;

    /**
     * Replays the latest active state, false until setActive(true), to each new observer.
     */
    private final Subject<Boolean> stateSubject = BehaviorSubject.createDefault(false);
    /**
     * Emits true after each grid notice for this room, even one with no grid list, telling
     * observers to query grid positions again.
     */
    private final Subject<Boolean> gridSubject = PublishSubject.create();
    /**
     * Emits items that were added or updated; removals are not announced here.
     */
    private final PublishSubject<PictureItem> videoSubject = PublishSubject.create();

    // 格子信息
    private SparseArray<Long> gridUids = new SparseArray<>(8);

    public PictureLiveController(long roomId) {
        this.roomId = roomId;
        videos = new ArrayList<>();
    }

    public PictureLiveController() {
        this(0L);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void init() {
    }

    // 多人互动初始化操作(拉取数据并监听更新通知)
    public void subscribe() {
        // Drops earlier subscriptions, so calling subscribe() again, for example after setRoomId,
        // does not process notices twice.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();

        // 视频信息更新
        disposables.add(
                WebSocketFacade.observeMessages(MultTrainingVideoUpdateNotice.class)
                        .filter(new Predicate<MultTrainingVideoUpdateNotice>() {
                            @Override
                            public boolean test(MultTrainingVideoUpdateNotice notice) throws Exception {
                                // Notices with a null or empty video list, or for another room,
                                // never reach handleVideoUpdate.
                                return notice.videos != null && notice.videos.size() != 0 && notice.roomId == roomId;
                            }
                        })
                        .subscribe(new Consumer<MultTrainingVideoUpdateNotice>() {
                            @Override
                            public void accept(MultTrainingVideoUpdateNotice notice) throws Exception {
                                handleVideoUpdate(notice);
                            }
                        })
        );

        // 视频列表
        Observable<GetMultTrainingVideoListRsp> w1 = ApiFactory.create(YaoGuoService.class).getMultTrainingVideoList(new GetMultTrainingVideoListReq(LoginHelper.buildUserId(), roomId));

        //  格子信息
        Observable<GetMultTrainingGridRsp> w2 = ApiFactory.create(YaoGuoService.class).getMultTrainingGrid(new GetMultTrainingGridReq(LoginHelper.buildUserId(), roomId));

        // combineLatest waits until both requests have produced a response, so grid positions are
        // stored before the video list is applied and videoSubject fires.
        disposables.add(Observable.combineLatest(w1, w2, new BiFunction<GetMultTrainingVideoListRsp, GetMultTrainingGridRsp, Pair<GetMultTrainingVideoListRsp, ArrayList<MultTrainingGrid>>>() {
                    @Override
                    public Pair<GetMultTrainingVideoListRsp, ArrayList<MultTrainingGrid>> apply(GetMultTrainingVideoListRsp rsp, GetMultTrainingGridRsp rsp1) throws Exception {
                        return Pair.create(rsp, rsp1.grids);
                    }
                })
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Pair<GetMultTrainingVideoListRsp, ArrayList<MultTrainingGrid>>>() {
                               @Override
                               public void accept(Pair<GetMultTrainingVideoListRsp, ArrayList<MultTrainingGrid>> pair) throws Exception {
                                   // The initial grid fill adds to the map without clearing it,
                                   // unlike a grid notice.
                                   if (pair.second != null) {
                                       for (MultTrainingGrid gridItem : pair.second) {
                                           gridUids.put(gridItem.num, gridItem.uid);
                                       }
                                   }
                                   applyVideoList(pair.first);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   com.logging.core.Logger.error(throwable);
                               }
                           }
                )
        );

        // 格子更新
        disposables.add(WebSocketFacade.observeMessages(MultTrainingGridUpdateNotice.class).filter(new Predicate<MultTrainingGridUpdateNotice>() {
                    @Override
                    public boolean test(MultTrainingGridUpdateNotice multTrainingGridUpdateNotice) throws Exception {
                        return multTrainingGridUpdateNotice.roomId == roomId;
                    }
                })
                .subscribe(new Consumer<MultTrainingGridUpdateNotice>() {
                    @Override
                    public void accept(MultTrainingGridUpdateNotice multTrainingGridUpdateNotice) throws Exception {
                        // A grid notice replaces the whole map: clearing first leaves positions
                        // absent from the notice empty, e.g. grids {0→A, 1→B} followed by a notice
                        // with only {1→C} leave 0 empty and 1 mapped to C.
                        if (null != multTrainingGridUpdateNotice && null != multTrainingGridUpdateNotice.grids) {
                            gridUids.clear();
                            for (MultTrainingGrid gridItem : multTrainingGridUpdateNotice.grids) {
                                gridUids.put(gridItem.num, gridItem.uid);
                            }
                        }
                        gridSubject.onNext(true);
                    }
                }));
    }

    private void applyVideoList(GetMultTrainingVideoListRsp rsp) {
        if (rsp.videos != null) {
            for (MultTrainingVideo video : rsp.videos) {
                if (video == null) continue;
                PictureItem item = findVideoByUid(video.uid);
                // Uids already in the list are skipped, which also drops a second entry for the
                // same uid in one response.
                if (item != null) continue;
                item = newVideoFromVideo(video);
                addVideo(item);
                videoSubject.onNext(item);
            }
        }
    }

    private void handleVideoUpdate(MultTrainingVideoUpdateNotice notice) {
        // Reads the field when the notice is handled, so notices that arrive before
        // setActive(true) are lost, not queued.
        if (!active) return;
        // 多人视频更新通知：op为1或2时新增或更新，其余移除
        if (null != notice.videos) {
            for (MultTrainingVideoUpdate video : notice.videos) {
                if (null != video) {
                    PictureItem item = findVideoByUid(video.uid);
                    if (item == null) {
                        // An unknown uid is added only for op 1 or 2; any other op for it is
                        // ignored.
                        switch (video.op) {
                            case 1:
                            case 2:
                                item = newVideoFromUpdate(video);
                                addVideo(item);
                                videoSubject.onNext(item);
                                break;
                        }
                    } else {
                        switch (video.op) {
                            case 1:
                            case 2:
                                // Changes nick, avatar and videoUrl on the object already in the
                                // list, so anything already holding that item sees the new values
                                // too.
                                item = updateVideo(item, video);
                                videoSubject.onNext(item);
                                break;
                            default:
                                // Any op other than 1 or 2 removes the item from the list without
                                // emitting on videoSubject.
                                removeVideo(item);
                                break;
                        }
                    }
                }
            }
        }
    }

    public void release() {
        reset();

        // Completed subjects deliver nothing further, so observers see the end and a released
        // controller cannot notify them again.
        stateSubject.onComplete();
        gridSubject.onComplete();
        videoSubject.onComplete();
    }

    public void reset() {
        // Disposes the streams and empties the list but keeps grid positions; subscribe() can
        // start over afterwards.
        if (disposables != null) {
            disposables.dispose();
        }
        videos.clear();
    }

    public void setActive(boolean active) {
        // Deactivating always empties the list, even when the controller is already inactive.
        if (!active) {
            videos.clear();
        }
        // State is emitted only on an actual change, so repeated calls with the same value are
        // silent.
        if (this.active != active) {
            this.active = active;
            stateSubject.onNext(active);
        }
    }

    public void clearVideos() {
        videos.clear();
    }

    public Subject<Boolean> getStateSubject() {
        return stateSubject;
    }

    public Subject<Boolean> getGridSubject() {
        return gridSubject;
    }

    public PublishSubject<PictureItem> getVideoSubject() {
        return videoSubject;
    }

    private void addVideo(PictureItem video) {
        videos.add(video);
    }

    private void removeVideo(PictureItem video) {
        videos.remove(video);
    }

    /**
     * Returns the same object after copying the fields in place, or null when the uids differ.
     */
    private PictureItem updateVideo(PictureItem current, MultTrainingVideoUpdate update) {
        if (current.uid != update.uid) {
            current = null;
        } else {
            current.nick = update.nick;
            current.avatar = update.avatar;
            current.videoUrl = update.videoUrl;
        }
        return current;
    }

    /**
     * Linear search; each add path checks this first, so the list holds at most one item per uid.
     */
    private PictureItem findVideoByUid(long uid) {
        for (PictureItem item : videos) {
            if (item.uid == uid) {
                return item;
            }
        }
        return null;
    }

    private PictureItem newVideoFromUpdate(MultTrainingVideoUpdate update) {
        return new PictureItem(update);
    }

    private PictureItem newVideoFromVideo(MultTrainingVideo update) {
        return new PictureItem(update);
    }

    /**
     * 获取指定位置上的视频对象
     *
     * @param gridNum 格子位置
     * @return 不会为null
     */
    PictureItem getVideoForGrid(int gridNum) {
        // Looks up the uid assigned to the position, then scans the list for that uid's item.
        Long gridUid = gridUids.get(gridNum);

        if (gridUid != null) {
            long uid = gridUid;
            for (PictureItem video : videos) {
                if (video.uid == uid) {
                    return video;
                }
            }
        }
        // An empty position, or an assigned uid whose video has not arrived yet, gets a fresh
        // placeholder item, so callers never handle null.
        return new PictureItem();
    }

    /**
     * 获取指定位置上的用户ID
     *
     * @param gridNum 格子位置
     * @return 0表示该位置没有用户
     */
    long getUidForGrid(int gridNum) {
        // Positions never sent by a grid response or notice, or cleared by a later notice, give 0.
        Long gridUid = gridUids.get(gridNum);
        if (gridUid != null) {
            return gridUid;
        } else {
            return 0;
        }
    }
}
