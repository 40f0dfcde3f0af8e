/*
 * Wraps the companion's own serializer of NamedValueEntity in a KSerializer so Json can drive it,
 * then checks a decode and encode round trip and that a missing value is rejected.
 */
package location

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class NamedValueEntityConverterTest {

    /**
     * Forwards to the companion serializer's write and read and reuses its descriptor; read's
     * result is cast to NamedValueEntity before Json gets it.
     */
    private val serializer = object : KSerializer<NamedValueEntity> {
        override val descriptor = NamedValueEntity.Companion.serializer().descriptor
        override fun serialize(encoder: Encoder, value: NamedValueEntity) =
            NamedValueEntity.Companion.serializer().write(encoder, value)
        override fun deserialize(decoder: Decoder) =
            NamedValueEntity.Companion.serializer().read(decoder) as NamedValueEntity
    }

    @Test
    fun readsAndWritesNameAndValue() {
        val entity = Json.decodeFromString(serializer, """{"name":"pm25","value":12.5}""")

        assertEquals("pm25", entity.name)
        assertEquals(12.5, entity.value, 0.0)
        // Encoding the decoded entity must give back the input text exactly, so key order and
        // number format are part of what is checked.
        assertEquals("""{"name":"pm25","value":12.5}""", Json.encodeToString(serializer, entity))
    }

    @Test(expected = MissingFieldException::class)
    fun aMissingValueFails() {
        // Only the name is present, so the read must fail with MissingFieldException.
        Json.decodeFromString(serializer, """{"name":"pm25"}""")
    }
}
