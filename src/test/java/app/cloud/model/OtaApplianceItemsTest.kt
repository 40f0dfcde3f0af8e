/*
 * Checks the placeholders shown while firmware is updated, and how each one decides its update
 * state from the reported firmware version, the connection state, the previous state and the time
 * since the update started. An update with no result within its time window becomes FAILED, and it
 * ends (null) once the appliance reports back in the way that type expects. The log texts only say
 * whether a name is set.
 */
package app.cloud.model

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import wellbeing.UpdateState
import kotlin.time.Duration.Companion.minutes

/** The placeholders the appliance list shows while an appliance's firmware is being updated. */
class OtaApplianceItemsTest {

    /**
     * Start times are taken from the current clock, so each test sits safely inside or outside a
     * time window however long the test runs.
     */
    private fun startedMinutesAgo(minutes: Int) =
        (Clock.System.now() - minutes.minutes).toLocalDateTime(TimeZone.currentSystemDefault())

    @Test
    fun aLocalUpdateCountsAsRunningForFifteenMinutesOfDisconnection() {
        val recent = LocalOTAAppliance("a1", "Kitchen oven", ApplianceType.Oven, startedMinutesAgo(5))
        val old = LocalOTAAppliance("a1", "Kitchen oven", ApplianceType.Oven, startedMinutesAgo(20))

        // After 5 minutes of disconnection the update still counts as running. After 20 minutes it
        // has failed, so the window ends somewhere between the two.
        assertEquals(UpdateState.UPDATING, recent.resolveUpdateState(null, ConnectionState.Disconnected, null))
        assertEquals(UpdateState.FAILED, old.resolveUpdateState(null, ConnectionState.Disconnected, null))
        // Being connected again while the state was UPDATING ends the local update, and the result
        // is null.
        assertNull(old.resolveUpdateState(null, ConnectionState.Connected, UpdateState.UPDATING))
    }

    @Test
    fun anUpdateAfterRegistrationEndsWhenTheNeededFirmwareIsReported() {
        val recent = OTAAfterRegistrationAppliance("a2", "Hob", "2.0", startedMinutesAgo(2))
        val old = OTAAfterRegistrationAppliance("a2", "Hob", "2.0", startedMinutesAgo(10))

        // The appliance reports "1.0" while "2.0" is needed. That still counts as updating after 2
        // minutes but as failed after 10, so this window is shorter than the local one.
        assertEquals(UpdateState.UPDATING, recent.updateState("1.0", ConnectionState.Connected, null))
        assertEquals(UpdateState.FAILED, old.updateState("1.0", ConnectionState.Connected, null))
        // Reporting exactly the needed version ends the update, and the result is null.
        assertNull(old.updateState("2.0", ConnectionState.Connected, UpdateState.UPDATING))
        // Without a needed version the state is left as it was.
        val unknown = OTAAfterRegistrationAppliance("a3", "Hob", null, startedMinutesAgo(10))
        assertEquals(UpdateState.UPDATING, unknown.updateState("1.0", ConnectionState.Connected, UpdateState.UPDATING))
    }

    @Test
    fun logTextsSayWhetherANameIsSetWithoutGivingIt() {
        val named = OTAAfterRegistrationAppliance("a2", "My hob", "2.0", startedMinutesAgo(1))
        val text = named.toLoggableString()
        assertFalse(text.contains("My hob"))
        assertTrue(text.contains("name=Not empty"))
        assertTrue(OTAAfterRegistrationAppliance("a2", "", "2.0", startedMinutesAgo(1)).toLoggableString().contains("name=Empty"))

        // A local update describes its name through describeNameState rather than
        // toLoggableString, with the same Empty/Not empty wording.
        val local = LocalOTAAppliance("a1", "Kitchen oven", ApplianceType.Oven, startedMinutesAgo(1)).describeNameState()
        assertFalse(local.contains("Kitchen oven"))
        assertTrue(local.contains("name=Not empty"))
    }
}
