/*
 * Encodes a JceStruct request into a WupPacket built by WupUtil from the servant, function and
 * extra names that the factory took from WupMethod. The encoded packet bytes become the request
 * body.
 */
package tv.master.api.converter;

import com.duowan.jce.wup.WupPacket;
import com.duowan.taf.jce.JceStruct;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import tv.master.api.WupUtil;

/**
 * jce请求参数转换器
 * 
 */
final class MultipartJceRequestConverter<T extends JceStruct> implements Converter<T, RequestBody> {

    /**
     * Shared by all instances; the body is the raw packet bytes labelled with this content type.
     */
    private static final MediaType multipartMediaType = MediaType.parse("multipart/form-data; charset=UTF-8");

    private String servantName;
    private String funcName;
    private String extraInfo;

    public MultipartJceRequestConverter(String servantName, String funcName, String extraInfo) {
        this.servantName = servantName;
        this.funcName = funcName;
        this.extraInfo = extraInfo;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        RequestBody requestBody = null;
        try {
            WupPacket request = WupUtil.buildRequest(servantName, funcName, extraInfo, value, null);
            requestBody = RequestBody.create(multipartMediaType, request.encode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestBody;
    }
}
