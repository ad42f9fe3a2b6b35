/*
 * An IOException carrying a response code that could not be handled; getCode returns it, and both
 * the message and toString embed it, e.g. "ResponseCodeException (404)".
 */
package tv.master.api;

import java.io.IOException;

/**
 * 响应码不能处理的异常
 */
public class ResponseCodeException extends IOException {
    private int mCode;

    public ResponseCodeException(int code) {
        super(String.format("ResponseCodeException (%d)", code));
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "ResponseCodeException{" +
                "mCode=" + mCode +
                '}';
    }
}
