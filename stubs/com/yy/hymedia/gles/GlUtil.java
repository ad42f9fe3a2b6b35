// Stand-in for the media SDK's GL error check (com.yy.hymedia.gles.GlUtil).
package com.yy.hymedia.gles;

public class GlUtil {
    public static void checkGlError(String op) {
    }
}
