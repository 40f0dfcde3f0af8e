/*
 * Checks that AdminPortalLookup.findByAdminPortalName matches a DeviceType label exactly. The
 * label itself gives its ProductType, and the same label with one character appended gives null.
 */
package app.appliance23

import app.household.di.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdminPortalLookupTest {

    @Test
    fun findsTheProductTypeByItsExactAdminPortalName() {
        val name = DeviceType.FREESTANDING_REFRIGERATOR.label
        assertEquals(ProductType.FREESTANDING_REFRIGERATOR, AdminPortalLookup.findByAdminPortalName(name))
        assertNull(AdminPortalLookup.findByAdminPortalName(name + "?"))
    }
}
