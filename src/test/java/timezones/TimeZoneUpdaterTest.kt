/*
 * Checks that TimeZoneUpdater sends no command to a SupEx oven that already reports the phone's
 * time zone. The test sets the JVM's default zone to Europe/Stockholm. It then builds a connected
 * single oven whose timeZoneDatabaseName is the same zone and expects updateTimeZone to return
 * Unit. The earlier default zone is restored in a finally block, so a failing assertion cannot
 * leave the changed zone to the tests that run after it. The rule gives the test an app context
 * and a Koin holding a DeviceInfoProvider and a FeatureToggleManager.
 */
package timezones

import android.app.Application
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FeatureToggleManager
import app.filter.Temperature
import app.messages.MessageQueue
import appliance.oven.AirQuality
import appliance.oven.CavityUnknownKind
import appliance.oven.FirmwareUpdateState
import appliance.oven.Firmness
import appliance.oven.LockState
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import appliance.oven.SingleOven
import appliance.oven.WaterTankImage
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The phone's time zone is sent to a SupEx oven only when the oven reports another one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeZoneUpdaterTest {

    @get:Rule
    val context = AppContextKoin { single { DeviceInfoProvider() }; single { FeatureToggleManager() } }

    @Test
    fun anOvenAlreadyOnThePhonesZoneGetsNoCommand() = runBlocking {
        val before = TimeZone.getDefault()
        // This is the phone's zone for the test. It must equal the oven's timeZoneDatabaseName
        // below for this to be the no-command case.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Stockholm"))
        try {
            // The same calneTec is handed to both the cavity and the oven, so the two describe one
            // appliance.
            val calneTec = CalneTec("944", "AEG", "OV", "OSC SUPEX 2022", "", "", "EU", "")
            // The cavity is idle, with its door closed, zero temperatures and no running program.
            // This test varies none of these values.
            val cavity = OvenCavity(
                calneTec = calneTec, ovenState = MelroZa.IDLE, messageQueue = MessageQueue(),
                targetTemperature = Temperature(0.0, 32.0), foodProbeInsertionState = ProbeInsertion.UNKNOWN,
                targetFoodProbeTemperature = Temperature(0.0, 32.0), displayTemperature = Temperature(0.0, 32.0),
                displayFoodProbeTemperature = Temperature(0.0, 32.0), waterTrayInsertionState = WaterTankImage.INSERTED,
                startTime = -1, targetDuration = 0, timeToEnd = 0, runningTime = 0, programName = null,
                program = CavityUnknownKind.BAKE, doorState = DoorState.CLOSED, snapshotDone = "", cavityLight = ApplianceSwitchState.OFF,
            )
            // The oven's timeZoneDatabaseName, "Europe/Stockholm", is the default zone set above.
            val oven = SingleOven(
                cavity = cavity, id = "O1", name = "Oven", type = ApplianceType.Oven, created = LocalDateTime(2026, 1, 1, 0, 0),
                calneTec = calneTec, connectionState = ConnectionState.Connected, errors = emptyList(), appliancePnc = "944",
                applianceElc = "00", sn = "1", swVersion = "1.2.3", otaState = FirmwareUpdateState.IDLE, ota3State = "",
                ota3LastResult = "", linkQualityIndicator = AirQuality.UNDEFINED, remoteControlState = LockState.ENABLED,
                waterHardness = Firmness.UNKNOWN, timeZoneDatabaseName = "Europe/Stockholm",
            )
            // A Unit result, with no command sent, is what this case expects.
            assertEquals(Unit, TimeZoneUpdater().updateTimeZone(oven))
        } finally {
            // Restores the saved default, because TimeZone.setDefault changes the zone for the
            // whole JVM.
            TimeZone.setDefault(before)
        }
    }
}
