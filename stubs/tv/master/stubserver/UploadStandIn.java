// Stand-in for the app's upload and report host (ServerUrls.apiHost, baseIp): keeps uploaded
// files (the avatar's, the album's) in memory and serves them back, and takes error and log
// reports and the feedback form.
package tv.master.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Answers JSON with "status" "success", and for an upload the "path" it can be fetched from. */
public final class UploadStandIn {

    private final AtomicInteger next = new AtomicInteger(1);
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<byte[]> reports = Collections.synchronizedList(new ArrayList<byte[]>());

    /** Stores the first file part of a multipart body (or the whole body) under a new path. */
    public String upload(String baseUrl, String contentType, byte[] body) {
        String name = "/uploads/" + next.getAndIncrement();
        files.put(name, filePart(contentType, body));
        JsonObject rsp = new JsonObject();
        rsp.addProperty("status", "success");
        rsp.addProperty("path", baseUrl + name);
        return rsp.toString();
    }

    /** The album's upload (api/upload/file): status 200 and the stored file's address in data.uri. */
    public String albumUpload(String baseUrl, String contentType, byte[] body) {
        JsonObject data = new JsonObject();
        data.addProperty("uri", JsonParser.parseString(upload(baseUrl, contentType, body)).getAsJsonObject().get("path").getAsString());
        JsonObject rsp = new JsonObject();
        rsp.addProperty("status", 200);
        rsp.add("data", data);
        return rsp.toString();
    }

    /** The stored file, or null. */
    public byte[] file(String path) {
        return files.get(path);
    }

    public String report(byte[] body) {
        reports.add(body);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("status", "success");
        return rsp.toString();
    }

    public int reportCount() {
        return reports.size();
    }

    static byte[] filePart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return body;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so indexes in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("filename=");
        if (part < 0) {
            part = text.indexOf(boundary);
        }
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
        if (start < 0 || end < 0) {
            return body;
        }
        byte[] out = new byte[end - start - 4];
        System.arraycopy(body, start + 4, out, 0, out.length);
        return out;
    }
}
