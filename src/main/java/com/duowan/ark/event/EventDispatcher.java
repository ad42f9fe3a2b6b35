/*
 * Keeps a set of Slot objects and calls each with the same arguments when fire runs. register,
 * unregister and fire are synchronized on the dispatcher, so they never interleave. fire walks a
 * copy of the set, so a slot that registers or unregisters during its call changes only the live
 * set.
 */
package com.duowan.ark.event;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 事件分发器（Signal）
 */
public class EventDispatcher 
{
	private HashSet<Slot> slots = new HashSet<Slot>();
	
	private Class<?>[] parameterTypes;
	
	/**
	 * 构造函数，参数为一堆参数类型列表
	 */
	public EventDispatcher(Class<?>...parameterTypes){
		this.parameterTypes = parameterTypes;
	}
	
	/**
	 * 根据事件类型触发，并传递参数。参数为一堆参数列表
	 */
	public synchronized void fire(Object...params)
	{
		//避免通过slot invoke 触发重新添加slot造成并发问题
		HashSet<Slot> slots = new HashSet<Slot>(this.slots);
		for(Slot slot: slots)
		{
			// A slot is expired once its weakly held receiver is collected or an earlier invoke
			// threw; it is dropped here instead of called.
			if (slot.isExpired())
			{
				this.slots.remove(slot);
				continue;
			}
			slot.call(params);
		}
	}
	
	/**
	 * 获取当前事件参数类型列表
	 */
	public Class<?>[] getParameterTypes()
	{
		return parameterTypes;
	}
	
	/**
	 * 注册Slot
	 */
	public synchronized void register(Slot slot)
	{
		slots.add(slot);
	}
	
	/**
	 * 反注册Slot
	 */
	public synchronized void unregister(Slot slot)
	{
		Iterator<Slot> itor = slots.iterator();
		while(itor.hasNext()){
			Slot tmpSlot = itor.next();
			if(tmpSlot.equals(slot)){
				// Slot.equals matches by receiver and method name; cancelling makes any
				// already-posted async call of this slot return without invoking.
				tmpSlot.cancel();
				itor.remove();
			}
		}
	}
}
