/*
 * Checks the two ways an OvenActionInvoker runs a back action, against a NavController whose
 * popBackStack is overridden to log "back". Each action logs into the same list, so the order of
 * the entries shows which step ran first.
 */
package app.oven2

import android.app.Application
import androidx.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The oven screen's back actions: leave the screen, then run the action, or leave only when the action says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OvenActionInvokerTest {

    private val log = mutableListOf<String>()

    /**
     * The Robolectric application context gives the NavController what it needs to be built. Only
     * popBackStack is overridden, and it always reports true.
     */
    private val nav = object : NavController(RuntimeEnvironment.getApplication()) {
        override fun popBackStack(): Boolean {
            log += "back"
            return true
        }
    }

    @Test
    fun theFirstKindsGoBackBeforeRunningTheAction() {
        OvenActionInvoker(nav, { log += "action" }, 0)()
        OvenActionInvoker(nav, { log += "action" }, 1)()

        assertEquals(listOf("back", "action", "back", "action"), log)
    }

    @Test
    fun theActionFormGoesBackOnlyWhenTheActionAnswersTrue() {
        OvenActionInvoker({ log += "asked"; false }, nav)()
        assertEquals(listOf("asked"), log)

        OvenActionInvoker({ log += "asked"; true }, nav)()
        // The log builds up across calls: the earlier "asked" stays, then this call adds its own
        // and the "back" that its true answer allows.
        assertEquals(listOf("asked", "asked", "back"), log)

        // Without an action nothing happens.
        OvenActionInvoker(null, nav)()
        // Three entries stay: the two "asked" and the one "back" from above, so the null action
        // added neither.
        assertEquals(3, log.size)
    }
}
