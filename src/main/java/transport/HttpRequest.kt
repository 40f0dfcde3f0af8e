package transport

import java.net.URL

/** One upload of the event transport: where it goes, the batch it carries and the key header, if any. */
class HttpRequest(
    @JvmField val url: URL,
    @JvmField val body: Any,
    @JvmField val apiKey: String?
)
