/*
 * Builds an ActionViewModel through ActionViewModelRule, handing the rule a lambda that counts
 * each refresh. One test counts the refreshes launchRequest causes once the main looper is
 * drained. The other collects the store's effects flow and checks that onAction forwards its
 * action there.
 */
package app.actions2

import android.app.Application
import android.os.Looper
import closing.CloseEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ActionViewModelRule

/** The screens' view model: a refresh request asks the connectivity monitor again; actions go to the actions.store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionViewModelTest {

    private var refreshes = 0

    @get:Rule
    val actions = ActionViewModelRule { refreshes++ }

    @Test
    fun eachRequestRunsOneRefreshOfTheMonitor() {
        actions.viewModel.launchRequest()
        actions.viewModel.launchRequest()
        // The refreshes run only when the main looper is drained, so it is idled before counting;
        // two requests must give exactly two refreshes.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, refreshes)
    }

    @Test
    fun anActionGoesToTheStoreAsAnEffectForTheScreens() = runBlocking {
        val received = async { actions.store.effects.first() }
        actions.store.effects.subscriptionCount.first { it == 1 }
        actions.viewModel.onAction(CloseEvent)
        assertEquals(CloseEvent, received.await())
    }
}
