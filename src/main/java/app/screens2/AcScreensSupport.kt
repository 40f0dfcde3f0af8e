package app.screens2

import app.navigation4.ScreenType
import httperror.HttpException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/** The drawable name of the icon a settings row shows on [this] screen (the entry's name). */
fun ScreenType.icon(): String = "icon$name"

/** GETs [path] with the non-null [queryParameters]; the body's bytes, or [HttpException] for a failed status. */
internal suspend fun HttpClient.performGet(path: String, queryParameters: Map<String, String?>): ByteArray =
    get(path) {
        queryParameters.forEach { (key, value) -> if (value != null) parameter(key, value) }
    }.bytesOrThrow()

/** POSTs the JSON [body] to [path] with the non-null [queryParameters]; the answer's bytes, or [HttpException]. */
internal suspend fun HttpClient.performPost(path: String, body: String, queryParameters: Map<String, String?>): ByteArray =
    post(path) {
        queryParameters.forEach { (key, value) -> if (value != null) parameter(key, value) }
        contentType(ContentType.Application.Json)
        setBody(body)
    }.bytesOrThrow()

private suspend fun HttpResponse.bytesOrThrow(): ByteArray {
    if (!status.isSuccess()) throw HttpException(status.value, status.description, null)
    return body()
}
