/*
 * Wraps a 64-bit pattern read as an unsigned number: comparison and toString treat it as unsigned,
 * while equals and hashCode use the raw bits.
 */
package core.lazy;

import kotlin.UnsignedKt;

public final class ULong implements Comparable {
    public final long data;

    public ULong(long data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        long otherData = ((ULong) other).data;
        // Flipping the sign bit maps unsigned order onto signed order.
        long left = this.data ^ 0x8000000000000000L;
        long right = otherData ^ 0x8000000000000000L;
        // E.g. data -1 (unsigned 18446744073709551615) against 1 gives left Long.MAX_VALUE and
        // right Long.MIN_VALUE+1, so it returns 1.
        return left < right ? -1 : left == right ? 0 : 1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ULong && this.data == ((ULong) other).data;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return UnsignedKt.ulongToString(this.data, 10);
    }
}
