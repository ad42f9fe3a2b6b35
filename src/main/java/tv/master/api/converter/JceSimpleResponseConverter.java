/*
 * Decodes a WupPacket response and returns the value stored under "_wup_data", read into a new
 * instance of the entity class; no status code is checked.
 */
package tv.master.api.converter;

import com.duowan.jce.wup.WupPacket;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * jce响应结果解析器
 * 
 */
final class JceSimpleResponseConverter<T> implements Converter<ResponseBody, T> {

    private Class entityClass;

    public JceSimpleResponseConverter(Class entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseResponse(value);
    }

    public T parseResponse(ResponseBody response) throws IOException {
        WupPacket wupResponse = new WupPacket();
        wupResponse.decode(response.bytes());
        try {
            // newInstance needs an accessible no-argument constructor; if that fails, the stack
            // trace is printed and null is returned.
            return (T) wupResponse.getValue("_wup_data", entityClass.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
