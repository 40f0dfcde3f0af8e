/*
 * Checks EnumParser.fromText, which matches a reported name to a DeviceProperty by exact,
 * case-sensitive comparison. Where several properties share a name it gives the earliest declared
 * one, and with no match it returns null.
 */
package app.properties

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A property name an appliance reports, read as a DeviceProperty. */
class EnumParserTest {

    @Test
    fun findsThePropertyByItsExactName() {
        assertEquals(DeviceProperty.WORK_MODE, EnumParser.fromText("Workmode"))
        assertEquals(DeviceProperty.FIRMWARE_VERSION_NIU, EnumParser.fromText("FrmVer_NIU"))
    }

    @Test
    fun aSharedNameGivesTheFirstDeclaredProperty() {
        assertEquals(DeviceProperty.WB_MODE, EnumParser.fromText("mode"))
        assertEquals(DeviceProperty.WB_AC_PM25, EnumParser.fromText("pm25"))
    }

    @Test
    fun otherCaseOrUnknownNameGivesNull() {
        assertNull(EnumParser.fromText("workmode"))
        assertNull(EnumParser.fromText("Turbo"))
    }
}
