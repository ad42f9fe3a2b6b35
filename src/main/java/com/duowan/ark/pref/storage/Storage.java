package com.duowan.ark.pref.storage;

/**
 * 抽象的存储层
 */
public interface Storage {

    /**
     * 读取配置信息
     *
     * @throws Exception 读取信息失败时抛出异常
     */
    String read() throws Exception;

    /**
     * 写入配置信息
     */
    boolean write(String configuration) throws Exception;

}
