/*
 * Holds a static, non-final key string named for the last schedule query time.
 */
package tv.master.schedule.constants;

public class ScheduleConfig {

    public static String LAST_QUERY_TIME_KEY = "lastQueryScheduleTime";
}
