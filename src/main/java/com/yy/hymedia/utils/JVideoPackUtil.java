/*
 * Java bindings for native header and frame pack and unpack routines; loading the class runs the
 * native setup first.
 */
package com.yy.hymedia.utils;

public class JVideoPackUtil {
    static {
        nativeClassInit();
    }
    
    public static native void nativeClassInit();

    public static native byte[] unpackHeader(byte[] data, int len);
    
    public static native byte[] unpackFrame(byte[] data, int len);
    
    public static native byte[] packHeader(byte[] h264HeaderData, int h264HeaderLen, byte[] headerData, int headerLen);
}
