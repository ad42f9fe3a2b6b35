/*
 * Forwards numeric-level log text into YMFLog with a module tag, and reports free storage in
 * megabytes. LogText maps levels 0 to 5 onto verbose, debug, info, warn and error; the error and
 * assert levels both go to error, and any other level is dropped without output. getAvailableSize
 * reads external storage when it is mounted and the system root partition otherwise.
 */
package com.yy.hymedia.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class YMFLogProxy {
    static final int kLogDebug = 1;
    static final int kLogInfo = 2;
    static final int kLogWarning = 3;
    static final int kLogError = 4;
    static final int kLogTrace = 0;
    static final int kLogAssert = 5;
    
    /**
     * Shared instance passed as the log owner, since LogText is static.
     */
    static YMFLogProxy myInstance = new YMFLogProxy();

    /**
     * Example: level 3, module 7 and text "x" log "[7] WARN x" through YMFLog.warn.
     */
    public static void LogText(int level, int module, String text) {
        switch (level) {
        case kLogDebug:
            YMFLog.debug(myInstance, "[%d] DEBUG %s", module, text);
            break;
        case kLogError:
            YMFLog.error(myInstance, "[%d] ERRO %s", module, text);
            break;
        case kLogTrace:
            YMFLog.verbose(myInstance, "[%d] VERB %s", module, text);
            break;
        case kLogAssert:
            YMFLog.error(myInstance, "[%d] ERRO %s", module, text);
            break;
        case kLogWarning:
            YMFLog.warn(myInstance, "[%d] WARN %s", module, text);
            break;
        case kLogInfo:
            YMFLog.info(myInstance, "[%d] INFO %s", module, text);
            break;
        }
    }
    
    public static int getAvailableSize() {
	    //判断是否存在SD卡   
	    boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);    
	    // Both branches return free blocks times block size in MB; for example 25600 free blocks
	    // of 4096 bytes are 104857600 bytes, which returns 100.
	    if(sdCardExist)     
	    {                                   
	       //获取根目录  
	    	File sdDir = Environment.getExternalStorageDirectory();  
	    	StatFs sf = new StatFs(sdDir.getPath());  
	    	//获取单个数据块的大小(Byte)  
	    	long blockSize = sf.getBlockSize();  
	    	//空闲的数据块的数量  
	    	long freeBlocks = sf.getAvailableBlocks();  
	    	//返回值：空闲的容量(MB)  
	    	return (int)(freeBlocks * blockSize / 1024 / 1024);  
	    } else {
	    	// No external card mounted: report free space on the system root directory instead.
	    	File sdDir = Environment.getRootDirectory();  
	    	StatFs sf = new StatFs(sdDir.getPath());  
	    	//获取单个数据块的大小(Byte)  
	    	long blockSize = sf.getBlockSize();  
	    	//所有的数据块数量  
	    	long allBlocks = sf.getBlockCount();  
	    	//空闲的数据块的数量  
	    	long freeBlocks = sf.getAvailableBlocks();  
	    	//返回值：空闲的容量(MB)  
	    	return (int)(freeBlocks * blockSize / 1024 / 1024);  
	    }
   } 
}
