/*
 * Checks that the HealthCheck serializer decodes a service reply despite a key it does not know,
 * and that encoding leaves out the fields still at their default.
 */
package app.connectivity2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class HealthCheckSerializerTest {

    @Suppress("UNCHECKED_CAST")
    private val serializer = FeatureToggleUserCompanion().serializer() as KSerializer<HealthCheck>

    @Test
    fun readsTheFieldsTheServiceSends() {
        // ignoreUnknownKeys lets the extra key through; a Json without it would throw on that key.
        val read = Json { ignoreUnknownKeys = true }.decodeFromString(
            serializer,
            """{"message":"ok","app":"oneapp","statusCode":200,"extra":1}""",
        )
        assertEquals(HealthCheck(message = "ok", app = "oneapp", statusCode = 200), read)
    }

    @Test
    fun leavesOutTheFieldsLeftAtTheirDefault() {
        assertEquals("""{"app":"oneapp"}""", Json.encodeToString(HealthCheckSerializer, HealthCheck("oneapp")))
    }
}
