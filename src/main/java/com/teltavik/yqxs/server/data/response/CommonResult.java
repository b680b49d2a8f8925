/*
 * Carries only the message, which reads as null when it was not set.
 */
package com.teltavik.yqxs.server.data.response;

/**
 * The server's answer to an action, with a message for the user.
 */
public class CommonResult {
    private String message;

    public String getMessage() {
        return message;
    }
}
