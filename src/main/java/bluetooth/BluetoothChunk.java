/*
 * Wraps one received Bluetooth byte array whose first two bytes are read as the current chunk
 * number and the total chunk count.
 */
package bluetooth;

import java.util.Arrays;

public final class BluetoothChunk {

    public final byte[] bytes;
    public final boolean isValid;
    public final Integer currentChunk;
    public final Integer allChunks;

    public BluetoothChunk(byte[] bytes) {
        this.bytes = bytes;
        // Java bytes are signed, so a header byte above 0x7F comes out negative, e.g. 0xFF gives
        // -1.
        this.currentChunk = bytes.length <= 1 ? null : Integer.valueOf((int)(bytes[0]));
        this.allChunks = bytes.length <= 1 ? null : Integer.valueOf((int)(bytes[1]));
        // An array of zero or one byte leaves all three values null and isValid false; otherwise
        // size is length minus 2, e.g. 5 bytes give 3.
        Integer size = bytes.length <= 1 ? null : Integer.valueOf(bytes.length - 2);
        boolean bl = false;
        Integer n = this.allChunks;
        if (this.currentChunk != null && n != null && size != null) {
            bl = true;
        }
        this.isValid = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        BluetoothChunk bluetoothChunk = (BluetoothChunk)object;
        // Equality compares array contents, so two chunks built from different arrays with the
        // same bytes are equal.
        return Arrays.equals(this.bytes, bluetoothChunk.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "BluetoothChunk(bytes=" + Arrays.toString(this.bytes) + ")";
    }
}
