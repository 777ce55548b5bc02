package com.calladex.motherbook.server;

/**
 * A request the stand-in server refuses: answered with HTTP 200, a code other than "10000" and the message.
 */
public class Refused extends RuntimeException {

    public final String code;

    public Refused(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public Refused(String msg) {
        this("10001", msg);
    }
}
