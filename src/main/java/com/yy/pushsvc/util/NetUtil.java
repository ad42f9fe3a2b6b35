/*
 * Works out the device's connection type and checks whether it can actually reach the internet.
 * getNetworkState reads ConnectivityManager and reports MOBILE, WIFI or NET_DISABLE, and both
 * isNetworkAvailable and getNetworkAccess build on it. getNetworkAccess walks a fixed host list,
 * first with HTTPS GETs through tryHttp and, if no host answers 200, with the system ping command
 * through pingHost. It turns the two outcomes into ACCESS, REJECT or UNKNOWN. Every probe blocks
 * the calling thread while it runs, one host after another.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 网络类<br/>
 */
public class NetUtil 
{        
    /** 网络状态枚举类 */
    public enum ENetworkState {
        /** 网络不可用 */
        NET_DISABLE,
        /** WIFI网络 */ 
        WIFI, 
        /** 手机网络 */
        MOBILE,             
        /** 未知状态 */
        ERROR
    }
    
    /** 网络接入情况的枚举类型 */
    public enum ENetworkAccess {
        /** 可以接入 */
        ACCESS, 
        
        /** 不可以接入（例如WIFI热点需要登录页面才能继续访问） */
        REJECT,
        
        /** 未知情况 */
        UNKNOWN
    }
    
    /**
     * 获得当前的网络状态
     * @param theContext context对象
     * @return 当前的网络状态
     */
    public static ENetworkState getNetworkState(Context theContext)
    {
        // Starts as NET_DISABLE, so a null context and a missing active network both report the
        // network as unusable.
        ENetworkState netStatus = ENetworkState.NET_DISABLE;

        if(theContext == null) {
        	Logger.getInstance().log("NetUtil.getNetworkState context is null");
            return netStatus;
        }

        // 获取网络连接信息
        ConnectivityManager manager = (ConnectivityManager)theContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 判断当前网络是否已经连接
        if (manager.getActiveNetworkInfo() == null) {
            // 判断有没有任何网络连接信息
            netStatus = ENetworkState.NET_DISABLE;
        } else {   
            // 获取移动网络连接信息   
            NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 

            // 获取Wifi网络连接信息 
            NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 

            // Mobile is tested before Wi-Fi, so when both report connected the result is MOBILE.
            if (mobNetInfo != null && mobNetInfo.isConnected()) {
                netStatus = ENetworkState.MOBILE;
            } else if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                netStatus = ENetworkState.WIFI;
            } else {           
            	// An active network that is neither mobile nor Wi-Fi is treated as disabled.
            	Logger.getInstance().log("NetUtil.getNetworkState net state is neither mobile nor wifi");
                netStatus = ENetworkState.NET_DISABLE;
            }
        }
        
        return netStatus;
    }

    /**
     * 检测通信是否可用
     * @param theContext context对象
     * @return 通信是否可用
     */	
    public static boolean isNetworkAvailable(Context theContext)
    {
        // True only for WIFI or MOBILE, because NET_DISABLE is the only other value
        // getNetworkState returns.
        return (getNetworkState(theContext) != ENetworkState.NET_DISABLE);
    }
    
    
    /**
     * 判断当前网络的接入情况。
     * @param theContext Context
     * @return 网络的接入情况
     */
    public static ENetworkAccess getNetworkAccess(Context theContext)
    {
        ENetworkState netStatus = NetUtil.getNetworkState(theContext);
        Logger.getInstance().log("NetUtil.getAccessToCurrentNetwork netStatus=" + netStatus);
        
        // Skips all probing when getNetworkState gave NET_DISABLE, so no request is sent without a
        // mobile or Wi-Fi link.
        if (netStatus != ENetworkState.WIFI && netStatus != ENetworkState.MOBILE) {
        	Logger.getInstance().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.UNKNOWN");
            return ENetworkAccess.UNKNOWN;
        }
        
        // Bare host names are kept here because pingHost needs them without a scheme, and
        // checkConnectToInternet adds the scheme itself. The list order is also the probe order.
        ArrayList<String> testUrls = new ArrayList<String>();
        testUrls.add("www.baidu.com");
        testUrls.add("www.qq.com");
        testUrls.add("www.taobao.com");
        testUrls.add("www.amazon.com");
        testUrls.add("www.google.com");
        
        //1. 先尝试http方式的链接
        if (checkConnectToInternet(testUrls)) {
        	// One host answering HTTP 200 is enough to show that ordinary web traffic gets
        	// through.
        	Logger.getInstance().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.ACCESS");
            return ENetworkAccess.ACCESS;
            
        } else {
        	
        	//2. 如果失败，再尝试ping一些host的ip地址
            if (pingInternet(testUrls)) {
            	// HTTP failed on every host but a ping got through, so the link reaches the
            	// internet while web requests are held back, as with a Wi-Fi hotspot that wants a
            	// login page first.
            	Logger.getInstance().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.REJECT");
                return ENetworkAccess.REJECT;
                
            } else {
            	// Neither probe worked, so the cause cannot be told apart, for example no route at
            	// all or ICMP also blocked.
            	Logger.getInstance().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.UNKNOWN");
                return ENetworkAccess.UNKNOWN;
            }
        }
    }
    
    /**
     * 测试网络的接入情况时，使用：
     * @return 是否成功接入网络
     */
    private static boolean checkConnectToInternet(ArrayList<String> urls)
    {
        if (urls == null) {
            return false;
        }

        for (String url : urls) {

            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "https://" + url;
            }

            // Stops at the first host that succeeds, so later hosts are tried only when earlier
            // ones fail.
            if (tryHttp(url)) {
            	Logger.getInstance().log("NetUtil.checkConnectToInternet " + url + ": succeed");
                return true;
            }

            Logger.getInstance().log("NetUtil.checkConnectToInternet " + url + ": failed");
        }

        Logger.getInstance().log("NetUtil.checkConnectToInternet end: failed");

        return false;
    }

    // 使用http方式来进行测试
    private static boolean tryHttp(String url)
    {
    	Logger.getInstance().log("NetUtil.tryHttp start " + url);
    	boolean result = false;

        try {
            // Opens a new client on each call and blocks until a response arrives or an error is
            // thrown.
            HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
            int respcode = response.getStatusLine().getStatusCode();
            // Only exactly 200 counts, and any other status, such as a redirect from a login
            // portal, is a failure.
            if (respcode == 200) {
            	Logger.getInstance().log("NetUtil.tryHttp success " + url);
            	result = true;
            } else {
            	Logger.getInstance().log("NetUtil.tryHttp failed " + url);
            }

        } catch (Exception e) {
        	// Any exception, such as a DNS or TLS failure, is logged and yields false instead of
        	// propagating.
        	Logger.getInstance().log("NetUtil.tryHttp failed " + url + ", error=" + ExceptionUtil.getStackTrace(e));
        }

        return result;
    }

    // 使用ping方式来进行测试
    private static boolean pingInternet(ArrayList<String> ips)
    {
        if (ips == null) {
        	Logger.getInstance().log("NetUtil.pingInternet no ips");
            return false;
        }

        // Timed once before the loop, so the logged cost covers all hosts pinged so far, not just
        // the last one.
        final long startTime = System.currentTimeMillis();

        for (String ip : ips) {

            if (pingHost(ip)) {
            	final long timeCost = System.currentTimeMillis() - startTime;
            	Logger.getInstance().log("NetUtil.pingInternet " + ip + " succeed, time cost=" + timeCost);
                return true;
            }

            Logger.getInstance().log("NetUtil.pingInternet " + ip + " end, failed");
        }

        final long timeCost = System.currentTimeMillis() - startTime;
        Logger.getInstance().log("NetUtil.pingInternet end fail, time cost=" + timeCost);

        return false;
    }

    /**
     * 使用ping的方式来测试指定的网址
     * @param url 测试指定的网址，注意不能带 http:// 或 https:// ，而只能是ip或主机名。
     */
    private static boolean pingHost(String url) {

        String result = null;

        try {
            // Runs the system ping with three echo requests. The host name is appended unchanged,
            // so it must not carry a scheme.
            Process p = Runtime.getRuntime().exec( "ping -c 3 " + url);
            
            // Blocks until ping exits, and only exit code 0 is taken as reachable.
            final int ret = p.waitFor();
            if (ret == 0) {
                result = "successful, ip=" + url;
                return true;

            } else {
                result = "failed, cannot reach the IP=" + url;
                return false;
            }

        } catch (IOException e) {
            result = "failed, IOException: " + ExceptionUtil.getStackTrace(e);
            
        } catch (InterruptedException e) {
            result = "failed, InterruptedException: " + ExceptionUtil.getStackTrace(e);
            
        }catch(Exception e){
        	result = "failed, InterruptedException: " + ExceptionUtil.getStackTrace(e);
        	
        } finally {
        	// Runs on every path, including the early returns, so each attempt logs its outcome
        	// text.
        	Logger.getInstance().log("NetUtil.result=" + result);
        }
        // Reached only after one of the exceptions, and each of them ends in false.
        return false;
    }
}
