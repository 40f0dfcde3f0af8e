package app.payload;

import app.ui10.ByteArrayUtils;

/**
 * An unsigned {@link content.Payload} that stores a copy of a byte array.
 */
public final class UnsignedBlob extends NamedSource {
    /**
     * The copied bytes that make up the payload itself.
     */
    public final byte[] bytes;

    /**
     * @param label  The name of the byte array data
     * @param bytes The bytes that make up the payload
     */
    public UnsignedBlob(String label, byte[] bytes) {
        super(false, label);

        // Keeps a copy, so later changes to the caller's array do not alter the payload.
        this.bytes = ByteArrayUtils.copy(bytes);
    }

}
