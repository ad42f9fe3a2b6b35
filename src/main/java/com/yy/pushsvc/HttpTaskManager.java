/*
 * Queues push messages and, on processTasks, runs each one through processTask and then drops it
 * from the queue. Only message type 10000 has any effect. It uploads log files from the directory
 * that LogPaths reports, each under an archive name built from the message's app key, UID and
 * message id, the stored app name and a timestamp. With no time range in the message body, the
 * main, backup and JNI log files go up whole through UploadLog.copyAndUploadOriLog. With a parsed
 * range, the main and backup logs are cut to that range before upload, while the JNI files still
 * go up whole. One lazily created instance holds both the queue and the app name.
 */
package com.yy.pushsvc;

import android.util.Log;

import com.yy.base.FileUtil;
import com.yy.base.LogTime;
import com.yy.pushsvc.message.NotificationSettingsMessage;
import com.yy.pushsvc.message.PushMessage;
import com.yy.pushsvc.util.LogPaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * 适配多种上传任务的http task manager
 */
public class HttpTaskManager
{
    private static final String TAG = "HttpTaskMgr";
    /**
     * Created on the first getInstance call and never replaced afterwards, so the queue and app
     * name persist between calls.
     */
    private static HttpTaskManager instance = null;
    /**
     * Messages waiting for processTasks. addTask appends, so they are handled in arrival order,
     * and a message added twice is processed twice.
     */
    private ArrayList<PushMessage> tasks;

    /**
     * Placed in every archive name between the app key and the UID. If setAppName was never
     * called, string concatenation renders the null reference as the text null in those names.
     */
    private String appName = null;

    private HttpTaskManager()
    {
        this.tasks = new ArrayList<PushMessage>();
    }

    public void setAppName(String name)
    {
        this.appName = name;
    }

    public String getAppName()
    {
        return this.appName;
    }

    public static HttpTaskManager getInstance()
    {
        if (instance == null)
        {
            instance = new HttpTaskManager();
        }

        return instance;
    }

    /**
     * 增加一个任务
     */
    public void addTask(PushMessage msg)
    {
        Log.d(TAG, "addTask");
        this.tasks.add(msg);
    }

    /**
     * A message is removed only after processTask returns for it. If processTask throws, that
     * message and every later one stay queued for the next call.
     */
    public void processTasks()
    {
        Iterator<PushMessage> iterator = this.tasks.iterator();
        while (iterator.hasNext())
        {
            PushMessage msg = iterator.next();
            this.processTask(msg);
            iterator.remove();
        }
    }

    /**
     * 判断msg的type并处理
     */
    public void processTask(PushMessage msg)
    {
        // Any msgType other than 10000 leaves the switch with no effect.
        switch (msg.msgType)
        {
            // upload-log request
            case 10000: {

                NotificationSettingsMessage settingsMsg = null;
                String timeRange = null;
                String curtime = null;

                {
                    // With a null body, timeRange stays null and the whole-log branch runs. A body
                    // whose extra field is null yields an empty string, which takes the same
                    // branch.
                    if (msg.body != null)
                    {
                        settingsMsg = new NotificationSettingsMessage();
                        settingsMsg.unmarshall(msg.body);
                        if (settingsMsg.extra == null)
                        {
                            timeRange = "";
                        }
                        else
                        {
                            // new String(byte[]) decodes with the platform default charset; the
                            // text is parsed later by UploadLog.parseTimeRange.
                            timeRange = new String(settingsMsg.extra);
                        }
                    }

                    // One fixed-width timestamp in the pattern yyyy-MM-dd-HH-mm-ss-SSS is computed
                    // per message and shared by every archive name this message produces.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
                    curtime = df.format(new Date(System.currentTimeMillis()));
                }

                if (timeRange == null || timeRange.isEmpty())
                {
                    // no time range: upload the whole logs
                    UploadLog uploadLog = new UploadLog();

                    // Each upload runs only when setOriLog returns true for that file. For appKey
                    // 7, appName demo, uid 42 and msgId 3, the target is
                    // PushLog_AppKey7_demo_UID42_MsgID3_UploadTime followed by the timestamp and
                    // .zip.
                    if (uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), LogPaths.getInstance().getLogFileName())) {
                        uploadLog.setUploadTarget(
                            LogPaths.getInstance().getLogDir(),
                            "PushLog_AppKey"
                            + msg.appKey
                            + "_"
                            + this.appName
                            + "_UID"
                            + msg.uid
                            + "_MsgID"
                            + msg.msgId
                            + "_UploadTime"
                            + curtime
                            + ".zip");
                        uploadLog.copyAndUploadOriLog();
                    }
                    // The same UploadLog object is reused, with a fresh setOriLog and
                    // setUploadTarget before each copyAndUploadOriLog. The backup log differs only
                    // by the _BAK suffix on its archive name.
                    if (uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), LogPaths.getInstance().getBakLogFileName())) {
                        uploadLog.setUploadTarget(
                            LogPaths.getInstance().getLogDir(),
                            "PushLog_AppKey"
                            + msg.appKey
                            + "_"
                            + this.appName
                            + "_UID"
                            + msg.uid
                            + "_MsgID"
                            + msg.msgId
                            + "_UploadTime"
                            + curtime
                            + "_BAK.zip");
                        uploadLog.copyAndUploadOriLog();
                    }

                    // The JNI log is the file named getLogDirName() plus .txt, and its archive
                    // ends in _JNI.zip.
                    if (uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), PushConstants.getLogDirName()+".txt")) {
                        uploadLog.setUploadTarget(
                            LogPaths.getInstance().getLogDir(),
                            "PushLog_AppKey"
                            + msg.appKey
                            + "_"
                            + this.appName
                            + "_UID"
                            + msg.uid
                            + "_MsgID"
                            + msg.msgId
                            + "_UploadTime"
                            + curtime
                            + "_JNI.zip");
                        uploadLog.copyAndUploadOriLog();
                    }

                    // Every other file whose name begins with the JNI log name, such as X.txt.1
                    // when that name is X, is uploaded with _JNI_BAK and a running index. X.txt
                    // itself is skipped because it was handled just above.
                    File d = new File(LogPaths.getInstance().getLogDir());
                    if (d.isDirectory())
                    {
                        // listFiles returns null on an I/O error, which this check treats like an
                        // empty directory. Its order is not specified, so which file gets which
                        // index can differ between runs.
                        File[] files = d.listFiles();
                        if (files != null && files.length > 0)
                        {
                            int index = 0;
                            for (File file : files)
                            {
                                String fname = file.getName();

                                if (!fname.startsWith(PushConstants.getLogDirName()+".txt") || fname.equals(PushConstants.getLogDirName()+".txt")) continue;

                                if (uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), fname))
                                {
                                    uploadLog.setUploadTarget(
                                        LogPaths.getInstance().getLogDir(),
                                        "PushLog_AppKey"
                                        + msg.appKey
                                        + "_"
                                        + this.appName
                                        + "_UID"
                                        + msg.uid
                                        + "_MsgID"
                                        + msg.msgId
                                        + "_UploadTime"
                                        + curtime
                                        + "_JNI_BAK"
                                        + index
                                        + ".zip");
                                    uploadLog.copyAndUploadOriLog();
                                    // index counts only files that setOriLog accepted, so the
                                    // archive numbers run 0, 1, 2 without gaps.
                                    index++;
                                }
                            }
                        }
                    }
                    // Leaves the switch, so a request without a range never reaches the range
                    // branch below.
                    break;
                }

                // Reached only with a non-empty range string. If parsing yields null or either end
                // is null, nothing at all is uploaded, not even the JNI logs.
                LogTime[] timeRangeA = UploadLog.parseTimeRange(timeRange);

                if (timeRangeA != null && timeRangeA[0] != null && timeRangeA[1] != null) {
                    {
                        String startTimeStr = null;
                        // These strings are built only for log output; nothing below reads them.
                        startTimeStr = timeRangeA[0].year + "-" + timeRangeA[0].month + "-" + timeRangeA[0].day + "-" + timeRangeA[0].hour + "-" + timeRangeA[0].minute + "-" + timeRangeA[0].second;
                        Log.i("StateConnected", "startTime=" + startTimeStr);

                        String endTimeStr = null;
                        endTimeStr = timeRangeA[1].year + "-" + timeRangeA[1].month + "-" + timeRangeA[1].day + "-" + timeRangeA[1].hour + "-" + timeRangeA[1].minute + "-" + timeRangeA[1].second;
                        Log.i("StateConnected", "endTime=" + endTimeStr);
                    }

                    UploadLog uploadLog = new UploadLog();

                    // The from and to times are set once and stay on this UploadLog for the backup
                    // pass too, which changes only the source, destination and target.
                    uploadLog.setFromTime(timeRangeA[0]);
                    uploadLog.setToTime(timeRangeA[1]);
                    // Unlike the whole-log branch, the boolean from setOriLog is not checked here,
                    // so the steps below run whatever it returns.
                    uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), LogPaths.getInstance().getLogFileName());

                    // The range-limited copy gets its own name from buildFileNameWithRange and
                    // stays in the log directory only until deleteFile runs after the upload.
                    String fileName = UploadLog.buildFileNameWithRange(LogPaths.getInstance().getLogFileName(), timeRangeA[0], timeRangeA[1]);
                    uploadLog.setDstLog(LogPaths.getInstance().getLogDir(), fileName);

                    uploadLog.setUploadTarget(
                            LogPaths.getInstance().getLogDir(),
                            "PushLog_AppKey" + msg.appKey + "_" + this.appName + "_UID" + msg.uid + "_MsgID" + msg.msgId + "_UploadTime" + curtime + ".zip");

                    {
                        // Note: remember the path of the archive
                        UploadLog.pendingFiles.add(
                            LogPaths.getInstance().getLogDir()
                            + File.separator
                            + "PushLog_AppKey" + msg.appKey + "_" + this.appName + "_UID" + msg.uid + "_MsgID" + msg.msgId + "_UploadTime" + curtime + ".zip");
                    }

                    uploadLog.extractAndUpload();
                    // Only the range-limited copy is deleted here; the source log file is left in
                    // place.
                    FileUtil.deleteFile(LogPaths.getInstance().getLogDir(), fileName);


                    // Note: do back log, and it is identical to main log process
                    {
                        // The backup log repeats the main-log steps with its own source,
                        // destination and _BAK archive name.
                        uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), LogPaths.getInstance().getBakLogFileName());
                        String bakFileName = UploadLog.buildFileNameWithRange(LogPaths.getInstance().getBakLogFileName(), timeRangeA[0], timeRangeA[1]);
                        uploadLog.setDstLog(LogPaths.getInstance().getLogDir(), bakFileName);

                        uploadLog.setUploadTarget(
                            LogPaths.getInstance().getLogDir(),
                            "PushLog_AppKey" + msg.appKey + "_" + this.appName + "_UID" + msg.uid + "_MsgID" + msg.msgId + "_UploadTime" + curtime + "_BAK.zip");

                        {
                            // Note: remember the path of the archive
                            UploadLog.pendingFiles.add(
                                LogPaths.getInstance().getLogDir()
                                + File.separator
                                + "PushLog_AppKey" + msg.appKey + "_" + this.appName + "_UID" + msg.uid + "_MsgID" + msg.msgId + "_UploadTime" + curtime + "_BAK.zip");
                        }

                        uploadLog.extractAndUpload();
                        FileUtil.deleteFile(LogPaths.getInstance().getLogDir(), bakFileName);
                    }


                    // Note: jni logs are uploaded whole
                    {
                        // This is the same JNI handling as in the whole-log branch, so the time
                        // range has no effect on these files.
                        if (
                            uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), PushConstants.getLogDirName()+".txt")
                        ) {
                            uploadLog.setUploadTarget(
                                LogPaths.getInstance().getLogDir(),
                                "PushLog_AppKey"
                                + msg.appKey
                                + "_"
                                + this.appName
                                + "_UID"
                                + msg.uid
                                + "_MsgID"
                                + msg.msgId
                                + "_UploadTime"
                                + curtime
                                + "_JNI.zip");

                            uploadLog.copyAndUploadOriLog();
                        }

                        // The index restarts at 0 for this request, so numbering matches the
                        // whole-log branch for the same set of files.
                        File d = new File(LogPaths.getInstance().getLogDir());
                        if (d.isDirectory())
                        {
                            File[] files = d.listFiles();
                            if (files != null && files.length > 0)
                            {
                                int index = 0;
                                for (File file : files)
                                {
                                    String fname = file.getName();

                                    if (!fname.startsWith(PushConstants.getLogDirName()+".txt") || fname.equals(PushConstants.getLogDirName()+".txt")) continue;

                                    if (uploadLog.setOriLog(LogPaths.getInstance().getLogDir(), fname))
                                    {
                                        uploadLog.setUploadTarget(
                                            LogPaths.getInstance().getLogDir(),
                                            "PushLog_AppKey"
                                            + msg.appKey
                                            + "_"
                                            + this.appName
                                            + "_UID"
                                            + msg.uid
                                            + "_MsgID"
                                            + msg.msgId
                                            + "_UploadTime"
                                            + curtime
                                            + "_JNI_BAK"
                                            + index
                                            + ".zip");
                                        uploadLog.copyAndUploadOriLog();
                                        index++;
                                    }
                                }
                            }
                        }
                    }
                }

            } break;
        }
    }
}
