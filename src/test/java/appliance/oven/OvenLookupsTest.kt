/*
 * Exercises each lookup with a matching name, a differently cased name, an unknown name and null.
 * This shows, per lookup, whether matching ignores case and which constant comes back otherwise.
 * The last test covers the reverse direction: turning a program field into the key the appliance
 * expects for a given cavity.
 */
package appliance.oven

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The oven's name lookups: each turns a reported text into its enum, with its own rule for case
 * and its own fallback for text it doesn't know.
 */
class OvenLookupsTest {

    @Test
    fun steamLabelsMatchWhateverTheirCaseAndUnknownOnesAreOther() {
        // Lowercase profisteam_2 still gives PS2, so steam labels match ignoring case; SOUS_VIDE
        // and null both give OTHER.
        assertEquals(SteamType.PS2, HotSteamLookup.fromLabel("profisteam_2"))
        assertEquals(SteamType.MWO, HotSteamLookup.fromLabel("COMBIMWO"))
        assertEquals(SteamType.OTHER, HotSteamLookup.fromLabel("SOUS_VIDE"))
        assertEquals(SteamType.OTHER, HotSteamLookup.fromLabel(null))
    }

    @Test
    fun bothHotSteamVariantsCountAsHotSteam() {
        assertTrue(HotSteamLookup.isHotSteam("HOTSTEAM"))
        // HOTSTEAM and HSHOTSTEAM both count in any case, while a PROFISTEAM label or null does
        // not.
        assertTrue(HotSteamLookup.isHotSteam("hshotsteam"))
        assertFalse(HotSteamLookup.isHotSteam("PROFISTEAM_1"))
        assertFalse(HotSteamLookup.isHotSteam(null))
    }

    @Test
    fun namedLookupsFallBackToTheirOwnDefault() {
        assertEquals(WaterLevel.ALMOST_FULL, NotAvailableLookup.findByName("ALMOST_FULL"))
        assertEquals(WaterLevel.NOT_AVAILABLE, NotAvailableLookup.findByName(null))
        // WaterLevel needs the exact upper-case name: "full" gives NOT_AVAILABLE, the same as
        // null.
        assertEquals(WaterLevel.NOT_AVAILABLE, NotAvailableLookup.findByName("full"))
        assertEquals(DisplayLightLevel.DISPLAY_LIGHT_4, UnknownDefaultLookup.findByName("DISPLAY_LIGHT_4"))
        // A level name with no constant, such as DISPLAY_LIGHT_9, gives UNKNOWN.
        assertEquals(DisplayLightLevel.UNKNOWN, UnknownDefaultLookup.findByName("DISPLAY_LIGHT_9"))
        assertEquals(WaterTankImage.NOT_INSERTED, UnknownFallbackLookup.findByName("NOT_INSERTED"))
        assertEquals(WaterTankImage.UNKNOWN, UnknownFallbackLookup.findByName(null))
        assertEquals(ProbeInsertion.INSERTED_COLD, ValueNameLookup.findByName("INSERTED_COLD"))
        // ProbeInsertion is case-sensitive too: the lowercase name falls to UNKNOWN.
        assertEquals(ProbeInsertion.UNKNOWN, ValueNameLookup.findByName("inserted_cold"))
    }

    @Test
    fun stateParsersMatchExactNamesOnly() {
        assertEquals(PreheatState.PRE_HEAT_RUNNING, CookingModeParser.parse("PRE_HEAT_RUNNING"))
        // An empty string matches no name and yields UNKNOWN rather than throwing.
        assertEquals(PreheatState.UNKNOWN, CookingModeParser.parse(""))
        assertEquals(WaterTankStatus.INSERTED, ProgramTypeParser.parse("INSERTED"))
        assertEquals(WaterTankStatus.UNKNOWN, ProgramTypeParser.parse("Inserted"))
        assertEquals(LockState.TEMPORARY_LOCKED, RemoteControlStateParser.parse("TEMPORARY_LOCKED"))
        // LOCKED is not a constant (only TEMPORARY_LOCKED is), so the parser gives UNKNOWN.
        assertEquals(LockState.UNKNOWN, RemoteControlStateParser.parse("LOCKED"))
    }

    @Test
    fun cookModeNamesIgnoreCaseAndDefaultToTheSingleCavity() {
        assertEquals(CavityPosition.UPPER, CookModeCompanion.fromName("upper"))
        assertEquals(CavityPosition.BOTTOM, CookModeCompanion.fromName("BOTTOM"))
        // An unknown position such as "middle", or null, maps to SINGLE.
        assertEquals(CavityPosition.SINGLE, CookModeCompanion.fromName("middle"))
        assertEquals(CavityPosition.SINGLE, CookModeCompanion.fromName(null))
    }

    @Test
    fun programFieldKeysAreCamelCaseAndPrefixedByTheCavityOfADualOven() {
        // Enum names become camelCase keys with a unit letter kept as a trailing capital, so
        // TARGET_TEMPERATURE_C becomes targetTemperatureC. SINGLE adds no prefix, while UPPER and
        // BOTTOM add upperOven/ and bottomOven/.
        assertEquals("targetTemperatureC", ProgramField.TARGET_TEMPERATURE_C.formatForCavity(CavityPosition.SINGLE))
        assertEquals("program", ProgramField.PROGRAM.formatForCavity(CavityPosition.SINGLE))
        assertEquals("upperOven/targetDuration", ProgramField.TARGET_DURATION.formatForCavity(CavityPosition.UPPER))
        assertEquals("bottomOven/cavityLight", ProgramField.CAVITY_LIGHT.formatForCavity(CavityPosition.BOTTOM))
    }
}
