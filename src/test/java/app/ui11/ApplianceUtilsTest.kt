/*
 * Checks one case of isTemporarilyLocked: a connected washer that is ready to start and has remote
 * control enabled must not count as locked.
 */
package app.ui11

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.care2.CareAppliance
import app.care2.CareApplianceModel
import app.ui11.ApplianceUtils.isTemporarilyLocked
import org.junit.Assert.assertFalse
import org.junit.Test

/** The reads of an appliance model that the appliance screens share. */
class ApplianceUtilsTest {

    @Test
    fun aWasherWhoseRemoteControlIsEnabledIsNotTemporarilyLocked() {
        // The model wraps a CareAppliance whose property map gives its state as ready to start and
        // its remote control as enabled.
        val washer = CareApplianceModel(
            CareAppliance(
                "wm-1", "Washer", ApplianceType.WashingMachine, app.dates.DefaultDates.UNSET, null, ConnectionState.Connected,
                mapOf("applianceState" to "READY_TO_START", "remoteControl" to "ENABLED"),
            ),
        )
        assertFalse(washer.isTemporarilyLocked())
    }
}
