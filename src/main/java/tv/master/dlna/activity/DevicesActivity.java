/*
 * Base activity that finds UPnP media renderers through the Cling Android service and plays media
 * on one selected renderer. onCreate binds the service, and the service connection adds a registry
 * listener that adds or removes RendererDevice entries on the UI thread. selectDevice opens an
 * RxDMCControl and starts two self-rescheduling polls: one for transport state every 2 seconds,
 * which feeds setState, and one for position every 500 ms, which updates trackDuration and
 * trackPosition. State changes go through a BehaviorSubject. Local files are prepared on an io
 * thread into an HttpServer and a ContentTree node; playLocal then waits on that replayed result
 * before sending the content id. Subclasses react through the empty hook methods.
 */
package tv.master.dlna.activity;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.logging.core.Logger;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;

import tv.master.common.base.BaseActivity;
import tv.master.dlna.server.ContentTree;
import tv.master.dlna.server.HttpServer;
import tv.master.dlna.server.MediaNode;
import tv.master.dlna.dmc.RxDMCControl;
import tv.master.dlna.model.RendererDevice;

/*
*   1   使用Rxjava 管理生命周期
*   2   支持断开 dlna 连接 ,会有不同的状态
* */
public abstract class DevicesActivity extends BaseActivity {

    /**
     * The connection constants and the playback constants share one int range: 0 and 1 appear in
     * both groups, so STATE_IDLE and STATE_DISCONNECTED have the same value in state and
     * stateSubject.
     */
    public static final int STATE_DISCONNECTED = 0;

    public static final int STATE_CONNECTED = 1;


    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_TRANSITIONING = 5;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_ERROR = 7;
    private static final String TAG = "DevicesActivity";
    /**
     * Used both for the HttpServer port and in the URLs built by getHostPort, so the two always
     * agree.
     */
    private static final int HTTP_PORT = 8192;
    /**
     * Maps a local file path to the content-tree id of its item. The map is static, and
     * prepareLocalMediaImpl clears it before adding, so it holds at most the most recently prepared
     * path.
     */
    private static HashMap<String, String> mediaIdMap = new HashMap<>();
    /**
     * Null until prepareLocalMedia runs; playLocal subscribes to it and therefore needs
     * prepareLocalMedia to have been called first.
     */
    private Observable<String> mediaSource;
    private InetAddress bindAddress;
    /**
     * Each of the three poll handles holds one pending timer chain. The poll and cancel methods
     * dispose it, so at most one chain of each kind is live.
     */
    Disposable positionDisposable;
    Disposable pollDisposable;
    Disposable transportDisposable;
    protected HttpServer httpServer;
    /**
     * Mirrors the last value given to setState and is written under the same lock as stateSubject.
     */
    private int state;
    private AndroidUpnpService upnpService;
    private DeviceRegistryListener registryListener;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Changed only inside runOnUiThread blocks. getDevices hands out this live list rather than a
     * copy.
     */
    private ArrayList<RendererDevice> devices = new ArrayList<>();
    private RxDMCControl dmcControl = null;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger.info((Object) "onServiceConnect start");
            // Clears entries from any earlier binding so the list is rebuilt from this service's
            // registry.
            devices.clear();
            upnpService = (AndroidUpnpService) service;
            Log.v(TAG, "Connected to UPnP Service");

            // Getting ready for future device advertisements
            upnpService.getRegistry().addListener(registryListener);


            // Refresh device list
            upnpService.getControlPoint().search(1);

            Logger.info((Object) "onServiceConnect end");
        }

        public void onServiceDisconnected(ComponentName className) {
            // Later calls that check upnpService for null, such as refreshDevices and onDestroy,
            // then skip the service.
            upnpService = null;
        }
    };
    /**
     * Starts at 0, which equals STATE_DISCONNECTED. Being a BehaviorSubject, it gives each new
     * subscriber the latest state at once.
     */
    private io.reactivex.subjects.BehaviorSubject<Integer> stateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(0);

    /**
     * Both stay -1 until the first successful position poll. The duration comes from
     * getTrackDurationSeconds, and pollPosition's own comments cover the units.
     */
    protected long trackDuration = -1;
    protected long trackPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before binding, so the listener exists when onServiceConnected adds it to the
        // registry.
        registryListener = new DeviceRegistryListener();
        Intent intent = new Intent(this, AndroidUpnpServiceImpl.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public RendererDevice getCurrentDevice() {
        return dmcControl == null ? null : dmcControl.getDevice();
    }

    /**
     * The current device is disconnected first, so only one control session and one pair of polls
     * exist. The new disposable container must exist before pollTransportState and the playback
     * calls add to it.
     */
    public final void selectDevice(final RendererDevice device) {
        disconnectDevice();
        dmcControl = new RxDMCControl(this, 3, device, upnpService, null, null);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        setState(STATE_CONNECTED);
        pollTransportState();
        pollPosition();
        onDeviceSelected(device);
    }

    public final void disconnectDevice() {
        if (dmcControl != null) {

            // The stop request is subscribed outside compositeDisposable because that container is
            // disposed a few lines below. Adding it there would cancel the request before the
            // renderer answered.
            dmcControl
                    .stop()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Action() {

                        @Override
                        public void run() throws Exception {
                            Logger.info((Object) "disconnectDevice stop succeed");
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error("disconnectDevice stop failed %s", throwable.getMessage());
                        }
                    });
            cancelTransportPoll();
            cancelPositionPoll();
            dmcControl = null;
            // Cancels every pending play, pause, resume and stop callback from this session, so
            // none of them can change state after the disconnect.
            compositeDisposable.dispose();
            setState(STATE_DISCONNECTED);
            // The hook is skipped when the activity is finishing, for example when onDestroy calls
            // this on exit.
            if (!isFinishing()) {
                onDisconnected();
            }
        }
    }

    public int getState() {
        return this.state;
    }

    public io.reactivex.subjects.BehaviorSubject<Integer> getStateSubject() {
        return stateSubject;
    }

    /**
     * Emits true for any state other than 0. distinctUntilChanged drops repeats, so going from
     * PLAYING to PAUSED emits nothing, while going to DISCONNECTED emits false.
     */
    public Observable<Boolean> observeActive() {
        return stateSubject
                .map(new io.reactivex.functions.Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer sessionState) throws Exception {
                        return sessionState != STATE_DISCONNECTED;
                    }
                })
                .distinctUntilChanged();
    }

    private void setState(int state) {
        // Holding the lock keeps the field and the subject updated together. The subject receives
        // a value only when it differs from its current one, so setting PLAYING twice emits once.
        synchronized (this) {
            this.state = state;
            if (stateSubject.getValue() != state) {
                stateSubject.onNext(state);
            }
        }
    }

    protected void markPlaying() {
        setState(STATE_PLAYING);
    }

    public void playUrl(String url) {
        url = url.replace("https://", "http://");
        if (dmcControl != null) {
            // Adding the subscription to the session container lets disconnectDevice cancel a
            // pending result.
            compositeDisposable.add(
                    dmcControl.setUriAndPlay(url, false)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Action() {

                                @Override
                                public void run() throws Exception {
                                    markPlaying();
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    Toast.makeText(DevicesActivity.this, "投屏失败 " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Besides the toast, the error message is copied to the
                                    // clipboard.
                                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                                    clipboardManager.setText(throwable.getMessage());
                                }
                            })
            );


        }
    }

    /**
     * Each result, success or failure, calls pollTransportState again. That call disposes the
     * previous subscription, so only one transport-state chain exists and an error does not end
     * polling.
     */
    private void pollTransportState() {
        if (transportDisposable != null) {
            transportDisposable.dispose();
        }
        // Maybe.timer fires once after 2 seconds. dmcControl is read only when the timer fires, so
        // the chain relies on cancelTransportPoll running before dmcControl is set to null, as
        // disconnectDevice does.
        transportDisposable = Maybe.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMapSingle(new io.reactivex.functions.Function<Long, SingleSource<TransportInfo>>() {
                    @Override
                    public SingleSource<TransportInfo> apply(Long aLong) throws Exception {
                        return dmcControl.getTransportInfo();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.BiConsumer<TransportInfo, Throwable>() {
                    @Override
                    public void accept(TransportInfo transportInfo, Throwable throwable) throws Exception {
                        if (throwable == null) {
                            Logger.info("getTransportInfo return %s %s", transportInfo.getCurrentTransportState().toString(), transportInfo.getCurrentTransportStatus().toString());
                            // Only STOPPED, PAUSED_PLAYBACK and PLAYING change the state.
                            // NO_MEDIA_PRESENT and every other transport state leave the last
                            // state in place.
                            if (transportInfo.getCurrentTransportState() == TransportState.STOPPED) {
                                setState(STATE_STOPPED);
                            } else if (transportInfo.getCurrentTransportState() == TransportState.PAUSED_PLAYBACK) {
                                setState(STATE_PAUSED);
                            } else if (transportInfo.getCurrentTransportState() == TransportState.PLAYING) {
                                setState(STATE_PLAYING);
                            } else if (transportInfo.getCurrentTransportState() == TransportState.NO_MEDIA_PRESENT) {
                            }
                        } else {
                            Logger.error("getTransportInfo failed %s", throwable.getMessage());
                        }

                        // Runs after both success and failure, so a renderer error only delays the
                        // next query by 2 seconds.
                        pollTransportState();
                    }
                });
    }

    private void cancelTransportPoll() {
        if (transportDisposable != null) {
            transportDisposable.dispose();
        }
    }

    /**
     * Reschedules itself the same way as pollTransportState until cancelPositionPoll or
     * disconnectDevice runs.
     */
    private void pollPosition() {
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }

        // Same scheme as the transport poll, but with a 500 ms delay, so position updates arrive
        // about four times as often.
        positionDisposable = Maybe.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMapSingle(new io.reactivex.functions.Function<Long, SingleSource<PositionInfo>>() {
                    @Override
                    public SingleSource<PositionInfo> apply(Long aLong) throws Exception {
                        return dmcControl.getPositionInfo();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.BiConsumer<PositionInfo, Throwable>() {
                    @Override
                    public void accept(PositionInfo positionInfo, Throwable throwable) throws Exception {
                        if (throwable == null) {
                            try {
                                trackDuration = positionInfo.getTrackDurationSeconds();//秒
                                // ModelUtil.fromTimeString parses an H:MM:SS string into seconds,
                                // so "0:01:30" gives 90. If parsing throws, the values already
                                // held stay, and the log line that follows still runs.
                                trackPosition = ModelUtil.fromTimeString(positionInfo.getRelTime());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Logger.info("getPositionInfo duration %d position %d", trackDuration, trackPosition);
                        } else {
                            Logger.error("getPositionInfo failed %s", throwable.getMessage());
                        }
                        pollPosition();
                    }
                });

    }

    private void cancelPositionPoll() {
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }
    }

    public void playLocal(final String path) {
        Logger.info("playLocal %s", path);
        // mediaSource replays its single value, so this works whether or not preparation has
        // finished. The path argument is used rather than the emitted value; if preparation
        // failed, only the error is printed.
        mediaSource
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        startLocalPlayback(path);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private void startLocalPlayback(String path) {

        Logger.info((Object) "playLocalImpl");


        // Playback goes ahead only for the path most recently prepared as a file. For any other
        // path the map has no entry, and the method returns quietly.
        if (mediaIdMap == null || mediaIdMap.isEmpty()) {
            return;
        }
        String mediaId = mediaIdMap.get(path);
        if (mediaId == null || mediaId.isEmpty()) {
            return;
        }
        Log.d("mydebug", "playNew....");

        if (dmcControl != null) {

            compositeDisposable.add(
                    dmcControl.setUriAndPlay(mediaId, true)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Action() {
                                @Override
                                public void run() throws Exception {
                                    markPlaying();
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            })
            );

        }
    }

    public void pause() {
        if (dmcControl != null) {
            compositeDisposable.add(
                    dmcControl.pause()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Action() {

                                @Override
                                public void run() throws Exception {
                                    // The state is set to PAUSED as soon as the command succeeds.
                                    // The next transport poll then reports what the renderer says.
                                    setState(DevicesActivity.STATE_PAUSED);                            }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            })
            );
        }
    }

    public void resume() {
        if (dmcControl != null) {
            compositeDisposable.add(
                    dmcControl.play()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Action() {

                                @Override
                                public void run() throws Exception {
                                    setState(DevicesActivity.STATE_PLAYING);
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            })
            );


        }
    }

    protected void seekTo(long position) {
        if (dmcControl != null) {
            // The long is cast to int, so values beyond the int range wrap around. Without a
            // selected device the call does nothing.
            dmcControl.seek((int) position);
        }
    }

    public void stopRemotePlayback() {
        if (dmcControl != null) {
            compositeDisposable.add(
                    dmcControl.stop()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Action() {

                                @Override
                                public void run() throws Exception {
                                    //成功
                                    if (stateSubject.getValue() != STATE_DISCONNECTED) {
                                        setState(STATE_STOPPED);
                                    }
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            })
            );

        }
    }

    public List<RendererDevice> getDevices() {
        return devices;
    }


    //Device Discovery
    public class DeviceRegistryListener extends DefaultRegistryListener {

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            Log.e("DeviceListRegistryListener", "remoteDeviceAdded:" + device.toString() + device.getType().getType());

            // Accepts only standard UPnP renderer types, such as
            // urn:schemas-upnp-org:device:MediaRenderer:1. Other devices are ignored.
            if (device.getType().getNamespace().equals("schemas-upnp-org")) {
                if (device.getType().getType().equals("MediaRenderer")) {

                    // The extras hold the friendly name, the device display string and "(REMOTE) "
                    // followed by the type display string.
                    final RendererDevice rendererDevice = new RendererDevice(device,
                            device.getDetails().getFriendlyName(),
                            device.getDisplayString(),
                            "(REMOTE) " + device.getType().getDisplayString());

                    Log.d("DeviceListRegistryListener", "getFriendlyName:" + device.getDetails().getFriendlyName());
                    Log.d("DeviceListRegistryListener", "getDisplayString:" + device.getType().getDisplayString());
                    addDevice(rendererDevice);
                }
            }
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {

            if (device.getType().getNamespace().equals("schemas-upnp-org")) {
                if (device.getType().getType().equals("MediaRenderer")) {

                    // A new wrapper is built only to match by UDN, since RendererDevice equality
                    // uses only the UDN, so it finds the entry that remoteDeviceAdded stored.
                    final RendererDevice rendererDevice = new RendererDevice(device, device.getDetails().getFriendlyName(),
                            device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString());
                    removeDevice(rendererDevice);
                }
            }
        }

        public void addDevice(final RendererDevice rendererDevice) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // contains compares by UDN, so a device announced twice is listed once and
                    // does not notify twice.
                    if (!devices.contains(rendererDevice)) {
                        devices.add(rendererDevice);
                        onDevicesChanged();
                    }
                }
            });
        }

        public void removeDevice(final RendererDevice rendererDevice) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // onDevicesChanged is called even when no matching entry was found to remove.
                    devices.remove(rendererDevice);
                    onDevicesChanged();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The device is disconnected first, while the control still has the bound service, and
        // only then are the server stopped and the service unbound.
        disconnectDevice();
        if (httpServer != null) {
            httpServer.stop();
            httpServer = null;
        }

        if (upnpService != null) {
            upnpService.getRegistry().removeListener(registryListener);
        }
        // Always unbinds, matching the unconditional bind in onCreate.
        unbindService(serviceConnection);
    }


    public void refreshDevices() {
        if (upnpService != null) {
            // The same search as on connect, but with a 2-second MX wait.
            upnpService.getControlPoint().search(2);
        }
    }

    protected void onDevicesChanged() {
    }

    protected void prepareLocalMedia(String path) {
        Logger.debug("prepareLocalMedia %s", path);
        // replay(1) followed by connect starts the work on the io thread at once and keeps the
        // result for later subscribers such as playLocal. Each call replaces mediaSource, but an
        // earlier chain keeps running.
        io.reactivex.observables.ConnectableObservable shared = Observable.just(path)
                .map(new io.reactivex.functions.Function<String, String>() {
                    @Override
                    public String apply(String mediaPath) throws Exception {
                        prepareLocalMediaImpl(mediaPath);
                        return mediaPath;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .replay(1);
        shared.connect();

        mediaSource = shared;
    }


    private void prepareLocalMediaImpl(String path) {
        Logger.debug("prepareLocalMediaImpl %s", path);
        // The server is created on the first preparation and reused after that, so bindAddress is
        // also set only once.
        if (httpServer == null) {
            long bindStart = System.currentTimeMillis();
            bindAddress = findBindAddress();
            long bindFinish = System.currentTimeMillis();
            Logger.info("getAddressToBind %s cost %dms, ", bindAddress.getHostAddress(), bindFinish - bindStart);


            long start = System.currentTimeMillis();
            try {
                httpServer = new HttpServer(HTTP_PORT, bindAddress);
            } catch (IOException e) {
                e.printStackTrace();
                // Returning here skips the map clear below, so the map keeps whatever the previous
                // preparation put in it.
                return;
            }
            long finish = System.currentTimeMillis();
            Logger.info("bindHttpServer cost %dms", finish - start);
        }

        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        // The last path segment is the file name: "/sdcard/a.mp4" gives "a.mp4", and later the id
        // "video-item-a.mp4".
        String mediaId = uri.getLastPathSegment();

        // Clearing first means only the newest path can be resolved. A path that is not a regular
        // file leaves the map empty.
        mediaIdMap.clear();
        // HTTP streaming
        long start = System.currentTimeMillis();

        if (file.isFile()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(file.getAbsolutePath());
            String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String hight = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String resolution = hight + "x" + width;
            String name = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String imemeType = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            // If the duration metadata is absent, Long.valueOf throws. The error ends the map
            // step, and playLocal's error consumer receives it.
            long duration = Long.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            long Size = file.length();// 文件的大小

            String id = "video-item-" + mediaId;


            Res desc = new Res(new MimeType(
                    imemeType.substring(0, imemeType.indexOf('/')), imemeType
                    .substring(imemeType.indexOf('/') + 1)), Long.valueOf(Size),
                    "http://" + getHostPort() + "/" + id);


            // Milliseconds become H:M:S with no zero padding: 3725000 ms gives 1, then 125000 /
            // 60000 = 2, then 5000 / 1000 = 5, so "1:2:5".
            desc.setDuration((duration / 3600000) + ":" + (duration % 3600000)
                    / 60000 + ":" + (duration % 60000) / 1000);
            desc.setResolution(resolution);

            VideoItem item = new VideoItem(id, "0", name, "unknow", desc);
            mediaIdMap.put(path, id);
            // The node is stored under the same id as the URL's last segment and as the mediaIdMap
            // value, and it keeps the local path.
            ContentTree.addNode(id, new MediaNode(id, item, path));
        }

        long finish = System.currentTimeMillis();
        Logger.info("ContentTree.addNode cost %dms", finish - start);
    }

    // First IPv4 address of the first multicast-capable interface, or null
    private InetAddress findBindAddress() {
        // A SocketException on one interface skips only that interface. Any other exception ends
        // the search, and null is returned.
        try {
            for (Enumeration<NetworkInterface> interfaces =
                 NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements(); ) {
                NetworkInterface networkInterface = interfaces.nextElement();

                try {
                    if (networkInterface.supportsMulticast()) {
                        for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements(); ) {
                            InetAddress interfaceAddress = addresses.nextElement();

                            if (interfaceAddress instanceof Inet4Address) { // Stick to IPv4

                                return interfaceAddress;
                            }
                        }
                    }
                } catch (SocketException ex) {
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Needs bindAddress, which prepareLocalMediaImpl sets.
     */
    private String getHostPort() {
        return bindAddress.getHostAddress() + ":" + HTTP_PORT;
    }

    protected void onDeviceSelected(RendererDevice renderer) {
    }

    protected void onDisconnected() {
    }

    protected void onStateChanged(int state) {
    }

    public boolean isConnected() {
        // True from selectDevice until disconnectDevice clears the control.
        return dmcControl != null;
    }

    public void setVolume(int volume) {
        if (dmcControl != null) {
            // The volume call is not added to compositeDisposable, so disconnectDevice does not
            // cancel its callbacks.
            dmcControl
                    .setVolume(volume)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Action() {

                        @Override
                        public void run() throws Exception {
                            //成功

                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });

        }
    }
}
