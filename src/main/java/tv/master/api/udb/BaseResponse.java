package tv.master.api.udb;

import java.io.Serializable;

/**
 * Common envelope of a udb reply, read by Gson: returnCode 0 means success, message and
 * description tell the reason otherwise, and data holds the call's own reply.
 */
public class BaseResponse<T> implements Serializable {

    private int returnCode;
    private String message;
    private String description;
    private T data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{returnCode=" + returnCode + ", message='" + message + "', description='"
                + description + "', data=" + data + '}';
    }
}
