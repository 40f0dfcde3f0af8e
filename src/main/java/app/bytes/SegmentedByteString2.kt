/*
 * Presents bytes held in several arrays as one immutable byte string without first copying them
 * into a single array. The directory maps logical positions to segments: its first segments.size
 * entries are running end positions, and its next segments.size entries are start offsets inside
 * each array. Byte reads, comparisons, hashing and digesting walk the segments in place. base64,
 * lowercasing, toString and toByteArray copy everything into one array with flatten first. write
 * hands the segment arrays themselves to a buffer, so any later change to those arrays shows up in
 * both places.
 */
package app.bytes

import app.collections.ByteArrayCopier
import app.hex.HexCodec
import java.security.MessageDigest

/**
 * A ByteString backed by fragmented byte array segments (zero-copy rope).
 *
 * [directory] holds, for each segment, the cumulative byte count up to its end in the first half
 * and the start offset inside that segment's array in the second half.
 */
class SegmentedByteString2(
    @Transient @JvmField val segments: Array<ByteArray>,
    @Transient @JvmField val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {

    /**
     * The length is the running end of the last segment. With an empty segments array the index is
     * -1 and the getter throws.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    /**
     * Copies every byte into a fresh array and encodes a plain ByteString built from it, so the
     * cost grows with the full length.
     */
    override fun base64(): String = ByteString(flatten()).base64()

    override fun utf8(): String = throw NullPointerException()

    /**
     * Feeds each segment's live slice to the digest in segment order, so the result equals the
     * digest of the flattened bytes.
     */
    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        val segs = segments
        val count = segs.size
        var pos = 0
        var i = 0
        while (i < count) {
            val segStart = directory[count + i]
            val segEnd = directory[i]
            // The slice length is this segment's running end minus the previous one's. For
            // example, directory [4, 9, 3, 0] gives bytes 3..6 of segment 0 (length 4), then bytes
            // 0..4 of segment 1 (length 5).
            messageDigest.update(segs[i], segStart, segEnd - pos)
            pos = segEnd
            i++
        }
        return ByteString(messageDigest.digest())
    }

    override fun toByteArray(): ByteArray = flatten()

    /**
     * Any ByteString of equal length matches when all of its bytes match, not only another
     * segmented one.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is ByteString && other.size == size && rangeEquals(size, other)) return true
        return false
    }

    override fun getByte(pos: Int): Byte {
        val segs = segments
        val lastIdx = segs.size - 1
        // Throws for a pos outside 0 until size before the directory is consulted.
        ByteStringChecks.checkOffsetAndCount(directory[lastIdx].toLong(), pos.toLong(), 1L)
        val idx = HexCodec.segmentIndexFor(this, pos)
        // Traced with directory [4, 9, 3, 0], pos 6 and idx 1: base is 4 and offset is
        // directory[3] = 0, so the byte read is segments[1][2].
        val base = if (idx == 0) 0 else directory[idx - 1]
        val offset = directory[idx + segs.size]
        return segs[idx][pos - base + offset]
    }

    /**
     * Out-of-range arguments on either side yield false rather than an exception.
     */
    override fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean {
        if (offset < 0 || offset > size - byteCount) return false
        if (otherOffset < 0 || otherOffset > other.size - byteCount) return false
        var srcPos = offset
        var dstPos = otherOffset
        var segIdx = HexCodec.segmentIndexFor(this, offset)
        // Each pass compares the part of the request that lies in one segment. With directory [4,
        // 9, 3, 0], offset 2 and byteCount 5, it compares 2 bytes of segments[0] from index 5,
        // then 3 bytes of segments[1] from index 0.
        while (srcPos < offset + byteCount) {
            val segBase = if (segIdx == 0) 0 else directory[segIdx - 1]
            val srcOff = directory[segIdx + segments.size] + (srcPos - segBase)
            // end is whichever comes first: the end of the request or the running end of this
            // segment.
            val end = minOf(offset + byteCount, directory[segIdx] - segBase + segBase)
            val len = end - srcPos
            if (!ByteStringChecks.arrayRangeEquals(srcOff, dstPos, len, segments[segIdx], other)) return false
            dstPos += len
            srcPos += len
            segIdx++
        }
        return true
    }

    /** Compares the first [byteCount] bytes of this string with the start of [other]. */
    override fun rangeEquals(byteCount: Int, other: ByteString): Boolean {
        // Both sides start at position 0. A byteCount larger than this string returns false, while
        // the bounds of other are left to its own rangeEquals.
        if (size - byteCount < 0) return false
        var srcPos = 0
        var dstPos = 0
        var segIdx = HexCodec.segmentIndexFor(this, 0)
        while (srcPos < byteCount) {
            val segBase = if (segIdx == 0) 0 else directory[segIdx - 1]
            val srcOff = directory[segIdx + segments.size] + (srcPos - segBase)
            val end = minOf(byteCount, directory[segIdx] - segBase + segBase)
            val len = end - srcPos
            // Hands the segment array to other, so other compares its bytes at dstPos against this
            // segment's bytes at srcOff.
            if (!other.rangeEquals(dstPos, srcOff, len, segments[segIdx])) return false
            dstPos += len
            srcPos += len
            segIdx++
        }
        return true
    }

    /**
     * The result is cached in hash. A content whose hash works out to 0 cannot be told apart from
     * "not yet computed", so it is recomputed on every call.
     */
    override fun hashCode(): Int {
        var h = hash
        if (h == 0) {
            var result = 1
            val segs = segments
            val count = segs.size
            var i = 0
            var pos = 0
            while (i < count) {
                val segStart = directory[count + i]
                val segEnd = directory[i]
                val seg = segs[i]
                var j = segStart
                val limit = segEnd - pos + segStart
                while (j < limit) {
                    // Starting from 1 and folding in each byte with 31 gives the same value as
                    // java.util.Arrays.hashCode on the flattened bytes. Equal content therefore
                    // hashes equally however it is split into segments.
                    result = result * 31 + seg[j].toInt()
                    j++
                }
                pos = segEnd
                i++
            }
            hash = result
            h = result
        }
        return h
    }

    /**
     * Lowercasing works on a flattened copy and returns a plain ByteString, not a segmented one.
     */
    override fun toAsciiLowercase(): ByteString = ByteString(flatten()).toAsciiLowercase()

    /**
     * Allocates one array of size bytes and appends each segment's live slice to it in segment
     * order.
     */
    override fun flatten(): ByteArray {
        val result = ByteArray(size)
        val segs = segments
        val count = segs.size
        var srcPos = 0
        var dstPos = 0
        var i = 0
        while (i < count) {
            val segStart = directory[count + i]
            val segEnd = directory[i]
            val seg = segs[i]
            val len = segEnd - srcPos
            ByteArrayCopier.copy(dstPos, segStart, segStart + len, seg, result)
            dstPos += len
            srcPos = segEnd
            i++
        }
        return result
    }

    /**
     * Only the first byteCount bytes are handed over, segment by segment from position 0.
     * buffer.size grows by byteCount once, after the loop.
     */
    override fun write(buffer: ApplianceFlag, byteCount: Int) {
        var dstPos = 0
        var segIdx = HexCodec.segmentIndexFor(this, 0)
        while (dstPos < byteCount) {
            val segBase = if (segIdx == 0) 0 else directory[segIdx - 1]
            val srcOff = directory[segIdx + segments.size] + (dstPos - segBase)
            val end = minOf(byteCount, directory[segIdx] - segBase + segBase)
            val len = end - dstPos
            // Shares the segment's array with the buffer instead of copying it.
            val sharedSegment = Preconditions(segments[segIdx], srcOff, srcOff + len, true, false)
            val existing = buffer.head
            // An empty buffer gets a one-element circular list whose prev and next both point to
            // the new segment.
            if (existing == null) {
                sharedSegment.prev = sharedSegment
                sharedSegment.next = sharedSegment
                buffer.head = sharedSegment
            } else {
                // Otherwise the segment goes after head.prev, the tail of the circular list, which
                // keeps the bytes in order.
                existing.prev!!.push(sharedSegment)
            }
            dstPos += len
            segIdx++
        }
        buffer.size += byteCount
    }

    /**
     * Flattens before delegating, so the text matches that of a plain ByteString holding the same
     * bytes.
     */
    override fun toString(): String = ByteString(flatten()).toString()
}
