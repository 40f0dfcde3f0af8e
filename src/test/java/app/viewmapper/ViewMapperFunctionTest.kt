package app.viewmapper

import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector
import componentvalue.SelectorValue
import options.ApplianceOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a program setting's control (switch, list, rinse switch) picks the option value to send. */
class ViewMapperFunctionTest {

    private fun option(name: String, current: String, vararg keys: String) =
        ApplianceOption(EcpApplianceComponent(name, OptionsSelector(keys.map { SelectorValue(it, false) }, current)))

    @Test
    fun aSwitchSelectsEnabledOrDisabled() {
        val toggle = option("ecoMode", "DISABLED", "ENABLED", "DISABLED")
        assertEquals("ENABLED", (ViewMapperFunction(toggle, 0).invoke(true) as ApplianceOption).value)
        assertEquals("DISABLED", (ViewMapperFunction(toggle, 0).invoke(false) as ApplianceOption).value)
        assertNull(ViewMapperFunction(null, 0).invoke(true))
    }

    @Test
    fun aListSelectsTheKeyAtThePickedIndex() {
        val spin = option("spinSpeed", "800", "400", "800", "1200")
        assertEquals("1200", (ViewMapperFunction(spin, 1).invoke(2) as ApplianceOption).value)
        assertEquals("400", (ViewMapperFunction(spin, 2).invoke(0) as ApplianceOption).value)
        // Indexes outside the list select nothing.
        assertNull(ViewMapperFunction(spin, 1).invoke(3))
        assertNull(ViewMapperFunction(spin, 2).invoke(-1))
    }

    @Test
    fun theRinseSwitchTurnsOnTheOneExtraRinseOffered() {
        // With exactly two rinse choices, "on" is the one that is not off.
        val twoChoices = option("extraRinse", "EXTRA_RINSE_OFF", "EXTRA_RINSE_OFF", "EXTRA_RINSE_2")
        assertEquals("EXTRA_RINSE_2", (ViewMapperFunction(twoChoices, 3).invoke(true) as ApplianceOption).value)
        assertEquals("EXTRA_RINSE_OFF", (ViewMapperFunction(twoChoices, 3).invoke(false) as ApplianceOption).value)
        // With more choices, "on" is the first extra rinse.
        val threeChoices = option("extraRinse", "EXTRA_RINSE_OFF", "EXTRA_RINSE_OFF", "EXTRA_RINSE_1", "EXTRA_RINSE_2")
        assertEquals("EXTRA_RINSE_1", (ViewMapperFunction(threeChoices, 4).invoke(true) as ApplianceOption).value)
    }
}
