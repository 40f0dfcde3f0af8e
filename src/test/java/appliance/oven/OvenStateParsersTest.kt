package appliance.oven

import org.junit.Assert.assertEquals
import org.junit.Test

/** The oven's reported states read from their wire names. */
class OvenStateParsersTest {

    @Test
    fun statesAreReadByTheirExactName() {
        assertEquals(MelroZa.RUNNING, OvenEnumParser.parse("RUNNING"))
        assertEquals(FirmwareUpdateState.READY_TO_UPDATE, OvenStatusParser.parse("READY_TO_UPDATE"))
        // Another case, or a name the app does not know, is an unknown state.
        assertEquals(MelroZa.UNKNOWN, OvenEnumParser.parse("running"))
        assertEquals(FirmwareUpdateState.UNKNOWN, OvenStatusParser.parse("REBOOTING"))
    }

    @Test
    fun waterHardnessIgnoresCaseAndANullIsUnknown() {
        assertEquals(Firmness.MEDIUM, WaterHardnessParser.parse("medium"))
        assertEquals(Firmness.STEP_4, WaterHardnessParser.parse("Step_4"))
        assertEquals(Firmness.UNKNOWN, WaterHardnessParser.parse(null))
    }
}
