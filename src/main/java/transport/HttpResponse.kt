package transport

import java.net.URL

/** The outcome of one upload: the HTTP status, where a redirect points and the wait before the next one. */
class HttpResponse(
    @JvmField val code: Int,
    @JvmField val redirectUrl: URL?,
    @JvmField val nextRequestMillis: Long
)
