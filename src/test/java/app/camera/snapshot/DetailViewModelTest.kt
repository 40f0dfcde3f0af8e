package app.camera.snapshot

import android.os.Looper
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sanity.model.ErrorType
import testsupport.respondJson
import testsupport.ServerAtBaseUrl
import app.token.cache.OneAccountTokenCache
import auth.TokenResponse
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.hours

/**
 * The camera snapshot detail screen's model of the app's Koin: as soon as it is built it loads the
 * snapshot records from the content service (a local server at the base address setting).
 */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        // A signed-in user: without a token no query is sent.
        OneAccountTokenCache().cacheToken(TokenResponse("a", (Clock.System.now() + 1.hours).toLocalDateTime(TimeZone.UTC), "r"))
        server.handle("/sanity-proxy/") { it.respondJson(status, body) }
    }

    private fun settledState(): PageState {
        val model: DetailViewModel = GlobalContext.get().get()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.uiState.value as PageState
            if (state !is DefaultPageState) return state
            Thread.sleep(20)
        }
        return model.uiState.value as PageState
    }

    @Test
    fun theSnapshotRecordsAreLoadedAndAFailedQueryIsAnOtherError() {
        body = """{"result":[{"_id":"s1","title":"Snapshot"}]}"""
        val loaded = settledState() as Loaded
        assertEquals("s1", ((loaded.data as List<*>).single() as JsonObject)["_id"]!!.jsonPrimitive.content)

        // The model is a factory: the next one loads again.
        status = 500
        body = """{"code":500,"error":"down","message":"Server error","detail":"down"}"""
        assertEquals(ErrorType.OTHER_ERROR, (settledState() as ErrorState).errorType)
    }
}
