package com.yy.pushsvc.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * Small helpers of the push service: stack traces as text, empty checks, IP checks and the
 * shortening of long tickets.
 */
public class ExceptionUtil {
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    public static String getStackTrace(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static String getStackTraceString(Throwable e) {
        return getStackTrace(e);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** True for a dotted IPv4 address, surrounding white space aside. */
    public static boolean isValidIp(String ip) {
        return ip != null && IPV4.matcher(ip.trim()).matches();
    }

    /** A ticket too long for the push protocol is sent as the hex MD5 of its bytes (32 bytes). */
    public static byte[] convertTicket(byte[] ticket) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(ticket);
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return ticket;
        }
    }
}
