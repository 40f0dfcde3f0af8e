/*
 * Checks toLicense, called both as an extension and as a plain function, and parseToInteger. A
 * warranty entity converts only when its level matches a LicenseStatus exactly and its date
 * parses. Numeric text is rounded to a whole number.
 */
package app.screens2

import app.license.LicenseStatus
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import warranty.entity.WarrantyInfoEntity

/** The warranty answer's mapping to the app's licence and the number parsing beside it. */
class PickerAndSerialUtilsTest {

    @Test
    fun aKnownWarrantyLevelWithADateBecomesTheLicence() {
        // The !! makes the test fail at once if the conversion returns null.
        val info = WarrantyInfoEntity("a1", "2024-03-05", "Limited").toLicense()!!

        assertEquals("a1", info.applianceId)
        assertEquals(LicenseStatus.Limited, info.warrantyLevel)
        assertEquals(LocalDateTime(2024, 3, 5, 0, 0), info.purchaseDate)
        assertEquals(LicenseStatus.Expired, toLicense(WarrantyInfoEntity("a1", "2024-03-05", "Expired"))!!.warrantyLevel)
    }

    @Test
    fun anUnknownLevelOrAnUnreadableDateGivesNoLicence() {
        // The levels are matched exactly, as the service spells them.
        assertNull(toLicense(WarrantyInfoEntity("a1", "2024-03-05", "full")))
        // The level "Full" is valid here, so the null comes only from the unreadable date.
        assertNull(toLicense(WarrantyInfoEntity("a1", "someday", "Full")))
        assertNull(toLicense(WarrantyInfoEntity("a1", "", "Unregistered")))
    }

    @Test
    fun numbersAreReadWholeOrRounded() {
        assertEquals(12, parseToInteger("12"))
        // 2.5 rounds to 3 and -2.5 rounds to -2, so halves go towards positive infinity.
        assertEquals(3, parseToInteger("2.5"))
        assertEquals(-2, parseToInteger("-2.5"))
        // Trailing letters make the whole text unreadable; no leading number is taken from it.
        assertNull(parseToInteger("12a"))
        assertNull(parseToInteger(null))
    }
}
