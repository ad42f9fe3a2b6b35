/*
 * Shows gift broadcasts for one room in a fixed number of slot views inside a container. Packets
 * from the websocket stream are filtered by room, category and display bit, then passed to
 * enqueue. enqueue first tries to raise the combo of a matching gift on screen, then an idle slot,
 * then a matching queued gift, and only then queues the packet, with big gifts ahead of normal
 * ones. When a slot finishes its exit animation it frees itself, and tryDisplayNext pulls the head
 * of the queue. initSlots must run before any gift is shown, because every display path reads the
 * children at indices below slotCount.
 */
package tv.master.live.gift.normal;

import android.animation.Animator;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.logging.core.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.gift.GiftManager;
import tv.master.websocket.WebSocketFacade;

/**
 * 功能：控制礼物展示的控制器
 */

public class GiftDisplayController {

    /**
     * Number of slots currently showing a gift; displayInView raises it and a slot's exit-end
     * callback lowers it.
     */
    private final AtomicInteger activeCount = new AtomicInteger(0);
    private ViewGroup container;
    /**
     * Waiting gifts in display order; enqueue, tryDisplayNext and pause change it under the
     * instance lock.
     */
    private List<SendGiftBroadcastPacket> pendingPackets;
    private int containerWidth;
    private int containerHeight;
    private Disposable subscription;
    private long roomId;
    private int slotCount;
    /**
     * Set by destroy; the slot exit callback, enqueue and tryDisplayNext check it and stop.
     */
    private volatile boolean destroyed = false;
    /**
     * Becomes true once the posted runnable has read the container size; until then tryDisplayNext
     * does nothing.
     */
    private volatile boolean measured = false;
    private volatile boolean paused = false;

    public GiftDisplayController(final ViewGroup container, long roomId) {
        this.container = container;
        this.roomId = roomId;
        pendingPackets = new ArrayList<>();
        // Posted so the size is read later on the UI thread rather than in the constructor, where
        // the container may not be measured yet; any gifts queued meanwhile are then started.
        container.post(new Runnable() {
            @Override
            public void run() {
                containerWidth = container.getMeasuredWidth();
                containerHeight = container.getMeasuredHeight();
                measured = true;
                tryDisplayNext();
            }
        });

        subscription = WebSocketFacade.observeMessages(SendGiftBroadcastPacket.class)
                .filter(new Predicate<SendGiftBroadcastPacket>() {
                    @Override
                    public boolean test(SendGiftBroadcastPacket giftPacket) throws Exception {
                        // Keeps packets for this room whose category is normal or big and whose
                        // display position has its lowest bit set.
                        return giftPacket.lRoomId == GiftDisplayController.this.roomId
                                && (GiftManager.isNormalGift(giftPacket.iCategory)
                                || GiftManager.isBigGift(giftPacket.iCategory))
                                && (giftPacket.iDisplayPosition & 1) != 0;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The consumer is typed as Object, so the packet is cast back here.
                        SendGiftBroadcastPacket giftPacket = (SendGiftBroadcastPacket) o;
                        GiftDisplayController.this.enqueue(giftPacket);
                    }
                });
    }

    public void destroy() {
        // Each slot view's animators are released first; a child that is not a NormalGiftView, or
        // a null container, throws here and only prints a stack trace.
        try {
            for (int i = 0; i < slotCount; i++) {
                ((NormalGiftView) container.getChildAt(i)).release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (subscription != null) {
            subscription.dispose();
        }
        // Once set, exit callbacks, enqueue and tryDisplayNext return early, so nothing reads the
        // container after it is set to null below.
        destroyed = true;
        pendingPackets.clear();
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        activeCount.getAndSet(0);
    }

    public void initSlots(int slots) {
        // Each slot starts invisible (alpha 0). Its exit-end callback hides it again, lowers
        // activeCount and pulls the next queued gift, which is how the queue drains.
        slotCount = slots;
        if (slotCount > 0) {
            for (int i = 0; i < slotCount; i++) {
                final NormalGiftView giftView = new NormalGiftView(container.getContext());
                giftView.setAnimationListener(new GiftAnimationListener() {
                    @Override
                    public void onEnterStart(Animator animation) {

                    }

                    @Override
                    public void onExitEnd(Animator animation) {
                        // After destroy the counter and queue are no longer touched.
                        if (destroyed) {
                            return;
                        }
                        giftView.setAlpha(0);
                        decreaseActive();
                        tryDisplayNext();
                    }
                });
                giftView.setAlpha(0);
                container.addView(giftView);
            }
        }
    }

    public synchronized void resume() {
        paused = false;
    }

    /**
     * Waiting gifts are dropped, and enqueue ignores new ones until resume; slots already showing
     * run to the end.
     */
    public synchronized void pause() {
        paused = true;
        pendingPackets.clear();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Swaps the stored size so width is the shorter side in portrait and the longer side in
        // landscape, without re-measuring. For example, 1080x1920 becomes 1920x1080 on turning to
        // landscape, and the next displayInView uses the new width for the slide distance. Other
        // orientation values leave the size unchanged.
        int w = containerWidth;
        int h = containerHeight;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            containerWidth = w > h ? h : w;
            containerHeight = w > h ? w : h;
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            containerWidth = w < h ? h : w;
            containerHeight = w < h ? w : h;
        }
    }

    public synchronized void enqueue(SendGiftBroadcastPacket gift) {
        if (paused) {
            Logger.info("pause to receiver gift!");
            return;
        }
        if (destroyed) {
            return;
        }
        // With the container measured, the gift goes through the display steps; otherwise
        // mergeIntoPending is tried first, and if it matches nothing the else branch queues the
        // gift.
        if (measured || mergeIntoPending(gift)) {
            // Nothing is on screen, so the gift goes straight to the last child, the same slot
            // displayInFreeSlot would pick first since it scans from the top index down.
            if (activeCount.get() == 0) {
                displayInView((NormalGiftView) container.getChildAt(slotCount - 1), gift);
                return;
            }
            if (mergeIntoActiveView(gift)) { //尝试合并正在显示的礼物
                return;
            } else {
                if (activeCount.get() < slotCount) {
                    if (displayInFreeSlot(gift)) { //如果有空闲的礼物显示容器就展示
                        return;
                    }
                }
            }
            if (mergeIntoPending(gift)) { //尝试合并等待队列中的礼物
                return;
            }
            Logger.info("add:" + gift.iCombo);
            if (GiftManager.isBigGift(gift.iCategory)) { //如果是大礼物，且等待队列中有大礼物就插到这些大礼物之后，否则直接插到队头
                // Example: with queue [B1, B2, N1], i=1 is big so index becomes 1; i=2 is not big,
                // so the gift is inserted at 2, giving [B1, B2, gift, N1]. If every entry is big,
                // the gift is appended.
                if (pendingPackets.size() > 0 && GiftManager.isBigGift(pendingPackets.get(0).iCategory)) {
                    boolean flag = false;
                    int index = 0;
                    for (int i = 1; i < pendingPackets.size(); i++) {
                        if (!GiftManager.isBigGift(pendingPackets.get(i).iCategory)) {
                            pendingPackets.add(index + 1, gift);
                            flag = true;
                            break;
                        }
                        index = i;
                    }
                    if (!flag) {
                        pendingPackets.add(gift);
                    }
                } else {
                    pendingPackets.add(0, gift);
                }
            } else {
                pendingPackets.add(gift);
            }
            // Queuing can still start the head at once if a slot is free.
            tryDisplayNext();
        } else {
            // container not measured yet: queue until it is
            pendingPackets.add(gift);
        }
    }

    /**
     * Called after measurement, after queuing and when a slot exits. Each call shows at most one
     * gift: while not every slot is busy, it removes the queue head and hands it to
     * displayInFreeSlot.
     */
    private synchronized void tryDisplayNext() {
        if (destroyed) {
            return;
        }
        if (!measured) {
            return;
        }
        if (container == null) {
            return;
        }
        if (pendingPackets.size() == 0) {
            return;
        }
        try {
            if (slotCount <= 0 || activeCount.get() != slotCount) {
                SendGiftBroadcastPacket gift = pendingPackets.get(0);
                pendingPackets.remove(0);
                displayInFreeSlot(gift);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans from the highest child index down and uses the first idle slot; false means every slot
     * is busy.
     */
    private boolean displayInFreeSlot(SendGiftBroadcastPacket gift) {
        for (int i = slotCount - 1; i >= 0; i--) {
            NormalGiftView giftView = (NormalGiftView) container.getChildAt(i);
            if (giftView.isIdle()) {
                displayInView(giftView, gift);
                return true;
            }
        }
        return false;
    }

    /**
     * The size must be set before showGift, because the slide animations use half the container
     * width.
     */
    private void displayInView(NormalGiftView giftView, SendGiftBroadcastPacket gift) {
        giftView.setContainerSize(containerWidth, containerHeight);
        giftView.setAlpha(1f);
        giftView.showGift(gift);
        increaseActive();
    }

    /**
     * Only busy slots holding the same gift from the same sender with a lower combo are offered
     * the packet. tryMerge can still refuse it, depending on the slot's animation phase, and the
     * scan then continues.
     */
    private boolean mergeIntoActiveView(SendGiftBroadcastPacket gift) {
        for (int i = slotCount - 1; i >= 0; i--) {
            NormalGiftView giftView = (NormalGiftView) container.getChildAt(i);
            if (!giftView.isIdle()) {
                if (giftView.isSameGift(gift)) {
                    if (giftView.tryMerge(gift)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Raises the combo of the first queued packet of the same type that has a lower combo,
     * changing that queued packet in place. For example, a queued combo 3 and a new combo 5 leave
     * one entry with combo 5 and drop the new packet. A new packet with an equal or lower combo
     * matches nothing.
     */
    private boolean mergeIntoPending(SendGiftBroadcastPacket gift) {
        if (pendingPackets.size() != 0) {
            for (SendGiftBroadcastPacket g : pendingPackets) {
                if (isSameGiftType(g, gift)) {
                    if (g.iCombo < gift.iCombo) {
                        g.iCombo = gift.iCombo;
                        Logger.info("merge:" + g.iCombo + "," + gift.iCombo);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void increaseActive() {
        activeCount.getAndIncrement();
    }

    private void decreaseActive() {
        activeCount.getAndDecrement();
    }

    /**
     * Same type means same gift id, category, sender and gift count; the combo is not compared.
     */
    private boolean isSameGiftType(SendGiftBroadcastPacket g1, SendGiftBroadcastPacket g2) {
        return g1.iGiftId == g2.iGiftId
                && g1.iCategory == g2.iCategory
                && g1.lSenderUid == g2.lSenderUid
                && g1.iGitCount == g2.iGitCount;
    }
}
