/*
 * Checks ClickAction against the store that ActionViewModelRule provides by watching the store's
 * effects flow. Each half starts a collector for the first effect, waits until that collector is
 * subscribed, and then invokes the action. With the flag true, the collector must receive
 * CloseEvent within 2 s. With the flag false, it must time out after 500 ms and give null.
 */
package app.actions

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import closing.CloseEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.ActionViewModelRule

/** The close button (kind 0): the close event goes out only when the flag it watches is set; the screen is left either way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickActionTest {

    @get:Rule
    val actions = ActionViewModelRule()
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        nav = NavController(RuntimeEnvironment.getApplication())
    }

    @Test
    fun closingSendsTheCloseEventOnlyWhenTheFlagIsSet() = runBlocking {
        val received = async { withTimeoutOrNull(2_000) { actions.store.effects.first() } }
        // This wait makes sure the collector is subscribed before invoke runs, so the effect
        // cannot be emitted while no one is collecting yet.
        actions.store.effects.subscriptionCount.first { it == 1 }
        ClickAction(actions.viewModel, nav, mutableStateOf(true)).invoke()
        assertEquals(CloseEvent, received.await())

        val none = async { withTimeoutOrNull(500) { actions.store.effects.first() } }
        actions.store.effects.subscriptionCount.first { it == 1 }
        ClickAction(actions.viewModel, nav, mutableStateOf(false)).invoke()
        assertNull(none.await())
    }
}
