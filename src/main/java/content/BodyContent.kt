package content

import io.ktor.http.content.OutgoingContent

/** A request body that sends what [body] sends (its length, type and headers included). */
class BodyContent(val body: OutgoingContent.NoContent) : OutgoingContent.NoContent() {
    override val contentLength: Long? get() = body.contentLength
    override val contentType get() = body.contentType
    override val headers get() = body.headers
}
