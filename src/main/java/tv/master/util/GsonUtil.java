package tv.master.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The app's one Gson instance and its JSON helpers.
 */
public class GsonUtil {

    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * Null when the text is null or is not JSON of the given type.
     */
    public static Object parseElement(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return sGson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
