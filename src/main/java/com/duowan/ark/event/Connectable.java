package com.duowan.ark.event;

/**
 * 可绑定的事件（Signal/Slot）
 */
public interface Connectable 
{
	/**
	 * 获取当前可绑定事件参数类型列表
	 */
	public Class<?>[] getParameterTypes();
	
	/**
	 * 绑定Slot
	 */
	public void connect(Slot slot);
	
	/**
	 * 解除绑定Slot
	 */
	public void disconnect(Slot slot);
}
