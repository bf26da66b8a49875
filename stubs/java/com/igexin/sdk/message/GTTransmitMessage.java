// Stand-in for the Getui push SDK's GTTransmitMessage (not served here): a pass-through message and
// its payload bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
