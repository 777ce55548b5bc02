/*
 * Stand-in for Rong Cloud IM's RongIMClient (not served; a plain stand-in): the connect callback and
 * its error codes.
 */
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    public enum ErrorCode {
        /** The IM server can't be reached. */
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        /** The token is not valid (empty here). */
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
