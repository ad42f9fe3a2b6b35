/*
 * Parses a JSON response body into the full generic type captured at construction, using the
 * shared Gson from GsonUtil and streaming through a JsonReader over the body's character stream.
 */
package tv.master.api.converter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import tv.master.util.GsonUtil;

/**
 * json响应结果解析器
 * 
 */
public class GsonResponseConverter<T> implements Converter<ResponseBody, T> {

    private Type type;

    public GsonResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseResponse(value);
    }

    public T parseResponse(ResponseBody response) throws IOException {
        JsonReader jsonReader = new JsonReader(response.charStream());
        try {
            return GsonUtil.getGson().fromJson(jsonReader, type);
        } finally {
            response.close();
        }
    }
}
