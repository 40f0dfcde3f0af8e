package app.pages

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.modules.StepHolder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

/**
 * What the page services (PageCache, PageIndex, PageSource, PageList) share: the steps of the
 * household cloud's calls ([stepHolder], the StepHolder that Koin holds), which
 * app.service.PageRepository calls through them.
 */
abstract class PageService : KoinComponent {
    val stepHolder: Lazy<StepHolder> = lazy { get<StepHolder>() }
}

/**
 * One call of the page services to the cloud, with the app's AuthApiClient under the configured
 * base address: [method] on [path] with the [accessToken], the [query] parameters and the JSON
 * [body] where one is given. No file gives the paths, so each is the call's own name
 * (placeholder). The answer's JSON is the data of a successful response; a
 * failed call gives the error's status and message.
 */
suspend inline fun <reified B : Any> pageCallWithBody(
    method: HttpMethod,
    path: String,
    accessToken: String?,
    query: Map<String, String> = emptyMap(),
    body: B? = null,
): ApiResponse<JsonElement> {
    val client: AuthApiClient = GlobalContext.get().get()
    val target = AuthApiClient.joinUrl(method, path, client.config.environment.baseUrl)
    return try {
        val response = client.httpClient.request {
            url(target)
            headers { client.addHeaders(this, accessToken) }
            query.forEach { (name, value) -> parameter(name, value) }
            if (body != null) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            this.method = io.ktor.http.HttpMethod.parse(method.name)
        }
        val text = response.bodyAsText()
        ApiResponse(null, if (text.isBlank()) null else Json.parseToJsonElement(text), true)
    } catch (e: app.auth.network.ApiException) {
        ApiResponse(ErrorResponse(e.errorMessage ?: "", e.code ?: 0), null, false)
    } catch (e: java.io.IOException) {
        ApiResponse(ErrorResponse(e.message ?: "", 0), null, false)
    }
}

/** A call without a body (see [pageCallWithBody]). */
suspend fun pageCall(method: HttpMethod, path: String, accessToken: String?, query: Map<String, String> = emptyMap()): ApiResponse<JsonElement> =
    pageCallWithBody<Unit>(method, path, accessToken, query, null)
