/*
 * Saves crash text to a file on external storage and can read the tail of a log file back.
 * saveCrashLog builds a time-stamped path and passes it to writeText, which calls ensureFile and
 * ensureDirectory to create any missing parent directories and the file, then writes the text and
 * closes the writer through closeQuietly. readLastLines works on its own, scanning a file
 * backwards to collect its last lines.
 */
package tv.master.debug.crashlog;

import android.os.Environment;
import android.os.SystemClock;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CrashLog {
    private static final String READ_MODE = "";

    /**
     * 从末尾向前读取日志文件的若干行，累计长度超过 length 时停止；文件不可读时返回 null
     */
    public static String readLastLines(File file, long length) {
        StringBuilder sb = new StringBuilder();
        // An empty file gives "" rather than null.
        if (!(!file.exists() || file.isDirectory() || !file.canRead())) {
            RandomAccessFile randomFile = null;
            try {
                randomFile = new RandomAccessFile(file, READ_MODE);
                long fileLength = randomFile.length();

                if (fileLength == 0) {
                    return sb.toString();
                }

                // The scan moves one byte back at a time from just before the last byte; at each
                // '\n' readByte has already moved past it, so readLine returns the line that
                // follows, and lines come out newest first. For "a\nb\nc" this gives "c\n" at
                // position 3, then "b\n" at position 1, then "a" from the block below: "c\nb\na".
                long start = fileLength - 1;

                long position = start;

                while (position > 0) {
                    position--;
                    randomFile.seek(position);
                    if (randomFile.readByte() == '\n') {
                        // RandomAccessFile.readLine turns each byte into one char, so multibyte
                        // text comes back as one char per byte rather than decoded.
                        String line = randomFile.readLine();
                        sb.append(line).append("\n");

                        // The limit is checked after appending, so the result can run past length
                        // by up to one line; after a break the first line is not added.
                        if (sb.length() > length) {
                            break;
                        }
                    }
                }
                // Position 0 means the loop ran out without a break; the first line has no newline
                // before it, so it is read here on its own.
                if (position == 0) {
                    randomFile.seek(0);
                    sb.append(randomFile.readLine());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (randomFile != null) {
                    try {
                        randomFile.close();
                    } catch (Exception e) {
                    }
                }
            }
            return sb.toString();
        }

        return null;
    }

    public static void saveCrashLog(String crashInfo) {
        try {
            // The name uses milliseconds since boot, for example crash_123456.txt; writing with
            // append false replaces any file of the same name. Any Throwable is caught, so a
            // failed save never escapes into the crash callback.
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/yaoguo/logs/crash/crash_" + SystemClock
                    .elapsedRealtime() + ".txt";
            File file = new File(filePath);
            writeText(file, crashInfo, false);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * 创建目录
     */
    static boolean ensureDirectory(File file) {
        // Returns true if the path is already a directory or mkdirs created it; null or an
        // existing non-directory gives false.
        if (file != null) {
            boolean exists = file.exists();
            if (exists) {
                return file.isDirectory();
            } else {
                return file.mkdirs();
            }
        }
        return false;
    }

    /**
     * 创建文件
     */
    static boolean ensureFile(File file) {
        boolean result = false;
        // True for an existing regular file or one newly created after its parent directories; an
        // existing directory or a failed creation gives false.
        if (file != null) {
            final boolean exist = file.exists();
            if (exist) {
                result = file.isFile();
            } else {
                if (ensureDirectory(file.getParentFile())) {
                    try {
                        result = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 写入文本内容
     */
    static boolean writeText(File file, String text, boolean append) {
        boolean result = false;
        if (file != null && text != null) {
            BufferedWriter bw = null;
            if (ensureFile(file)) {
                try {
                    // Text reaches the file only when the buffered writer is flushed, which
                    // happens here when closeQuietly closes it.
                    bw = new BufferedWriter(new FileWriter(file, append));
                    bw.write(text);
                    result = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(bw);
                }
            }
        }
        return result;
    }

    /**
     * close quietly
     */
    static void closeQuietly(final Closeable... closeables) {
        // Skips a null array and null entries; a failed close is printed, not thrown.
        if (closeables != null) {
            for (Closeable each : closeables) {
                if (each != null) {
                    try {
                        each.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


}
