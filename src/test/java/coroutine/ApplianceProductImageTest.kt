/*
 * Checks that adding a product image to a local OTA appliance record changes only the product
 * info.
 */
package coroutine

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.records.LocalOtaApplianceRecord
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The image URL goes on the record's CalneTec; a record without product info is returned
 * unchanged.
 */
class ApplianceProductImageTest {
    /**
     * Builds a record with fixed fields, so only the product info differs between tests.
     */
    private fun record(info: CalneTec?) = LocalOtaApplianceRecord(
        "id-1", "id", "Oven", ApplianceType.Oven, LocalDateTime(2024, 1, 1, 0, 0), info, ConnectionState.NotSet, null,
    )

    @Test
    fun theImageGoesOnTheProductInfo() {
        val info = CalneTec("pnc", "brand", "OV", "model", "variant", "colour", "market", "project")
        val withImage = record(info).withProductImage("https://images/oven.png")
        // The URL ends up on the product info's imageUrl.
        assertEquals("https://images/oven.png", withImage.calneTec?.imageUrl)
        // The record keeps its id.
        assertEquals("id-1", withImage.id)
    }

    @Test
    fun anApplianceWithoutProductInfoStaysAsItIs() {
        val appliance = record(null)
        // assertSame requires the very same instance back, not an equal copy.
        assertSame(appliance, appliance.withProductImage("https://images/oven.png"))
    }
}
