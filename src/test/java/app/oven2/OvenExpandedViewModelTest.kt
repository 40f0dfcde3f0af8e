/*
 * Drives OvenExpandedViewModel through its state, each time fetching it from the global Koin with
 * a SavedStateHandle as its parameter, after AndroidKeyStoreForTests.install() prepares the
 * keystore. One test waits for the asynchronous load to fail. One feeds a built SingleOven
 * straight into onOvenResult. One reads the badge count back from the view model's
 * cookingCacheStorage. Koin is stopped after every test, so no context carries over to the next
 * one.
 */
package app.oven2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.filter.Temperature
import app.messages.MessageQueue
import appliance.oven.AirQuality
import appliance.oven.CavityUnknownKind
import appliance.oven.Firmness
import appliance.oven.FirmwareUpdateState
import appliance.oven.LockState
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import appliance.oven.SingleOven
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outcome.Outcome
import testsupport.AndroidKeyStoreForTests

/**
 * The expanded oven card, its view model from the app's Koin with the navigation arguments: an
 * oven that cannot be read ends loading with the error flag (the promo scroll flag taken from the
 * arguments), a connected oven's update shows it connected, and the assisted cooking badge is
 * counted up to two showings only.
 */
@RunWith(RobolectricTestRunner::class)
class OvenExpandedViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun anUnreadableOvenEndsLoadingWithTheErrorFlag() {
        AndroidKeyStoreForTests.install()
        // The navigation arguments: "oven-1" is expected back as the state's applianceId, and the
        // promo scroll flag is given as the text "TRUE", which the test expects to come out as
        // shouldScrollToBottom.
        val arguments = SavedStateHandle(mapOf("applianceId" to "oven-1", "recipeOptimizerPromoScroll" to "TRUE"))
        val model = GlobalContext.get().get<OvenExpandedViewModel> { parametersOf(arguments) }
        // Polls up to 100 times, 20 ms apart (about two seconds at most), running the main
        // looper's queued work each time. Once hasError is set, the remaining repeats do nothing.
        repeat(100) { if (!model.state.hasError) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertTrue(model.state.hasError)
        assertFalse(model.state.progress)
        assertEquals("oven-1", model.state.applianceId)
        // With no oven read, recipe optimizer support stays false.
        assertFalse(model.state.isRecipeOptimizerSupported)
        assertTrue(model.state.shouldScrollToBottom)
    }

    @Test
    fun aConnectedOvensUpdateShowsItConnectedAndNotInAlarm() {
        AndroidKeyStoreForTests.install()
        // Empty arguments: the oven comes from the onOvenResult call below, not from a load by id.
        val model = GlobalContext.get().get<OvenExpandedViewModel> { parametersOf(SavedStateHandle()) }
        // The assertions below read none of these cavity fields directly. Every temperature is
        // built as Temperature(0.0, 32.0).
        val cavity = OvenCavity(
            calneTec = null, ovenState = MelroZa.END_OF_CYCLE, messageQueue = MessageQueue(),
            targetTemperature = Temperature(0.0, 32.0), foodProbeInsertionState = ProbeInsertion.UNKNOWN,
            targetFoodProbeTemperature = Temperature(0.0, 32.0), displayTemperature = Temperature(0.0, 32.0),
            displayFoodProbeTemperature = Temperature(0.0, 32.0), startTime = -1, targetDuration = 0, timeToEnd = 0,
            runningTime = 0, programName = null, program = CavityUnknownKind.BAKE, doorState = DoorState.CLOSED,
            snapshotDone = "", cavityLight = ApplianceSwitchState.OFF,
        )
        // The connected state and ENABLED remote control set here are what the four assertions
        // below check against; errors is empty.
        val oven = SingleOven(
            cavity = cavity, id = "O1", name = "Oven", type = ApplianceType.Oven,
            created = LocalDateTime(2026, 1, 1, 0, 0), calneTec = CalneTec("944", "AEG", "OV", "BSE", "", "", "US", ""),
            connectionState = ConnectionState.Connected, errors = emptyList(), appliancePnc = "944", applianceElc = "00",
            sn = "1", swVersion = "1", otaState = FirmwareUpdateState.IDLE, ota3State = "", ota3LastResult = "",
            linkQualityIndicator = AirQuality.UNDEFINED, remoteControlState = LockState.ENABLED, waterHardness = Firmness.UNKNOWN,
        )
        // runBlocking because onOvenResult is a suspend function. The state is read right after it
        // returns, without idling the looper.
        runBlocking { model.onOvenResult(Outcome.Success(oven)) }

        assertFalse(model.state.isDisconnected)
        assertFalse(model.state.isAlarmState)
        assertTrue(model.state.isRemoteControlEnabled)
        assertTrue(model.state.areGeneralOvenActionsEnabled)
    }

    @Test
    fun theBadgeIsCountedUpToTwoShowings() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<OvenExpandedViewModel> { parametersOf(SavedStateHandle()) }
        repeat(3) { model.recordBadgePresentation() }
        // Runs the main looper's queued work before the stored count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, model.cookingCacheStorage.getBadgeIconPresentedCount())
    }
}
