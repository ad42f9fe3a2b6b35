// Stand-in data store for the app's servers: loads the users, anchors, lessons, series, trainings,
// actions, evaluation, discovery posts, search words and messages of data.json beside this file.
package tv.master.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The loaded data file, and what the handlers store into it. Each read gives fresh objects, so
 * handlers may change what they get; put and remove change what later reads give.
 */
public final class StubData {

    /** Where the data file is read from when no path is given: the stubs folder of the project. */
    public static final String DEFAULT_PATH = "stubs/tv/master/stubserver/data.json";

    private static final Gson GSON = new Gson();
    private final JsonObject root;

    private StubData(JsonObject root) {
        this.root = root;
    }

    /**
     * Reads the file named by the system property stubserver.data, else DEFAULT_PATH from the
     * working directory, else data.json from the class path.
     */
    public static StubData load() throws IOException {
        File file = new File(System.getProperty("stubserver.data", DEFAULT_PATH));
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                return new StubData(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        InputStream in = StubData.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("no stub server data at " + file.getAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StubData(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The section's objects, each read into a new instance of the type (unknown keys are skipped). */
    public synchronized <T> List<T> list(String section, Class<T> type) {
        List<T> out = new ArrayList<>();
        JsonArray array = root.has(section) ? root.getAsJsonArray(section) : new JsonArray();
        for (JsonElement e : array) {
            out.add(GSON.fromJson(e, type));
        }
        return out;
    }

    /** One raw object read into the type. */
    public static <T> T as(JsonElement e, Class<T> type) {
        return GSON.fromJson(e, type);
    }

    public synchronized <T> T object(String section, Class<T> type) {
        return GSON.fromJson(root.get(section), type);
    }

    /**
     * Stores the item in the section (created when absent): it replaces the object whose idField
     * equals the item's, else it is added. Later reads see it.
     */
    public synchronized void put(String section, String idField, Object item) {
        JsonObject json = GSON.toJsonTree(item).getAsJsonObject();
        JsonArray array = section(section);
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsJsonObject().get(idField).equals(json.get(idField))) {
                array.set(i, json);
                return;
            }
        }
        array.add(json);
    }

    /** Removes the objects of the section whose idField holds id; whether one was there. */
    public synchronized boolean remove(String section, String idField, long id) {
        JsonArray array = section(section);
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement value = array.get(i).getAsJsonObject().get(idField);
            if (value != null && value.getAsLong() == id) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** An id above every idField value of the section, for a new item. */
    public synchronized long nextId(String section, String idField) {
        long max = 0;
        for (JsonElement e : section(section)) {
            JsonElement value = e.getAsJsonObject().get(idField);
            if (value != null) {
                max = Math.max(max, value.getAsLong());
            }
        }
        return max + 1;
    }

    private JsonArray section(String section) {
        if (!root.has(section)) {
            root.add(section, new JsonArray());
        }
        return root.getAsJsonArray(section);
    }

    /** The raw section, for the keys that no struct holds (codes, scores, action ids). */
    public synchronized JsonElement raw(String section) {
        return root.has(section) ? root.get(section).deepCopy() : null;
    }
}
