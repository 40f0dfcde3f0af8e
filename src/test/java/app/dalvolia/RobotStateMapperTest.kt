/*
 * Checks how RobotStateMapper picks the robot cleaner's shown status, the status from its last
 * session, and the commands it offers. The mapper is taken from the app's Koin, and Koin is
 * stopped after each test. Times are built relative to now in UTC, so the recency rules are
 * exercised with offsets such as 2 hours or 5 days. One case adds the robot's id to the
 * SettingsStore to show that a known appliance no longer times out.
 */
package app.dalvolia

import app.appliance.model.ConnectionState
import app.cleaning3.AltaRoHolder
import app.codec.DefaultValues
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import settings.SettingsStore
import wellbeing.CleaningState
import wellbeing.Command
import wellbeing.RobotAlert
import wellbeing.RvcStatus

/** The robot cleaner's shown state and the commands it offers, as the app's Koin builds the mapper. */
@RunWith(RobolectricTestRunner::class)
class RobotStateMapperTest {

    @After
    fun stop() = stopKoin()

    /**
     * A getter, so each use fetches the mapper from the Koin context that is current.
     */
    private val mapper get() = GlobalContext.get().get<RobotStateMapper>()

    private fun ago(d: Duration) = Clock.System.now().minus(d).toLocalDateTime(TimeZone.UTC)

    /**
     * The third argument is the session time, set to the given time ago; a null duration leaves it
     * null, which stands for a robot never used.
     */
    private fun holder(d: Duration?) = AltaRoHolder("s", 1, d?.let { ago(it) }, null, null, null)

    /**
     * Always starts from RvcStatus.Cleaning with no last update, so only the cleaning state,
     * connection, error flag and session vary.
     */
    private fun live(status: CleaningState, connection: ConnectionState, error: Boolean, session: AltaRoHolder? = null) =
        mapper.getRobotState(RvcStatus.Cleaning, status, connection, error, "product-1", DefaultValues.NOT_SET, session, "rvc-1")

    @Test
    fun aLiveRobotReadsItsConnectionBeforeItsErrorBeforeItsCleaningStatus() {
        // The connection is read first: a disconnected robot is Unavailable even with an error,
        // and a connection not yet known gives Unknown.
        assertEquals(RvcStatus.Unavailable, live(CleaningState.Cleaning, ConnectionState.Disconnected, true))
        assertEquals(RvcStatus.Unknown, live(CleaningState.Cleaning, ConnectionState.NotSet, false))
        // Only a connected robot shows Error; without an error its cleaning state decides, and a
        // charging robot with a session 2 hours ago shows JustCleaned.
        assertEquals(RvcStatus.Error, live(CleaningState.Cleaning, ConnectionState.Connected, true))
        assertEquals(RvcStatus.Paused, live(CleaningState.PausedReturnForPitstop, ConnectionState.Connected, false))
        assertEquals(RvcStatus.JustCleaned, live(CleaningState.Charging, ConnectionState.Connected, false, holder(2.hours)))
    }

    @Test
    fun theWaitAfterOnboardingTimesOutAfterFiveMinutesUnlessTheApplianceIsKnown() {
        val waiting = RvcStatus.WaitingForConnectionAfterOnboarding
        fun state(lastUpdate: Duration) = mapper.getRobotState(
            waiting, CleaningState.Charging, ConnectionState.Disconnected, false, "product-1", ago(lastUpdate), null, "rvc-1",
        )
        // The limit lies between the 1 and 10 minutes used here; at 1 minute the robot keeps
        // waiting, and at 10 minutes the wait times out.
        assertEquals(waiting, state(1.minutes))
        assertEquals(RvcStatus.ConnectionAfterOnboardingTimeout, state(10.minutes))
        // Once the id is in the SettingsStore, the same 10-minute case gives Unavailable instead
        // of the timeout.
        GlobalContext.get().get<SettingsStore>().add("rvc-1")
        assertEquals(RvcStatus.Unavailable, state(10.minutes))
    }

    @Test
    fun theCleaningStateFollowsTheLastSessionEventOfAChargingOrSleepingRobot() {
        // A null session gives Unknown, while a session with no time gives NeverUsed.
        assertEquals(RvcStatus.Unknown, mapper.getCleaningState(CleaningState.Charging, null))
        assertEquals(RvcStatus.NeverUsed, mapper.getCleaningState(CleaningState.Charging, holder(null)))
        // Sleeping and Charging both use the session's age: 2 days counts as recent and 5 days as
        // long ago.
        assertEquals(RvcStatus.RecentlyCleaned, mapper.getCleaningState(CleaningState.Sleeping, holder(2.days)))
        assertEquals(RvcStatus.CleanedLongTimeAgo, mapper.getCleaningState(CleaningState.Charging, holder(5.days)))
        // A robot that is Cleaning does not use the 2-hour session, and NeverUsed comes back.
        assertEquals(RvcStatus.NeverUsed, mapper.getCleaningState(CleaningState.Cleaning, holder(2.hours)))
    }

    @Test
    fun aStoppedRobotThatWasStuckOffersResumeAndAnUnavailableOneOnlyStart() {
        // Of the two alerts, only SideBrushStuck leads to Resume; DustbinOut gives Start, as does
        // an Unavailable robot.
        assertEquals(listOf(Command.Resume), RobotStateMapper.getAvailableActions(RvcStatus.Error, CleaningState.Error, listOf(RobotAlert.SideBrushStuck)))
        assertEquals(listOf(Command.Start), RobotStateMapper.getAvailableActions(RvcStatus.Error, CleaningState.Error, listOf(RobotAlert.DustbinOut)))
        assertEquals(listOf(Command.Start), RobotStateMapper.getAvailableActions(RvcStatus.Unavailable, CleaningState.Cleaning, null))
        // A paused robot offers Cancel before Resume, and the list order is checked.
        assertEquals(listOf(Command.Cancel, Command.Resume), RobotStateMapper.getAvailableActions(RvcStatus.Paused, CleaningState.PausedCleaning, null))
    }
}
