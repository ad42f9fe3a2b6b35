// Stand-in for the push SDK's file uploader (outside code, not served by any registry). The real
// one sends the file to the upload server; this one keeps each upload it is given in memory
// (see uploads()).
package com.push.duowan.mobile.im.upload;

import com.push.duowan.mobile.im.im.UploadImCommon;

import java.util.ArrayList;
import java.util.List;

public final class FileUploader {
    /** One upload request. */
    public static final class Upload {
        public final String path;
        public final UploadImCommon.MediaType type;
        public final boolean flag;

        Upload(String path, UploadImCommon.MediaType type, boolean flag) {
            this.path = path;
            this.type = type;
            this.flag = flag;
        }
    }

    private static final List<Upload> uploads = new ArrayList<>();

    private FileUploader() {
    }

    public static synchronized void uploadFile(String path, UploadImCommon.MediaType type, boolean flag) {
        uploads.add(new Upload(path, type, flag));
    }

    public static synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }
}
