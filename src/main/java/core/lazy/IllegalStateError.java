/*
 * Unchecked exception whose two constructors leave the message and cause unset.
 */
package core.lazy;

public final class IllegalStateError extends RuntimeException {
    public IllegalStateError(int i) {
    }

    public IllegalStateError() {
    }
}
