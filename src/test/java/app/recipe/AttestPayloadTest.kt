package app.recipe

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The body of the device attestation check: the platform's token and the device it came from. */
class AttestPayloadTest {

    @Test
    fun anAndroidCheckSendsOnlyItsOwnTokenAndTheDevice() {
        val payload = AttestPayload(android = "integrity-token", deviceInfo = Device("14", "Google", "Pixel 8"))

        val body = Json.encodeToString(AttestPayload.serializer(), payload)

        assertEquals(
            """{"android":"integrity-token","deviceInfo":{"osVersion":"14","manufacturer":"Google","model":"Pixel 8"}}""",
            body,
        )
        // The serializer holders hand out the same serializers.
        assertEquals(payload, Json.decodeFromString(RecipeSerializers().serializer(), body))
        assertEquals(payload.deviceInfo, Json.decodeFromString(IngredientSerializers().serializer(), """{"osVersion":"14","manufacturer":"Google","model":"Pixel 8"}"""))
    }

    @Test(expected = MissingFieldException::class)
    fun aCheckWithoutTheDeviceIsRefused() {
        Json.decodeFromString(AttestPayload.serializer(), """{"ios":"t"}""")
    }
}
