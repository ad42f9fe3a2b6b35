package com.duowan.ark.gl.core;

/**
 * 标记接口
 *
 */
public interface Releasable
{

}
