package app.dns.interceptor

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * The gzip-compressed form of [body], as [GzipRequestInterceptor] sends it: the same content type,
 * an unknown length (the compressed size is only known once written), and the original bytes
 * written through a gzip sink.
 */
class GzipRequestBody(private val body: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = -1

    override fun writeTo(sink: BufferedSink) {
        val gzipSink = GzipSink(sink).buffer()
        body.writeTo(gzipSink)
        gzipSink.close()
    }
}
