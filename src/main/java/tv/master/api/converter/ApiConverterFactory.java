/*
 * Retrofit converter factory that claims only parameterized types whose raw type TypeUtils reports
 * assignable to BaseResponse or BaseRequest. Responses are parsed from JSON by
 * GsonResponseConverter, and requests are sent as a form by BaseRequestConverter. Any other type
 * falls back to the base Converter.Factory, which returns null so that Retrofit asks the next
 * factory.
 */
package tv.master.api.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import tv.master.api.udb.BaseRequest;
import tv.master.api.udb.BaseResponse;
import tv.master.util.TypeUtils;

/**
 * 请求参数json转换器
 * 
 */
public class ApiConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> converter = null;

        // A plain Class such as BaseResponse itself is not a ParameterizedType, so it is never
        // matched here.
        if (type instanceof ParameterizedType) {
            if (TypeUtils.isRawTypeAssignable(((ParameterizedType) type).getRawType(), BaseResponse.class)) {
                // The full generic type is kept so that Gson can fill in the type argument.
                converter = new GsonResponseConverter(type);
            }
        }

        return converter != null ? converter : super.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        Converter<?, RequestBody> converter = null;

        if (type instanceof ParameterizedType) {
            if (TypeUtils.isRawTypeAssignable(((ParameterizedType) type).getRawType(), BaseRequest.class)) {
                converter = new BaseRequestConverter();
            }
        }

        return converter != null ? converter : super.requestBodyConverter(type, parameterAnnotations,
                methodAnnotations, retrofit);
    }
}
