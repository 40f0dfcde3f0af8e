/*
 * An unchecked Error subclass that carries only a message string.
 */
package app.error;

public final class InternalStateError extends Error {
    public InternalStateError(String message) {
        super(message);
    }
}
