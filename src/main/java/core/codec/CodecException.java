/*
 * Unchecked argument error for coding failures, caught by any handler for
 * IllegalArgumentException.
 */
package core.codec;

public class CodecException extends IllegalArgumentException {
    public CodecException() {
    }

    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The int is discarded and the message is left null.
     */
    public CodecException(int i) {
        this(null);
    }
}
