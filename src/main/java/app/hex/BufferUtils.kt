/*
 * Reads lines and matches okio Options directly against a Buffer's internal segments, which the
 * file-level Suppress makes reachable. readUtf8Line consumes one line up to a '\n' at index limit.
 * selectPrefix only reads bytes and consumes none. It returns the matched option index, -1 for no
 * match, or -2 when requireComplete is set and the data ran out before a longer option was ruled
 * out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hex

import okio.Buffer
import okio.Options
import okio.Segment

object BufferUtils {
    val HEX_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /**
     * With "ab\r\n" and limit 3, byte 2 is 13, so "ab" is returned and two bytes are skipped.
     */
    fun readUtf8Line(source: Buffer, limit: Long): String {
        // A preceding '\r' is dropped together with the '\n'.
        if (limit > 0L && source[limit - 1L].toInt() == 13) {
            val result = source.readString(limit - 1L, Charsets.UTF_8)
            source.skip(2L)
            return result
        }
        // Without a '\r', or when limit is 0, only the '\n' is skipped.
        val result = source.readString(limit, Charsets.UTF_8)
        source.skip(1L)
        return result
    }

    fun selectPrefix(source: Buffer, options: Options, requireComplete: Boolean): Int {
        val head = source.head ?: return if (!requireComplete) -1 else -2
        var seg: Segment? = head
        var pos = head.pos
        var limit = head.limit
        var data = head.data
        val trie = options.trie
        var selected = -1
        var triePos = 0
        scanning@ while (true) {
            // Each node starts with a type and a terminal value; a terminal other than -1 is an
            // option ending here and is kept as the fallback.
            val nodeType = trie[triePos++]
            val terminalResult = trie[triePos++]
            if (terminalResult != -1) selected = terminalResult

            if (seg == null) break

            val result: Int
            if (nodeType < 0) {
                // Scan node: the following bytes must match the trie one after another.
                val end = triePos + (nodeType * -1)
                var resolved = -1
                while (true) {
                    val optByte = data[pos++].toInt() and 0xff
                    if (optByte != trie[triePos++]) return selected
                    val atEnd = triePos == end
                    if (pos == limit) {
                        // Segments form a circle, so coming back to head means the buffer is used
                        // up.
                        seg = seg!!.next!!
                        pos = seg.pos
                        limit = seg.limit
                        data = seg.data
                        if (seg === head) {
                            if (!atEnd) break@scanning
                            seg = null
                        }
                    }
                    if (atEnd) {
                        // This slot holds either an option index or a negated next-node position.
                        resolved = trie[triePos]
                        break
                    }
                }
                result = resolved
            } else {
                // Select node: pick the branch whose byte matches the next byte.
                val optByte = data[pos++].toInt() and 0xff
                // Branch targets sit nodeType slots after their bytes.
                val to = triePos + nodeType
                var resolved = -1
                while (true) {
                    if (triePos == to) return selected
                    if (optByte == trie[triePos]) {
                        resolved = trie[triePos + nodeType]
                        if (pos == limit) {
                            seg = seg!!.next!!
                            pos = seg.pos
                            limit = seg.limit
                            data = seg.data
                            if (seg === head) seg = null
                        }
                        break
                    }
                    triePos++
                }
                result = resolved
            }
            // A result of -12 continues at trie position 12.
            if (result >= 0) return result
            triePos = -result
        }
        return if (!requireComplete) selected else -2
    }
}
