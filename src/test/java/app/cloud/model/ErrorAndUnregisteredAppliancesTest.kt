/*
 * Checks two appliance-list entries. A general error entry becomes a GeneralErrorUiModel with the
 * id suffix "_GENERAL_ERROR" and the type Unsupported, and renaming returns the very same
 * instance. An unregistered entry becomes an ApplianceCardModel with the suffix "_UNREGISTERED"
 * and the warning icon; the card carries the registration counter and the same device entity
 * object. The entry's log text hides the name, and renaming changes the name on a copy.
 */
package app.cloud.model

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.cloud.model.ui.GeneralErrorUiModel
import app.fridge.FridgeEntityV2
import app.provisioning.ui.ApplianceCardModel
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appliance list's entries for an appliance in error or not yet registered. */
class ErrorAndUnregisteredAppliancesTest {

    private val start = LocalDateTime(2026, 3, 1, 10, 30)

    @Test
    fun aGeneralErrorEntryKeepsItsOwnIdAndIgnoresRenaming() {
        val entry = GeneralErrorAppliance("a1", start)

        val model = entry.toUiModel() as GeneralErrorUiModel
        assertEquals("a1_GENERAL_ERROR", model.id)
        assertEquals("a1", model.applianceIdentifier)
        assertEquals(ApplianceType.Unsupported, model.type)
        assertEquals(start, model.created)
        // assertSame shows that renaming a general error entry changes nothing: the entry has no
        // name to replace.
        assertSame(entry, entry.withApplianceName("Oven"))
    }

    @Test
    fun anUnregisteredEntryShowsAsAWarningCardAndHidesItsName() {
        val device = FridgeEntityV2("9250", "a2", null, null, null, null)
        val entry = UnregisteredAppliance("a2", "Kitchen fridge", ApplianceType.Fridge, device, registrationCounter = 2, startTime = start)

        val card = entry.toApplianceModel() as ApplianceCardModel
        assertEquals("a2_UNREGISTERED", card.id)
        assertEquals("a2", card.applianceIdentifier)
        assertEquals("Kitchen fridge", card.name)
        assertEquals(ConnectionState.NotSet, card.connectionState)
        assertEquals("iconErrorWarning", card.icon)
        assertEquals(2, card.registrationCounter)
        // The card holds the device entity itself, not a copy of it.
        assertSame(device, card.deviceEntity)

        val log = entry.toLoggableString()
        assertFalse(log.contains("Kitchen fridge"))
        assertTrue(log.contains("name=Not empty"))
        // UnregisteredAppliance is a data class, so copy(name = "") produces the empty-name case
        // for the log text.
        assertTrue(entry.copy(name = "").toLoggableString().contains("name=Empty"))
        assertEquals("Garage fridge", (entry.withApplianceName("Garage fridge") as UnregisteredAppliance).name)
    }
}
