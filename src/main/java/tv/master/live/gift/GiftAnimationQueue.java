/*
 * Queues gift items and releases them to subclass animations, keeping at most maxConcurrent
 * running at once. enqueue adds an item unless the queue is paused. tryDispatch then takes one
 * item, counts a running slot and posts the item to a main-thread Handler, which calls the
 * subclass's dispatchPlay. Nothing is dispatched until the container has been measured. The
 * running count only drops when a subclass calls decrementRunning or resetRunning, so a subclass
 * frees a slot and then calls dispatchNext to pull the next waiting item.
 */
package tv.master.live.gift;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.logging.core.Logger;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class GiftAnimationQueue<T> {
  /** 最大并发动画数量 */
  protected int maxConcurrent;
  /** 外层容器 */
  protected ViewGroup container;
  /** 等待播放的礼物等待队列 */
  private final Queue<T> queue;
  /** 已经开始运动的礼物数量统计 */
  private final AtomicInteger runningCount = new AtomicInteger(0);

  private static final int MSG_SHOW_GIFT = 1;
  private Handler handler;
  private volatile boolean destroyed = false;
  private volatile boolean sized = false;
  protected int measuredWidth;
  protected int measuredHeight;
  private volatile boolean paused = false;

  public GiftAnimationQueue(final ViewGroup container) {
    this.container = container;
    // Posting defers the read until the container has been laid out, so the measured size is real;
    // the sized flag keeps tryDispatch idle until this has run.
    this.container.post(() -> {
      measuredWidth = container.getMeasuredWidth();
      measuredHeight = container.getMeasuredHeight();
      sized = true;
      Logger.debug(measuredWidth);
      Logger.debug(measuredHeight);
    });

    queue = new LinkedList<T>();
    // The handler uses the main looper, so dispatchPlay always runs on the UI thread whichever thread
    // enqueued.
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case MSG_SHOW_GIFT:
            T gifts = (T) msg.obj;
            // A message already being delivered after release is dropped here rather than played
            // into a cleared container.
            if (!destroyed) dispatchPlay(gifts);
            break;
          default:
            break;
        }
      }
    };
  }

  /**
   * After release the instance cannot be reused, because the handler and container are nulled and
   * destroyed stays true.
   */
  public void release() {
    destroyed = true;
    handler.removeMessages(MSG_SHOW_GIFT);
    handler = null;
    queue.clear();
    if (container != null) container.removeAllViews();
    container = null;
    runningCount.getAndSet(0);
  }

  /**
   * 设置最大并发动画数量
   */
  public void setMaxConcurrent(int maxConcurrent) {
    // A value of zero or below disables the limit, because tryDispatch checks the count only when
    // maxConcurrent > 0.
    this.maxConcurrent = maxConcurrent;
  }

  public synchronized void resume() {
    paused = false;
  }

  public synchronized void pause() {
    // Pausing discards every waiting item but leaves running animations and the running count
    // alone. resume does not restart dispatch; only the next enqueue or dispatchNext does.
    paused = true;
    queue.clear();
  }

  /**
   * Swaps the cached size so that width is the shorter side in portrait and the longer side in
   * landscape. For example, 1080x1920 in landscape becomes width 1920 and height 1080.
   */
  public void onConfigurationChanged(Configuration newConfig) {
    int tempWidth = measuredWidth;
    int tempHeight = measuredHeight;
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      measuredWidth = (tempWidth > tempHeight) ? tempHeight : tempWidth;
      measuredHeight = (tempWidth > tempHeight) ? tempWidth : tempHeight;
    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      measuredWidth = (tempWidth < tempHeight) ? tempHeight : tempWidth;
      measuredHeight = (tempWidth >= tempHeight) ? tempHeight : tempWidth;
    }
  }

  /**
   * 入队
   */
  public synchronized void enqueue(T o) {
    if (paused) {
      Logger.debug((Object) "pause to receiver gift!");
      return;
    }

    queue.offer(o);
    tryDispatch();
  }

  /**
   * 试图分发
   */
  private synchronized void tryDispatch() {
    // Items enqueued before the size is known stay queued until a later enqueue or dispatchNext
    // runs after sizing.
    if (destroyed) return;
    if (!sized) return;

    try {
      // Each call starts at most one item. For example, with maxConcurrent 2 and two items
      // running, the call returns and leaves the item in the queue.
      if (container == null
          || (maxConcurrent > 0 && runningCount.get() == maxConcurrent)
          || queue.size() == 0){
        return;
      }

      T o = queue.poll();
      if (o == null) return;

      // The slot is counted before posting, so the next call sees it taken even though dispatchPlay
      // has not run yet.
      incrementRunning();
      // The item goes to the main looper's queue, so dispatchPlay runs later on the UI thread and
      // never inside this synchronized block.
      Message msg = handler.obtainMessage(MSG_SHOW_GIFT);
      msg.obj = o;
      handler.sendMessage(msg);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 队头对象，不删除
   */
  protected synchronized T peek() {
    // peek and removeHead lock the same monitor as enqueue, so a subclass can inspect or drop the
    // head without racing a dispatch.
    return queue.peek();
  }

  /**
   * 删除队头
   */
  protected synchronized void removeHead() {
    queue.poll();
  }

  /**
   * 是否包含对象
   */
  protected synchronized boolean contains(T o) {
    return queue.contains(o);
  }

  /**
   * 显示礼物
   */
  protected abstract void dispatchPlay(T t);

  /**
   * 动画数量+1
   */
  protected void incrementRunning() {
    // The count is atomic because it is bumped inside the lock but decremented by subclasses
    // outside it.
    runningCount.getAndIncrement();
  }

  /**
   * 动画数量-1
   */
  protected void decrementRunning() {
    runningCount.getAndDecrement();
  }

  /**
   * 设置动画数量为0
   */
  protected void resetRunning() {
    runningCount.getAndSet(0);
  }

  protected int getRunningCount() {
    return runningCount.get();
  }

  protected boolean isDestroyed() {
    return destroyed;
  }

  /**
   * 分发下一个
   */
  protected void dispatchNext() {
    // Subclasses call this after an animation ends and decrementRunning has freed its slot; it
    // starts at most one further item.
    tryDispatch();
  }
}
