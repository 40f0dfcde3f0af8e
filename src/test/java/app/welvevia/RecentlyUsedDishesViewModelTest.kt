/*
 * Builds the recently used dishes view model from Koin with a SavedStateHandle. Its requests go to
 * a local server that records each method and path and always answers with a one-item JSON list.
 * With an appliance and a cavity, exactly one GET for that appliance's recent programs is
 * expected, yet the view shows an empty list. Without an appliance, no request is sent.
 */
package app.welvevia

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.respondJson
import testsupport.ServerAtBaseUrl

/**
 * The recently used dishes of an oven cavity (the view model from the app's Koin), with the
 * recent programs served by a local server (the base address is the setting).
 */
@RunWith(RobolectricTestRunner::class)
class RecentlyUsedDishesViewModelTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    /**
     * Filled by the server handler and read by the test after the waits.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun start() {
        server.handle("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
            exchange.respondJson(200, """["PIZZA"]""")
        }
    }

    /**
     * The SavedStateHandle, passed as a Koin parameter, carries the screen arguments applianceId
     * and cavityId.
     */
    private fun model(vararg args: Pair<String, String>): RecentlyUsedDishesViewModel =
        GlobalContext.get().get { parametersOf(SavedStateHandle(mapOf(*args))) }

    @Test
    fun loadsTheRecentProgramsOnceAndShowsAnEmptyListForACavityItDoesNotKnow() {
        val model = model("applianceId" to "OV-1", "cavityId" to "UPPER")
        // Alternates draining the main looper with short sleeps, about half a second in all, so
        // that the background request and the state update that follows have time to finish.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(listOf("GET /assisted-cooking/api/v1/appliances/OV-1/recent-programs"), requests)
        val state = model.viewState.value
        assertEquals(false, state.progress)
        assertEquals(true, state.isEmpty)
        assertEquals(emptyList<Any>(), state.recentlyUsedDishes)
    }

    @Test
    fun withoutAnApplianceNothingIsLoaded() {
        val model = model()
        // Shorter waits suffice here, because no request is expected.
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(emptyList<String>(), requests)
        assertEquals(true, model.viewState.value.isEmpty)
    }
}
