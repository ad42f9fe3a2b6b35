/*
 * Plays large SVGA gift animations inside a FrameLayout as gift broadcast packets arrive over the
 * web socket. The constructor subscribes to SendGiftBroadcastPacket messages and keeps those that
 * match this room, have a big-gift category, have the lowest display-position bit set, and are
 * neither queued nor playing; it hands them to the inherited queue. The queue's play hook routes
 * to playBigGift. playBigGift resolves the orientation-specific animation file, parses it, and
 * adds a sized SVGAImageView. Every exit path calls decrementRunning, and the asynchronous exits
 * also call dispatchNext. pendingGifts holds gifts from parse start to finish so duplicates are
 * filtered.
 */
package tv.master.live.gift.big;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArraySet;

import tv.master.jce.YaoGuo.GiftItem;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.gift.GiftAnimationQueue;
import tv.master.live.gift.GiftManager;
import tv.master.websocket.WebSocketFacade;

public class BigGiftController extends GiftAnimationQueue {
    /**
     * A public way in besides the socket stream; an argument that is not a GiftWrapper throws
     * ClassCastException here.
     */
    public void showGift(Object gift) {
        enqueueGift((GiftWrapper<SendGiftBroadcastPacket, Integer>) gift);
    }

    /**
     * Queue play hook; it only casts and forwards to playBigGift, so the same argument type rule
     * as showGift applies.
     */
    @Override
    protected void dispatchPlay(Object gift) {
        playBigGift((GiftWrapper<SendGiftBroadcastPacket, Integer>) gift);
    }

    /**
     * Starts as portrait and picks portrait or landscape assets. It is volatile so a write in
     * onConfigurationChanged is seen by the parse completion callback.
     */
    private volatile int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Guards the finish path and the orientation teardown so a finishing view is not removed and
     * counted while the container is being cleared.
     */
    private final Object lock = new Object();
    private Disposable subscription;
    private long roomId;
    private SVGAParser svgaParser;

    /**
     * 播放中的礼物
     */
    private final CopyOnWriteArraySet<GiftWrapper<SendGiftBroadcastPacket, Integer>> pendingGifts = new CopyOnWriteArraySet<>();

    /**
     * Screen anchor for a big animation, looked up by the numeric animationBigPosition of a gift
     * item; the indices are not in declaration order.
     */
    private enum Position {

        CENTER(0),

        LEFT(3),

        TOP(1),

        RIGHT(4),

        BOTTOM(2);
        private int mIndex;

        Position(int index) {
            this.mIndex = index;
        }

        /**
         * Linear search over the five values; an index that matches none, such as 7, falls back to
         * CENTER, which createLayoutParams treats as full screen.
         */
        public static Position get(int index) {
            for (Position position : Position.values()) {
                if (position.mIndex == index)
                    return position;
            }
            return CENTER;
        }
    }

    /**
     * Creates the parser from the container's context and subscribes at once; the Disposable is
     * kept so that release can stop the stream.
     */
    public BigGiftController(FrameLayout container, long roomId) {
        super(container);
        this.roomId = roomId;
        this.svgaParser = new SVGAParser(container.getContext());
        subscription = WebSocketFacade.observeMessages(SendGiftBroadcastPacket.class)
                .map(new Function<SendGiftBroadcastPacket, GiftWrapper<SendGiftBroadcastPacket, Integer>>() {
                    @Override
                    public GiftWrapper<SendGiftBroadcastPacket, Integer> apply(SendGiftBroadcastPacket packet) throws Exception {
                        // The packet's iId becomes the unique value, so wrapper equality, used by
                        // contains and by pendingGifts, compares only iId.
                        return new GiftWrapper<>(packet, packet.iId);
                    }
                })
                .filter(new Predicate<GiftWrapper<SendGiftBroadcastPacket, Integer>>() {
                    @Override
                    public boolean test(GiftWrapper<SendGiftBroadcastPacket, Integer> packet) throws Exception {
                        // contains checks the inherited queue and pendingGifts covers gifts
                        // already handed to the parser, so a repeated iId is dropped in either
                        // state.
                        return packet.gift.lRoomId == BigGiftController.this.roomId &&
                            GiftManager.isBigGift(packet.gift.iCategory) &&
                            (packet.gift.iDisplayPosition & 0x1) != 0 &&
                            !contains(packet) && !pendingGifts.contains(packet);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<GiftWrapper<SendGiftBroadcastPacket, Integer>>() {
                    @Override
                    public void accept(GiftWrapper<SendGiftBroadcastPacket, Integer> packet) throws Exception {
                        enqueueGift(packet);
                    }
                });
    }

    /**
     * Synchronized on the controller so socket deliveries and showGift calls enqueue one at a
     * time; the running count is logged after each enqueue.
     */
    public synchronized void enqueueGift(GiftWrapper<SendGiftBroadcastPacket, Integer> gift) {
        super.enqueue(gift);
        com.logging.core.Logger.info(getRunningCount());
    }

    protected void playBigGift(final GiftWrapper<SendGiftBroadcastPacket, Integer> gift) {
        final GiftItem giftItem = GiftManager.getInstance().getGiftItemById(gift.gift.iGiftId);
        // Unknown gift id: the running slot is released and nothing is shown.
        if (giftItem == null) {
            com.logging.core.Logger.info((Object) "giftItem is null");
            decrementRunning();
            return;
        }
        String giftAnimPath;
        // Both the path and the animation name are chosen from the orientation at call time. The
        // name is kept in expectedAnimation so that onComplete can detect a rotation during
        // parsing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            giftAnimPath = GiftManager.getInstance().getGiftBigPortraitPath(gift.gift.iGiftId);
        } else {
            giftAnimPath = GiftManager.getInstance().getGiftBigLandspacePath(gift.gift.iGiftId);
        }
        com.logging.core.Logger.info((Object) ("giftAnimPath:" + giftAnimPath));
        if (TextUtils.isEmpty(giftAnimPath)) {
            decrementRunning();
            return;
        }
        final String expectedAnimation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            expectedAnimation = giftItem.animationBigPortrait;
        } else {
            expectedAnimation = giftItem.animationBigLandscape;
        }
        File file = new File(giftAnimPath);
        com.logging.core.Logger.info((Object) ("gift file exist:" + file.exists()));
        // A resolved path whose file is not on disk releases the slot like the two checks above.
        if (!file.exists()) {
            decrementRunning();
            return;
        }
        // Added before parsing starts so that the socket filter rejects the same iId while the
        // file is still being parsed.
        pendingGifts.add(gift);
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // expectedAnimation is passed as the parser's cache key; the result arrives in one of
            // the two callbacks below.
            svgaParser.parse(in, expectedAnimation, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(final SVGAVideoEntity videoItem) {
                    String currentAnimation = BigGiftController.this.orientation == Configuration.ORIENTATION_PORTRAIT ? giftItem.animationBigPortrait : giftItem.animationBigLandscape;
                    // For example, if parsing started in portrait and the device is now landscape,
                    // the names differ, so the parsed result is dropped and the next gift is
                    // dispatched. When both orientations name the same animation, it plays anyway.
                    if (!currentAnimation.equals(expectedAnimation)) {
                        pendingGifts.remove(gift);
                        decrementRunning();
                        dispatchNext();
                        return;
                    }
                    Position position = Position.get(giftItem.animationBigPosition);
                    final SVGAImageView imageView = new SVGAImageView(container.getContext());
                    // The rounded intrinsic size of the animation feeds the scaling in
                    // createLayoutParams.
                    long animWidth = Math.round(videoItem.getVideoSize().getWidth());
                    long animHeight = Math.round(videoItem.getVideoSize().getHeight());
                    imageView.setLayoutParams(createLayoutParams(animWidth, animHeight, position));
                    // The tag keeps the video size and anchor together with the view.
                    imageView.setTag(new Pair<>(videoItem.getVideoSize(), position));
                    imageView.setVideoItem(videoItem);
                    // Plays a single loop and clears its frame after stopping.
                    imageView.setLoops(1);
                    imageView.setClearsAfterStop(true);
                    imageView.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onFinished() {
                            if (container != null) {
                                // Under the lock so it cannot interleave with
                                // onConfigurationChanged clearing the container. It removes the
                                // view, frees the running slot, then asks the queue for the next
                                // gift.
                                synchronized (lock) {
                                    pendingGifts.remove(gift);
                                    container.removeView(imageView);
                                    decrementRunning();
                                    dispatchNext();
                                }
                            }
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int i, double v) {
                        }
                    });
                    // The view is added only after its layout params, video and callback are set,
                    // and animation starts right after.
                    container.addView(imageView);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                    com.logging.core.Logger.info((Object) "Parser svga error!");
                    // A parse failure frees both the pending entry and the running slot, then
                    // moves on to the next gift.
                    pendingGifts.remove(gift);
                    decrementRunning();
                    dispatchNext();
                }
            });
        } catch (FileNotFoundException e) {
            // The stream constructor threw, so in is still null at this point; the running slot is
            // released.
            com.logging.core.Logger.error(e);
            e.printStackTrace();
            decrementRunning();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isDestroyed()) {
            return;
        }
        int oldOrientation = orientation;
        this.orientation = newConfig.orientation;
        if (oldOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (orientation != oldOrientation) {
                synchronized (lock) {
                    int runningCount = getRunningCount();
                    if (runningCount > 0) {
                        // Walks the first runningCount children and casts each to SVGAImageView;
                        // stopAnimation(true) also clears the current frame.
                        for (int i = 0; i < runningCount; i++) {
                            SVGAImageView imageView = (SVGAImageView) container.getChildAt(i);
                            if (imageView != null) {
                                imageView.stopAnimation(true);
                            }
                        }
                        // Clearing views and pendingGifts together lets the same iIds pass the
                        // socket filter again.
                        container.removeAllViews();
                        pendingGifts.clear();
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        if (subscription != null) {
            subscription.dispose();
        }
        pendingGifts.clear();
        super.release();
    }

    /**
     * Scales the animation to the container's measured size along one axis. xRatio stretches
     * TOP/BOTTOM bands to full width, and yRatio stretches LEFT/RIGHT bands to full height. For
     * example, with a 1080x1920 container and a 750x300 animation at TOP, xRatio is 1.44, so the
     * height is round(432.0) = 432 px and the width is MATCH_PARENT.
     */
    private FrameLayout.LayoutParams createLayoutParams(float animWidth, float animHeight, Position position) {
        float xRatio = measuredWidth / animWidth;
        float yRatio = measuredHeight / animHeight;
        FrameLayout.LayoutParams layoutParams;
        switch (position) {
            case TOP:// 顶部居中
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(animHeight * xRatio));
                layoutParams.gravity = Gravity.TOP;
                break;
            case LEFT:// 左侧居中
                // For example, with a container 1920 high and an animation of 400x960, yRatio is
                // 2.0, so the band is 800 px wide and spans full height.
                layoutParams = new FrameLayout.LayoutParams(Math.round(animWidth * yRatio), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.LEFT;
                break;
            case RIGHT:
                layoutParams = new FrameLayout.LayoutParams(Math.round(animWidth * yRatio), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.RIGHT;
                break;
            case BOTTOM:// 底部居中
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(animHeight * xRatio));
                layoutParams.gravity = Gravity.BOTTOM;
                break;
            // CENTER, and any unmatched position, fills the whole container.
            default:// 全屏
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                break;
        }
        return layoutParams;
    }
}
