/*
 * Decodes a WupPacket response into a Result that carries the status code and the JceStruct read
 * under the given key. Checking the code is left to the caller instead of throwing.
 */
package tv.master.api.converter;

import android.text.TextUtils;

import com.duowan.jce.wup.WupPacket;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import tv.master.api.Result;
import tv.master.api.WupUtil;

/**
 * jce响应结果解析器
 * 
 */
final class JceResultConverter implements Converter<ResponseBody, Result> {

    private String wupKey;
    private Class entityClass;

    public JceResultConverter(Class entityClass, String wupKey) {
        this.entityClass = entityClass;
        this.wupKey = wupKey;
    }

    @Override
    public Result convert(ResponseBody value) throws IOException {
        return parseResult(value);
    }

    public Result parseResult(ResponseBody response) throws IOException {
        WupPacket wupResponse = new WupPacket();
        wupResponse.decode(response.bytes());
        int code = WupUtil.decodeInt(wupResponse, "");
        // A Result is returned for every decoded packet, even when its data is null.
        Result result = new Result();
        result.setCode(code);
        result.setData(parseEntity(wupResponse, wupKey, entityClass));
        return result;
    }

    /**
     * Decodes the same way as JceResponseConverter, except that a failed instantiation is
     * swallowed silently and null becomes the data.
     */
    private static <T> T parseEntity(WupPacket wupResponse, String key, Class cls) {
        if (!TextUtils.isEmpty(key)) {
            T entity = null;
            try {
                entity = (T) cls.newInstance();
                T data = WupUtil.decodeValue(wupResponse, key, entity);
                if (data != null) {
                    entity = data;
                }
            } catch (InstantiationException | IllegalAccessException e) {

            }
            return entity;
        }
        return null;
    }
}
