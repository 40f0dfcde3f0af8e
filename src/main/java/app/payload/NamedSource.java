package app.payload;

import content.Payload;

/**
 * A {@link Payload} that carries a name.
 */
public abstract class NamedSource extends Payload {
    /**
     * The name of the payload.
     */
    public final String label;

    /**
     * @param signed Indicates if the given payload is signed or not.
     * @param label        The name of the payload
     */
    public NamedSource(boolean signed, String label) {
        // The signed flag is fixed by each subclass: SignedBlob passes true, UnsignedBlob passes
        // false.
        super(signed);
        this.label = label;
    }

}
