/*
 * Process-wide singleton that caches the logged-in user's presenter profile and publishes it
 * through RxJava BehaviorSubjects, so late subscribers get the latest value. After register(), the
 * login-change handler clears all cached state and cancels in-flight requests; when a user is
 * logged in, it fetches the presenter info and the cover list and queries the wallet. Responses
 * arrive on the main thread and flow through onInfoLoaded and onCoversLoaded into the setters. The
 * setters update the cached response and emit on the matching subject.
 */
package tv.master.user;

import com.duowan.ark.EventBus;
import com.duowan.ark.property.Property2;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.Subscribe;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import tv.master.api.RxUtil;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.LoginInfo;
import tv.master.jce.YaoGuo.GetPresenterCoverListReq;
import tv.master.jce.YaoGuo.GetPresenterCoverListRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.UserId;
import tv.master.main.mine.pay.PayApi;

public class PresenterManager {
    private static PresenterManager instance;
    private java.util.List<String> covers;
    private String detail;
    private String nick;
    private String avatar;
    private Disposable infoDisposable;
    private Disposable coverDisposable;
    private Disposable payDisposable;
    /**
     * Replaced with a new wrapper on every load, failure or login change; a wrapper holding null
     * means no info is cached.
     */
    private Property2<GetPresenterInfoRsp> infoData = new Property2<>(null);
    /**
     * A BehaviorSubject replays the last value it emitted to each new subscriber, so screens
     * opened later still receive the current state.
     */
    private BehaviorSubject<Property2<GetPresenterInfoRsp>> infoSubject = BehaviorSubject.create();
    private BehaviorSubject<java.util.List<String>> coversSubject = BehaviorSubject.create();
    private BehaviorSubject<String> detailSubject = BehaviorSubject.create();
    private BehaviorSubject<String> nickSubject = BehaviorSubject.create();
    private BehaviorSubject<String> avatarSubject = BehaviorSubject.create();

    /**
     * Creates the instance on the first call; the second null check inside the class lock stops
     * two racing threads from each creating one.
     */
    public static PresenterManager getInstance() {
        if (instance == null) {
            synchronized (PresenterManager.class) {
                if (instance == null) {
                    instance = new PresenterManager();
                }
            }
        }
        return instance;
    }

    public void register() {
        // Until this is called onLoginChanged never runs, so nothing is fetched or cleared when
        // the login changes.
        EventBus.register(this);
    }

    /**
     * Returns false when there is no response or no base info, so callers need no null checks.
     */
    public boolean hasValidPresenterStatus() {
        boolean result = false;
        if (infoData.getValue() == null || infoData.getValue().getTPresenterBaseInfo() == null) {
            return false;
        }
        int status = infoData.getValue().getTPresenterBaseInfo().getIStatus();
        // Only statuses 1, 4 and 5 count as valid; for example, status 4 gives true and status 2
        // gives false.
        result = status == 1 || status == 4 || status == 5;
        return result;
    }

    public GetPresenterInfoRsp getInfoData() {
        return infoData.getValue();
    }

    public PresenterBaseInfo getPresenterBaseInfo() {
        return infoData.getValue() != null ? infoData.getValue().getTPresenterBaseInfo() : null;
    }

    public boolean hasFirstPermission() {
        PresenterBaseInfo baseinfo=getPresenterBaseInfo();
        // Tests bit 0 of iPermission: a value of 3 grants both permissions, while a value of 2
        // grants only the second.
        return baseinfo!=null&&(baseinfo.iPermission&1)!=0;
    }

    public boolean hasSecondPermission() {
        PresenterBaseInfo baseinfo=getPresenterBaseInfo();
        return baseinfo!=null&&(baseinfo.iPermission&2)!=0;
    }

    public BehaviorSubject<Property2<GetPresenterInfoRsp>> getInfoSubject() {
        return infoSubject;
    }

    /**
     * Disposes the previous request first, so a slower earlier response cannot overwrite a newer
     * one. The request passes the user id both as a UserId and as its lUid.
     */
    public void requestPresenterInfo() {
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        UserId id = LoginHelper.buildUserId();
        infoDisposable = ApiFactory.create(YaoGuoService.class)
                .getPresenterInfo(new GetPresenterInfoReq(id, id.getLUid()))
                .compose(RxUtil.<GetPresenterInfoRsp>observable_io2main())
                .subscribe(new Consumer<GetPresenterInfoRsp>() {
                    @Override
                    public void accept(GetPresenterInfoRsp getPresenterInfoRsp) throws Exception {
                        onInfoLoaded(getPresenterInfoRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onInfoFailed(throwable);
                    }
                });
    }

    /**
     * The new wrapper is emitted before the setters run, so they write the fetched values back
     * into this same response. The base info must be non-null here, because its getters are called
     * directly.
     */
    private void onInfoLoaded(GetPresenterInfoRsp rsp) {
        infoData = new Property2<>(rsp);
        infoSubject.onNext(infoData);
        setAvatar(rsp.getTPresenterBaseInfo().getSAvatar());
        setNick(rsp.getTPresenterBaseInfo().getSNick());
        setDetail(rsp.getTPresenterBaseInfo().getSDetail());
    }

    /**
     * A failure publishes an empty wrapper but leaves the nick, avatar and detail subjects at
     * their last values.
     */
    private void onInfoFailed(Throwable throwable) {
        infoData = new Property2<>(null);
        infoSubject.onNext(infoData);
    }

    @Subscribe(tags = "loginInfo", executorId = 1)
    public void onLoginChanged(ValueChange<LoginInfo> info) {
        // Cleared first, so hasValidPresenterStatus and the getters report no info until a new
        // fetch completes.
        infoData = new Property2<>(null);
        infoSubject.onNext(infoData);
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        if (coverDisposable != null) {
            coverDisposable.dispose();
        }
        if (payDisposable != null) {
            payDisposable.dispose();
        }
        // Pushes empty values so subscribers clear their displays; infoData is already empty, so
        // the setters only emit.
        setCovers(new ArrayList<String>());
        setNick("");
        setDetail("");
        setAvatar("");
        // A null newValue means logged out, so nothing is fetched and the cleared values stay.
        if (info.newValue != null) {
            requestCovers();
            // Kept so that the next login change can dispose of the wallet query.
            payDisposable=PayApi.queryWallet();
        }
    }

    public BehaviorSubject<java.util.List<String>> getCoversSubject() {
        return coversSubject;
    }

    public BehaviorSubject<String> getNickSubject() {
        return nickSubject;
    }

    public BehaviorSubject<String> getDetailSubject() {
        return detailSubject;
    }

    public BehaviorSubject<String> getAvatarSubject() {
        return avatarSubject;
    }

    /**
     * Also starts the presenter info request, so one call refreshes both the info and the covers.
     * Only onLoginChanged calls this, after it disposes of the previous cover request.
     */
    private void requestCovers() {
        requestPresenterInfo();
        UserId id = LoginHelper.buildUserId();
        coverDisposable = ApiFactory.create(YaoGuoService.class)
                .getPresenterCoverList(new GetPresenterCoverListReq(id, id.getLUid()))
                .compose(RxUtil.<GetPresenterCoverListRsp>observable_io2main())
                .subscribe(new Consumer<GetPresenterCoverListRsp>() {
                    @Override
                    public void accept(GetPresenterCoverListRsp getPresenterCoverListRsp) throws Exception {
                        onCoversLoaded(getPresenterCoverListRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCoversFailed(throwable);
                    }
                });
    }

    private void onCoversLoaded(GetPresenterCoverListRsp rsp) throws Exception {
        setCovers(rsp.covers);
    }

    /**
     * Only logs the error; the covers keep their last value, which is an empty list after a login
     * change.
     */
    private void onCoversFailed(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * A null list is ignored and nothing is emitted.
     */
    public void setCovers(java.util.List<String> urls) {
        if (urls != null) {
            this.covers = urls;
            coversSubject.onNext(covers);
        }
    }

    /**
     * Also writes the value into the cached response, so getInfoData reflects the edit; it emits
     * even when no info is cached.
     */
    public void setNick(String nick) {
        this.nick = nick;
        if (infoData.getValue() != null && infoData.getValue().getTPresenterBaseInfo() != null) {
            infoData.getValue().getTPresenterBaseInfo().setSNick(this.nick);
        }
        nickSubject.onNext(this.nick);
    }

    public void setDetail(String detail) {
        this.detail = detail;
        if (infoData.getValue() != null && infoData.getValue().getTPresenterBaseInfo() != null) {
            infoData.getValue().getTPresenterBaseInfo().setSDetail(this.detail);
        }
        detailSubject.onNext(this.detail);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        if (infoData.getValue() != null && infoData.getValue().getTPresenterBaseInfo() != null) {
            infoData.getValue().getTPresenterBaseInfo().setSAvatar(this.avatar);
        }
        avatarSubject.onNext(this.avatar);
    }
}
