package tv.master.api.http;

import java.io.Serializable;

/**
 * Common envelope of the http api's JSON replies: status 200 means success, any other
 * status tells the reason, and data holds the call's own reply.
 */
public class BaseResponse<T> implements Serializable {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
