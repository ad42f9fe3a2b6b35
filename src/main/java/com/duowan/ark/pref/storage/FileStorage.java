/*
 * Persists one configuration string in an app-private file named by the key, using Context file
 * streams. read returns the whole file and write replaces it; errors from opening or from I/O
 * reach the caller as exceptions.
 */
package com.duowan.ark.pref.storage;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Storage的简单实现
 * <p/>
 * 使用文件来进行存储
 */
public class FileStorage implements Storage {
    private final String fileName;
    private final Context context;

    /**
     * 构造方法
     *
     * @param context Context实例
     * @param key     作为文件名称，不建议包含目录等特殊符号
     */
    public FileStorage(Context context, String key) {
        // A null argument fails here, at construction, rather than at the first read or write.
        if (context == null) {
            throw new NullPointerException("context can't be null");
        }
        if (key == null) {
            throw new NullPointerException("key can't be null");
        }
        this.fileName = key;
        this.context = context;
    }


    @Override
    public String read() throws Exception {
        return readFile();
    }

    // 读取文件
    private String readFile() throws IOException {
        InputStream raw = context.openFileInput(fileName);
        InputStream in = new BufferedInputStream(raw);
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder builder = new StringBuilder();
        String line;
        // readLine drops line terminators, so "a\nb" reads back as "ab"; an empty file gives "",
        // and a missing file makes openFileInput throw FileNotFoundException.
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        raw.close();
        return builder.toString();
    }

    @Override
    public boolean write(String configuration) throws Exception {
        return writeFile(configuration);
    }

    // 写入文件
    private boolean writeFile(String configuration) throws IOException {
        // MODE_PRIVATE truncates any existing file, so each write replaces the stored
        // configuration instead of appending to it.
        OutputStream outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        BufferedOutputStream bufferedOut = new BufferedOutputStream(outStream);
        PrintWriter writer = new PrintWriter(bufferedOut);

        writer.write(configuration);
        writer.flush();
        writer.close();
        outStream.close();
        return true;
    }
}
