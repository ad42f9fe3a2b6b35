/*
 * Runs periodic and one-shot PushTimerTask objects on a one-second tick. A java.util.Timer thread
 * posts a message to a Handler each second, so checks and run2 calls happen on the Handler's
 * looper thread. Tasks live in one list guarded by its own lock. Tasks added from inside run2 wait
 * in a pending list until the scan ends. One-shot tasks are removed after their first run.
 */
package com.yy.pushsvc.timer;

import android.app.AlarmManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class PushTimerWorker 
{	
	/**
	 * Tags tick messages, so stop can remove any still queued and onTimer can ignore other
	 * messages.
	 */
	private static final int TIMER_MESSAGE_WHAT = 123454321;
	private static final long TIMER_INTERVAL_MS = 1000;
	
	private static final String ALARM_ACTION = "com.yy.push.timer.alarm";
	
	private PushService service = null;
	@SuppressWarnings("unused")
	private AlarmManager alarmManager = null;
	
	private ArrayList<PushTimerTask> tasks = new ArrayList<PushTimerTask>();
	private ArrayList<PushTimerTask> pendingTasks = new ArrayList<PushTimerTask>();
	private ArrayList<PushTimerTask> expiredTasks = new ArrayList<PushTimerTask>();
	
	/**
	 * Built with no Looper argument, so it binds to the Looper of the thread that constructs this
	 * worker; that thread must have one.
	 */
	private Handler handler = new Handler() 
	{
		@Override
        public void handleMessage(Message msg) 
        {
        	if(msg!=null)
        		onTimer(msg.what);
        }
	};
	
	private Timer timer = new Timer();
	private TimerTask timerTask = new TimerTask() 
	{
	    @Override
	    public void run() 
	    {
	    	Message m = handler.obtainMessage();
	    	m.what = TIMER_MESSAGE_WHAT;
	        handler.sendMessage(m);
	    }
	};
	
	public PushTimerWorker(PushService srv)
	{
		service = srv;
	}
	
	/**
	 * The first tick comes one second after start. A Timer cancelled by stop throws
	 * IllegalStateException if it is scheduled again, so a stopped worker cannot be restarted.
	 */
	public void start()
	{	
		Logger.getInstance().log("PushTimerWorker.start enter, sdk ver="+Build.VERSION.SDK);
		timer.schedule(timerTask, TIMER_INTERVAL_MS, TIMER_INTERVAL_MS);
	}
	
	public void stop()
	{
		Logger.getInstance().log("PushTimerWorker.stop enter");
		timer.cancel();
		handler.removeMessages(TIMER_MESSAGE_WHAT);
	}
	
	private void onTimer(int msgWhat)
	{
		if(msgWhat == TIMER_MESSAGE_WHAT)
		{
			if(tasks == null)
				return;
			synchronized(tasks)
			{
				try
				{
					if(tasks != null && tasks.size() > 0)
					{
						long curTime = TimeUtil.currentTimeMillis();
						
						if(expiredTasks == null)
							expiredTasks = new ArrayList<PushTimerTask>();
						else
							expiredTasks.clear();
						
						for(PushTimerTask t : tasks)
						{
							// A task runs once at least 98% of its period has passed since its
							// last run; with a 60000 ms period it fires after 58800 ms or more.
							if(t != null)
							{
								// small tolerance so a task due just after this tick is not delayed a whole tick
								if(curTime-t.getLastRunTime() >= t.getPeriod()*0.98)
								{
									t.run2(service);
									t.setLastRunTime(curTime);
									if(!t.isRepeat())
									{
										expiredTasks.add(t);
									}
								}
								else
								{
									// If the clock moved backwards, the last run time is reset to
									// now, so the task waits a full period from here instead of
									// stalling.
									if(curTime < t.getLastRunTime())
									{
										Logger.getInstance().log("PushTimerWorker.onTimer, "+t.getClass().getName()+" current time < last active time");
										t.setLastRunTime(curTime);
									}
								}
							}
						}
						
						// Removal waits for this second pass because changing tasks inside the
						// loop above would throw ConcurrentModificationException.
						for(PushTimerTask t : expiredTasks)
						{
							boolean isSuc = tasks.remove(t);
							if(!isSuc)
							{
								Logger.getInstance().log("PushTimerWorker.onTimer, remove task="+t.getClass().getName()+" failed");
							}
						}
						
						expiredTasks.clear();
						
						// Tasks queued by addTaskInTask during run2 join the main list here, after
						// iteration has finished.
						for(PushTimerTask t : pendingTasks)
						{
							boolean ret = tasks.add(t);
							if(!ret)
							{
								Logger.getInstance().log("PushTimerWorker.onTimer, add task="+t.getClass().getName()+" failed");
							}
						}
						
						pendingTasks.clear();
					}
				}
				catch(Exception e)
				{
					Logger.getInstance().log("PushTimerWorker.onTimer, error: "+ExceptionUtil.getStackTraceString(e));
				}
			}
		}
	}
	
	/**
	 * Stamping the last run time with now puts the first run one period after adding. Inside run2,
	 * use addTaskInTask instead, since adding here would change the list being iterated.
	 */
	public void addTask(PushTimerTask t)
	{
		if(t == null || tasks == null)
			return;
			
		Logger.getInstance().log("PushTimerWorker.addTask enter, task="+t.getClass().getName()+", interval="+t.getPeriod()+", repeat="+t.isRepeat());
		synchronized(tasks)
		{
			if(tasks != null)
			{
				t.setLastRunTime(TimeUtil.currentTimeMillis());
				tasks.add(t);
			}
		}
	}
	
	public void addTaskInTask(PushTimerTask t)
	{
		if(t == null || pendingTasks == null)
			return;
			
		Logger.getInstance().log("PushTimerWorker.addTaskInTask enter, task="+t.getClass().getName()+", interval="+t.getPeriod()+", repeat="+t.isRepeat());
		synchronized(pendingTasks)
		{
			if(pendingTasks != null)
			{
				t.setLastRunTime(TimeUtil.currentTimeMillis());
				pendingTasks.add(t);
			}
		}
	}
	
	/**
	 * cls is compared with getClass().getName(), so it must be the fully qualified class name;
	 * every matching task is removed.
	 */
	public void removeTasksOfKind(String cls)
	{
		Logger.getInstance().log("PushTimerWorker.removeThisKindOfTask enter, task="+cls);
		if(cls == null || tasks == null)
			return;
		
		synchronized(tasks)
		{
			if(tasks != null)
			{
				Iterator<PushTimerTask> it = tasks.iterator();
				while(it.hasNext())
				{
					PushTimerTask t = it.next();
					if(t != null && t.getClass().getName().equals(cls))
					{
						Logger.getInstance().log("PushTimerWorker.removeThisKindOfTask do remove");
						it.remove(); // remove through the iterator, not the collection
					}
				}
			}
	    }
	}
	
	public boolean hasTaskOfKind(String cls)
	{
		if(cls == null) 
			return false;
		
		synchronized(tasks)
		{
			Iterator<PushTimerTask> it = tasks.iterator();
			while(it.hasNext())
			{
				PushTimerTask t = it.next();
				if(t.getClass().getName().equals(cls))
				{
					return true;
				}
			}
			
			return false;
	    }
	}
	
	/**
	 * True only when a different instance of the same class is in the list; the task passed in
	 * does not count.
	 */
	public boolean hasOtherTaskOfSameKind(PushTimerTask otherTask)
	{
		if(otherTask == null) 
			return false;
		
		synchronized(tasks)
		{
			Iterator<PushTimerTask> it = tasks.iterator();
			while(it.hasNext())
			{
				PushTimerTask t = it.next();
				if(t.getClass().getName().equals(otherTask.getClass().getName()))
				{
					if(t != otherTask)
						return true;
				}
			}
			
			return false;
	    }
	}
}
