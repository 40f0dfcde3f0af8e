/*
 * Two Robolectric tests take the anti-crease snooze view model from the Koin graph the app starts,
 * after installing the test key store. The first swaps the tracker's FIREBASE provider for a
 * listener that records each event, then checks the duration text and that a selection with no
 * appliance records nothing. The second collects the model's side effects on an unconfined
 * dispatcher, sets a state, runs the notifier and drains the main looper before reading the state
 * and effects. Koin is stopped after each test, so each test resolves the model from a fresh
 * graph.
 */
package app.care.acsnooze

import app.analytics.AnalyticsEvent
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.settings.pelrovo.DialogVariant
import android.os.Looper
import anticrease.AntiCreaseDialogModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The anti-crease snooze dialog's model of the app's Koin: snooze times are given in minutes and
 * shown down to the minute; with no appliance loaded, choosing an option tracks nothing and the
 * snooze is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class AcSnoozeViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun minutesAreShownAsMinutesAndNoOptionIsTrackedWithoutAnAppliance() {
        // The key store is installed before the view model is looked up from Koin.
        AndroidKeyStoreForTests.install()
        val model: AcSnoozeViewModel = GlobalContext.get().get()
        val events = mutableListOf<AnalyticsEvent>()
        // The cast writes straight into the tracker's provider map; only onStateChanged records,
        // so events holds exactly what the tracker hands to this provider.
        @Suppress("UNCHECKED_CAST")
        (model.eventTracker.providers as MutableMap<Any, Any>)[ProviderType.FIREBASE] = object : FeatureToggleListener {
            override fun onEnabledChanged(enabled: Boolean) {}
            override fun onMessage(message: String?) {}
            override fun onReset() {}
            override fun onStateChanged(event: AnalyticsEvent, isEvent: Boolean) { events += event }
        }

        // For 90 only the ending "Time_Minutes_Short 30" is pinned, so the 30-minute remainder is
        // checked and whatever comes before it is left open.
        assertEquals("Time_Minutes_Short 5", model.formatDuration(5))
        assertTrue(model.formatDuration(90).endsWith("Time_Minutes_Short 30"))

        assertNull(model.appliance)
        model.onSnoozeOptionSelected(DialogVariant.primary)
        assertEquals(emptyList<AnalyticsEvent>(), events)
    }

    @Test
    fun aSnoozeThatCannotBeSentUnticksTheShortcutAndShowsAnError() = runBlocking {
        AndroidKeyStoreForTests.install()
        val model: AcSnoozeViewModel = GlobalContext.get().get()
        val shown = mutableListOf<Any?>()
        // Unconfined starts the collector in this thread at once, so effects emitted during
        // notifyUser are captured before the collector is cancelled.
        val collecting = launch(Dispatchers.Unconfined) { (model.sideEffectFlow as kotlinx.coroutines.flow.Flow<Any?>).collect { shown += it } }
        // allowPreselectCrease is pinned as true before the notifier runs, so the later false
        // shows the notifier's change and not the starting state.
        model.updateState(StateUpdateAction(model, 0))
        assertTrue((model.uiState.value as AntiCreaseDialogModel).allowPreselectCrease)

        AntiCreaseNotifier(model).notifyUser()
        // Idling the main looper runs the work notifyUser posted before the collector is cancelled
        // and the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()

        assertEquals(false, (model.uiState.value as AntiCreaseDialogModel).allowPreselectCrease)
        // An error, never the saved message (the failed load of the selected appliance may show its
        // own error too).
        assertTrue(shown.isNotEmpty())
        // The cast throws unless every collected effect is a SnackbarMessage, and the set must be
        // exactly ERROR, so one message of any other type fails the test.
        assertEquals(setOf(SnackbarType.ERROR), shown.map { (it as SnackbarMessage).type }.toSet())
    }
}
