/*
 * Gathers the app's log files, the day's SDK logs and crash dump files, and packs them into one
 * zip for upload; it also owns the executor that other feedback code runs on. archiveDailyLogs and
 * archiveBasicLogs each build a list of existing files from fixed names, add the dated SDK logs
 * through addDatedSdkLogs, and pass the list to zipFiles. The zip is written under a fixed name in
 * the log root, so each new archive replaces the previous one.
 */
package tv.master.feedback;

import android.os.Environment;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.LogSettings;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogArchiver {
    public static final String IM_SDK_LOG_DIR = "/tencent/imsdklogs";
    public static final String HYMEDIASDK_LOG = "hymediasdk.txt";         // 媒体日志
    public static final String HYMEDIASDK_LOG_1 = "hymediasdk.txt.1";         // 媒体日志
    public static final String HYMEDIASDK_LOG_2 = "hymediasdk.txt.2";         // 媒体日志
    public static final String HYMEDIASDK_LOG_3 = "hymediasdk.txt.3";         // 媒体日志
    public static final String HYMEDIASDK_LOG_4 = "hymediasdk.txt.4";         // 媒体日志
    public static final String MEDIASDK_TRANS_LOG = "mediaSdk-trans.txt";
    public static final String LOGS_ZIP_NAME = "logsZip.zip";       // 压缩日志文件
    /**
     * A cached pool gives each task an idle thread or a new one, so tasks passed to execute can
     * run concurrently and in no set order.
     */
    private static final ExecutorService ioExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        ioExecutor.execute(task);
    }

    /**
     * Names looked up in the log root by archiveDailyLogs; DEFAULT_LOG_FILE_NAMES is the shorter
     * set used by archiveBasicLogs.
     */
    public static final String[] ALL_LOG_FILE_NAMES = {
            "uncaught_exception.txt",
            "logs.txt",
            MEDIASDK_TRANS_LOG,
            HYMEDIASDK_LOG,
            HYMEDIASDK_LOG_1,
            HYMEDIASDK_LOG_2,
            HYMEDIASDK_LOG_3,
            HYMEDIASDK_LOG_4,
    };

    public static final String[] DEFAULT_LOG_FILE_NAMES = {
            "uncaught_exception.txt",
            "logs.txt",
    };

    /**
     * Same as archiveDailyLogs(false): the fixed files, SDK logs and dump files, without the dated
     * backups.
     */
    public static File archiveLogs() {
        return archiveDailyLogs(false);
    }

    public static File archiveDailyLogs(boolean attachDaily) {
        File logZip = null;
        try {
            String logsRoot = getLogRootDir();
            List<File> allLogFiles = new ArrayList<>();
            for (String name : ALL_LOG_FILE_NAMES) {
                String absName = logsRoot + File.separator + name;
                if (StringUtils.isNullOrEmpty(absName)) {
                    continue;
                }
                File file = new File(absName);
                if (file.exists()) {
                    allLogFiles.add(file);
                }
            }

            // With attachDaily, files are added if their names are logs.txt- plus today's month
            // and day in MM-dd form, then any text, ending in .bak. A backup from another day does
            // not match. The date uses the default locale and time zone.
            Pattern now = attachDaily ? Pattern.compile(String.format("logs.txt-%s.*(\\.bak)$", new SimpleDateFormat("MM-dd").format(new Date()))) : null;

            addDatedSdkLogs(allLogFiles);

            File logDirectory = new File(logsRoot);
            File[] logDirFiles = logDirectory.listFiles();
            if (logDirFiles != null) {
                for (File file : logDirFiles) {
                    // Dump files are picked up by any name containing .dmp, regardless of
                    // attachDaily; only that check skips directories.
                    if (now != null && now.matcher(file.getName()).matches()) {
                        allLogFiles.add(file);
                    }

                    if (file.isFile() && file.getName().contains(".dmp")) {
                        allLogFiles.add(file);
                    }
                }
            }

            logZip = zipFiles(allLogFiles);
        } catch (Exception e) {
            Logger.error("feedback", "compress logs file error = " + e);
        }
        return logZip;
    }

    public static File archiveBasicLogs() {
        File logZip = null;
        try {
            String logsRoot = getLogRootDir();
            List<File> allLogFiles = new ArrayList<>();
            for (String name : DEFAULT_LOG_FILE_NAMES) {
                String absName = logsRoot + File.separator + name;
                if (StringUtils.isNullOrEmpty(absName)) {
                    continue;
                }
                File file = new File(absName);
                if (file.exists()) {
                    allLogFiles.add(file);
                }
            }

            addDatedSdkLogs(allLogFiles);

            logZip = zipFiles(allLogFiles);
        } catch (Exception e) {
            Logger.error("feedback", "compress logs file error = " + e);
        }
        return logZip;
    }

    /**
     * Adds the ilivesdk_ and imsdk_ logs stamped with today's yyyyMMdd date from the IM SDK folder
     * when they exist. Any exception is swallowed so that SDK logs never stop the rest of the
     * archive.
     */
    private static void addDatedSdkLogs(List<File> allLogFiles) {
        try {
            // get sdk log
            String imSdkLogPath = getImSdkLogDir();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String ilivesdk = simpleDateFormat.format(new Date());
            String imsdk = imSdkLogPath + File.separator + "ilivesdk_" + ilivesdk + ".log";
            if (!StringUtils.isNullOrEmpty(imsdk)) {
                File file = new File(imsdk);
                if (file.exists()) {
                    allLogFiles.add(file);
                }
            }

            imsdk = imSdkLogPath + File.separator + "imsdk_" + ilivesdk + ".log";
            if (!StringUtils.isNullOrEmpty(imsdk)) {
                File file = new File(imsdk);
                if (file.exists()) {
                    allLogFiles.add(file);
                }
            }
        } catch (Exception exception) {
            // do nothing
        }
    }

    public static String getLogRootDir() {
        return Environment.getExternalStorageDirectory().getPath() + LogSettings.logDir;
    }

    /**
     * Maps the package name to nested folders under IM_SDK_LOG_DIR, with dots turned into
     * separators; for example, package a.b.c gives a path ending in a/b/c.
     */
    public static String getImSdkLogDir() {
        String pkgName = BaseApp.app.getApplicationInfo().packageName;
        return Environment.getExternalStorageDirectory().getPath() + IM_SDK_LOG_DIR + File.separator + pkgName.replace(".", File.separator);
    }

    private static File zipFiles(List<File> logFiles) {
        // An empty list yields null, which callers treat as nothing to send.
        if (logFiles.size() <= 0) {
            return null;
        }

        File tmpZipFile = null;

        byte[] buffer = new byte[1024];

        try {
            // create zip file
            String logsRoot = getLogRootDir();
            String zipPath = logsRoot + File.separator + LOGS_ZIP_NAME;
            Logger.debug("feedback", "zipPath = " + zipPath);

            File zipFile = new File(zipPath);
            // The previous archive is deleted first, so the new zip holds only this run's entries.
            if (zipFile.exists()) {
                zipFile.delete();
            }

            zipFile.createNewFile();
            tmpZipFile = zipFile;

            FileOutputStream fos = new FileOutputStream(zipPath);
            ZipOutputStream zos = new ZipOutputStream(fos);

            for (File file : logFiles) {
                if (file != null && file.exists()) {
                    // Entries use only the file name, without folders.
                    ZipEntry ze = new ZipEntry(file.getName());
                    zos.putNextEntry(ze);

                    FileInputStream in = new FileInputStream(file);

                    int len;
                    // Copies in 1024-byte chunks through the one buffer shared by all files.
                    while ((len = in.read(buffer)) > 0) {
                        zos.write(buffer, 0, len);
                    }

                    in.close();
                }
            }

            zos.closeEntry();

            zos.close();
        } catch (Exception e) {
            Logger.error("feedback", "compress logs file error = " + e.getMessage());
            // On any error the partially written file stays on disk, but null is returned so
            // callers will not upload it.
            tmpZipFile = null;
        }

        return tmpZipFile;
    }
}
