package app.bytes;

/**
 * Checks shared by the byte-string and timeout classes of this package (okio's internal
 * helpers): range checks of a read or write, and recognising Android's getsockname failure.
 */
public final class ByteStringChecks {
    private ByteStringChecks() {
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and byteCount lie inside size.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * True for the AssertionError that Android throws from a socket whose getsockname failed
     * (a closed socket): it carries a cause and its message says so.
     */
    public static boolean isAndroidGetsocknameError(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
