/*
 * Decodes a WupPacket response into a JceStruct read under the given key, and turns a non-zero
 * status code into a ResponseCodeException.
 */
package tv.master.api.converter;

import android.text.TextUtils;

import com.duowan.jce.wup.WupPacket;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import tv.master.api.ResponseCodeException;
import tv.master.api.WupUtil;

/**
 * jce响应结果解析器
 * 
 */
final class JceResponseConverter<T> implements Converter<ResponseBody, T> {

    private String wupKey;
    private Class entityClass;

    public JceResponseConverter(Class entityClass, String wupKey) {
        this.entityClass = entityClass;
        this.wupKey = wupKey;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseResponse(value);
    }

    public T parseResponse(ResponseBody response) throws IOException {
        WupPacket wupResponse = new WupPacket();
        // bytes() reads the whole body into memory and closes it.
        wupResponse.decode(response.bytes());
        int code = WupUtil.decodeInt(wupResponse, "");
        // With an empty or null key the entity is null and the code is never checked, so the
        // caller simply gets null.
        T entity = (T) parseEntity(wupResponse, wupKey, entityClass);
        if (entity != null) {
            // For example, code 0 returns the entity, while code 5 with a decoded entity logs the
            // class name and throws ResponseCodeException(5).
            if (code != 0) {
                com.logging.core.Logger.error("code:" + code + "  mResponseEntityClass:" + entityClass.getName());
                throw new ResponseCodeException(code);
            }
        }
        return entity;
    }

    /**
     * Creates a blank instance through the no-argument constructor as the decoding template. If
     * WupUtil returns null, that blank instance is returned; if instantiation fails, the stack
     * trace is printed and null is returned.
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
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return entity;
        }
        return null;
    }
}
