package com.duowan.ark.module;

public @interface IAModule {
}
