/*
 * Builds a HolidayTaskViewModel from the app's Koin graph, with a saved state holding an
 * applianceId, and feeds validateTimeRange three ranges relative to now. A start one day in the
 * past and an end equal to the start are both refused: the callback is not called and the dialog
 * message is set to the matching label. A start 26 hours ahead ending at 3 days is accepted once.
 */
package app.fridge.holidaytask

import androidx.lifecycle.SavedStateHandle
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import caldatia.NullableUtils
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The holiday task editor's check of the chosen time range (built as the store screens' factory
 * builds it, from the app's Koin): a start in the past or an end equal to the start is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HolidayTaskViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun onlyAFutureStartWithADifferentEndIsAccepted() {
        val koin = GlobalContext.get()
        val labels = koin.get<LabelResolver>()
        val model = HolidayTaskViewModel(koin.get<ActionViewModel>(), labels, SavedStateHandle(mapOf("applianceId" to "F1")))
        // Turns an offset from the current instant into a local date-time, so the ranges keep
        // their meaning whenever the test runs.
        fun at(offset: kotlin.time.Duration) = NullableUtils.toLocalDateTime(NullableUtils.now() + offset)
        var accepted = 0

        model.validateTimeRange(at(-1.days), at(1.days)) { accepted++ }
        assertEquals(0, accepted)
        // A past start is reported as an error dialog, not only as a message.
        assertEquals(labels.getString(Keys.of("Snackbar_TaskSchedulingError")), model.dialogState().message)
        assertEquals(true, model.dialogState().isError)

        val start = at(2.days)
        model.validateTimeRange(start, start) { accepted++ }
        assertEquals(0, accepted)
        assertEquals(labels.getString(Keys.of("Snackbar_EndTimeErr")), model.dialogState().message)
        // A refused range leaves the view without a progress indicator.
        assertEquals(false, model.viewState().progress)

        model.validateTimeRange(at(2.hours + 1.days), at(3.days)) { accepted++ }
        assertEquals(1, accepted)
    }
}
