package com.duowan.ark.ui;

public class ArkProgressNotify {
}
