/*
 * Runs registered timer tasks once a second on the Handler's thread. A java.util.Timer thread
 * posts one message per tick, and the Handler passes it to onTimer, which runs every due task
 * against the PushService. Tasks live in mTaskList, guarded by its own lock. Tasks added from
 * inside a running task wait in mTaskToAddList and are merged only after the sweep, so the list
 * being iterated is never changed.
 */
package com.yy.pushsvc.timertask;

import android.app.AlarmManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class PushTimerWorker {
    private PushService mPushService;
	private AlarmManager mAlarmManager;

	/**
	 * Live tasks, used as the lock for every sweep, add, remove and lookup.
	 */
	private ArrayList<PushTimerTask> mTaskList;
	/**
	 * Tasks queued by addTaskInTask; onTimer merges them after its sweep, and only on a tick when
	 * mTaskList is non-empty.
	 */
	private ArrayList<PushTimerTask> mTaskToAddList;
	/**
	 * Scratch list of one-shot tasks that fired during the current sweep; they are removed after
	 * iteration so the iterator stays valid.
	 */
	private ArrayList<PushTimerTask> mTaskToRemovedList;

	private static final long TIMER_INTERVAL = 1000;	// one second

	private static final int HANDLER_FLAG = 123454321;
	private Handler mHandler;

	private Timer mTimer;
	private TimerTask mTimerTask;
	
	public PushTimerWorker(PushService service) {
		mPushService = null;
		mAlarmManager = null;
		
		mTaskList = new ArrayList<PushTimerTask>();
		mTaskToAddList = new ArrayList<PushTimerTask>();
		mTaskToRemovedList = new ArrayList<PushTimerTask>();

		// Built with no Looper argument, so onTimer runs on the Looper of the thread that
		// constructs this worker.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg != null) {
					onTimer(msg.what);
				}
			}
		};

		mTimer = new Timer();
		// Runs on the Timer thread and only posts a message, moving the task work onto the Handler
		// thread.
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message msg = mHandler.obtainMessage();
				msg.what = HANDLER_FLAG;
				mHandler.sendMessage(msg);
			}
		};

		mPushService = service;
	}

	public void start() {
		PushLog.inst().log("PushTimerWorker.start enter, sdk ver=" + Build.VERSION.SDK);

		// Both the first delay and the period are one second. A cancelled java.util.Timer cannot
		// be rescheduled, so start after stop throws IllegalStateException.
		mTimer.schedule(mTimerTask, TIMER_INTERVAL, TIMER_INTERVAL);
	}

	public void stop() {
		PushLog.inst().log("PushTimerWorker.stop enter");
		mTimer.cancel();
		// Drops ticks already queued, so no onTimer call runs after stop returns.
		mHandler.removeMessages(HANDLER_FLAG);
	}

	private void onTimer(int what) {
		if (what == HANDLER_FLAG) {
			if (mTaskList != null) {
				synchronized (mTaskList) {
					try {
						if (mTaskList != null && mTaskList.size() > 0) {
							long curTimeMills = PushTimeCalculator.getCurrentTimeMillis();
							PushTimerTask task = null;
							Iterator<PushTimerTask> itor = null;
							boolean res = false;

							if (mTaskToRemovedList == null) {
								mTaskToRemovedList = new ArrayList<PushTimerTask>(); 
							} else {
								mTaskToRemovedList.clear();
							}

							for (Iterator<PushTimerTask> it = mTaskList.iterator(); it.hasNext();) {
								task = it.next();
								if (task != null) {
									// A task is due slightly early, at 98% of its interval, to
									// absorb tick jitter. For example, with an interval of 5000
									// and a last run at 10000, a tick at 14900 gives 4900 >= 4900,
									// so the task runs.
									if (((curTimeMills - task.getLastActiveTime()) >= task.getInterval()*0.98)) {
										task.run(mPushService);
										task.setLastActiveTime(curTimeMills);
										// if not a repeat task, add it to the remove-list
										if (!task.getRepeat()) {
											mTaskToRemovedList.add(task);
										}
									} else {
										// If the clock moved backwards, the task's baseline is
										// reset to now. Otherwise the elapsed time would stay
										// negative and the task would be delayed by the size of
										// the jump.
										if (curTimeMills < task.getLastActiveTime()) {
											PushLog.inst().log("PushTimerWorker.onTimer, "
													+ task.getClass().getName() + " current time < last active time");
											task.setLastActiveTime(curTimeMills);
										}
									}
								}

							}

							itor = mTaskToRemovedList.iterator();
							while (itor.hasNext()) {
								task = (PushTimerTask) itor.next();
								res = mTaskList.remove(task);
								if (res == false) {
									PushLog.inst().log("PushTimerWorker.onTimer, remove task="
											+ task.getClass().getName() + " failed");
								}
							}
							mTaskToRemovedList.clear();

							// The lock already held is mTaskList's, not mTaskToAddList's.
							itor = mTaskToAddList.iterator();
							while (itor.hasNext()) {
								task = (PushTimerTask) itor.next();
								res = mTaskList.add(task);
								if (res == false) {
									PushLog.inst().log("PushTimerWorker.onTimer, add task="
											+ task.getClass().getName() + " failed");
								}
							}
							mTaskToAddList.clear();
						}
					} catch (Exception e) {
						PushLog.inst().log("PushTimerWorker.onTimer, error: "
								+ StringUtil.exception2String(e));
					}
				}
			}
		}
	}

	public void addTask(PushTimerTask task) {
		if (task != null && mTaskList != null) {
			PushLog.inst().log("PushTimerWorker.addTask enter, task="
					+ task.getClass().getName() + ", interval=" + task.getInterval()
					+ ", repeat=" + task.getRepeat());
			synchronized (mTaskList) {
				if (mTaskList != null) {
					// Stamping the time now means the first run comes one interval after adding,
					// not on the next tick.
					task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
					mTaskList.add(task);
				}
			}
		}
	}

	/**
	 * Use this from inside PushTimerTask.run. The sweep holds mTaskList's lock on the same thread,
	 * so a direct addTask would change the list mid-iteration and throw
	 * ConcurrentModificationException, which onTimer catches and logs.
	 */
	public void addTaskInTask(PushTimerTask task) {
		if (task != null && mTaskToAddList != null) {
			PushLog.inst().log("PushTimerWorker.addTaskInTask enter, task="
					+ task.getClass().getName() + ", interval=" + task.getInterval()
					+ ", repeat=" + task.getRepeat());
			synchronized (mTaskToAddList) {
				if (mTaskToAddList != null) {
					task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
					mTaskToAddList.add(task);
				}
			}
		}
	}
	
	public void removeThisKindOfTask(String taskClassName) {
		PushTimerTask timerTask;
		PushLog.inst().log("PushTimerWorker.removeThisKindOfTask enter, task=" + taskClassName);
		if (taskClassName != null && mTaskList != null) {
			synchronized (mTaskList) {
				if (mTaskList != null) {
					for (Iterator<PushTimerTask> it = mTaskList.iterator(); it.hasNext();) {
						timerTask = it.next();
						if (timerTask != null) {
							// Matches the exact runtime class name, so subclasses are not removed.
							// Tasks still waiting in mTaskToAddList are not touched.
							if (timerTask.getClass().getName().equals(taskClassName)) {
								PushLog.inst().log("PushTimerWorker.removeThisKindOfTask do remove");
								it.remove();
							}
						}
					}
				}
			}
		}
	}

	public boolean hasThisKindOfTask(String taskClassName) {
		boolean res = false;
		PushTimerTask timerTask;
		if (taskClassName != null) {
			synchronized (mTaskList) {
				for (Iterator<PushTimerTask> it = mTaskList.iterator(); it.hasNext();) {
					timerTask = it.next();
					if (timerTask.getClass().getName().equals(taskClassName)) {
						res = true;
						break;
					}
				}
			}
		}
		
		return res;
	}
	
	public boolean hasThisKindOfTaskNotMyself(PushTimerTask myself) {
		boolean res = false;
		PushTimerTask timerTask;
		if (myself != null) {
			synchronized (mTaskList) {
				for (Iterator<PushTimerTask> it = mTaskList.iterator(); it.hasNext();) {
					timerTask = it.next();
					// Same class but a different instance, compared by reference. It lets a task
					// tell whether another copy of itself is registered.
					if (timerTask.getClass().getName().equals(myself.getClass().getName())
							&& timerTask != myself) {
						res = true;
						break;
					}
				}
			}
		}
		
		return res;
	}
}
