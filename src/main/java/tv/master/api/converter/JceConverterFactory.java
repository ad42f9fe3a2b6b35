/*
 * Chooses Jce converters for Retrofit from the declared type and from the WupResponse or WupMethod
 * annotation on the service method. Responses of a fixed set of account classes go to
 * JceSimpleResponseConverter. Other JceStruct responses go to JceResponseConverter, keyed by
 * responseParamName, and Result<X> with a JceStruct X goes to JceResultConverter. Requests of the
 * matching account classes go to WupRequestConverter with the stored Context. Other JceStruct
 * requests go to MultipartJceRequestConverter with the names from WupMethod. Unclaimed types get
 * null, so Retrofit moves on to the next factory.
 */
package tv.master.api.converter;

import android.content.Context;

import com.duowan.taf.jce.JceStruct;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import tv.master.api.Result;
import tv.master.api.WupMethod;
import tv.master.api.WupResponse;
import tv.master.udb.wup.AppBindLoginMobileReq;
import tv.master.udb.wup.AppBindLoginMobileResp;
import tv.master.udb.wup.AppBindLoginMobileSmscodeReq;
import tv.master.udb.wup.AppBindLoginMobileSmscodeResp;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswReq;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswResp;
import tv.master.udb.wup.AppBindNewMobileReq;
import tv.master.udb.wup.AppBindNewMobileResp;
import tv.master.udb.wup.AppBindNewMobileSmscodeReq;
import tv.master.udb.wup.AppBindNewMobileSmscodeResp;
import tv.master.udb.wup.AppBindUnLoginMobileReq;
import tv.master.udb.wup.AppBindUnLoginMobileResp;
import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppQueryMobileReq;
import tv.master.udb.wup.AppQueryMobileResp;
import tv.master.udb.wup.AppThirdLoginReq;
import tv.master.udb.wup.AppThirdLoginResp;
import tv.master.udb.wup.AppUnbindMobileSmscodeReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeResp;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyResp;
import tv.master.util.TypeUtils;

/**
 * jce对象解析和转换工厂
 * 
 */
public final class JceConverterFactory extends Converter.Factory {

    /**
     * This is the only way to build the factory; the Context is kept and handed to each
     * WupRequestConverter it creates.
     */
    public static JceConverterFactory create(Context context) {
        return new JceConverterFactory(context);
    }
    
    private Context mContext;
    private JceConverterFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        String responseParamName = null;

        // Only the first WupResponse annotation counts. Without one, responseParamName stays null
        // and the keyed response converters below return a null entity.
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation != null && annotation instanceof WupResponse) {
                    WupResponse wupResponse = (WupResponse) annotation;
                    responseParamName = wupResponse.responseParamName();
                    break;
                }
            }
        }

        Converter<ResponseBody, ?> converter = null;
        if (TypeUtils.isRawTypeAssignable(type, JceStruct.class)) {
            Class responseEntityClass = (Class) type;
            // These account response classes are read from the packet's "_wup_data" slot and
            // ignore responseParamName, which pairs them with the requests WupRequestConverter
            // writes under the same key.
            if (responseEntityClass.equals(AppThirdLoginResp.class) ||
                    responseEntityClass.equals(AppBindLoginMobileSmscodeResp.class) ||
                    responseEntityClass.equals(AppUnbindMobileSmscodeResp.class) ||
                    responseEntityClass.equals(AppUnbindMobileSmscodeVerifyResp.class) ||
                    responseEntityClass.equals(AppBindNewMobileSmscodeResp.class) ||
                    responseEntityClass.equals(AppBindNewMobileResp.class) ||
                    responseEntityClass.equals(AppQueryMobileResp.class) ||
                    responseEntityClass.equals(AppBindNewLgnMobileSetPswResp.class) ||
                    responseEntityClass.equals(AppBindUnLoginMobileResp.class) ||
                    responseEntityClass.equals(AppBindLoginMobileResp.class)) {
                converter = new JceSimpleResponseConverter(responseEntityClass);
            } else {
                // Any other JceStruct is decoded by responseParamName and has its status code
                // checked.
                converter = new JceResponseConverter(responseEntityClass, responseParamName);
            }
        } else if (Result.class.isAssignableFrom(TypeUtils.getRawClass(type))) {
            Type[] actualTypes = ((ParameterizedType) type).getActualTypeArguments();
            if (actualTypes.length == 1 && TypeUtils.isRawTypeAssignable(actualTypes[0], JceStruct.class)) {
                Class responseEntityClass = (Class) actualTypes[0];
                converter = new JceResultConverter(responseEntityClass, responseParamName);
            }
        }
        // Null here tells Retrofit that this factory cannot handle the type.
        return converter;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {

        String servantName = null;
        String funcName = null;
        String requestParamName = null;

        // Only the first WupMethod annotation is read; with none, all three names stay null.
        if (methodAnnotations != null) {
            for (Annotation annotation : methodAnnotations) {
                if (annotation != null && annotation instanceof WupMethod) {
                    WupMethod wupMethod = (WupMethod) annotation;
                    servantName = wupMethod.servantName();
                    funcName = wupMethod.functionName();
                    requestParamName = wupMethod.requestParamName();
                    break;
                }
            }
        }

        Converter<?, RequestBody> converter = null;
        if (TypeUtils.isRawTypeAssignable(type, JceStruct.class)) {
            Class requestClass = (Class) type;
            // The twelve request classes here cover the ten response classes above plus
            // AppPasswordLoginReq and AppCredentialLoginReq. Adding an account call means updating
            // both lists and WupRequestConverter's instanceof chain.
            if (requestClass.equals(AppPasswordLoginReq.class) || requestClass.equals(AppCredentialLoginReq.class)
                    || requestClass.equals(AppThirdLoginReq.class) || requestClass.equals(AppBindLoginMobileSmscodeReq.class)
                    || requestClass.equals(AppUnbindMobileSmscodeReq.class) || requestClass.equals(AppUnbindMobileSmscodeVerifyReq.class)
                    || requestClass.equals(AppBindNewMobileSmscodeReq.class) || requestClass.equals(AppBindNewMobileReq.class)
                    || requestClass.equals(AppQueryMobileReq.class) || requestClass.equals(AppBindNewLgnMobileSetPswReq.class)
                    || requestClass.equals(AppBindUnLoginMobileReq.class) || requestClass.equals(AppBindLoginMobileReq.class)) {
                // These requests ignore the WupMethod names; WupRequestConverter fills in the
                // header, protocol and device data itself.
                converter = new WupRequestConverter(mContext);
            } else {
                // servantName, funcName and requestParamName may all be null here when the method
                // has no WupMethod annotation.
                converter = new MultipartJceRequestConverter(servantName, funcName, requestParamName);
            }
        }
        // Parameter types that are not JceStruct get null and are left to later factories.
        return converter;
    }

    /**
     * Delegates to the base behaviour, which returns null, so Retrofit uses its default string
     * conversion.
     */
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return super.stringConverter(type, annotations, retrofit);
    }
}
