package com.duowan.ark.app;

/**
 * 从 assets/ark.config 读入的应用配置，由 {@link com.duowan.ark.annotation.ConfigParser} 填写
 */
public class AppConfig {
}
