package http

import io.ktor.http.content.OutgoingContent

/** A request's default body: no content. */
class DefaultBody : OutgoingContent.NoContent()
