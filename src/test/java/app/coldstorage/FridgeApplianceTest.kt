/*
 * Checks the fridge's remote screen state. errorHeader and errorBody pick a door-open message
 * depending on whether the freezer door alone or both doors are open. isOperational counts a
 * cavity that is too warm, or a lost connection, unless the product state is Offline.
 */
package app.coldstorage

import app.api.Keys
import app.appliance.model.ConnectionState
import app.filter.Temperature
import app.fridgeinfo.createDefaultState
import appliance.state.MelroZa
import kotlin.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The fridge's door and cavity status as the remote screen shows it: which door-open message is
 * given, and when the fridge counts as operational (not offline and something to show).
 */
@RunWith(RobolectricTestRunner::class)
class FridgeApplianceTest {

    /**
     * Each test leaves a Koin context behind, which must be stopped before the next test starts.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Builds a cavity with all-zero temperatures and unknown states, so that only the door-open
     * and too-warm flags differ from one test case to another.
     */
    private fun cavity(doorOpen: Boolean = false, tooWarm: Boolean = false): FridgeCavity {
        val zero = Temperature(0.0, 0.0)
        return FridgeCavity(
            MelroZa.Unknown, PowerState.UNKNOWN, null, null, Duration.ZERO, 0L,
            TemperatureSettings(zero, zero, zero, zero, 0), doorOpen, false, tooWarm, null,
        )
    }

    @Test
    fun theDoorMessageNamesTheOpenDoorOrAllOfThem() {
        AndroidKeyStoreForTests.install()
        val closed = createDefaultState().copy(
            connectionState = ConnectionState.Connected, chillCavity = cavity(), freezerCavity = cavity(),
        )
        // With both doors closed there is no header at all, not an empty one.
        assertNull(closed.errorHeader)
        assertFalse(closed.isAnyDoorOpen())

        val freezerOpen = closed.copy(freezerCavity = cavity(doorOpen = true))
        assertEquals(Keys.keyOf("Error_FreezerDoorOpen_Header"), freezerOpen.errorHeader)
        assertEquals(Keys.keyOf("Error_ColdStorage_DoorOpen_Body"), freezerOpen.errorBody)

        // Opening the chill door as well replaces the freezer-specific message with the all-doors
        // header and body.
        val bothOpen = freezerOpen.copy(chillCavity = cavity(doorOpen = true))
        assertEquals(Keys.keyOf("Error_ColdStrorage_AllDoorsOpen_Header"), bothOpen.errorHeader)
        assertEquals(Keys.keyOf("Error_ColdStorage_AllDoorsOpen_Body"), bothOpen.errorBody)
    }

    @Test
    fun aWarmCavityOrADisconnectionCountsUnlessTheFridgeIsOffline() {
        AndroidKeyStoreForTests.install()
        val fine = createDefaultState().copy(
            connectionState = ConnectionState.Connected, productState = MelroZa.Unknown, chillCavity = cavity(),
        )
        // Connected, with no warm cavity, the fridge is not counted as operational, because there
        // is nothing to report.
        assertFalse(fine.isOperational())
        assertTrue(fine.copy(chillCavity = cavity(tooWarm = true)).isOperational())
        assertTrue(fine.copy(connectionState = ConnectionState.Disconnected).isOperational())
        // Offline overrides the disconnection: the same lost connection no longer counts.
        assertFalse(fine.copy(connectionState = ConnectionState.Disconnected, productState = MelroZa.Offline).isOperational())
    }
}
