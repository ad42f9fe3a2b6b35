package com.duowan.ark;

import android.content.Context;

import com.duowan.ark.app.BaseApp;

/**
 * 全局 Context，同 {@link BaseApp#gContext}
 */
public class ArkEnv {
    public static Context context = BaseApp.gContext;
}
