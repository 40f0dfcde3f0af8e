/*
 * Checks how VacuumStatusHelper.computeState ranks its inputs into one RvcStatus for the robot
 * vacuum. The helper comes from the app's Koin after the test keystore is installed, and Koin is
 * stopped after each test. A local state function fills every input with a neutral default, so
 * each assertion changes only the inputs it is about. Session end times and creation times are set
 * relative to now in UTC.
 */
package app.dalvolia

import app.appliance.model.ConnectionState
import app.cleaning3.AltaRoMidas
import app.codec.DefaultValues
import cleaning.Alignment
import cleaning.CleaningStatus
import cleaning.Direction
import cleaning.Gravity2
import cleaning.MopMode
import cleaning.Placement
import cleaning.Stretch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import wellbeing.RvcStatus

/** The robot vacuum's shown state, as the app's Koin builds the status helper. */
@RunWith(RobolectricTestRunner::class)
class VacuumStatusHelperTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private val helper get() = GlobalContext.get().get<VacuumStatusHelper>()

    private fun ago(d: Duration) = Clock.System.now().minus(d).toLocalDateTime(TimeZone.UTC)

    /**
     * The fifth argument is the session's end time; all other fields are fixed, since only how
     * long ago it ended matters here.
     */
    private fun session(endedAgo: Duration) =
        AltaRoMidas("s", 60, null, null, ago(endedAgo), null, null, null, Alignment.NotSet, Gravity2.NotSet, CleaningStatus.Idle, null)

    /**
     * The defaults are a known firmware "1.0", the default creation time and no session. A test
     * that leaves these alone therefore never reaches the waiting-after-onboarding rule.
     */
    private fun state(
        connection: ConnectionState,
        status: CleaningStatus = CleaningStatus.Idle,
        current: RvcStatus = RvcStatus.Unknown,
        upgrade: Placement = Placement.NotSet,
        niu: Direction = Direction.NotSet,
        hasError: Boolean = false,
        firmware: String = "1.0",
        created: LocalDateTime = DefaultValues.defaultTime,
        lastSession: AltaRoMidas? = null,
    ) = helper.computeState(current, connection, upgrade, niu, MopMode.NotSet, status, Stretch.NotSet, hasError, firmware, created, lastSession)

    @Test
    fun bootingAndUpgradingOutrankTheConnectionWhichOutranksErrorsAndTheCleaningStatus() {
        // Booting with a restart gives the onboarding wait even when connected, and Programming
        // gives FirmwareUpgrade even when disconnected.
        assertEquals(RvcStatus.WaitingForConnectionAfterOnboarding, state(ConnectionState.Connected, niu = Direction.Booting, upgrade = Placement.Restart))
        assertEquals(RvcStatus.FirmwareUpgrade, state(ConnectionState.Disconnected, upgrade = Placement.Programming))
        // Connection comes before errors: a disconnected robot with an error is Unavailable, and
        // an unknown connection is Unknown.
        assertEquals(RvcStatus.Unavailable, state(ConnectionState.Disconnected, hasError = true))
        assertEquals(RvcStatus.Unknown, state(ConnectionState.NotSet))
        // Only when connected do the error flag and then the cleaning status decide: error gives
        // Error, mopping gives Cleaning, and GoingHome gives Return.
        assertEquals(RvcStatus.Error, state(ConnectionState.Connected, CleaningStatus.Vacuuming, hasError = true))
        assertEquals(RvcStatus.Cleaning, state(ConnectionState.Connected, CleaningStatus.VacuumAndMopping))
        assertEquals(RvcStatus.Return, state(ConnectionState.Connected, CleaningStatus.GoingHome))
    }

    @Test
    fun anIdleRobotShowsHowRecentlyItsLastSessionEnded() {
        // An idle, connected robot is graded by when its last session ended: 2 hours gives
        // JustCleaned, 1 day RecentlyCleaned, 4 days CleanedLongTimeAgo, and no session NeverUsed.
        assertEquals(RvcStatus.JustCleaned, state(ConnectionState.Connected, lastSession = session(2.hours)))
        assertEquals(RvcStatus.RecentlyCleaned, state(ConnectionState.Connected, lastSession = session(1.days)))
        assertEquals(RvcStatus.CleanedLongTimeAgo, state(ConnectionState.Connected, lastSession = session(4.days)))
        assertEquals(RvcStatus.NeverUsed, state(ConnectionState.Connected))
    }

    @Test
    fun aRobotWithoutFirmwareWaitsFiveMinutesAfterItsCreationBeforeTimingOut() {
        val waiting = RvcStatus.WaitingForConnectionAfterOnboarding
        // Empty firmware puts the robot in the onboarding wait; created 1 minute ago it still
        // waits, and created 10 minutes ago it times out.
        assertEquals(waiting, state(ConnectionState.Disconnected, firmware = "", created = ago(1.minutes)))
        assertEquals(RvcStatus.ConnectionAfterOnboardingTimeout, state(ConnectionState.Disconnected, firmware = "", created = ago(10.minutes)))
        // A current status of timeout stays a timeout even with firmware "1.0" and the default
        // creation time.
        assertEquals(RvcStatus.ConnectionAfterOnboardingTimeout, state(ConnectionState.Disconnected, current = RvcStatus.ConnectionAfterOnboardingTimeout))
    }
}
