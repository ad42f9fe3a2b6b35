package tv.master.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import tv.master.base.NetConstant;

/**
 * Uploads a picture, file or bytes to the resource server under an object key, blocking the calling
 * thread. Each call answers the key it stored, which callers append to their resource base url, or
 * null when the upload failed.
 */
public class OssUploader {

    public static String uploadBitmap(Context context, Bitmap bitmap, boolean highQuality, String key) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, highQuality ? 100 : 80, out);
        return uploadBytes(context, out.toByteArray(), "image/jpeg", key, true);
    }

    public static String uploadFile(Context context, String path, String key) {
        return uploadFile(context, path, key, true);
    }

    public static String uploadFile(Context context, String path, String key, boolean isPublic) {
        try {
            return uploadBytes(context, Files.readAllBytes(new File(path).toPath()), "image/jpeg", key, isPublic);
        } catch (IOException e) {
            com.logging.core.Logger.error(e);
            return null;
        }
    }

    public static String uploadBytes(Context context, byte[] data, String contentType, String key, boolean isPublic) {
        Request request = new Request.Builder()
                .url(NetConstant.UPLOAD_HOST + "/upload/" + key)
                .put(RequestBody.create(MediaType.parse(contentType), data))
                .build();
        try (Response response = OkHttpHolder.getClient().newCall(request).execute()) {
            return response.isSuccessful() ? key : null;
        } catch (IOException e) {
            com.logging.core.Logger.error(e);
            return null;
        }
    }
}
