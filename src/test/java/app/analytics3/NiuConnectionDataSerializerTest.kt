/*
 * Decodes the record from the six required keys plus a null preregistration result and a count,
 * then encodes it back. Defaults such as the empty errorCode are left out of the output, while the
 * count and the explicit null appear in property order.
 */
package app.analytics3

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The provisioning analytics record of a NIU connection on the wire. */
class NiuConnectionDataSerializerTest {

    private val required = """"niuType":"n","firmwareVersion":"f","pncId":"p","applianceId":"a","applianceModel":"m","applianceApName":"ap""""

    @Test
    fun optionalValuesFallBackAndAreLeftOutWhenDefault() {
        val data = Json.decodeFromString<NiuConnectionData>("{$required,\"isPreregistrationSuccess\":null,\"highIntentCount\":2}")
        assertEquals("", data.errorCode)
        assertEquals(2, data.highIntentCount)
        assertEquals("{$required,\"highIntentCount\":2,\"isPreregistrationSuccess\":null}", Json.encodeToString(NiuConnectionData.serializer(), data))
    }

    /**
     * The preregistration result is nullable but has no default, so a body with only the other
     * required keys fails.
     */
    @Test(expected = MissingFieldException::class)
    fun preregistrationResultIsRequired() {
        Json.decodeFromString<NiuConnectionData>("{$required}")
    }
}
