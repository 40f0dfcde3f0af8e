/*
 * Downloads a URL's body as a byte array with a Ktor client, turning a non-success status, an I/O
 * failure or an unparsable URL into null rather than an exception.
 */
package app.connectivity

import io.ktor.http.URLParserException
import io.ktor.http.isSuccess
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.url
import java.io.IOException
import org.koin.core.component.KoinComponent

class ByteArrayDownloader : KoinComponent {

    private val client = HttpClient { }

    suspend fun fetchBytes(url: String): ByteArray? {
        return try {
            val response = client.get {
                url(url)
                onDownload { _, _ -> }
            }

            // Any status outside the success range returns null before the body is read.
            if (!response.status.isSuccess()) return null
            response.body<ByteArray?>()
        } catch (e: IOException) {
            null
        } catch (e: URLParserException) {
            null
        }
    }
}
