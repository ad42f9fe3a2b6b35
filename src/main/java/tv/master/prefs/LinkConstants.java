/*
 * Shared string constants for links: a URI scheme and package name, keys for ids, title, type and
 * url, and channel names.
 */
package tv.master.prefs;

public class LinkConstants {

    public static final String scheme = "yaoguo";
    public static final String packageName = "com.dallevex.yaoguo";

    /**
     * Three scheme-prefixed id names, kept separate from the plain keys below.
     */
    public static final String schemeLessonId = "yaoguo_scheme_lessonid";

    public static final String schemeSeriesId = "yaoguo_scheme_seriesid";

    public static final String schemePersonalId = "yaoguo_scheme_personalid";

    public static final String lessonIdKey = "lessonid";

    public static final String seriesIdKey = "seriesid";

    public static final String personalIdKey = "personalid";

    public static final String trainingIdKey = "trainingid";

    public static final String discoveryIdKey = "discoveryid";

    public static final String titleKey = "title";

    public static final String typeKey = "type";

    public static final String urlKey = "url";

    /**
     * Release and test channel names, and a second scheme.
     */
    public static final String androidChannel = "yaoguo_android";
    public static final String androidTestChannel = "yaoguo_android_test";
    public static final String liveScheme = "yglive";

}
