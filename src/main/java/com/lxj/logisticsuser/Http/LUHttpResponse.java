package com.lxj.logisticsuser.Http;

/**
 * The server's envelope: {code, msg, data, pages}. Code 0 is success.
 */
public class LUHttpResponse<T> {
    int code;
    String msg;
    T data;
    int pages;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /** Total page count of a paged list. */
    public int getPages() {
        return pages;
    }
}
