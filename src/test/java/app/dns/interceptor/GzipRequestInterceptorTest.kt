/*
 * Sends requests through a real OkHttpClient whose chain is the gzip interceptor followed by a
 * stub interceptor. The stub records the request it receives and answers 204 with no network, so
 * the recorded request is exactly what the gzip step produced. The tests then read its headers and
 * decompress its body.
 */
package app.dns.interceptor

import java.util.zip.GZIPInputStream
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Request bodies leave the app gzipped, once. */
class GzipRequestInterceptorTest {

    /** The request as it would go on the wire, taken after the gzip interceptor ran. */
    private var sent: Request? = null

    /**
     * Order matters here: the recorder comes after GzipRequestInterceptor, so it sees the
     * rewritten request; in the other order it would see the original body.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(GzipRequestInterceptor())
        .addInterceptor(Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                .body("".toResponseBody(null)).build()
        })
        .build()

    private fun send(request: Request): Request {
        client.newCall(request).execute().close()
        // execute runs synchronously, so sent is set by the time it returns; the response is
        // closed at once to release it.
        return sent!!
    }

    private fun bodyBytes(request: Request): Buffer = Buffer().also { request.body!!.writeTo(it) }

    @Test
    fun aBodyIsSentGzipped() {
        val json = """{"name":"oven"}"""
        val request = send(Request.Builder().url("https://example.invalid/api").post(json.toRequestBody("application/json".toMediaType())).build())
        assertEquals("gzip", request.header("Content-Encoding"))
        assertEquals(json, GZIPInputStream(bodyBytes(request).inputStream()).readBytes().decodeToString())
    }

    @Test
    fun anAlreadyEncodedBodyOrNoBodyPassesUntouched() {
        val encoded = send(
            Request.Builder().url("https://example.invalid/api").header("Content-Encoding", "br")
                .post("abc".toRequestBody(null)).build(),
        )
        assertEquals("br", encoded.header("Content-Encoding"))
        assertEquals("abc", bodyBytes(encoded).readUtf8())
        // A GET built with no body must come out with no Content-Encoding header at all.
        assertNull(send(Request.Builder().url("https://example.invalid/api").build()).header("Content-Encoding"))
    }
}
