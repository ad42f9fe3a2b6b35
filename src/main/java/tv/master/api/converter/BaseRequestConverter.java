/*
 * Flattens a BaseRequest into a form-encoded body. Each call builds a fresh form with a new random
 * context and the current time, then copies the request's fields under fixed names.
 */
package tv.master.api.converter;

import java.io.IOException;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.FormBody;

import retrofit2.Converter;

import tv.master.api.udb.BaseRequest;

/**
 * json请求参数转换器
 * 
 */
public class BaseRequestConverter<T> implements Converter<BaseRequest<T>, RequestBody> {

    @Override
    public RequestBody convert(BaseRequest<T> value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(BaseRequest<T> baseRequest) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("context", UUID.randomUUID().toString());
        builder.add("appId", baseRequest.getAppId());
        builder.add("wupData", baseRequest.getWupData());
        builder.add("client_ua", baseRequest.getClient_ua());
        // Whole seconds since the epoch, e.g. 1700000123456 ms becomes "1700000123".
        builder.add("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        builder.add("data", baseRequest.getData());
        builder.add("version", baseRequest.getVersion());
        // getUri is not added directly but converted with String.valueOf, e.g. 12 becomes "12".
        builder.add("uri", String.valueOf(baseRequest.getUri()));
        builder.add("appSign", baseRequest.getAppSign());
        return builder.build();
    }
}
