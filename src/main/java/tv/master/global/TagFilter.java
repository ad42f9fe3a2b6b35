/*
 * Checks whether a lesson or series carries one fixed tag id, which is chosen once at class load
 * from the build type. A null object or a null tag list counts as untagged.
 */
package tv.master.global;

import com.duowan.ark.ArkModuleLocator;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.SeriesInfo;

public class TagFilter
{

    public static final int TARGET_TAG_ID = ArkModuleLocator.isDebugBuild() ? 215 : 198;

    public static boolean isLessonTagged(LessonInfo lessonInfo)
    {
        if (lessonInfo == null)
        {
            return false;
        }

        return containsTagId(lessonInfo.tagIds);
    }


    public static boolean isSeriesTagged(SeriesInfo seriesInfo)
    {
        if (seriesInfo == null)
        {
            return false;
        }

        return containsTagId(seriesInfo.vTagIds);
    }


    public static boolean containsTagId( ArrayList<Integer> vTagIds)
    {
        // contains boxes the int, so the match compares values through Integer.equals.
        return vTagIds == null ? false : vTagIds.contains(TARGET_TAG_ID);
    }
}
