/*
 * Holds the gift list as an ArkModule singleton and tracks its load state: 1 loading, 2 ready, 3
 * error, starting at error. forceUpdateGiftList marks the state loading and starts a GiftManager2
 * download. The result arrives as a GiftDownloadEvent, which sets the state, reloads the list from
 * GiftRepository on success and tells every registered GiftUpdateListener. While the list is
 * neither ready nor loading, a network-availability subscription triggers a limited number of
 * retries. Lookups by gift ID return null or an empty string until the list is ready.
 */
package tv.master.live.gift;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.event.gift.GiftDownloadEvent;
import tv.master.network.NetworkStateMonitor;
import com.duowan.ark.ArkModuleLocator;

/**
 * 礼物管理器
 * 缓存 礼物列表、礼物资源包
 */
public final class GiftManager extends ArkModule {
    /**
     * Retries come from the network watcher. The count is incremented before the check, so at most
     * four automatic refreshes run between onStop resets.
     */
    private static final int       MAX_RETRY_COUNT = 5;

    // 状态：1 加载中，2 已就绪，3 出错
    private int                    mCurrentState   = 3;

    private GiftManager2           mCacheService;
    /**
     * Listeners are called in registration order on each change. They must not add or remove
     * listeners during a callback, since the list is iterated directly.
     */
    private ArrayList<GiftUpdateListener> listenerList = new ArrayList<>();
    private int                    mGiftListRetryCount;
    private Disposable mConnectionDisposable;
    private List<GiftItem> mGiftList;
    public static GiftManager getInstance() {
        return ArkModuleLocator.getModule(GiftManager.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        watchNetworkState();
    }

    private void watchNetworkState() {
        // Any earlier subscription is disposed first, so only one watcher is active even though
        // this runs again after each download error.
        if (mConnectionDisposable != null && !mConnectionDisposable.isDisposed()) {
            mConnectionDisposable.dispose();
        }
        mConnectionDisposable = NetworkStateMonitor.getInstance().getNetworkAvailableSubject().observeOn(AndroidSchedulers.mainThread())
                                                     .subscribe(new Consumer() {
                                                         @Override
                                                         public void accept(Object isAvailable) throws Exception {
                                                             handleNetworkState((Boolean) isAvailable);
                                                         }

                                                         public void handleNetworkState(Boolean isAvailable) throws Exception {
                                                             // Only refreshes when the network is available and
                                                             // the list is neither ready nor loading.
                                                             // Availability events that arrive while loading do
                                                             // not count against the retry limit.
                                                             if (isAvailable && !isGiftReady() && !isGiftLoading()) {//如果网络状态良好，并且当前活动的礼物列表尚未更新
                                                                 mGiftListRetryCount++;
                                                                 if (mGiftListRetryCount < MAX_RETRY_COUNT) {
                                                                     forceUpdateGiftList();//就更新礼物信息
                                                                 }
                                                             }
                                                         }
                                                     });
    }

    @Override
    public void onStop() {
        super.onStop();

        // Listeners and the retry count are cleared, so a restarted module gets fresh retries and
        // listeners must register again.
        listenerList.clear();
        mGiftListRetryCount = 0;
        if (mConnectionDisposable != null && !mConnectionDisposable.isDisposed()) {
            mConnectionDisposable.dispose();
        }
    }

    public void addGiftUpdateListener(GiftUpdateListener listener) {
        // A new listener immediately receives the current state instead of waiting for the next
        // change. A duplicate registration is ignored and receives nothing.
        if (listener != null && !listenerList.contains(listener)) {
            listenerList.add(listener);
            if (isGiftReady()) {
                listener.onGiftListReady(mGiftList);
            } else if (mCurrentState == 1) {
                listener.onGiftLoading();
            } else if (mCurrentState == 3) {
                listener.onGiftError();
            }
        }
    }

    public void removeGiftUpdateListener(GiftUpdateListener listener) {
        if (listenerList.contains(listener)) {
            listenerList.remove(listener);
        }
    }

    public boolean isGiftReady() {
        return mCurrentState == 2;
    }

    public boolean isGiftLoading() {
        return mCurrentState == 1;
    }

    public static boolean isNormalGift(int giftType) {
        // giftType is a bit mask: bit 0 normal, bit 1 big, bit 2 super, and a type can carry
        // several. Example: 5 (binary 101) is both normal and super but not big.
        return (giftType & (1 << 0)) == (1 << 0);
    }

    public static boolean isBigGift(int giftType) {
        return (giftType & (1 << 1)) == (1 << 1);
    }

    public static boolean isSuperGift(int giftType) {
        return (giftType & (1 << 2)) == (1 << 2);
    }

    public GiftItem getGiftItemById(int giftId) {
        if (!isGiftReady()) {
            return null;
        }
        // Linear scan of the cached list; the first item with the id wins.
        for (GiftItem item : mGiftList) {
            if (item.id == giftId) {
                return item;
            }
        }
        return null;
    }

    /** 根据礼物ID 获取礼物动画路径 */
    @Nullable
    public String getGiftSmallAnimPath(int giftId) {
        Logger.log((Object) ("isGiftReady:" + isGiftReady()));
        // Returns null when the list is not ready, the id is unknown or the item has no small
        // animation. Otherwise GiftFiles resolves the stored name to a file path; the two methods
        // below follow the same steps for the portrait and landscape big animations.
        if (!isGiftReady()) {
            return null;
        }
        GiftItem giftItem = getGiftItemById(giftId);
        if (giftItem == null || TextUtils.isEmpty(giftItem.animationSmall)) {
            return null;
        }
        return GiftFiles.getGiftFilePath(giftItem.animationSmall);
    }

    /** 根据礼物ID 获取礼物竖屏大动画路径 */
    @Nullable
    public String getGiftBigPortraitPath(int giftId) {
        Logger.log((Object) ("isGiftReady:" + isGiftReady()));
        if (!isGiftReady()) {
            return null;
        }
        GiftItem giftItem = getGiftItemById(giftId);
        if (giftItem == null || TextUtils.isEmpty(giftItem.animationBigPortrait)) {
            return null;
        }
        return GiftFiles.getGiftFilePath(giftItem.animationBigPortrait);
    }

    /** 根据礼物ID 获取礼物横屏大动画路径 */
    @Nullable
    public String getGiftBigLandspacePath(int giftId) {
        Logger.log((Object) ("isGiftReady:" + isGiftReady()));
        if (!isGiftReady()) {
            return null;
        }
        GiftItem giftItem = getGiftItemById(giftId);
        if (giftItem == null || TextUtils.isEmpty(giftItem.animationBigLandscape)) {
            return null;
        }
        return GiftFiles.getGiftFilePath(giftItem.animationBigLandscape);
    }

    public String getGiftItemIconById(int giftId) {
        // Unlike getGiftItemById, this returns an empty string instead of null when the list is
        // not ready or the id is unknown.
        if (!isGiftReady()) {
            return "";
        }
        for (GiftItem item : mGiftList) {
            if (item.id == giftId) {
                return item.getIcon();
            }
        }
        return "";
    }

    /** 更新礼物余额 */
    public void updateGiftBalance(int giftId, int quantity) {
        if (!isGiftReady()) {
            return;
        }

        boolean hasFound = false;
        // The cached GiftItem is changed in place, so holders of the list from onGiftListReady see
        // the new quantity. Listeners are notified only when the id was found.
        for (GiftItem item : mGiftList) {
            if (item.id == giftId) {
                item.quantity = quantity;
                hasFound = true;
                break;
            }
        }
        if (hasFound) {
            notifyQuantityUpdate(giftId, quantity);
        }
    }

    public void forceUpdateGiftList() {
        // The loading state and notification come before the download starts, so listeners see
        // onGiftLoading before any ready or error callback for this refresh.
        mCurrentState = 1;
        notifyLoading();

        startGiftCacheService();
    }

    private void startGiftCacheService() {
        // The cache service is created once and restarted on each refresh.
        if (mCacheService == null) {
            mCacheService = new GiftManager2();
        }
        mCacheService.start();
    }
    @Subscribe(executorId = 1)
    public void updateGiftDownloadState(GiftDownloadEvent event) {
        // The event's state is taken as is. A loading state (1) changes no list and notifies
        // nobody here.
        mCurrentState = event.state;
        if (isGiftReady()) {
            // Each ready event replaces the list reference with a fresh one from GiftRepository.
            mGiftList = GiftRepository.getGiftList();
            notifyFinish(mGiftList);
        } else if (mCurrentState == 3) {
            notifyError();
            // Re-subscribing after an error lets the next network-available event trigger another
            // retry, within the retry limit.
            watchNetworkState();
        }
    }

    @Subscribe(tags = "loginState", executorId = 1)
    public void onLoginStateChanged(ValueChange<TvProperties.LoginState> loginEvent) {
        // Both logging in and being logged out trigger a full refresh; other login states are
        // ignored.
        if (loginEvent.newValue == TvProperties.LoginState.LoggedIn||loginEvent.newValue == TvProperties.LoginState.NoLogin) {
            forceUpdateGiftList();
        }
    }
    private void notifyLoading() {
        if (!listenerList.isEmpty()) {
            for (GiftUpdateListener listener : listenerList) {
                listener.onGiftLoading();
            }
        }
    }

    private void notifyFinish(List<GiftItem> giftList) {
        if (!listenerList.isEmpty()) {
            for (GiftUpdateListener listener : listenerList) {
                listener.onGiftListReady(giftList);
            }
        }
    }

    private void notifyQuantityUpdate(int giftId, int quantity) {
        if (!listenerList.isEmpty()) {
            for (GiftUpdateListener listener : listenerList) {
                listener.onGiftQuantityChanged(giftId, quantity);
            }
        }
    }

    private void notifyError() {
        if (!listenerList.isEmpty()) {
            for (GiftUpdateListener listener : listenerList) {
                listener.onGiftError();
            }
        }
    }
    /**
     * Callbacks mirror the three load states, plus per-gift quantity changes from
     * updateGiftBalance.
     */
    public interface GiftUpdateListener {

        void onGiftLoading();

        void onGiftListReady(List<GiftItem> giftList);

        void onGiftError();

        void onGiftQuantityChanged(int giftId, int quantity);

    }

}
