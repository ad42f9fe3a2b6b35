package com.duowan.ark.module;

import android.os.Bundle;

/**
 * 业务模块基类，由 {@link com.duowan.ark.ArkModuleLocator} 创建、启动和查找。
 * <p/>
 * 模块启动时注册到 {@link com.duowan.ark.EventBus}，其 slot 方法开始接收事件；停止时注销。
 */
public abstract class ArkModule {

    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
