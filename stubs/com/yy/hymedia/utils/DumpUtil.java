// Stand-in for the media SDK's dump helper (com.yy.hymedia.utils.DumpUtil).
package com.yy.hymedia.utils;

import java.util.Arrays;

public class DumpUtil {
    public static String toString(float[] values) {
        return Arrays.toString(values);
    }
}
