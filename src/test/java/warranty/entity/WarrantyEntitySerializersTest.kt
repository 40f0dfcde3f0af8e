/*
 * Checks the JSON form of two warranty types with the default Json. One test decodes a details
 * object with its layers list, and the other encodes the extended-warranty config request.
 */
package warranty.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WarrantyEntitySerializersTest {

    @Test
    fun warrantyDetailsAreReadWithTheirLayers() {
        // The default Json rejects unknown keys, so this sample may hold only keys the entity
        // declares.
        val details = Json.decodeFromString(
            WarrantyDetailsEntity.serializer(),
            """{"applianceId":"a1","purchaseDate":"2024-01-02","isWarrantyUpgradeEligible":true,
               "layers":[{"warrantyType":"Manufacturer","warrantyStatus":"Full","componentType":null,"expirationDate":"2026-01-02"}]}""",
        )
        assertEquals("a1", details.applianceId)
        assertEquals(true, details.isWarrantyUpgradeEligible)
        val layer = details.layers.single()
        assertEquals("Full", layer.warrantyStatus)
        // An explicit null componentType is read as null.
        assertNull(layer.componentType)
    }

    @Test
    fun theConfigRequestIsWrittenWithItsThreeKeys() {
        // The exact string comparison fixes both the key order and that nothing beyond these three
        // keys is written.
        assertEquals(
            """{"applianceId":"a1","countryCode":"SE","languageCode":"sv"}""",
            Json.encodeToString(ExtendedWarrantyConfigRequest.serializer(), ExtendedWarrantyConfigRequest("a1", "SE", "sv")),
        )
    }
}
