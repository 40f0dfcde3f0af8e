package bytestring

/** Range checks of byte arrays. */
object ByteStringChecks {
    /** Fails when [count] bytes from [offset] do not fit in [size]. */
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, count: Int) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
