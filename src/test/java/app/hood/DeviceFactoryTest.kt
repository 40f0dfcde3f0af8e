package app.hood

import app.appliance.model.CalneTec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The oven's program icons, picked by the oven family that its reported model names (the same
 * family as the oven's own, OvenFamily.fromCalneTec), whatever project the appliance reports.
 */
class DeviceFactoryTest {

    private fun mapper(model: String, market: String) =
        DeviceFactory(CalneTec("944", "AEG", "OV", model, "", "", market, "PROJECT")).resolveDeviceType()

    @Test
    fun theModelsFamilyPicksTheIcons() {
        assertEquals(2, (mapper("OAD-OCA-OSC AEG ZUKUNFT SUPEX 8", "EU") as ProgramIconMapper2).kind)
        assertEquals(1, (mapper("NA_PUX", "US") as ProgramIconMapper2).kind)
        assertTrue(mapper("FENIX", "LATAM") is ProgramIconOverrides)
    }
}
