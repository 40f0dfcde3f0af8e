package app.payload;

import app.ui10.ByteArrayUtils;

/**
 * A signed {@link content.Payload} that stores a copy of a byte array.
 */
public final class SignedBlob extends NamedSource {
    /**
     * The copied bytes that make up the payload itself.
     */
    public final byte[] bytes;

    /**
     * @param label  The name of the byte array data
     * @param bytes The bytes that make up the payload
     */
    public SignedBlob(String label, byte[] bytes) {
        super(true, label);
        // Keeps a copy, so later changes to the caller's array do not alter the payload.
        this.bytes = ByteArrayUtils.copy(bytes);
    }

}
