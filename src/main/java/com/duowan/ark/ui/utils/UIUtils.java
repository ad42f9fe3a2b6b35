package com.duowan.ark.ui.utils;

public class UIUtils {
}
