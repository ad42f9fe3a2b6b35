/*
 * Ties the websocket tube connection to login state and keeps it alive with periodic heartbeats.
 * Once started, login changes connect or disconnect the socket, and connection changes start or
 * stop a heartbeat sent every 10 seconds. Each heartbeat response cancels a watchdog timer. If the
 * watchdog armed by a heartbeat is not cancelled within 30 seconds, the module disconnects and
 * reconnects. The heartbeat request and its interval subscription are static and shared by all
 * instances, while the watchdog timer belongs to the instance.
 */
package tv.master.global.module;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.module.ArkModule;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.global.TubeIdHelper;
import tv.master.user.LoginModule;
import tv.master.websocket.WebSocketFacade;
import tv.master.websocket.jce.THeartBeatReq;
import tv.master.websocket.jce.THeartBeatRsp;
import tv.master.websocket.jce.TubeId;

public class TubeModule extends ArkModule {

    /**
     * Heartbeat period in milliseconds; the reconnect watchdog waits three times this, 30000 ms.
     */
    private static final long DURATION_HEARTBEAT = 10000L;

    private static final THeartBeatReq sTHeartBeatReq = new THeartBeatReq();
    private static Disposable sHeartBeatDisposable;
    /**
     * Watchdog armed after a heartbeat is sent; null or disposed means no watchdog is pending.
     */
    private Disposable timer;

    @Override
    public void onStart() {
        super.onStart();

        ArkModuleLocator.getModule(LoginModule.class).loginStatusSubject()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            connectTube();
                        } else {
                            disconnectTube();
                        }
                    }
                });

        WebSocketFacade.observeConnectionState().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean connect) throws Exception {
                if (connect) {
                    startSendHeartBeat(TubeIdHelper.getTubeId());
                } else {
                    stopSendHeartBeat();
                }
            }
        });

        // A response, handled on the main thread, disarms the watchdog, so only a gap with no
        // response at all triggers a reconnect.
        WebSocketFacade.observeMessages(THeartBeatRsp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<THeartBeatRsp>() {
                    @Override
                    public void accept(THeartBeatRsp tHeartBeatRsp) throws Exception {
                        Logger.debug("THeartBeatRsp success: %d", tHeartBeatRsp.getIResCode());
                        if (timer != null) {
                            timer.dispose();
                            timer = null;
                        }
                    }
                });
    }

    private void connectTube() {
        Logger.info("connectTube");
        WebSocketFacade.connect(TubeIdHelper.getTubeId());
    }

    private void disconnectTube() {
        Logger.info("disconnectTube");
        WebSocketFacade.disconnect();
    }


    private void startSendHeartBeat(TubeId tubeId) {
        // Stops any earlier interval first so repeated connect notifications don't leave two
        // heartbeat streams running.
        stopSendHeartBeat();
        sTHeartBeatReq.setTId(tubeId);
        // Observable.interval emits its first item after one full period, so the first heartbeat
        // goes out 10 seconds after connecting.
        sHeartBeatDisposable = Observable.interval(DURATION_HEARTBEAT, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        WebSocketFacade.sendStruct(sTHeartBeatReq);

                        // reconnect if no heartbeat response arrives in time
                        if (timer == null || timer.isDisposed()) {
                            // A new watchdog is armed only when none is pending, so the 30 second
                            // window counts from the first unanswered heartbeat rather than being
                            // pushed back on each send.
                            timer = Observable.timer(3 * DURATION_HEARTBEAT, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            disconnectTube();
                                            connectTube();
                                        }

                                    });
                        }

                    }
                });
    }

    private void stopSendHeartBeat() {
        if (sHeartBeatDisposable != null) {
            sHeartBeatDisposable.dispose();
            sHeartBeatDisposable = null;
        }
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }
}
