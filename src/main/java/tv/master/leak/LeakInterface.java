/*
 * A callback contract through which an implementer is handed a LeakCanary RefWatcher.
 */
package tv.master.leak;

import com.squareup.leakcanary.RefWatcher;

/**
 * LeakCanary 接口回调
 */
public interface LeakInterface
{
	public void intLeakCanary(RefWatcher mRefWatcher);

}
