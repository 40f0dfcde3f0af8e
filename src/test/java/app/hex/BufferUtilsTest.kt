/*
 * Checks BufferUtils against okio buffers. readUtf8Line reads up to a given LF index, consumes the
 * LF and drops a CR just before it. selectPrefix matches the buffer's start against okio Options
 * without consuming bytes. It returns the option's index, -1 for no match, or -2 when too few
 * bytes are buffered and completeness is required.
 */
package app.hex

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import org.junit.Assert.assertEquals
import org.junit.Test

/** Reading lines and selecting options from buffered bytes. */
class BufferUtilsTest {

    @Test
    fun aLineEndsAtLfAndDropsAPrecedingCr() {
        val buffer = Buffer().writeUtf8("ab\r\ncd\n\nz")
        // 3 is the LF's index in "ab\r\n"; after this read the buffer starts at "cd", whose LF is
        // at index 2.
        assertEquals("ab", BufferUtils.readUtf8Line(buffer, 3))
        assertEquals("cd", BufferUtils.readUtf8Line(buffer, 2))
        assertEquals("", BufferUtils.readUtf8Line(buffer, 0))
        assertEquals("z", buffer.readUtf8())
    }

    @Test
    fun selectsTheMatchingOptionWithoutConsuming() {
        val options = Options.of("GET".encodeUtf8(), "POST".encodeUtf8(), "PUT".encodeUtf8())
        val buffer = Buffer().writeUtf8("PUT /x")
        assertEquals(2, BufferUtils.selectPrefix(buffer, options, false))
        // All six bytes remain after the match, so the caller still reads the method itself.
        assertEquals(6L, buffer.size)
        assertEquals(-1, BufferUtils.selectPrefix(Buffer().writeUtf8("HEAD"), options, false))
    }

    @Test
    fun tooFewBytesAreUndecidedOnlyWhenCompletenessIsRequired() {
        val options = Options.of("GET".encodeUtf8(), "POST".encodeUtf8())
        // "PO" could still become POST, so requiring completeness gives -2; without it the partial
        // prefix counts as no match.
        assertEquals(-2, BufferUtils.selectPrefix(Buffer().writeUtf8("PO"), options, true))
        assertEquals(-1, BufferUtils.selectPrefix(Buffer().writeUtf8("PO"), options, false))
        assertEquals(-2, BufferUtils.selectPrefix(Buffer(), options, true))
    }
}
