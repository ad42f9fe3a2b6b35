/*
 * Writes a plain-text running-status file on external storage, with one line per service start,
 * end or error, stamped in epoch seconds. init must run first: it derives every path from the
 * storage root, the service name and the package, creates the directories and files, and enables
 * logging only when all of them exist. Until then, and after a failed init, the log methods return
 * at once.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PushLogger {
    private static PushLogger instance = null;

    private Context context = null;
    private String packageName = null;
    private String baseDir = null;          // base directory of running status and logs
    private String runningStatusDir = null; // directory of running status info, e.g. start & end time stamps
    private String logDir = null;           // directory of logs
    private String infoFile = null;
    private String configDir = null;
    private String logPathFile = null;

    private boolean ready = false;          // logger is ready for logging running status info
    private boolean logEnabled = false;     // enable logs (running status & exception logs)

    private PushLogger() {

    }

    public static PushLogger getInstance() {
        if (instance == null) {
            instance = new PushLogger();
        }
        return instance;
    }

    private boolean isExternalStorageMounted() {
        boolean ret = false;

        try {
            ret = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            PushInfoCollector.getInstance().flushPending();
        }

        return ret;
    }

    /**
     * mkdirs can fail without throwing, so success is judged by checking existence again.
     */
    private boolean ensureDir(String dir) {
        File d = new File(dir);
        if (!d.exists()) {
            d.mkdirs();

            if (!d.exists()) {
                PushInfoCollector.getInstance().flushPending();
                return false;
            }
        }
        return true;
    }

    /**
     * An existing file counts as success; otherwise createNewFile is tried and existence is
     * checked again, and an IOException also gives false.
     */
    private boolean ensureFile(String file) {
        boolean ret = true;
        File f = new File(file);
        if (!f.exists()) {
            try {
                f.createNewFile();

                if (!f.exists()) {
                    PushInfoCollector.getInstance().flushPending();
                    ret = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                PushInfoCollector.getInstance().flushPending();
                ret = false;
            }
        }

        return ret;
    }

    public void init(Context c) {
        if (c == null) {
            return;
        }

        // in case the function is called repeatedly
        if (logEnabled) {
            return;
        }

        context = c;
        packageName = context.getPackageName();

        // Paths take the form <storage>/<service name>/<package>/..., so each app using the
        // service gets its own tree, with infoFile in data/RunningStatus and logPathFile in
        // config.
        String sd = Environment.getExternalStorageDirectory() + File.separator;
        baseDir = sd + PushConstants.getYYPushServiceName() + File.separator + packageName;
        runningStatusDir = baseDir + "/data/RunningStatus";
        logDir = baseDir + "/log";
        configDir = baseDir + "/config";
        infoFile = runningStatusDir + "/info.txt";
        logPathFile = configDir + "/LogPath.txt";

        if (!isExternalStorageMounted())
        {
            PushInfoCollector.getInstance().flushPending();
        }
        else if (!(ensureDir(baseDir) && ensureDir(runningStatusDir) && ensureDir(logDir) && ensureDir(configDir)))
        {
            PushInfoCollector.getInstance().flushPending();
        }
        else if (!(ensureFile(infoFile) && ensureFile(logPathFile)))
        {
            PushInfoCollector.getInstance().flushPending();
        }
        else
        {
            ready = true;
            // ready is true at this point, so logEnabled depends on packageName alone.
            logEnabled = (ready && packageName != null);
        }
    }

    public void logStart() {
        if (!logEnabled) {
            return;
        }

        FileWriter fw = null;
        try {
            // Each call opens infoFile in append mode and adds one line, such as start-<epoch
            // seconds>; logEnd writes end- and logError writes err-<seconds>-<error>.
            fw = new FileWriter(infoFile, true);
            fw.write("start-" + System.currentTimeMillis()/1000 + "\n");
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
            PushInfoCollector.getInstance().flushPending();
        }
    }

    public void logEnd() {
        if (!logEnabled) {
            return;
        }

        FileWriter fw = null;
        try {
            fw = new FileWriter(infoFile, true);
            fw.write("end-" + System.currentTimeMillis()/1000 + "\n");
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
            PushInfoCollector.getInstance().flushPending();
        }
    }

    public void logError(String error) {
        if (!logEnabled) {
            return;
        }

        FileWriter fw = null;
        try {
            fw = new FileWriter(infoFile, true);
            fw.write("err-" + System.currentTimeMillis()/1000 + "-" + error + "\n");
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
            PushInfoCollector.getInstance().flushPending();
        }
    }

    /**
     * Null until init has been called with a non-null context.
     */
    public String getLogDir() {
        return logDir;
    }

    public String getInfoFile() {
        return infoFile;
    }

    public String getLogPathFile() {
        return logPathFile;
    }
}
