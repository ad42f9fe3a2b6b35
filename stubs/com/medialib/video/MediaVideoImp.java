// Stand-in for the media library's native loader (com.medialib.video.MediaVideoImp): the native
// video library is not part of this build, so it reports itself as not loaded.
package com.medialib.video;

public class MediaVideoImp {
    public static boolean isLibraryLoaded() {
        return false;
    }
}
