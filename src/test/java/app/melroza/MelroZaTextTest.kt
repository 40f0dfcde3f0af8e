/*
 * Checks MelroZaText.getAqiLightKey. An image key is built from the purifier's model family and
 * the card colour. The key is empty whenever the card has no colour, the fan is off, the appliance
 * is disconnected, the flag is false or the type is not a purifier.
 */
package app.melroza

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.card.CardColor
import wellbeing.FanMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which air-quality light image an air purifier card shows. */
class MelroZaTextTest {

    @Test
    fun picksTheLightOfTheModelFamilyAndColour() {
        // WellbeingA9 maps to the Himalaya family, and Green gives the Green suffix.
        assertEquals(
            "AP_Himalaya_AqiLight_Green",
            MelroZaText.getAqiLightKey(ApplianceType.WellbeingA9, CardColor.Green, FanMode.Auto, true, ConnectionState.Connected),
        )
        // A null connection state does not hide the light. Only Disconnected does.
        assertEquals(
            "AP_Aspen_AqiLight_Red",
            MelroZaText.getAqiLightKey(ApplianceType.WellbeingA7, CardColor.Red, FanMode.Auto, true, null),
        )
        // A card with no colour gets an empty key, even when the appliance is connected and
        // running.
        assertEquals("", MelroZaText.getAqiLightKey(ApplianceType.WellbeingA5, null, FanMode.Auto, true, ConnectionState.Connected))
    }

    @Test
    fun showsNoLightWhenOffDisconnectedOrWithoutTheFilterFlag() {
        // Each case changes one input from a lit setup: power off, disconnected, flag false, then
        // a non-purifier type.
        assertEquals("", MelroZaText.getAqiLightKey(ApplianceType.WellbeingA9, CardColor.Blue, FanMode.PowerOff, true, ConnectionState.Connected))
        assertEquals("", MelroZaText.getAqiLightKey(ApplianceType.WellbeingA9, CardColor.Blue, FanMode.Auto, true, ConnectionState.Disconnected))
        assertEquals("", MelroZaText.getAqiLightKey(ApplianceType.WellbeingA9, CardColor.Blue, FanMode.Auto, false, ConnectionState.Connected))
        assertEquals("", MelroZaText.getAqiLightKey(ApplianceType.Hob, CardColor.Blue, FanMode.Auto, true, ConnectionState.Connected))
    }
}
