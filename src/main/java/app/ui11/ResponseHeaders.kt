package app.ui11

import io.ktor.http.ContentType
import io.ktor.http.HttpMessage
import io.ktor.http.charset
import io.ktor.http.contentType
import java.nio.charset.Charset

/** What the headers of an HTTP message say about its body. */
object ResponseHeaders {
    /** The content type [message] declares, or null when it has none. */
    @JvmStatic
    fun contentType(message: HttpMessage): ContentType? = message.contentType()
}

/** The parts of a content type. */
object ContentTypes {
    /** The charset parameter of [contentType], or null when it names none (or an unknown one). */
    @JvmStatic
    fun charset(contentType: ContentType): Charset? = contentType.charset()
}
