/*
 * Wraps a plain JSON request body in GzipRequestBody and writes it into an okio Buffer. It then
 * inflates the buffer with GZIPInputStream and compares the result with the source text.
 */
package app.dns.interceptor

import java.util.zip.GZIPInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class GzipRequestBodyTest {
    @Test
    fun writesTheBodyGzippedWithItsContentTypeAndAnUnknownLength() {
        val plain = "{\"logs\":[1,2,3]}"
        val type = "application/json".toMediaType()
        val original = plain.toRequestBody(type)
        val body = GzipRequestBody(original)

        val sink = Buffer()
        body.writeTo(sink)
        val unzipped = GZIPInputStream(sink.inputStream()).readBytes().decodeToString()

        assertEquals(plain, unzipped)
        assertEquals(original.contentType(), body.contentType())
        // -1 is OkHttp's value for a content length that is not known.
        assertEquals(-1L, body.contentLength())
    }
}
