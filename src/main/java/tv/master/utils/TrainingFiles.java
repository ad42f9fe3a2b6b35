/*
 * Decides where training files live: a training folder inside the app's external files directory,
 * with an actions subfolder. Helpers map a file name, or the last path segment of a URL, to a file
 * in that folder. Empty names or URLs give null from the File helpers and an empty string from the
 * path helpers.
 */
package tv.master.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;

import java.io.File;

public class TrainingFiles {
    private static final String TRAINING_DIR_NAME = "training";

    public static void ensureDirs() {
        // The training folder is created before its actions subfolder. The results of mkdirs are
        // not checked.
        getTrainingDir().mkdirs();
        getActionsDir().mkdirs();
    }

    public static File getTrainingDir() {
        File root = BaseApp.app.getExternalFilesDir(null);
        return new File(root, TRAINING_DIR_NAME);
    }

    public static File getTrainingFile(String fileName) {
        return TextUtils.isEmpty(fileName) ? null : new File(getTrainingDir(), fileName);
    }

    public static String getTrainingFilePath(String fileName) {
        File file = getTrainingFile(fileName);
        return file == null ? "" : file.getAbsolutePath();
    }

    public static File getTrainingFileFromUrl(String url) {
        File file = null;
        if (!TextUtils.isEmpty(url)) {
            // Only the last path segment is kept, so the query string is dropped: a URL ending in
            // /v/clip.mp4?x=1 maps to clip.mp4.
            String fileName = Uri.parse(url).getLastPathSegment();
            if (!TextUtils.isEmpty(fileName))
                file = new File(getTrainingDir(), fileName);
        }
        return file;
    }

    public static String getTrainingFilePathFromUrl(String url) {
        File file = getTrainingFileFromUrl(url);
        return file == null ? "" : file.getAbsolutePath();
    }

    public static File getActionsDir() {
        return new File(getTrainingDir(), "actions");
    }
}
