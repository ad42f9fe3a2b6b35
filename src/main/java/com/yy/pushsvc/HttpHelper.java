/*
 * Posts a map of statistics as a single form field to a fixed HTTP endpoint and reports whether
 * the server answered 200. The map is packed into a little-endian binary record, turned into a
 * String byte for byte through ISO-8859-1, and URL-encoded with the same charset, so the exact
 * record bytes are sent. Every failure, including encoding, buffer and network errors, is logged
 * and returned as false rather than thrown.
 */
package com.yy.pushsvc;

import android.content.Context;

import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 基于Http协议的发送消息类。
 * 
 */
public class HttpHelper {
    
	public static boolean postStatistics(Context context, Map<String, String> statistics) {
		boolean ret = false;
	    String uri = "http://pushlog.example/statistics";
	    
	    HttpPost httpRequest = new HttpPost(uri);
	    List <NameValuePair> params=new ArrayList<NameValuePair>();
	    
	    try
	    {
	    // Record layout: a 4-byte entry count, then for each entry a 2-byte key length, the key
	    // bytes, a 2-byte value length and the value bytes; {"a":"bc"} takes 4+2+1+2+2 = 11 bytes.
	    // The whole record must fit in 8 KiB, otherwise put throws BufferOverflowException, which
	    // the last catch logs before false is returned.
	    ByteBuffer byteBuffer = ByteBuffer.allocate(8 * 1024);
	    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
	    byteBuffer.putInt(statistics.size());
	    for (Map.Entry<String, String> iter : statistics.entrySet()) {
	        //有可能Key值为null，因此做下检查
	        String key = (iter.getKey() == null || iter.getKey().length() == 0) ? "" : iter.getKey();
	        // getBytes uses the platform default charset, so the length written is a byte count in
	        // that charset, not a character count.
	        byte[] keyBytes = key.getBytes();
	        byteBuffer.putShort((short) keyBytes.length);
	        byteBuffer.put(keyBytes);
	        
	        //有可能Value值为null，因此做下检查
	        String value = (iter.getValue() == null || iter.getValue().length() == 0) ? "" : iter.getValue();
	        byte[] valueBytes = value.getBytes();
	        byteBuffer.putShort((short) valueBytes.length);
	        byteBuffer.put(valueBytes);
	    }
	    // position() is the number of bytes written, so rewinding to 0 and reading that many
	    // copies out only the filled part of the buffer.
	    byte[] bytes = new byte[byteBuffer.position()];
	    byteBuffer.position(0);
	    byteBuffer.get(bytes);

	    // ISO-8859-1 maps each byte value 0-255 to exactly one char, so the binary record passes
	    // through this String unchanged.
	    params.add(new BasicNameValuePair("extra_msgs", new String(bytes, HTTP.ISO_8859_1)));
	    
	    	HttpEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.ISO_8859_1);
	    	httpRequest.setEntity(httpEntity);
	    	HttpClient httpClient = new DefaultHttpClient();        
	    	HttpResponse response = httpClient.execute(httpRequest);        //开始执行http命令
	    	int resCode=response.getStatusLine().getStatusCode();    //取得http响应码
	    	if(resCode==200)    //如果响应码为200，则响应成功
	    	{
	    		String content = EntityUtils.toString(response.getEntity());
	    	    Logger.getInstance().log("HttpHelper.startHttp " + content);
	    	    ret = true;
	    	}
	    	else    //如果响应码不是200，则响应失败
	    	{
	    		Logger.getInstance().log("HttpHelper.startHttp failed, rescode=" +resCode);    	  
	    	}
	    }
	    catch (ClientProtocolException e)
	    {
	    	Logger.getInstance().log("HttpHelper.startHttp ClientProtocolException: " + ExceptionUtil.getStackTrace(e));  
	    }
	    catch (UnsupportedEncodingException e)
	    {
	    	Logger.getInstance().log("HttpHelper.startHttp UnsupportedEncodingException: " + ExceptionUtil.getStackTrace(e));
	    }
	    catch (IOException e)
	    {
	    	Logger.getInstance().log("HttpHelper.startHttp IOException: " + ExceptionUtil.getStackTrace(e));
	    }
	    catch (Exception e)
	    {
	    	Logger.getInstance().log("HttpHelper.startHttp Exception: " + ExceptionUtil.getStackTrace(e));
	    }
	    
	    return ret;
	}
}
