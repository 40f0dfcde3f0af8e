/*
 * Checks the appliance-list entry for an appliance whose connection failed during setup. toUiModel
 * copies the entry's fields onto a card, marks the card with the warning icon and the NotSet
 * connection state, and gives the card an id made of the identifier plus a "_CONNECTION_ERROR"
 * suffix. maskName gives log text that says only whether the name is empty. withApplianceName
 * returns a renamed copy that keeps the start time.
 */
package app.cloud.model

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.SetupPhase
import appliance.config.ApplianceCategoryConfig
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appliance list's entry for an appliance whose connection failed during setup. */
class ConnectionErrorApplianceTest {

    private val start = LocalDateTime(2026, 3, 1, 10, 30)
    private val config = ApplianceCategoryConfig("OV")

    /**
     * Builds an entry in which only the name varies; the other fields are fixed, so each card
     * field can be compared against a known value.
     */
    private fun entry(name: String) = ConnectionErrorAppliance(
        "a1", name, ApplianceType.Oven, null, "E42", config, applianceSSID = "oven-ap",
        provisioningApplianceType = SetupPhase.OCP, flowType = ApplianceCategory.entries.first(), startTime = start,
    )

    @Test
    fun theCardCarriesTheEntryUnderItsOwnKeyAsAWarning() {
        val card = entry("Kitchen oven").toUiModel()
        // The suffix keeps this card's id apart from other cards for the same appliance "a1",
        // while applianceIdentifier stays the bare id.
        assertEquals("a1_CONNECTION_ERROR", card.id)
        assertEquals("a1", card.applianceIdentifier)
        assertEquals("Kitchen oven", card.name)
        assertEquals(ApplianceType.Oven, card.applianceType)
        assertEquals(start, card.startTime)
        assertEquals(ConnectionState.NotSet, card.connectionState)
        assertEquals("iconErrorWarning", card.icon)
        assertEquals("E42", card.errorCode)
        assertEquals(config, card.dynamicSettings)
        assertEquals("oven-ap", card.applianceSSID)
        assertEquals(SetupPhase.OCP, card.provisioningApplianceType)
        assertEquals(ApplianceCategory.entries.first(), card.flowType)
    }

    @Test
    fun logsHideTheNameAndRenamingKeepsTheStartTime() {
        val log = entry("Kitchen oven").maskName()
        assertFalse(log.contains("Kitchen oven"))
        assertTrue(log.contains("name=Not empty"))
        assertTrue(entry("").maskName().contains("name=Empty"))
        // withApplianceName returns the base type, so the cast is needed to read the name and
        // start time back.
        val renamed = entry("Kitchen oven").withApplianceName("Garage oven") as ConnectionErrorAppliance
        assertEquals("Garage oven", renamed.name)
        assertEquals(start, renamed.startTime)
    }
}
