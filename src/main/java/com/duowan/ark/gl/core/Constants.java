/*
 * Holds two integer flags, 2 and 4, each a distinct single bit.
 */
package com.duowan.ark.gl.core;

/**
 * GL相关常量封装类
 *
 */
public final class Constants
{
    public static final int FLAG_TWO			= 0x02;
    public static final int FLAG_FOUR			= 0x04;
}
