/*
 * A two-state lock over an AtomicInteger, where 1 means free and 2 means held. lock() makes one
 * compare-and-set attempt from 1 to 2, tryLock repeats it, and unLock() sets the value back to 1.
 */
package tv.master.glbarrage.shell;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 使用CAS原语实现的锁
 */
public class CSLock {
	
	//工厂方法
	public static CSLock createLock() {
		return new CSLock();
	}
	
	/**
	 * 加锁
	 * @return 加锁成功返回true/加锁失败返回false
	 */
	public final boolean lock() {
		return mLock.compareAndSet(1, 2);
	}
	
	/**
	 * 尝试加锁times次
	 * @param times times==-1表示无限在等待，其他值就有限次等待 
	 * @return 加锁成功返回true/加锁失败返回false
	 */
	public final boolean tryLock(int times) {
		
		// A negative count other than -1 skips the loop and returns false, while -1 busy-spins
		// without sleeping until the lock is won.
		if(-1 != times) {
			for(int i = 0 ; i < times ; i++) {
				if(lock())
					return true;
			}
			
			return false;
			
		} else {
			while(true) {
				if(lock())
					return true;
			}
		}
	}
	
	/**
	 * 释放锁
	 */
	public final void unLock() {
		mLock.set(1);
	}
	
	/**
	 * 获取当前锁对应的状态值
	 * @return 状态值
	 */
	public final int getLockValue() {
		return mLock.get();
	}
	
	private CSLock() {
		mLock = new AtomicInteger(1);
	}
	
	private AtomicInteger mLock;
}
