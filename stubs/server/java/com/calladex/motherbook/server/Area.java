package com.calladex.motherbook.server;

/**
 * One area of the app's endpoints: registers its routes on the server.
 */
public interface Area {
    void register(StubServer server);
}
