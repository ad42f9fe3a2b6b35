/*
 * Builds a temp image location and drives an image-clipping flow through activity results. A
 * caller starts a camera, picker or crop activity with one of the request codes and forwards its
 * result to onActivityResult. The switch there either launches the next step (ClipHeaderActivity,
 * or the system crop action at 16:9) or posts the final image on EventBus as a UriHolder or
 * BitmapHolder. Temp paths come from getTempImageUri, which prefers the external cache directory
 * and otherwise uses the download directory from getStorageDir. getStorageDir keeps its first
 * answer in a static field.
 */
package tv.master.user.clip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.StorageUtils;

import java.io.File;

import tv.master.common.ToastUtils;
import tv.master.util.FileUtil;
import tv.master.util.PermissionChecker;
import tv.master.util.PermissionDialogHelper;
import tv.master.util.StorageSettingsLauncher;

/**
 * Description  图片裁切
 */
public class ClipUtil {
    /**
     * onActivityResult switches on these request codes. Each value must stay distinct from the
     * others and from other codes the calling activity uses, or a result takes the wrong branch.
     * CAPTURE and PICK lead into ClipHeaderActivity, which comes back as CLIP_RESULT. PICK_CROP
     * leads into the system crop, which comes back as CROP.
     */
    public  static final int REQUEST_CAPTURE    = 920;
    public  static final int REQUEST_PICK       = 921;
    public  static final int REQUEST_CLIP_RESULT= 922;
    public  static final int REQUEST_PICK_CROP  = 923;
    public  static final int REQUEST_CROP       = 924;

    /**
     * The file name is fixed, so each image written through getTempImageUri replaces the previous
     * one. The REQUEST_CAPTURE branch derives this URI again rather than reading it from the
     * result, so the picture must already be at this same location.
     */
    private static final String TEMP_IMAGE_NAME = "mastertv.jpg";
    /**
     * Passed to ClipHeaderActivity as the side_length extra. Because it is a mutable static,
     * changing it affects every later clip launch.
     */
    public static int sideLength = 320;
    public static int halfSideLength = 160;

    /**
     * Returns a file URI for the temp image. With storage mounted and an external cache dir
     * available, the URI is cacheDir/mastertv.jpg and the directory is ensured first; otherwise
     * resolveImageUri chooses. The result is never null, since each branch ends in Uri.fromFile.
     */
    public static Uri getTempImageUri(Context context) {
        Uri uri = null;
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File fileDir = BaseApp.app.getExternalCacheDir();
            if (fileDir == null) {
                return resolveImageUri(context);
            } else {
                String path = fileDir.getAbsolutePath();
                File targetFileDir = new File(path);
                FileUtil.ensureDir(targetFileDir);
                File targetFile = new File(targetFileDir, TEMP_IMAGE_NAME);
                uri = Uri.fromFile(targetFile);
            }
        } else {
            uri = resolveImageUri(context);
        }
        Logger.info("ClipUtil", "getTempImageUri -- " + uri.toString());
        return uri;
    }

    /**
     * Fallback location: the download directory from getStorageDir when it is non-empty, else a
     * path built from the external storage root. Only the URI is built; no directory is created
     * here.
     */
    private static Uri resolveImageUri(Context context) {
        File fileDir;
        String dirPath = getDownloadDirectory();
        if(!TextUtils.isEmpty(dirPath)) {
            fileDir = new File(dirPath);
        } else {
            // With no directory, the user is asked for storage permission, by dialog if that check
            // fires, otherwise by the settings page; if neither check fires, nothing is shown.
            // Prompting does not stop the method, which still returns a URI at once.
            if (PermissionChecker.needsPermissionDialog()) {
                ToastUtils.showMessage("读写手机存储权限未开启，请开启后继续");
                PermissionDialogHelper.show(context);
            } else if (PermissionChecker.needsSettingsPage()) {
                ToastUtils.showMessage("读写手机存储权限未开启，请开启后继续");
                StorageSettingsLauncher.launch(context);
            }
            fileDir = null;
        }

        Uri uri;
        if (fileDir == null) {
            String imagePath = Environment.getExternalStorageDirectory().getPath().replace("0", "1");
            File targetFile = new File(imagePath, TEMP_IMAGE_NAME);
            uri = Uri.fromFile(targetFile);
        } else {
            File targetFile = new File(fileDir, TEMP_IMAGE_NAME);
            uri = Uri.fromFile(targetFile);
        }
        return uri;
    }

    /**
     * Anything other than RESULT_OK, such as a cancelled picker, is ignored. Capture and pick
     * results go on to clipping, pick-crop goes on to the system crop, and the two final codes
     * post the image on EventBus.
     */
    public static void onActivityResult(Activity currActivity, int requestCode, int resultCode, Intent extras) {
         if(resultCode == Activity.RESULT_OK)  {
             Logger.info("ClipUtil", "onActivityResult -- ");
             switch (requestCode) {
                 case REQUEST_CAPTURE://相机拍摄
                     Uri imageUri = getTempImageUri(currActivity);
                     startClipHeader(currActivity, imageUri);
                     break;
                 case REQUEST_PICK://图片
                     Uri pickUri = extras.getData();
                     startClipHeader(currActivity, pickUri);
                     break;
                 case REQUEST_CLIP_RESULT: //返回裁切结果
                     if(extras != null) {
                         handleUriResult(extras);
                     }
                     break;

                 case REQUEST_PICK_CROP://图片
                     Uri pickCropUri = extras.getData();
                     startCropDefault(currActivity, pickCropUri);
                     break;

                 case REQUEST_CROP: //直接返回裁切结果
                     // A crop that wrote to a file carries its URI as data and is posted as a
                     // UriHolder. Otherwise the inline bitmap extra is tried.
                     if(extras != null) {
                         if (extras.getData() != null) {
                             handleUriResult(extras);
                         } else {
                             handleBitmapResult(extras);
                         }
                     }
                     break;

                 default:
             }
        }
    }

    /**
     * Opens ClipHeaderActivity on the image with the side length and expects REQUEST_CLIP_RESULT
     * back. A null URI starts nothing, so the flow ends without any event.
     */
    public static void startClipHeader(Activity currActivity,Uri uri) {
        if(uri != null){
            Intent intent = new Intent();
            intent.setClass(currActivity, ClipHeaderActivity.class);
            intent.setData(uri);
            intent.putExtra("side_length",sideLength);
            currActivity.startActivityForResult(intent,REQUEST_CLIP_RESULT);
        }
    }

    /**
     * The 800x450 output has the same ratio as the 16:9 aspect (800/450 = 16/9).
     */
    public static void startCropDefault(Activity currActivity, Uri uri) {
        startCrop(currActivity, uri, 16, 9, 800, 450);
    }

    /**
     * Requests the cropped bitmap inline in the result Intent (return-data true) instead of in a
     * file.
     */
    public static void startCrop(Activity currActivity, Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", true);
        intent.putExtra("output", "");
        intent.putExtra("noFaceDetection", true);
        // The result comes back as REQUEST_CROP and is read through handleBitmapResult.
        currActivity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * return-data false keeps the bitmap out of the result, and the JPEG is written to the shared
     * temp URI, with scaling up to the output size allowed.
     */
    public static void startCropToFile(Activity currActivity, Uri uri, int aspectX, int aspectY, int outputX, int outputY, Uri outUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", false);
        Uri targetUri = getTempImageUri(currActivity);
        intent.putExtra("output", targetUri);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        currActivity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Reads the bitmap from the data extra; when that extra is absent, subscribers receive no
     * event for this result.
     */
    private static void handleBitmapResult(Intent extras) {
        Bitmap bitmap = extras.getParcelableExtra("data");
        if (bitmap != null) {
            EventBus.post(new BitmapHolder(bitmap));
        }
    }

    /**
     * Posts a UriHolder whose path stays null; a result without data posts nothing.
     */
    private static void handleUriResult(Intent extras) {
        Uri uri = extras.getData();
        if(uri != null ) {
            EventBus.post(new UriHolder(uri));
        }
    }

    /**
     * Each constructor sets only its own field, so one of uri and path is always null; this class
     * posts only the Uri form.
     */
    public static class UriHolder {
        public Uri uri;
        public String path;
        public UriHolder(String path) {
            this.path = path;
        }
        public UriHolder(Uri uri){
            this.uri = uri;
        }

    }

    public static class BitmapHolder {
        public Bitmap bitmap;
        public BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Holds the first directory getStorageDir resolves. Once it is set, every later call returns
     * it, whatever type is requested.
     */
    private static String cachedStorageDir = null;
    private static String ensureDirectory(String storagePath) {
        String parentPath = storagePath;
        if (TextUtils.isEmpty(parentPath)) {
            parentPath = "";
        } else {
            File parentDir = new File(parentPath);
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
        }
        return parentPath;
    }

    public static String getDownloadDirectory() {
        return getStorageDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Order of lookup: the cached value; null with a log when storage is not mounted; the app's
     * external files dir for the type; and finally StorageUtils' default path. Whichever of the
     * last two succeeds is cached.
     */
    public static String getStorageDir(String type) {
        String result = null;
        if (cachedStorageDir != null) {
            result = cachedStorageDir;
        } else if (!"mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
            Logger.e("ClipUtil", "system storage not mounted");
        } else {
            File outsideFileDir = null;
            try {
                outsideFileDir = BaseApp.app.getExternalFilesDir(type);
            } catch (NullPointerException e) {
                Logger.e("ClipUtil", "BaseApp.gContext.getExternalFilesDir, NullPointException!");
            }

            if (outsideFileDir != null) {
                cachedStorageDir = outsideFileDir.getAbsolutePath();
                result = cachedStorageDir;
            } else {
                cachedStorageDir = StorageUtils.getDefaultStoragePath();
                result = cachedStorageDir;
            }
        }
        return result;
    }


}
