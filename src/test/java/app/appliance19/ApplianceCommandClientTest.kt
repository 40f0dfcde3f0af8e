/*
 * Gets the command client from the Koin graph the app starts, runs it against a test cloud, and
 * checks both what a sent command changes and the error for an unknown appliance. The first test
 * reads the oven back through the same HTTP client and inspects the headers the server received.
 */
package app.appliance19

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance17.ControlCommand
import app.auth.network.AuthApiClient
import app.oven.entity.OvenEntity
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * The appliance command client as the app's Koin builds it (OneApp's start), against the cloud's
 * stand-in server seeded with stubs/cloud/sample.json.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceCommandClientTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    /**
     * Installs the test key store, then resolves the client from the global Koin context, which
     * must already be running.
     */
    private fun client(): ApplianceCommandClient {
        AndroidKeyStoreForTests.install()
        return GlobalContext.get().get()
    }

    @Test
    fun aCommandChangesTheApplianceStateThatAGetThenShows() = runBlocking {
        val sent = client().sendCommands("token-1", "ov-1", ControlCommand("cavityLight", true), ControlCommand("targetTemperatureC", 200))
        assertEquals(ApiResponseEmpty(true), sent)

        val api = GlobalContext.get().get<AuthApiClient>()
        // The GET uses the client's own base URL and HTTP client, so it reaches the same test
        // cloud that took the command.
        val text = api.client.get(AuthApiClient.joinUrl(app.auth.network.HttpMethod.GET, "/appliance/api/v2/appliances/ov-1", api.baseUrl)).bodyAsText()
        val oven = Json { ignoreUnknownKeys = true }.decodeFromString(OvenEntity.serializer(), text)
        assertEquals(true, oven.properties?.reported?.cavityLight)
        assertEquals(200, oven.properties?.reported?.targetTemperatureC)
        // The token is sent as a Bearer authorization header on the single recorded request.
        assertEquals("Bearer token-1", cloud.server.receivedAt("/sendCommands/ov-1").single().headers["authorization"])
    }

    @Test
    fun anUnknownApplianceComesBackAsTheApisNotFoundError() = runBlocking {
        val sent = client().sendCommands("token-1", "no-such", ControlCommand("cavityLight", true))
        // The API's 404 text and NOT_FOUND code are carried into the error response.
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("", 404, 404, "Not Found: No item no-such in appliances", "NOT_FOUND")),
            sent,
        )
    }
}
