/*
 * Tests GzipDecoder.decompress on bytes packed by a local gzip helper, including the rule that a
 * decoder whose handler is null returns an empty string without unpacking.
 */
package app.connectivity2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** Unpacking gzip-compressed response bodies as UTF-8 text. */
class GzipDecoderTest {

    private fun gzip(text: String): ByteArray =
        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()

    @Test
    fun aCompressedBodyIsUnpackedAsText() {
        // 1000 copies of a line holding a non-ASCII character make the body span many reads and
        // check UTF-8 decoding across them.
        val text = "{\"name\":\"Küche\"}\n".repeat(1000)
        assertEquals(text, GzipDecoder().apply { handler = Any() }.decompress(gzip(text)))
    }

    @Test
    fun withoutAHandlerNothingIsUnpacked() {
        assertEquals("", GzipDecoder().decompress(gzip("ignored")))
    }

    @Test(expected = IOException::class)
    fun bytesThatAreNoGzipAreRefused() {
        // Input without a gzip header makes decompress throw IOException rather than return text.
        GzipDecoder().apply { handler = Any() }.decompress("plain".toByteArray())
    }
}
