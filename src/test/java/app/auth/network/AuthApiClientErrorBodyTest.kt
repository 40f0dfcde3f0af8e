/*
 * readErrorBody decodes a backend error from a Ktor byte channel into a BackendError. A
 * well-formed body maps its code, error, message and detail fields, and a body it cannot decode
 * becomes an error with code 0.
 */
package app.auth.network

import app.api.BackendError
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthApiClientErrorBodyTest {

    /**
     * Port 1 and an empty API key are used because only error-body decoding is exercised, from
     * in-memory channels.
     */
    private val client = AuthApiClient(
        AppConfig(AppConfig.Environment("http://localhost:1"), AppConfig.ApiKeyHolder("")),
        DatadogLogger(),
        GzipDecoder(),
        ApiClient(),
    )

    @Test
    fun decodesTheErrorBodyAndFallsBackToCodeZero() = runBlocking {
        // The unknown "extra" field is ignored, and BackendError's second value stays null because
        // the body does not carry it.
        val body = """{"code":409,"error":"cas_1404","message":"Conflict","detail":"already exists","extra":1}"""
        assertEquals(
            BackendError(409, null, "cas_1404", "Conflict", "already exists"),
            client.readErrorBody(ByteReadChannel(body)),
        )
        // An empty or malformed body gives code 0 instead of throwing.
        assertEquals(BackendError(0), client.readErrorBody(ByteReadChannel("")))
        // Text that is not JSON gives the same code-0 result as an empty body.
        assertEquals(BackendError(0), client.readErrorBody(ByteReadChannel("not json")))
    }
}
