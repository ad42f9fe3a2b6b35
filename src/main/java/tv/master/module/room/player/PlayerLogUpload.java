/*
 * Runs as a background task that uploads player log folders. While running, it checks the clock
 * and at most once every 60 seconds scans the log root. The scan only proceeds if the root
 * contains device.txt. Each non-empty subdirectory is copied into with that file, zipped into a
 * sibling archive, and posted as a multipart form together with the device uid. A folder is
 * deleted only when the server's JSON reply has code 200. Network failures are counted per folder
 * name in memory, and folders with three or more failures are skipped.
 */
package tv.master.module.room.player;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.master.util.FileUtil;
import tv.master.utils.device.DeviceInformation;

public class PlayerLogUpload implements Runnable {
    private String TAG = PlayerLogUpload.class.getName();
    /**
     * Log root on external storage; each subdirectory is treated as one upload batch.
     */
    private String path = Environment.getExternalStorageDirectory().getPath()+"/yaoguo/log/";
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Raw map from folder name to an Integer failure count; it lives only as long as this object.
     */
    private Map uploadErrors = new HashMap();
    private boolean stop = false;
    private Context context;
    /**
     * Starting at 0 makes the first pass through the loop scan immediately.
     */
    private long lastUploadTime = 0;

    public void setStop(boolean value){
        stop = value;
    }

    public PlayerLogUpload(Context context)
    {
       this.context = context;

    }
    public void run() {
        try
        {
            Log.i(TAG, "runing");
            // Repeats until setStop(true) is called. Each pass only compares the clock, so a scan
            // happens when 60 * 1000 = 60000 ms have passed since the last one.
            while(!stop)
            {
                try {
                    if(System.currentTimeMillis() - lastUploadTime >= 60*1000 ) {
                        // The time is recorded before scanning, so a slow or failing scan still
                        // waits a full minute before the next one.
                        lastUploadTime = System.currentTimeMillis();
                        listDir();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void listDir() {
        // Nothing is scanned unless the root exists, is a directory and holds device.txt.
        if (new File(path).exists() && new File(path).isDirectory() && new File(path + "device.txt").exists()) {
            File file = new File(path);
            File[] subFile = file.listFiles();
            if (subFile == null || subFile.length == 0) {
                return;
            }
            for (File s : subFile) {
                 // A folder whose failure count has reached 3 is skipped for the rest of this
                 // object's life.
                 if(uploadErrors.containsKey(s.getName()) && (Integer) uploadErrors.get(s.getName())>=3){
                     continue;
                 }
                // Plain files in the root, such as device.txt or leftover archives, are not
                // uploaded themselves.
                if (!s.isDirectory()) {
                    continue;
                } else {
                    // Empty folders are left alone until they contain files.
                    if (s.listFiles().length > 0)
                        uploadDir(s);
                }
            }
        }
    }

    private void uploadDir(File file)
    {
        try {
            String uid = DeviceInformation.getAndWriteUid(context);

            // Puts device.txt inside the batch folder so the archive includes it.
            FileUtil.copyFile(new File(path + "device.txt"), new File(file.getAbsolutePath() + "/device.txt"));
            // The archive sits next to the folder as "<folder>.zip"; a stale one from an earlier
            // attempt is removed first.
            File zipFile = new File(file.getAbsolutePath() + ".zip");
            if (zipFile.exists()) {
                FileUtil.deleteFile(zipFile);
            }
            FileUtil.zipFiles(file.getAbsoluteFile(), zipFile, "");
            uploadZipFile(uid, zipFile);
        }catch (IOException e)
        {
            e.printStackTrace();
        }

    }

	private void uploadZipFile(String uid, File zipFile) {
        RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), zipFile);
        // Two form parts are sent: "uid" as plain text and "file" with the archive under its own
        // file name.
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"uid\""),
                        RequestBody.create(null, uid))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + zipFile.getName() + "\""),
                        file)
                .build();


        // Timeouts are set on the shared client before each upload: 1 minute to connect and 3
        // minutes for reading and writing.
        client.setConnectTimeout(1, TimeUnit.MINUTES);
        client.setReadTimeout(3, TimeUnit.MINUTES);
        client.setWriteTimeout(3, TimeUnit.MINUTES);
        Log.i(TAG, "uploading file: " + zipFile.getName());
        Request request = new Request.Builder()
                .url("http://203.0.113.10/api/app-log-upload/upload-player-log")
                .post(requestBody)
                .build();
        try {
            // The call is synchronous, so it blocks the thread running this task until the server
            // replies or a timeout fails it.
            Response response = client.newCall(request).execute();
            String responseBody = response.body().string();
            response.body().close();
            Log.i(TAG, "upload response: " +zipFile.getName()+" "+ responseBody);
            // The archive is deleted after any reply, whatever its status.
            FileUtil.deleteFile(zipFile);

            UploadResult result = gson.fromJson(responseBody, UploadResult.class);
            // Only code 200 removes the source folder. For "abc.zip", that is path + "abc". Any
            // other reply keeps the folder for the next scan, and it does not raise the failure
            // count.
            if(result!=null && result.code!=null && result.code==200)
            {
                FileUtil.deleteFile(new File(path + zipFile.getName().replace(".zip","")));
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "onFailure: " + zipFile.getName(), e);
            // The failure count is keyed by the folder name, matching the key checked in listDir.
            // The third failure makes that folder skipped.
            String dirName = zipFile.getName().replace(".zip","");
            if(uploadErrors.containsKey(dirName) && uploadErrors.get(dirName)!=null)
                uploadErrors.put(dirName, (Integer)uploadErrors.get(dirName)+1);
            else
                uploadErrors.put(dirName, 1);
            FileUtil.deleteFile(zipFile);
        }
    }

    /**
     * Gson target for the server reply. The fields are boxed, so a missing code stays null.
     */
    class UploadResult implements Serializable{
        public Integer code;
        public String name;
        public String msg;
    }
}
