package com.teltavik.yqxs.server.data.response;

/**
 * The server's answer to an action: a code (0 is success) and a message for the user.
 */
public class CommonResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
