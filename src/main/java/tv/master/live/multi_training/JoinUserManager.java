/*
 * Keeps the list of users taking part in a multi-training room and turns its changes into
 * observable streams for the UI. loadJoinUsers fetches the initial list from the server, then
 * subscribes to websocket join and leave notices for the room and, outside replay mode, to a 3
 * second timer. All of these subscriptions share one CompositeDisposable, which stop disposes.
 * Outside replay mode, an ItemWindow shows at most windowSize users from the shared list, reports
 * each slot change through changeSubject, and rotates through the list when it holds more users
 * than fit. countSubject replays the latest size to late subscribers.
 */
package tv.master.live.multi_training;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.javatuples.Triplet;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.GetMultTrainingJoinUserListReq;
import tv.master.jce.YaoGuo.GetMultTrainingJoinUserListRsp;
import tv.master.jce.YaoGuo.MultTrainingJoinUser;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;
import tv.master.jce.YaoGuo.MultTrainingRefreshGridReq;
import tv.master.websocket.WebSocketFacade;

public class JoinUserManager {

    /**
     * Shared with ItemWindow as its source list: the window reorders it while rotating, and the
     * notice handler adds and removes users in it. Being copy-on-write, it can be iterated while
     * it is being changed.
     */
    private final CopyOnWriteArrayList<JoinUser> joinUsers = new CopyOnWriteArrayList<>();
    /**
     * Replays only the most recent count, so a new subscriber to observeCount immediately gets the
     * current size.
     */
    private final Subject<Integer> countSubject = ReplaySubject.createWithSize(1);
    private final Subject<MultTrainingJoinUserUpdateNotice> updateSubject = PublishSubject.create();
    /**
     * Carries (added, index, user) for each window slot change, exactly as ItemWindow reports it
     * through onItemChanged.
     */
    private final Subject<Triplet<Boolean, Integer, JoinUser>> changeSubject = PublishSubject.create();

    /**
     * Guards start and stop, so repeated calls do nothing until the opposite call has run.
     */
    private boolean started = false;
    private CompositeDisposable disposables;
    private ItemWindow<JoinUser> window;

    private long roomId;
    private boolean replay;
    /**
     * Only stored here and returned by getWindowSize; the window itself is sized by the argument
     * passed to start.
     */
    private int windowSize;

    public JoinUserManager(long roomId, boolean replay) {
        this.roomId = roomId;
        this.replay = replay;
    }

    public JoinUserManager() {
        this(0, false);
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    public void setRoomId(long mRoomId) {
        this.roomId = mRoomId;
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public void init() {

    }

    /**
     * Reloads only when replay is true; outside replay mode, start performs the load instead.
     */
    public void refreshIfLive() {
        if (replay) {
            loadJoinUsers();
        }
    }

    public void pause() {
        stop();
    }

    /**
     * In replay mode this only marks the manager as started: no window is created and nothing is
     * loaded, so the data must come from refreshIfLive.
     */
    public void start(int windowSize) {
        if (!started) {
            started = true;

            if (!replay) {
                if (window == null) {
                    // The window is created on the first start and again after stop has nulled it.
                    // It reads from joinUsers and forwards each change to changeSubject.
                    window = new ItemWindow<>(windowSize, new ItemWindow.WindowSource<JoinUser>() {
                        @Override
                        public List<JoinUser> getItems() {
                            return joinUsers;
                        }

                        @Override
                        public void onItemChanged(boolean add, int index, JoinUser item) {
                            changeSubject.onNext(new Triplet<>(add, index, item));
                        }
                    });
                }

                loadJoinUsers();//从服务器加载初始数据
            }
        }
    }

    private void loadJoinUsers() {//根据房间id加载当前参与者的用户信息
        // Disposing the previous set first means a reload never leaves an older websocket
        // subscription or timer running alongside the new ones.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();

        disposables.add(ApiFactory.create(YaoGuoService.class)
                .getMultTrainingJoinUserList(new GetMultTrainingJoinUserListReq(LoginHelper.buildUserId(), roomId))
                .subscribeOn(Schedulers.io())
                .map(new Function<GetMultTrainingJoinUserListRsp, List<JoinUser>>() {

                    @Override
                    public List<JoinUser> apply(GetMultTrainingJoinUserListRsp joinUserListRsp) throws Exception {
                        List<JoinUser> users = new ArrayList<>();
                        // A null user list from the server yields an empty list instead of an
                        // error.
                        if (joinUserListRsp.joinUsers != null) {
                            for (MultTrainingJoinUser user : joinUserListRsp.joinUsers) {
                                users.add(new JoinUser(user.uid, user.avatar));
                            }
                        }
                        return users;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        Logger.info("doFinally");
                        //当参与者信息更新后通过websocket通知
                        disposables.add(WebSocketFacade.observeMessages(MultTrainingJoinUserUpdateNotice.class)
                                .filter(new Predicate<MultTrainingJoinUserUpdateNotice>() {
                                    @Override
                                    public boolean test(MultTrainingJoinUserUpdateNotice notice) throws Exception {
                                        // Notices for other rooms are ignored; roomId is read at
                                        // the moment each notice arrives.
                                        return notice.roomId == roomId;
                                    }
                                })
                                .map(new Function<MultTrainingJoinUserUpdateNotice, Pair<Boolean, JoinUser>>() {
                                    //转换为更新消息，op为1表示加入
                                    @Override
                                    public Pair<Boolean, JoinUser> apply(MultTrainingJoinUserUpdateNotice notice) throws Exception {
                                        // Every matching notice, join or leave, is forwarded
                                        // unchanged to observeUpdates subscribers before the list
                                        // is updated.
                                        updateSubject.onNext(notice);
                                        return new Pair<>(notice.op == 1, new JoinUser(notice.uid, notice.avatar));
                                    }
                                })
                                .subscribe(new Consumer<Pair<Boolean, JoinUser>>() {
                                    @Override
                                    public void accept(Pair<Boolean, JoinUser> pair) throws Exception {
                                        Logger.info(pair);

                                        // indexOf relies on JoinUser.equals, which compares uid
                                        // only. A repeated join for the same uid is therefore
                                        // ignored, and a leave removes the stored entry whatever
                                        // its avatar.
                                        int index = joinUsers.indexOf(pair.second);
                                        if (pair.first) {//参加者
                                            if (index == -1) {
                                                joinUsers.add(pair.second);

                                                // If the window has free slots, sync appends the
                                                // newcomer. If the window is full and users now
                                                // outnumber its capacity, sync performs one rotation
                                                // step instead.
                                                if (window != null) {
                                                    window.sync();
                                                }
                                            }
                                        } else {//退出者
                                            if (index != -1) {
                                                // The user leaves joinUsers before window.remove is
                                                // called, because window.remove expects the source
                                                // list to be already shorter.
                                                JoinUser removed = joinUsers.remove(index);
                                                if (window != null) {
                                                    window.remove(removed);
                                                }

                                            }
                                        }
                                        // The count is republished after every notice, even when
                                        // the list did not change.
                                        countSubject.onNext(joinUsers.size());
                                    }
                                }));

                        startPolling();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<JoinUser>>() {
                    @Override
                    public void accept(List<JoinUser> users) throws Exception {//保存接口返回的初始参与者
                        Logger.info(users.size());
                        // Replacing rather than merging makes a reload discard the previous
                        // contents.
                        joinUsers.clear();
                        joinUsers.addAll(users);
                        countSubject.onNext(joinUsers.size());

                        // In replay mode window is null, so only the list and the count are
                        // updated.
                        if (window != null) {
                            window.sync();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                }));
    }

    /**
     * 每3秒在参与者多于窗口容量时滚动窗口
     */
    private void startPolling() {
        if (!replay) {//仅直播查询动画效果滚动列表
            // The interval ticks on RxJava's computation scheduler. The filter skips ticks while
            // every user fits in the window, and each remaining tick moves the window one user
            // forward on the main thread.
            disposables.add(Observable.interval(3, TimeUnit.SECONDS)
                    .filter(new Predicate<Long>() {
                        @Override
                        public boolean test(Long tick) throws Exception {
                            return window != null && joinUsers.size() > window.getCapacity();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            window.sync();
                        }
                    }));
        }
    }

    public void stop() {
        if (started) {
            started = false;

            if (disposables != null) {//取消websocket、轮询、联通逻辑的订阅
                disposables.dispose();
            }
            // Clearing the list and publishing 0 lets observers reset. Dropping the window makes
            // the next start build a fresh one with the new size.
            joinUsers.clear();
            countSubject.onNext(0);
            window = null;
        }
    }

    /**
     * After release the three subjects are completed, so observers receive onComplete and later
     * counts, notices or slot changes are no longer delivered.
     */
    public void release() {
        pause();

        countSubject.onComplete();
        updateSubject.onComplete();
        changeSubject.onComplete();
    }

    /**
     * Returns the live list itself, not a copy; ItemWindow rotation reorders it.
     */
    public List<JoinUserManager.JoinUser> getJoinUsers() {
        return joinUsers;
    }

    public Observable<Integer> observeCount() {
        return countSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Exposes the subject itself, so callers can push or complete events as well as subscribe.
     */
    public Subject<Triplet<Boolean, Integer, JoinUser>> getChangeSubject() {
        return changeSubject;
    }

    public Observable<MultTrainingJoinUserUpdateNotice> observeUpdates() {
        return updateSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public void refreshGrid() {//请求刷新选手格子
        // Creates the set if no load has run yet, so that this request can still be disposed by a
        // later reload or stop.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(ApiFactory.create(YaoGuoService.class)
                .multTrainingRefreshGrid(new MultTrainingRefreshGridReq(LoginHelper.buildUserId(), roomId))
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<CommonRsp>() {
                    @Override
                    public void accept(CommonRsp commonRsp) throws Exception {
                        // 结果无需处理
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                }));
    }

    /**
     * window holds at most capacity items taken from source.getItems(). cursor is the source index
     * of the last item placed, and the rotation and removal steps use it to choose the next item.
     */
    public static class ItemWindow<T> {//T是JoinUser

        private WindowSource<T> source;

        private List<T> window;
        private int capacity;
        private volatile int head;
        private volatile int cursor;

        public ItemWindow(int windowSize, @NonNull WindowSource<T> source) {
            this.source = source;
            this.capacity = windowSize;

            window = new ArrayList<>();
        }

        public synchronized void sync() {//将级联的T剪取保存到window
            List<T> items = source.getItems();
            if (!items.isEmpty()) {
                // First fill: copy the first min(capacity, size) items. With capacity 3 and five
                // users A to E, the window becomes A,B,C, adds are reported at indexes 0 to 2, and
                // cursor ends at 2.
                if (window.isEmpty()) {
                    head = 0;//起始游标
                    int end = capacity > items.size() ? items.size() : capacity;//结尾游标
                    for (int i = 0; i < end; i++) {
                        T item = items.get(i);
                        window.add(item);
                        source.onItemChanged(true, i, item);
                        cursor = i;
                    }
                } else {
                    // Partly filled: continue after cursor. With capacity 4, a window of A,B
                    // (cursor 1) and five users, the items at 2 and 3 are added and cursor becomes
                    // 3.
                    if (window.size() < capacity) {
                        if (items.size() > window.size()) {
                            int end = capacity > items.size() ? items.size() : capacity;
                            for (int i = ++cursor; i < end; i++) {
                                T item = items.get(i);
                                window.add(item);
                                source.onItemChanged(true, i, item);
                                cursor = i;
                            }
                        }
                    } else {
                        // Full window: rotate, unless the source holds exactly capacity items.
                        if (window.size() != capacity || items.size() != capacity) {
                            // Rotation also reorders the source by moving its head to the end.
                            // With capacity 3, users A to E and window A,B,C, the source becomes
                            // B,C,D,E,A. The item at cursor 2 (D) is appended, so the window reads
                            // B,C,D, and the next call gives C,D,E. The removal is reported at
                            // index 0 and the addition at cursor.
                            T removedItem = window.remove(0);
                            T addedItem = items.remove(0);

                            source.onItemChanged(false, 0, removedItem);

                            items.add(removedItem);
                            addedItem = items.get(cursor);

                            window.add(addedItem);
                            source.onItemChanged(true, cursor, addedItem);
                        }
                    }
                }
            }

        }

        public List<T> getWindow() {
            return window;
        }

        public int getCapacity() {
            return capacity;
        }

        public synchronized void remove(T item) {
            //当有选手退出时，必须实时删除JoinUser对应的格子View
            List<T> origin = source.getItems();
            // Called after the item has already left the source list, so length is the number of
            // remaining users.
            int length = origin.size();
            int index = window.indexOf(item);
            if (index != -1) {
                window.remove(item);
                source.onItemChanged(false, index, item);

                // If the window now shows every remaining user, there is nothing to refill, and
                // cursor steps back without going below 0. Example: users A,B,C are all shown and
                // B leaves; the window becomes A,C and cursor goes from 2 to 1.
                if (window.size() == length) {
                    --cursor;
                    cursor = cursor < 0 ? 0 : cursor;
                } else {
                    // Refill from the source at cursor. Example: users A to E, window A,B,C, and B
                    // leaves; the source is A,C,D,E, and D at index 2 fills the window to A,C,D.
                    T add = origin.get(cursor);
                    window.add(add);
                    source.onItemChanged(true, cursor, add);
                }
            }
        }

        /**
         * Supplies the list the window reads and reorders, and receives every addition or removal
         * together with its index.
         */
        public interface WindowSource<T> {
            List<T> getItems();

            void onItemChanged(boolean add, int index, T item);
        }
    }


    /**
     * A user's identity is the uid alone; equals and hashCode ignore the avatar, which is only
     * carried for display.
     */
    public static class JoinUser {

        private String avatarUrl;
        private long uid;


        JoinUser(long uid, String avatarUrl) {
            this.avatarUrl = avatarUrl;
            this.uid = uid;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }


        public long getUid() {
            return uid;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof JoinUser) {
                JoinUser that = (JoinUser) o;
                result = this.uid == that.uid;
            }

            return result;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit uid into an int the same way Long.hashCode does, which keeps it
            // consistent with equals.
            return (int) (uid ^ (uid >>> 32));
        }

        @Override
        public String toString() {
            return "JoinUser{" +
                    "mAvatarUrl='" + avatarUrl + '\'' +
                    ", mUid=" + uid +
                    '}';
        }
    }
}
