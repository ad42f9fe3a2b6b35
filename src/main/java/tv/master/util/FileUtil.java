/*
 * Static helpers for files. The private copy() loop does the byte copying for copyFile, readFile
 * and addToZip. deleteFile and addToZip walk folders by recursion and tell a folder from a file by
 * whether listFiles() returns an array. getPath goes through getPathKitKat, which decodes document
 * Uris and otherwise falls back to getPathLegacy. Both end in dataColumn, which asks a content
 * provider for the _data column.
 */
package tv.master.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Files and folders: existence, removal, copying, reading, zipping, free space, sizes as text, and
 * the file path behind a picked content uri.
 */
public class FileUtil {

    /**
     * Doubles, so the divisions below keep fractions; the units are powers of 1024.
     */
    private static final double MB = 1024 * 1024;
    private static final double GB = 1024 * MB;

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /**
     * True for folders as well; isFileExists below accepts only regular files.
     */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean existsAtPath(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path) && new File(path).isFile();
    }

    public static boolean isValidPath(String path) {
        return isFileExists(path);
    }

    /**
     * Creates the folder and its parents when missing; false when it can't be made.
     */
    public static boolean ensureDir(File dir) {
        // An existing folder returns true without calling mkdirs; when a regular file sits at that
        // path, mkdirs fails and the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean deleteFile(File file) {
        // Returns false for null or a missing file without touching anything.
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles() is null for a plain file, which stops the recursion. Failures on children
        // are ignored, and the result is only that of the final delete, which fails on a folder
        // that is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static void copyFile(File from, File to) throws IOException {
        // The target is created or truncated, and both streams are closed even when the copy
        // throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    /**
     * An open stream of the file, or null when there is none.
     */
    public static InputStream getInputStreamFromFile(String path) {
        // The caller owns the returned stream and must close it.
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * The file's text, or null when it can't be read.
     */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The bytes are always decoded as UTF-8.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFileSdcard(String path) {
        return readFile(new File(path));
    }

    /**
     * Zips a file or a folder's whole tree into zipFile; entry names start with prefix.
     */
    public static void zipFiles(File source, File zipFile, String prefix) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            addToZip(zip, source, prefix == null ? "" : prefix);
        }
    }

    private static void addToZip(ZipOutputStream zip, File file, String prefix) throws IOException {
        // Names nest by prefix, e.g. folder logs holding a.txt with prefix "x/" gives the entries
        // "x/logs/" and "x/logs/a.txt".
        String name = prefix + file.getName();
        File[] children = file.listFiles();
        if (children != null) {
            // A folder gets its own entry ending in "/", so empty folders survive in the archive.
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            for (File child : children) {
                addToZip(zip, child, name + "/");
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, zip);
        }
        zip.closeEntry();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies until read() signals the end of the stream; the streams are left open for the
        // caller.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Bytes free for the app on the storage that holds dir.
     */
    public static long getAvailableSize(File dir) {
        return new StatFs(dir.getPath()).getAvailableBytes();
    }

    public static double toGigabytes(long bytes) {
        // E.g. 1073741824 bytes gives 1.0.
        return bytes / GB;
    }

    /**
     * Bytes as megabytes with one decimal, e.g. 1572864 gives 1.5.
     */
    public static String toMegabytes(long bytes) {
        // Locale.US keeps a dot as the decimal separator whatever the device's language.
        return String.format(Locale.US, "%.1f", bytes / MB);
    }

    public static String formatSize(long bytes) {
        return toMegabytes(bytes);
    }

    /**
     * The app's cache folder, on external storage when it is there.
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir() returns null when external storage isn't available; the internal
        // cache is used then.
        return dir != null ? dir : context.getCacheDir();
    }

    public static String getPath(Context context, Uri uri) {
        return getPathKitKat(context, uri);
    }

    /**
     * Path of a documents-provider, media or file uri; null when it has none.
     */
    public static String getPathKitKat(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:id, e.g. "primary:DCIM/a.jpg" becomes the external
            // storage root plus "/DCIM/a.jpg".
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Any volume other than the primary one gives null.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // Ids that start with "raw:" already carry the file path after those four
                    // characters.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    try {
                        // Other download ids must be numbers that are appended to the public
                        // downloads Uri; an id that is not a number gives null.
                        return dataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // Any type other than image or video is looked up among audio files.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // E.g. "image:42" queries the images table for _id 42.
                    return dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        return getPathLegacy(context, uri);
    }

    /**
     * Path of a media content uri or a file uri; null when it has none.
     */
    public static String getPathLegacy(Context context, Uri uri) {
        // Scheme checks ignore case; any scheme other than file or content gives null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return dataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor, and a null cursor or an empty result falls through
        // to null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        }
        return null;
    }
}
