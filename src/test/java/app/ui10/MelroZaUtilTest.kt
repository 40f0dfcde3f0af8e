/*
 * Checks statusMessage for a hob, which returns the first status text that applies. In priority
 * order these are: connection problems and updates, onboarding, finished timers, off states, and
 * finally the running states. Labels come from the LabelResolver that start() reads from Koin's
 * global context after installing the test key store. That resolver returns each key as its own
 * text, with any argument appended after a space.
 */
package app.ui10

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.connectivity2.LabelResolver
import app.hob.RunState
import fr.ApplianceData
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The status line of a hob with a linked hood: the first state that applies names it (labels from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class MelroZaUtilTest {

    /**
     * Read again before each test, because stop() tears Koin down after every test.
     */
    private lateinit var labels: LabelResolver

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        labels = GlobalContext.get().get()
    }

    @After
    fun stop() = stopKoin()

    /**
     * Builds a connected, running hob with cookware present and no errors or flags, and each test
     * overrides only the fields it is about. The default finishedTimers of -1 counts as no
     * finished timers, since the default hob's status is empty.
     */
    private fun hob(
        connection: ConnectionState = ConnectionState.Connected,
        run: RunState = RunState.RUNNING,
        errors: List<String> = emptyList(),
        finishedTimers: Int = -1,
        customOff: Boolean = false,
        standby: Boolean = false,
        cookware: Boolean = true,
        cooling: Boolean = false,
    ) = ApplianceData(
        "HB-1", "Hob", ApplianceType.Hob, LocalDateTime(2026, 1, 2, 10, 0), null, connection, run,
        errors = errors, finishedTimerCount = finishedTimers, hasCustomOffStatus = customOff,
        isStandby = standby, isCookwarePresent = cookware, isCooling = cooling,
    )

    /**
     * The lambda supplies the text for a hob with a custom off status, so the test can tell that
     * branch apart from the label keys.
     */
    private fun status(hob: ApplianceData): String? = MelroZaUtil.statusMessage(labels, hob) { "custom off" }

    @Test
    fun connectionAndErrorsComeBeforeTheRunningState() {
        // A NotSet connection outranks an error, and Updating outranks finished timers.
        assertEquals("Appliance_Unavailable_Body", status(hob(connection = ConnectionState.NotSet, errors = listOf("E1"))))
        assertEquals("TasteStatus_FWUpgrade_Body", status(hob(connection = ConnectionState.Updating, finishedTimers = 2)))
        assertEquals("ConnectingCloud_Body", status(hob(run = RunState.WAITING_FOR_CONNECTION_AFTER_ONBOARDING)))
        assertEquals("Appliance_Unavailable_Body", status(hob(connection = ConnectionState.Disconnected)))
        assertEquals("Remote_TimerFinished_Body 2", status(hob(finishedTimers = 2, run = RunState.OFF)))
    }

    @Test
    fun anOffHobShowsItsCustomTextOrCoolingBeforeOff() {
        assertEquals("custom off", status(hob(run = RunState.OFF, customOff = true, cooling = true)))
        assertEquals("CoolingDown_Status", status(hob(run = RunState.OFF, cooling = true)))
        assertEquals("Status_Hob_Off_Body", status(hob(run = RunState.OFF)))
        assertEquals("Status_Hob_Off_Body", status(hob(standby = true)))
    }

    @Test
    fun aRunningHobWarnsOnlyWithoutCookwareAndOtherStatesHaveNoText() {
        // A running hob with cookware gets an empty message, while a connection timeout after
        // onboarding gets no message at all, null.
        assertEquals("", status(hob()))
        assertEquals("Status_NoCookware_Body", status(hob(cookware = false)))
        assertEquals("Status_Hob_Paused_Body", status(hob(run = RunState.PAUSED)))
        assertNull(status(hob(run = RunState.CONNECTION_TIMEOUT_AFTER_ONBOARDING)))
    }
}
