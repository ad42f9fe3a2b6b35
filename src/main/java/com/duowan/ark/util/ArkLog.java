package com.duowan.ark.util;

/**
 * 日志工具，见 {@link L}
 */
public class ArkLog extends L {
}
