package com.calladex.motherbook.server;

/**
 * One endpoint of the stand-in server: takes the decoded request and returns the envelope to encode.
 */
public interface Route {
    Object handle(Req req);
}
