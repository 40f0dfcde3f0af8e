/*
 * Tests ApplianceHelpers.getStatusBody, which turns the hob's ApplianceData into either
 * StatusItems rows or one StatusText body. The LabelResolver comes from the Koin graph that the
 * app starts under Robolectric, and it returns label keys. The keystore is installed before each
 * test, and Koin is stopped after it.
 */
package app.ui10

import app.appliance.model.StatusItems
import app.appliance.model.StatusText
import app.bridge.BridgeMode
import app.connectivity2.LabelResolver
import app.hob.ApplianceData
import app.hob.HobModule
import app.hob.HobTimer
import app.hob.HobZone
import app.hob.RunState
import app.status.StatusItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The hob's status card: which text or rows it shows for the hob's state (with the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class ApplianceHelpersTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * An active zone at level 5, shared by the tests and varied with copy().
     */
    private val pan = HobZone(level = 5, isActive = true)

    /**
     * Resolves labels through the Koin graph, so Koin must already be running.
     */
    private fun body(hob: ApplianceData) = ApplianceHelpers.getStatusBody(GlobalContext.get().get<LabelResolver>(), hob)

    @Test
    fun aRunningHobShowsTheTimerThatEndsSoonestOnItsZone() {
        // Timers "0" and null are not running. Of the others, 45 beats 120, so timer4 wins and its
        // zone is named.
        val hob = ApplianceData(
            isPowered = true, runState = RunState.RUNNING, frontLeftZone = pan,
            timer1 = HobTimer("0", "0:00"), timer2 = HobTimer("120", "2:00"),
            timer3 = HobTimer(null, null), timer4 = HobTimer("45", "0:45"),
        )
        // One row: the time text, the back-right zone key, an empty field, and the time again.
        assertEquals(StatusItems(listOf(StatusItem("0:45", "hob_zone_back_right", "", "0:45"))), body(hob))
        // A front timer's zone follows how that side's zones are joined.
        val bridged = hob.copy(timer1 = HobTimer("30", "0:30"), leftModule = HobModule(BridgeMode.MAX_BRIDGE), rightModule = HobModule(BridgeMode.PRO_COOK))
        // timer1 at 30 is now soonest, and the left module's max bridge names it. The right module
        // plays no part.
        assertEquals("hob_zone_max_bridge_left", (body(bridged) as StatusItems).items.single().title)
        val right = hob.copy(timer3 = HobTimer("10", "0:10"), rightModule = HobModule(BridgeMode.PRO_COOK))
        // timer3 at 10 is soonest, and the right module's pro cook mode names it "power_slide".
        assertEquals("power_slide", (body(right) as StatusItems).items.single().title)
        // No timer running: no rows.
        assertEquals(StatusItems(emptyList()), body(hob.copy(timer1 = HobTimer(), timer2 = HobTimer(), timer4 = HobTimer())))
    }

    @Test
    fun otherStatesShowTheirText() {
        // An empty zone on a running hob shows the no-cookware text instead of timer rows.
        assertEquals(StatusText("Status_NoCookware_Body"), body(ApplianceData(isPowered = true, runState = RunState.RUNNING, frontLeftZone = pan.copy(isEmpty = true))))
        assertEquals(StatusText("Status_Hob_Paused_Body"), body(ApplianceData(isPowered = true, runState = RunState.PAUSED)))
        assertEquals(StatusText("Status_Hob_Off_Body"), body(ApplianceData(isPowered = false)))
        // Powered, not running, nothing expired: an empty text.
        assertEquals(StatusText(""), body(ApplianceData(isPowered = true)))
        // The onboarding connection states are shown even with power off.
        assertEquals(StatusText("ConnectingCloud_Body"), body(ApplianceData(runState = RunState.WAITING_FOR_CONNECTION_AFTER_ONBOARDING)))
        assertEquals(StatusText("Error_Connecting_Body"), body(ApplianceData(runState = RunState.CONNECTION_TIMEOUT_AFTER_ONBOARDING)))
        // A zone whose timer ran out names the timer's length, before any other idle text.
        val finished = body(ApplianceData(isPowered = true, frontLeftZone = pan.copy(timerExpired = true, timerValue = 5)))
        // The text key is followed by a space and the timer value, 5.
        assertEquals(StatusText("Remote_TimerFinished_Body 5"), finished)
    }
}
