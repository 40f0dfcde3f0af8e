/*
 * Runs small subclasses of StatefulViewModel under Robolectric and drives the main looper by hand,
 * so launched work and emitted events finish before each assertion. Screen passes an integer mode
 * to the base constructor, while Tracked uses the constructor that takes an AnalyticsTracker. Both
 * expose the protected onCleared so a test can clear them directly.
 */
package checkout

import analytics.ApplianceNameUpdate
import android.app.Application
import app.analytics.AnalyticsTracker
import app.config8.Dispatcher
import app.connectivity2.TrackingDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import presentation.SideEffectEvent

/**
 * The base view model of the checkout screens: its state updates, its one-shot side effects, and
 * what clearing it cancels in each mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatefulViewModelTest {

    /**
     * A minimal side effect used as the event under test; data class equality lets the received
     * event be compared with the one sent.
     */
    private data class Shown(val text: String) : SideEffectEvent

    /**
     * The mode argument decides the clearing behaviour checked below: mode 0 leaves the scope
     * active and mode 1 cancels it.
     */
    private class Screen(mode: Int) : StatefulViewModel<List<String>>(emptyList(), Dispatcher(), mode) {
        fun clearNow() = onCleared()
    }

    /**
     * Built through the tracker constructor, which publishes ApplianceNameUpdate values through
     * sideEffects.
     */
    private class Tracked : StatefulViewModel<Int>(0, AnalyticsTracker(TrackingDispatcher())) {
        fun clearNow() = onCleared()
    }

    @Test
    fun stateUpdatesApplyToTheCurrentState() {
        val screen = Screen(1)
        screen.updateState { it + "a" }
        // Both updateState and setState take a function of the current state and apply in call
        // order, "a" and then "b".
        screen.setState { it + "b" }
        assertEquals(listOf("a", "b"), screen.getState())
        // getUiState already holds the updated value, without any looper idle.
        assertEquals(listOf("a", "b"), screen.getUiState().value)
    }

    @Test
    fun anEventReachesAScreenThatCollectsSideEffects() {
        for (mode in listOf(0, 1)) {
            val screen = Screen(mode)
            val received = CompletableDeferred<SideEffectEvent>()
            // The first idle lets the launched collector start and subscribe before emitEvent; the
            // second lets it receive the event and complete the deferred.
            screen.launchOnMain { received.complete((screen.sideEffectFlow as SharedFlow<SideEffectEvent>).first()) }
            ShadowLooper.idleMainLooper()
            screen.emitEvent(Shown("saved"))
            ShadowLooper.idleMainLooper()
            // getCompleted throws if the deferred never completed, so a lost event fails here.
            assertEquals(Shown("saved"), received.getCompleted())
        }
    }

    @Test
    fun clearingCancelsTheScopeOnlyInModesOneAndTwo() {
        val plain = Screen(0).also { it.clearNow() }
        // In mode 0, clearing leaves viewModelScope active.
        assertTrue(plain.viewModelScope.isActive)
        val cancelling = Screen(1).also { it.clearNow() }
        assertFalse(cancelling.viewModelScope.isActive)
        val tracked = Tracked().also { it.clearNow() }
        // The tracker constructor cancels the scope on clear, as mode 1 does.
        assertFalse(tracked.viewModelScope.isActive)
    }

    @Test
    fun theTrackedModeKeepsTheLatestSnackbarUpdateUntilReset() {
        val tracked = Tracked()
        tracked.updateSharedState { it.copy(snackbarMessage = "Renamed", snackbarCta = true) }
        // single() needs exactly one entry, so the replay cache keeps only the latest
        // ApplianceNameUpdate.
        assertEquals(ApplianceNameUpdate(snackbarMessage = "Renamed", snackbarCta = true), tracked.sideEffects.replayCache.single())
        tracked.resetState()
        // resetState puts a default ApplianceNameUpdate in the cache rather than emptying it.
        assertEquals(ApplianceNameUpdate(), tracked.sideEffects.replayCache.single())
    }
}
