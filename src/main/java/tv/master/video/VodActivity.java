/*
 * Reacts to network type changes while the activity is started. Two subscriptions each combine the
 * active flag with the network type from NetworkStateMonitor, with repeated types filtered out.
 * The first calls getHostPort when the flag is true or the network is Wi-Fi. The second also waits
 * for a non-empty polled line list; when the flag is false, it resumes playback on Wi-Fi or pauses
 * it on mobile data. Both subscriptions end at STOP and are rebuilt in onStart.
 */
package tv.master.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.List;

import org.javatuples.Triplet;

import tv.master.network.ConnectivityType;
import tv.master.network.ConnectivityType.Type;
import tv.master.network.NetworkStateMonitor;
import tv.master.video.model.LineModel;

/**
 * @class 点播视频播放
 */

public abstract class VodActivity extends VideoActivity {

    private Type currentNetworkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onStart() {
        super.onStart();
        //监听网络切换事件
        Observable.combineLatest(observeActive(),
                NetworkStateMonitor.getInstance().getNetworkTypeSubject().distinctUntilChanged(),
                new BiFunction<Boolean, ConnectivityType.Type, Pair<Boolean, ConnectivityType.Type>>() {
                    @Override
                    public Pair<Boolean, ConnectivityType.Type> apply(Boolean aBoolean, Type type) throws Exception {
                        return new Pair<>(aBoolean, type);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Pair<Boolean, ConnectivityType.Type>>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Consumer<Pair<Boolean, ConnectivityType.Type>>() {
                    @Override
                    public void accept(Pair<Boolean, ConnectivityType.Type> value) throws Exception {
                        Boolean ignoreAlert = value.first;
                        Type networkType = value.second;
                        // Example: flag true on mobile data calls getHostPort; flag false on Wi-Fi
                        // calls getHostPort; flag false on mobile data does nothing here.
                        if (ignoreAlert || networkType == Type.WIFI) {
                            getHostPort();
                        }
                    }
                });

        //监听网络切换事件
        Observable.combineLatest(observeActive(),
                pollPosition(),
                NetworkStateMonitor.getInstance().getNetworkTypeSubject().distinctUntilChanged(),
                new Function3<Boolean, List<LineModel>, Type, Triplet<Boolean, List<LineModel>, Type>>() {
                    @Override
                    public Triplet<Boolean, List<LineModel>, Type> apply(Boolean aBoolean, List<LineModel>
                            lineModels, Type type) throws Exception {
                        return Triplet.with(aBoolean, lineModels, type);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Triplet<Boolean, List<LineModel>, Type>>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Consumer<Triplet<Boolean, List<LineModel>, Type>>() {
                    @Override
                    public void accept(Triplet<Boolean, List<LineModel>, Type> value) throws Exception {
                        // Emissions with an empty list are skipped. Once a non-empty list arrives,
                        // combineLatest emits it together with the latest flag and network type.
                        if (value.getValue1().isEmpty()) {
                            return;
                        }
                        Boolean ignoreAlert = value.getValue0();
                        Type networkType = value.getValue2();
                        if (!ignoreAlert) {
                            // On Wi-Fi, a paused view resumes and an idle one triggers
                            // onShareClick; types other than WIFI and MOBILE leave playback
                            // untouched.
                            if (networkType == Type.WIFI) {
                                getHostPort();
                                if (videoView.isPaused()) {
                                    videoView.resume();
                                } else if (!videoView.isPlaying()) {
                                    onShareClick();
                                }
                            } else if (networkType == Type.MOBILE) {
                                // On mobile data the view is paused and then findBindAddress is
                                // called; with the flag true, the same switch does nothing here.
                                videoView.pause();
                                findBindAddress();
                            }
                        }
                    }
                });
    }
}
