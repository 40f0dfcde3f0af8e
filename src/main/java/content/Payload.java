package content;

/**
 * Base of the byte payloads (app.payload.NamedSource and its SignedBlob / UnsignedBlob): holds
 * whether the payload is signed, which each subclass fixes.
 */
public abstract class Payload {
    public final boolean signed;

    protected Payload(boolean signed) {
        this.signed = signed;
    }
}
