/*
 * Runs FridgeFilterRepository against a local HTTP server that records every request and answers
 * by appliance path. F1 gets two filter timers, F2 gets 204 with no body, and any other id gets
 * 500 with an error body. Each test checks the recorded method, path, bearer header and JSON body,
 * and whether the returned Result succeeded.
 */
package fridge

import app.fridge2.FridgeFilterEntity
import app.fridge2.FridgeResetFilterEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/**
 * The fridge filter timer, read and reset over HTTP against a local server that stands in for the
 * appliance cloud (the base address is a setting).
 */
class FridgeFilterRepositoryTest {

    private val server = LocalServer()
    private val requests = mutableListOf<String>()

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun start() {
        server.handle("/fridge-command/api/v1/appliances/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // Each entry is method, path, Authorization header and body, trimmed so that a
            // bodiless GET ends at the header.
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")} $body".trim()
            // The answer depends only on the path, so GET and PUT on F1 get the same list.
            val (status, answer) = when (exchange.requestURI.path) {
                "/fridge-command/api/v1/appliances/F1/filter-timer" ->
                    200 to """[{"filterLifeTime":42,"filterType":"WATER"},{"filterType":"AIR"}]"""
                "/fridge-command/api/v1/appliances/F2/filter-timer" -> 204 to ""
                else -> 500 to """{"code":500,"error":"internal","message":"Server error","detail":"down"}"""
            }
            exchange.respondJson(status, answer)
        }
    }

    @After
    fun stop() {
        // Stops this instance's server; JUnit creates a new instance, and so a new server, for
        // each test.
        server.stop()
    }

    /**
     * Each call builds a repository on the local server's authenticated client.
     */
    private fun repository() = FridgeFilterRepository(server.authApiClient())

    @Test
    fun readsTheFilterTimersOfTheAppliance() = runBlocking {
        val filters = repository().getFilterLifetime("tok", "F1").getOrThrow()
        // The AIR entry has no filterLifeTime and decodes with 0.
        assertEquals(listOf(FridgeFilterEntity(42, "WATER"), FridgeFilterEntity(0, "AIR")), filters)
        // The token argument becomes a Bearer Authorization header, and the GET sends no body.
        assertEquals(listOf("GET /fridge-command/api/v1/appliances/F1/filter-timer Bearer tok"), requests)
    }

    @Test
    fun resetSendsTheFilterTypesAndReturnsTheNewTimers() = runBlocking {
        val filters = repository().resetFilterLifetime("tok", "F1", FridgeResetFilterEntity(listOf("WATER"))).getOrThrow()
        assertEquals(42, filters.first().filterLifeTime)
        // Reset is a PUT to the same path with the filter types as a JSON body.
        assertEquals(listOf("""PUT /fridge-command/api/v1/appliances/F1/filter-timer Bearer tok {"filterTypes":["WATER"]}"""), requests)
    }

    @Test
    fun noContentOrAServerErrorIsAFailure() = runBlocking {
        // A 204 with an empty body and a 500 both come back as failures, for read and reset alike.
        assertTrue(repository().getFilterLifetime("tok", "F2").isFailure)
        assertTrue(repository().getFilterLifetime("tok", "F3").isFailure)
        assertTrue(repository().resetFilterLifetime("tok", "F2", FridgeResetFilterEntity(emptyList())).isFailure)
        // A reset with a null body still reaches the server and fails on its 500.
        assertTrue(repository().resetFilterLifetime("tok", "F3", null).isFailure)
    }
}
