package com.lxj.logisticsuser.Http;

/**
 * A failed call: the server's business code and message, or a local code for network and
 * parse failures (never 1, which callers read as a server answer).
 */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = -1;

    public int code;
    public String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
