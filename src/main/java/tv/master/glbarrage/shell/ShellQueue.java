/*
 * Buffers pending barrage items under a CSLock that each call tries only once. If the lock is
 * held, offer drops the item, poll returns null and size reports 0. High-level items go to the
 * front, and the queue is cut back from its tail once it reaches 40.
 */
package tv.master.glbarrage.shell;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.L;

import java.util.Deque;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * 弹幕待发缓存区
 */
public class ShellQueue {
	// 最大弹幕数量
	public static final int KMAX = 40;
	// 当弹幕达到最大数量时，一次性清移除的数量
	public static final int KREMOVE = 35;
	
	private CSLock mLock = CSLock.createLock();
	private Deque<GunPowder> mShells = new LinkedList<GunPowder>();
	
	public void offer(GunPowder powder) {
		if (mLock.lock()) {
			if (mShells.size() >= KMAX) {
				// Trims from the tail, stopping at the first high-level item. With 40 items and a
				// high item at the tail, nothing goes here, so the next pass drops 35 regardless
				// of level and leaves 5.
				for (int i = 0; i < KREMOVE; i++) {
					GunPowder p = mShells.peekLast();
					if (GunPowder.EXPLOSIVE_HIGH <= p.mExplosive) {
						break;
					}					
					mShells.pollLast();
				}

				if (mShells.size() >= KMAX) {
					for (int i = 0; i < KREMOVE; i++) {
						mShells.pollLast();
					}
				}
			}

			if (GunPowder.EXPLOSIVE_HIGH <= powder.mExplosive) {
				mShells.offerFirst(powder);
			} else {
				mShells.offer(powder);
			}
			
			mLock.unLock();
		}
	}
	
	public GunPowder poll() {
		GunPowder p = null;
		if (mLock.lock()) {

			int sizeBeforeCrash = mShells.size();
			try {
				// Returns null when the queue is empty.
				p = mShells.poll();
			} catch (NoSuchElementException e) {
				L.error("ShellQueue", "[poll] throws NoSuchElementException, mLock=%d, mShells.size=%d, sizeBeforeCrash=%d", mLock.getLockValue(), mShells.size(), sizeBeforeCrash);
				ArkUtils.crashIfDebug(e, "[poll] throws NoSuchElementException, mLock=%d, mShells.size=%d, sizeBeforeCrash=%d", mLock.getLockValue(), mShells.size(), sizeBeforeCrash);
			}

			mLock.unLock();
		}
		
		return p;
	}
	
	public void clear() {
		if (mLock.lock()) {
			mShells.clear();
			mLock.unLock();
		}
	}
	
	public int size() {
		int size = 0;
		if (mLock.lock()) {
			size = mShells.size();
			mLock.unLock();
		}
		
		return size;
	}
	
	
	public ShellQueue() {
	}
}
