/*
 * Maps between the app's language codes ("en-us", "zh-cn", "zh-tw") and Locales, stores the chosen
 * code in TvProperties.language, and applies it to a Context's resource configuration. getLanguage
 * returns the stored code, and on first use it derives the code from the system locale and saves
 * it. setLanguage stores a code, applies it, then restarts the app. Unknown codes and unknown
 * locales both fall back to English.
 */
package tv.master.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.duowan.ark.app.BaseApp;

import java.util.Locale;

import tv.master.biz.TvProperties;

public class LanguageUtil {

    private static String lang_en = "en-us";
    private static String lang_ch = "zh-cn";
    private static String lang_tw = "zh-tw";

    /**
     * 获取语言，未设置时按系统Locale推算并保存
     */
    public static String getLanguage() {
        String lang = "";

        if (!TextUtils.isEmpty(TvProperties.language.get())) {
            lang = TvProperties.language.get();
        } else {
            Locale locale = BaseApp.gContext.getResources().getConfiguration().locale;
            if (locale != null) {
                // The derived code is saved, so later calls return it even if the system locale
                // changes; a French system locale, for example, is saved as "en-us".
                lang = getlangByLocale(locale);
                TvProperties.language.set(lang);
            } else {
                lang = lang_en;
            }
        }

        return lang;
    }

    /**
     * 当前Locale是否和设置一致
     *
     * @param context
     */
    public static boolean isSetValue(Context context) {
        Locale currentLocale = context.getResources().getConfiguration().locale;
        String lang = getLanguage();
        Locale local = getLocaleByLang(lang);
        // Locale.equals compares language, country and variant, so a stored "zh-cn" matches zh_CN
        // but not plain zh or zh_HK.
        return currentLocale.equals(local);
    }

    /** 设置语言并重启应用 **/
    public static void setLanguage(String language, Context context) {
        if (!TextUtils.isEmpty(language)) {
            TvProperties.language.set(language);
            // getLocaleByLang falls back to English, so any non-empty code, even an unknown one,
            // yields a Locale and leads to a restart.
            Locale locale = getLocaleByLang(language);
            if (locale != null) {
                setLocale(locale, context);
                // restartApp ends the process, so nothing after this call in the caller runs.
                restartApp();
            }

        }
    }

    public static void setLocale(Locale local, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Changes the Configuration returned by getConfiguration and then writes it back through
        // updateConfiguration, so that the Resources pick up the new locale.
        config.locale = local;
        resources.updateConfiguration(config, dm);
    }

    /** 获取设置的Locale，无对应时使用系统Locale并保存 **/
    private static Locale getSetLocale() {
        String lang = getLanguage();
        Locale locale = getLocaleByLang(lang);
        if (locale == null) {
            Resources resources = BaseApp.gContext.getResources();
            Configuration config = resources.getConfiguration();
            TvProperties.language.set(getlangByLocale(config.locale));
            locale = config.locale;
        }
        return locale;
    }

    /** 重置默认语言 **/
    public static void resetDefaultLanguage(Context context) {
        if (!isSetValue(context)) {
            // The configuration is rewritten only when the current locale differs from the stored
            // language.
            setLocale(getLocaleByLang(getLanguage()), context);
        }
    }

    /** 重置系统默认语言 **/
    public static void resetSysDefaultLocale(Context context) {
        if (!isSetValue(context)) {
            setLocale(Locale.getDefault(), context);
        }
    }
    /** 重启应用到首页 **/
    public static void restartApp() {
        Intent intent = new Intent();
        intent.setAction("tv.master.module.main.HomePageActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is needed because the start comes from the application context, and CLEAR_TASK
        // removes the existing back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApp.gContext.startActivity(intent);
        // The process is killed right after the start, so the home page comes up in a fresh
        // process with all static state rebuilt.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 接口要求回传的语言
     *
     * @param locale
     * {@link tv.master.biz.TvProperties#language}
     */
    public static String getlangByLocale(Locale locale) {
        String langeguage = lang_en;
        // Only exact matches count: zh_TW matches TRADITIONAL_CHINESE, but zh_HK matches nothing
        // and stays "en-us".
        if (locale.equals(Locale.ENGLISH)) {//英语
            langeguage = lang_en;
        } else if (locale.equals(Locale.TRADITIONAL_CHINESE)) {//繁体中文
            langeguage = lang_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {//简体中文
            langeguage = lang_ch;
        }

        return langeguage;
    }

    /**
     * @param lang "zh-cn"
     */
    public static Locale getLocaleByLang(String lang) {
        // Matching ignores case, so "ZH-TW" gives TRADITIONAL_CHINESE, while any other code, such
        // as "fr", gives ENGLISH.
        return lang.equalsIgnoreCase(lang_en) ? Locale.ENGLISH : (lang.equalsIgnoreCase(lang_tw) ? Locale.TRADITIONAL_CHINESE : (lang.equalsIgnoreCase(lang_ch) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH));
    }

}
