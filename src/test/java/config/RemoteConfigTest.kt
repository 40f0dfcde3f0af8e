/*
 * Checks RemoteConfig's category fetch against a local HTTP server. Each test starts Koin with a
 * log sink, a tracking dispatcher and an assisted cooking repository on the server's client, and
 * one handler answers every path with the current status and body. The first test shows that
 * categories fetched once are returned again when the refresh flag is false, even though the
 * server then answers 404.
 */
package config

import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.support.Failure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import repository.AssistedCookingRepository
import services.AssistedCookingApi
import testsupport.LocalServer
import testsupport.respondJson

/**
 * Assisted cooking's categories against a local server: the top groups of the appliance's program
 * tree, kept for a later read without refresh; none known and no tree is a failure.
 */
class RemoteConfigTest {

    private val server = LocalServer()
    /**
     * The handler reads status and body on each request, so a test can change the reply partway
     * through.
     */
    private var status = 200
    private var body = ""

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<LogSink> { object : LogSink {} }
                single { TrackingDispatcher() }
                single { AssistedCookingRepository(AssistedCookingApi(server.authApiClient())) }
            })
        }
        // One handler at "/" answers every request path.
        server.handle("/") { it.respondJson(status, body) }
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theCategoriesAreTheTreesTopGroupsAndAreKept() = runBlocking {
        body = """{"type":"GROUP","name":"root","children":[{"type":"GROUP","name":"TRUE_FAN","localizedName":"True fan","children":[]}]}"""
        val config = RemoteConfig()
        // The refresh argument is true, so the tree is fetched, and only the root's children
        // become categories.
        assertEquals(listOf("True fan"), config.fetchCategories("ov-1", true).get()?.map { it.localizedName })
        status = 404
        body = """{"message":"No node"}"""
        // The refresh argument is false, so the kept category is returned even though the server
        // would now answer 404.
        assertEquals(listOf("TRUE_FAN"), config.fetchCategories("ov-1", false).get()?.map { it.name })
    }

    @Test
    fun noTreeAndNoKeptCategoriesIsAFailure() = runBlocking {
        status = 404
        body = """{"message":"No node"}"""
        // A fresh RemoteConfig has no kept categories, so the 404 becomes a Failure.
        assertTrue(RemoteConfig().fetchCategories("ov-1", true) is Failure<*>)
    }
}
