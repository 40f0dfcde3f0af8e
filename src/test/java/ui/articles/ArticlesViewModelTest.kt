package ui.articles

import app.household.di.DeviceType
import domain.ArticleSummary
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.respondJson
import testsupport.ServerAtBaseUrl
import app.token.cache.OneAccountTokenCache
import auth.TokenResponse
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.hours

/**
 * The appliance's help articles, asked of the content service (a local server at the base address
 * setting) by the articles screen's view model, built as its screen builds it (no arguments; the
 * rest from the app's Koin).
 */
@RunWith(RobolectricTestRunner::class)
class ArticlesViewModelTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    private val queries = mutableListOf<String>()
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

    private fun load(viewModel: ArticlesViewModel, applianceId: String = "A1") {
        viewModel.loadArticles(applianceId, "AIR_PURIFIER", "allProjects")
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (!(viewModel.articlesState.value as ArticlesViewState).progress) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theArticlesOfTheApplianceAreShownAndAFailureKeepsThemWithAMessage() {
        body = """{"result":[{"_id":"a1","name":"Filters","articleHeader":"Clean filters","deviceTypes":["AIR_PURIFIER","OTHER"],"projects":[]}]}"""
        val viewModel = ArticlesViewModel()
        load(viewModel)

        val shown = (viewModel.articlesState.value as ArticlesViewState).articlesData.map { it as ArticleSummary }
        assertEquals(listOf("a1"), shown.map { it.id })
        // Unknown device type labels are kept as NOTHING.
        assertEquals(listOf(DeviceType.AIR_PURIFIER, DeviceType.NOTHING), shown.single().deviceTypes)
        assertTrue(queries.single(), queries.single().contains("\$deviceType=\"AIR_PURIFIER\""))
        assertFalse((viewModel.infoMessage.value as ShowInfoMessage).needsProcessing)

        // The list is kept per appliance: asked again, it comes without a query; for another
        // appliance the service is asked and fails.
        status = 500
        body = """{"message":"down"}"""
        val again = ArticlesViewModel()
        load(again)
        assertEquals(shown, (again.articlesState.value as ArticlesViewState).articlesData)
        assertEquals(1, queries.size)
        val failing = ArticlesViewModel()
        load(failing, "A2")
        assertTrue((failing.infoMessage.value as ShowInfoMessage).needsProcessing)
        assertEquals(emptyList<Any?>(), (failing.articlesState.value as ArticlesViewState).articlesData)
    }
}
