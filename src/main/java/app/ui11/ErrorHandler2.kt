package app.ui11

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset

/**
 * The ErrorHandler that ApplianceCapabilitiesClient imports: it reads a response's body as text.
 * Its shape clashes with [ErrorHandler] (the tag row composables), so it stands beside it.
 */
object ErrorHandler2 {
    /** The body of [response] as text, decoded with [charset] where the response names none. */
    suspend fun parse(response: HttpResponse, charset: Charset): String = response.bodyAsText(charset)
}
