/*
 * A mutable holder for a byte array and three status flags.
 */
package app.image;

public final class TransferState {
    public boolean closed;
    public byte[] data;
    public boolean ready;
    public boolean retry;
}
