/*
 * Checks how each robot's cleaning strategy turns a user command, together with the robot's
 * current status and repetition setting, into the QueryResult sent to the cloud. It also checks
 * how the mopping and suction modes are turned into that result, and how CleaningStrategyFactory
 * picks a strategy per appliance type through Koin. Gordias and Midas answer the same command
 * differently. For example, Cancel at a pit stop stops a Gordias robot but sends a Midas robot to
 * its charger. Other appliance types get a strategy that returns an empty QueryResult for
 * everything.
 */
package app.cleaning5

import app.appliance.model.ApplianceType
import app.wellbeing.network.QueryResult
import cleaning.Alignment
import cleaning.CleaningRepetition
import cleaning.CleaningStatus
import cleaning.FeatureKey2
import cleaning.Gravity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class CleaningStrategyTest {

    @After
    fun tearDown() {
        // Koin's global context must be stopped after each test, because startKoin fails if a
        // context is still running, which would break any later test that starts one.
        stopKoin()
    }

    @Test
    fun gordiasCommandsFollowTheRobotsState() {
        val strategy = GordiasCleaningStrategy()

        // With the robot idle, Play picks the action from the repetition setting: CleanEdges
        // starts an edge clean and CleanTwice starts a global clean.
        assertEquals(QueryResult(action = "startEdgeClean"), strategy.forCommand(FeatureKey2.Play, CleaningRepetition.CleanEdges, CleaningStatus.Idle))
        assertEquals(QueryResult(action = "startGlobalClean"), strategy.forCommand(FeatureKey2.Play, CleaningRepetition.CleanTwice, CleaningStatus.Idle))
        assertEquals(QueryResult(action = "resumeClean"), strategy.forCommand(FeatureKey2.Resume, CleaningRepetition.NotSet, CleaningStatus.Paused))
        // Cancelling while the robot is already heading home or at a pit stop stops it; otherwise it is sent home.
        assertEquals(QueryResult(action = "stopClean"), strategy.forCommand(FeatureKey2.Cancel, CleaningRepetition.NotSet, CleaningStatus.PitStop))
        assertEquals(QueryResult(action = "startGoToCharger"), strategy.forCommand(FeatureKey2.Cancel, CleaningRepetition.NotSet, CleaningStatus.Vacuuming))
        assertEquals(QueryResult(mopLevel = "HIGH"), strategy.forMoppingMode(Alignment.High))
        // Alignment.Off yields a result with no mop level at all, rather than an "OFF" string.
        assertEquals(QueryResult(mopLevel = null), strategy.forMoppingMode(Alignment.Off))
        assertEquals(QueryResult(suction = "POWER"), strategy.forVacuumMode(Gravity2.Power))
    }

    @Test
    fun midasResumesByStartingAgainAndPausesWhenCancelledOnItsWayHome() {
        // Midas behaves differently from Gordias here: Resume from Paused starts a spot clean
        // instead of resuming, and Cancel while GoingHome pauses instead of stopping.
        val strategy = MidasCleaningStrategy(0)

        assertEquals(QueryResult(action = "startSpotClean"), strategy.forCommand(FeatureKey2.Resume, CleaningRepetition.CleanEdges, CleaningStatus.Paused))
        assertEquals(QueryResult(action = "pauseClean"), strategy.forCommand(FeatureKey2.Cancel, CleaningRepetition.NotSet, CleaningStatus.GoingHome))
        assertEquals(QueryResult(action = "startGoToCharger"), strategy.forCommand(FeatureKey2.Cancel, CleaningRepetition.NotSet, CleaningStatus.PitStop))
        // forArea gives an empty area string.
        assertEquals(QueryResult(area = ""), strategy.forArea())
        assertEquals(QueryResult(suction = "QUIET"), strategy.forVacuumMode(Gravity2.Quiet))
    }

    @Test
    fun theFactoryPicksTheRobotsStrategyAndAnEmptyOneForOtherAppliances() {
        val gordias = GordiasCleaningStrategy()
        val midas = MidasCleaningStrategy(0)
        // The factory reads its strategies from Koin, so the singletons registered here are the
        // exact instances it must hand back.
        startKoin { modules(module { single { gordias }; single { midas } }) }

        assertSame(gordias, CleaningStrategyFactory.forAppliance(ApplianceType.WellbeingCybele))
        assertSame(midas, CleaningStrategyFactory.forAppliance(ApplianceType.WellbeingMidas))
        // PureI9 has no strategy of its own, so the result must be empty for every command and
        // mode.
        val other = CleaningStrategyFactory.forAppliance(ApplianceType.WellbeingPureI9)
        assertEquals(QueryResult(), other.forCommand(FeatureKey2.Play, CleaningRepetition.CleanEverywhere, CleaningStatus.Idle))
        assertEquals(QueryResult(), other.forVacuumMode(Gravity2.Max))
    }
}
