/*
 * Checks LegalInformation's acceptance rules for required terms and marketing opt-ins. It also
 * checks that withAccessories toggles one item by its Uuid while keeping the item's accessory
 * kind.
 */
package app.legal

import app.codec.Uuid
import app.country.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LegalInformationTest {

    /**
     * Each item gets Uuid(0, id), so tests can find it again by that Uuid. It carries no extra
     * data.
     */
    private fun item(id: Long, accessory: ProvisioningScreen) =
        LegalInformationItem(Uuid(0L, id), accessory, "text $id", emptyMap<String, Any>())

    @Test
    fun requiredTermsMustBeCheckedAndTogglingKeepsTheKind() {
        val terms = item(1, ApplianceConnect(false))
        val optIn = item(2, ApplianceDisconnect(false))
        val info = LegalInformation(listOf(terms), listOf(optIn), "Next", Country("SE"))

        assertFalse(info.areAllRequiredAccepted())
        assertFalse(info.hasCheckedItem())

        // withAccessories returns only the toggled list, so the test copies it back into the info
        // before asking again.
        val toggledTerms = info.withAccessories(Uuid(0L, 1), checked = true, isMarketingOpts = false)
        assertTrue(toggledTerms.single().leftAccessory is ApplianceConnect)
        assertTrue(info.copy(termsAndConditions = toggledTerms).areAllRequiredAccepted())

        val toggledOptIns = info.withAccessories(Uuid(0L, 2), checked = true, isMarketingOpts = true)
        // Checking an opt-in turns its accessory into an ApplianceRequest that carries the checked
        // flag and ApplianceRemoval.
        assertEquals(ApplianceRequest(true, ApplianceRemoval), toggledOptIns.single().leftAccessory)
        assertTrue(info.copy(marketingOptIns = toggledOptIns).hasCheckedItem())

        // With no terms at all, required acceptance still reads false.
        assertFalse(info.copy(termsAndConditions = emptyList()).areAllRequiredAccepted())
    }
}
