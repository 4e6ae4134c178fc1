// Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk.message): a pass-through
// message carrying raw payload bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public GTTransmitMessage() {
    }

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
