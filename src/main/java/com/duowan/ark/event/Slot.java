package com.duowan.ark.event;

import com.duowan.ark.EventBus;
import com.duowan.ark.app.AppEnv;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.AppUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 事件槽
 */
public class Slot 
{
	/** 当前接收者 */
	private WeakReference<Object> receiver;
	/** 事件方法 */
	private Method method;
	/** 是否异步方式分发事件 */
	private boolean async = false;
	/** 是否已失效 */
	private boolean expired =  false;
	
	/** 是否已经取消了 */
	private boolean cancelled;
	
	/** 接收者的哈希值，创建时确定 */
	private final int hash;
	
	/**
	 * 构造函数
	 * @param receiver
	 * 			接收者
	 * @param m
	 * 			事件方法
	 * @param async
	 * 			是否异步
	 */
	public Slot(Object receiver, Method m, boolean async){
		// A weak reference keeps the slot from holding the receiver alive. Once the receiver is
		// collected, call marks the slot expired and fire drops it.
		this.receiver = new WeakReference<Object>(receiver);
		this.hash = receiver == null ? 0 : receiver.hashCode();
		this.method = m;
		this.async = async;
		this.method.setAccessible(true);
	}
	
	/**
	 * 构造函数
	 * @param receiver
	 * 			接收者
	 * @param methodName
	 * 			事件方法名
	 * @param parameterTypes
	 * 			事件方法参数类型列表
	 * @param async
	 * 			是否异步
	 */
	public Slot(Object receiver, boolean async, String methodName, Class<?>...parameterTypes){
		this(receiver, AppUtils.findMethod(receiver, methodName, parameterTypes), async);
	}
	
	/**
	 * 构造函数，同步方式
	 * @param receiver
	 * 			接收者
	 * @param m
	 * 			事件方法
	 */
	public Slot(Object receiver, Method m){
		this(receiver, m, false);
	}
	
	/**
	 * 获取当前槽口是否已失效
	 */
	public boolean isExpired()
	{
		return expired;
	}
	
	/**
	 * 触发事件
	 * @param params
	 */
	public void call(final Object...params)
	{
		final Object target = this.receiver.get();
		if (target == null){
			expired = true;
			return ;
		}
		
		if(async){
			// The receiver is held strongly until the posted runnable runs. A cancel made before
			// then still suppresses the call.
			BaseApp.post(new Runnable() {
				@Override
				public void run() {
					invokeMethod(target, params);
				}
			});
		} else {
			invokeMethod(target, params);
		}
	}
	
	public synchronized void cancel()
	{
		cancelled = true;
	}
	
	/**
	 * 获取接收者对象
	 */
	public Object getReceiver(){
		return receiver.get();
	}
	
	/**
	 * 获取事件方法
	 */
	public Method getMethod(){
		return method;
	}
	
	/**
	 * 获取事件方法名
	 */
	public String getMethodName(){
		return method.getName();
	}
	
	/**
	 * 是否相等
	 */
	@Override
	public boolean equals(Object o) 
	{
		boolean equal =  false;
		
		if (o instanceof Slot)
		{
			Slot s = (Slot)o;
			if(receiver.get() == s.receiver.get()){
				// Parameter types are ignored, so overloads with the same name count as equal. Two
				// slots whose receivers are both collected compare their method names only.
				equal = (method.getName().compareTo(s.method.getName()) == 0);
			}
		}
		return equal;
	}
	
	/**
	 * HashCode
	 */
	@Override
	public int hashCode() 
	{
		// Uses only the receiver, taken when the slot is created, so it stays the same after the receiver is collected.
		return hash;
	}
	
	/**
	 * Synchronized with cancel, so cancel returns only after any invocation in progress finishes.
	 */
	private synchronized void invokeMethod(Object target, Object... params)
	{
		if(cancelled){
			return;
		}
		try {
			method.invoke(target, params);
		} catch (Throwable e)
		{
			// Any failure, including an exception thrown by the method itself, expires the slot,
			// so the dispatcher removes it at the next fire.
			expired = true;
			EventBus.log(e, "slot invoke %s fail.", method.getName());
		}
	}
	
	/**
	 * 判断当前是否为主线程
	 */
	private boolean isMainThread()
	{
		return Thread.currentThread().getId() == AppEnv.mainThreadId;
	}
}
