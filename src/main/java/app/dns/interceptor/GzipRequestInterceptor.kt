/*
 * Rewrites each outgoing OkHttp request that has a body and no Content-Encoding header, so that
 * its body is wrapped in GzipRequestBody and the header says gzip; other requests pass through
 * unchanged.
 */
package app.dns.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import com.datadog.android.api.InternalLogger as DiagnosticLogger
import com.datadog.android.api.InternalLogger.Target as LogAudience
import com.datadog.android.api.InternalLogger.Level as LogLevel2

/**
 * OkHttp Interceptor to gzip HTTP request body packets.
 */
class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var current = chain.request()
        val body = current.body

        // A request that already declares an encoding is sent as is, so this interceptor never
        // wraps a body twice.
        if (body == null || current.header("Content-Encoding") != null) {
            return chain.proceed(current)
        }

        try {
            val gz = GzipRequestBody(body)
            current = current.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(current.method, gz)
                    .build()
        } catch (e: Exception) {
            DiagnosticLogger.UNBOUND.log(
                    LogLevel2.WARN,
                    listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY),
                    { "Unable to gzip request body" },
                    e
            )
        }

        return chain.proceed(current)
    }
}
