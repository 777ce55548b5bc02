/*
 * Stand-in for the Getui push SDK's GTTransmitMessage (not served; a plain stand-in, no push service
 * here): a pass-through message and its payload.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
