/*
 * Pairs a PayloadKind with byte data, passing false to PayloadBase and keeping the result of
 * ByteArrayUtils.copyOf.
 */
package app.payload2;

import AD.PayloadBase;

import app.ui10.ByteArrayUtils;

public final class UnsignedPayload extends PayloadBase {

    public UnsignedPayload(PayloadKind kind, byte[] data) {
        super(kind, false);
        this.data = ByteArrayUtils.copyOf(data);
    }

    public final byte[] data;
}
