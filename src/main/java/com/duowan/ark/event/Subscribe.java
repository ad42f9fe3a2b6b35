package com.duowan.ark.event;

import com.duowan.ark.def.Event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识方法需要连接到事件（Signal/Slot）
 * 
 * <pre>
 * <code>
 *     @Subscribe(event=MyEvent.UI_LAYOUT_FINISH)
 *     public void onLayoutFinished(){
 *         ...
 *     }
 * </code>
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe
{
	/**
	 * 要绑定的事件
	 */
	Event event();
	
	/**
	 * 是否只执行一次
	 */
	boolean once() default false;
}
