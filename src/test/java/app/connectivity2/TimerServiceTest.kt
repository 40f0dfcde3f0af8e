/*
 * Drives TimerService's check of due timers through ExpiredTimerJob and records what the
 * Koin-provided store emits. Each RetryTimer has a 60-second interval and a start two minutes
 * back, so it is due, or now, so it is not. A due timer with attempts left sends its tick and
 * counts one more attempt. One with none left is removed, and it sends its give-up action only if
 * its lambda returns true.
 */
package app.connectivity2

import android.app.Application
import android.os.Looper
import app.logging4.ThrottledLogger
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's retry timers: each due timer sends its action to the store on a tick, and once its
 * attempts run out it is removed and sends its final action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerServiceTest {

    private val logger = DatadogLogger()
    private val store = FlowViewModel(reducers.CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(logger))
    private val service = TimerService()
    private val tick = Action.Start
    private val giveUp = Action.ConnectionStateUpdate(ConnectionState.InternetUnavailable)

    @Before
    fun start() {
        startKoin { modules(module { single { store } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * currentAttempt is set to maxAttempts minus attemptsLeft. For example, 3 − 2 = 1, which a due
     * timer raises to 2.
     */
    private fun timer(attemptsLeft: Int, maxAttempts: Int, due: Boolean, sendFinal: Boolean = true) = RetryTimer(
        60, tick, Clock.System.now() - (if (due) 2.minutes else 0.minutes), maxAttempts, giveUp, { sendFinal },
    ).apply { currentAttempt = maxAttempts - attemptsLeft }

    /** Runs one check of the due timers and gives what the store was sent. */
    private fun checkTimers(): List<Any> = runBlocking {
        // The collector starts undispatched, so it is subscribed to store.events before the job
        // runs and cannot miss an emission.
        val sent = async(start = CoroutineStart.UNDISPATCHED) {
            val all = mutableListOf<Any>()
            // It takes at most five events and gives up after 700 ms, so a test that expects no
            // events still ends; events already received stay in the list.
            withTimeoutOrNull(700) { store.events.take(5).toList(all) }
            all
        }
        ExpiredTimerJob(service).run()
        // Idling the main looper runs whatever was queued on it, so events sent through the main
        // thread arrive before the wait ends.
        shadowOf(Looper.getMainLooper()).idle()
        sent.await()
    }

    @Test
    fun aDueTimerSendsItsActionAndCountsTheAttempt() {
        service.timers["poll"] = timer(attemptsLeft = 2, maxAttempts = 3, due = true)
        service.timers["later"] = timer(attemptsLeft = 2, maxAttempts = 3, due = false)
        assertEquals(listOf<Any>(tick), checkTimers())
        assertEquals(2, service.timers.getValue("poll").currentAttempt)
        assertEquals(1, service.timers.getValue("later").currentAttempt)
    }

    @Test
    fun aTimerOutOfAttemptsIsRemovedAndSendsItsFinalAction() {
        service.timers["poll"] = timer(attemptsLeft = 0, maxAttempts = 3, due = true)
        // With no attempts left, the timer is dropped and the give-up action goes out in place of
        // the tick.
        assertEquals(listOf<Any>(giveUp), checkTimers())
        assertFalse(service.hasTimer("poll"))
    }

    @Test
    fun theFinalActionIsHeldBackWhenTheStateSaysSo() {
        service.timers["poll"] = timer(attemptsLeft = 0, maxAttempts = 3, due = true, sendFinal = false)
        // The lambda returns false, so the timer is still removed but the store receives nothing.
        assertEquals(emptyList<Any>(), checkTimers())
        assertFalse(service.hasTimer("poll"))
    }
}
