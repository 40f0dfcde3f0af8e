/*
 * Each test sets the status and body the local handler replies with, then calls getArticles
 * through the repository from Koin. The handler records each decoded query, so the tests can count
 * the requests that reached the server and check what they asked for.
 */
package app.articles

import app.household.di.DeviceType
import app.household.di.ProjectType
import app.token.cache.OneAccountTokenCache
import auth.TokenResponse
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.hours
import testsupport.respondJson
import testsupport.ServerAtBaseUrl

/**
 * The help articles of the content service (a local server at the base address setting), read
 * through the article repository of the app's Koin.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleRepositoryTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    /**
     * One decoded query string per request the server receives.
     */
    private val queries = mutableListOf<String>()
    /**
     * Reply status and JSON body, set by each test before its calls and changed between them where
     * a test needs to.
     */
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        // A signed-in user: without a token no query is sent.
        OneAccountTokenCache().cacheToken(TokenResponse("a", (Clock.System.now() + 1.hours).toLocalDateTime(TimeZone.UTC), "r"))
        server.handle("/sanity-proxy/") { exchange ->
            queries += URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8")
            exchange.respondJson(status, body)
        }
    }

    @Test
    fun readsTheArticlesOnceForAKeyAndKeepsUnknownLabelsAsNothing() = runBlocking {
        body = """{"result":[{"_id":"a1","name":"Clean","articleHeader":"How to clean","deviceTypes":["AIR_PURIFIER","TOASTER"],
            "projects":["MDR4","OTHER"]}]}"""
        val repository: ArticleRepository = GlobalContext.get().get()

        val articles = repository.getArticles("k", "AIR_PURIFIER", "MDR4")
        // Same key "k" with other filters: the first call's list comes back and no second query is
        // sent. The cached value therefore follows the key, not the device type or project.
        val again = repository.getArticles("k", "WINE_COOLER", "SPARKLING")

        val article = articles.single()
        assertEquals("a1" to "How to clean", article.id to article.articleHeader)
        // Unknown labels such as TOASTER and OTHER become NOTHING and keep their place in the
        // list.
        assertEquals(listOf(DeviceType.AIR_PURIFIER, DeviceType.NOTHING), article.deviceTypes)
        assertEquals(listOf(ProjectType.MDR4, ProjectType.NOTHING), article.projects)
        // The reply has no pages field, and the article ends up with an empty page list.
        assertEquals(emptyList<Any>(), article.pages)
        assertEquals(articles, again)
        val query = queries.single()
        assertTrue(query, query.contains("\$deviceType=\"AIR_PURIFIER\"") && query.contains("\$project=\"MDR4\""))
    }

    @Test
    fun aFailedQueryThrowsAndIsAskedAgainNextTime() = runBlocking {
        // A 500 reply with an error body makes getArticles throw with the message "getArticles
        // failed".
        status = 500
        body = """{"code":500,"error":"down","message":"Server error","detail":"down"}"""
        val repository: ArticleRepository = GlobalContext.get().get()

        val failure = runCatching { repository.getArticles("k", "AIR_PURIFIER", "MDR4") }.exceptionOrNull()
        assertEquals("getArticles failed", failure?.message)

        status = 200
        body = """{"result":[]}"""
        assertEquals(emptyList<Any>(), repository.getArticles("k", "AIR_PURIFIER", "MDR4"))
        // Two requests in all: the failure was not kept, so the same key was asked again.
        assertEquals(2, queries.size)
    }
}
