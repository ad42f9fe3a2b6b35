/*
 * Generic result pairing an int return code with data of type T, both set through setters; code
 * stays 0 and data null until set.
 */
package tv.master.api;

/**
 * 通用结果类
 */

public class Result<T> {
    /**
     * 返回码
     */
    private int code;

    /**
     * 返回数据
     */
    private T data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
