// Stand-in for SVGAPlayer's SVGAParser (the library is not served by a registry). It reads an SVGA file
// from an asset or a stream on a worker thread and reports its movie parameters on the main thread:
// the 2.x format (a zlib-deflated MovieEntity protobuf) and the 1.x format (a zip holding movie.spec
// JSON). Sprites and images are skipped, as no renderer uses them.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void parse(final String assetsName, final ParseCompletion callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = context.getAssets().open(assetsName);
                    deliver(decode(readAll(in, true)), callback);
                } catch (Exception e) {
                    deliver(null, callback);
                }
            }
        });
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        parse(inputStream, cacheKey, callback, false);
    }

    /**
     * The cache key is ignored in this stub, so a stream under the same key is read and decoded
     * afresh each time, while SVGAPlayer uses the key to keep the unpacked movie in its disk
     * cache.
     */
    public void parse(final InputStream inputStream, String cacheKey, final ParseCompletion callback,
                      final boolean closeInputStream) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(decode(readAll(inputStream, closeInputStream)), callback);
                } catch (Exception e) {
                    deliver(null, callback);
                }
            }
        });
    }

    private static void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (entity != null) {
                    callback.onComplete(entity);
                } else {
                    callback.onError();
                }
            }
        });
    }

    private static byte[] readAll(InputStream in, boolean close) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            if (close) {
                in.close();
            }
        }
    }

    static SVGAVideoEntity decode(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            return decodeZip(data);
        }
        return decodeMovieEntity(inflate(data));
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IOException("truncated svga data");
            }
            out.write(buf, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    private static SVGAVideoEntity decodeZip(byte[] data) throws Exception {
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            if (entry.getName().endsWith("movie.spec")) {
                JSONObject movie = new JSONObject(new String(readAll(zip, false), "UTF-8")).getJSONObject("movie");
                JSONObject viewBox = movie.optJSONObject("viewBox");
                double width = viewBox != null ? viewBox.optDouble("width", 0) : 0;
                double height = viewBox != null ? viewBox.optDouble("height", 0) : 0;
                return new SVGAVideoEntity(new SVGARect(0, 0, width, height), movie.optInt("fps", 20), movie.optInt("frames", 0));
            }
        }
        throw new IOException("no movie.spec in svga archive");
    }

    /** MovieEntity: field 2 holds MovieParams (1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames). */
    private static SVGAVideoEntity decodeMovieEntity(byte[] data) throws IOException {
        int[] pos = {0};
        while (pos[0] < data.length) {
            long key = varint(data, pos);
            int field = (int) (key >>> 3);
            int type = (int) (key & 7);
            if (field == 2 && type == 2) {
                int len = (int) varint(data, pos);
                return decodeParams(data, pos[0], pos[0] + len);
            }
            skip(data, pos, type);
        }
        throw new IOException("no movie params in svga data");
    }

    private static SVGAVideoEntity decodeParams(byte[] data, int start, int end) throws IOException {
        float width = 0;
        float height = 0;
        int fps = 20;
        int frames = 0;
        int[] pos = {start};
        while (pos[0] < end) {
            long key = varint(data, pos);
            int field = (int) (key >>> 3);
            int type = (int) (key & 7);
            if ((field == 1 || field == 2) && type == 5) {
                float value = Float.intBitsToFloat(fixed32(data, pos));
                if (field == 1) {
                    width = value;
                } else {
                    height = value;
                }
            } else if ((field == 3 || field == 4) && type == 0) {
                int value = (int) varint(data, pos);
                if (field == 3) {
                    fps = value;
                } else {
                    frames = value;
                }
            } else {
                skip(data, pos, type);
            }
        }
        return new SVGAVideoEntity(new SVGARect(0, 0, width, height), fps, frames);
    }

    private static long varint(byte[] data, int[] pos) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IOException("truncated varint");
            }
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("malformed varint");
    }

    private static int fixed32(byte[] data, int[] pos) throws IOException {
        if (pos[0] + 4 > data.length) {
            throw new IOException("truncated fixed32");
        }
        int p = pos[0];
        pos[0] += 4;
        return (data[p] & 0xff) | (data[p + 1] & 0xff) << 8 | (data[p + 2] & 0xff) << 16 | (data[p + 3] & 0xff) << 24;
    }

    private static void skip(byte[] data, int[] pos, int type) throws IOException {
        switch (type) {
            case 0:
                varint(data, pos);
                break;
            case 1:
                pos[0] += 8;
                break;
            case 2:
                pos[0] += (int) varint(data, pos);
                break;
            case 5:
                pos[0] += 4;
                break;
            default:
                throw new IOException("unknown wire type " + type);
        }
        if (pos[0] > data.length) {
            throw new IOException("truncated svga data");
        }
    }
}
