/*
 * Checks the JSON form of component values. The polymorphic ComponentValue serializer picks the
 * kind from a fully qualified "type" name, and each kind's own serializer reads and writes only
 * currentValue and defaultValue. Missing required fields throw MissingFieldException, and defaults
 * are written only when the Json format asks for them.
 */
package componentvalue

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The wire form of a logical component's value: which kind by its type, required and default elements. */
class ComponentValueCodecTest {

    /**
     * The default Json configuration, which leaves out properties equal to their defaults and
     * rejects unknown keys.
     */
    private val json = Json
    /**
     * Each "type" value is this prefix followed by the kind's name, such as ".Switch" or ".Text".
     */
    private val prefix = "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue"

    @Test
    fun typeNamesTheKindOfValue() {
        // The Switch has no defaultValue in its JSON, so that field takes its default.
        val values = json.decodeFromString(
            ComponentValue.serializer(),
            """{"type":"$prefix.Switch","currentValue":true}""",
        )
        // The missing defaultValue decodes as false.
        assertEquals(BooleanValue(currentValue = true, defaultValue = false), values)
        // The "Integer" kind decodes to ChoiceValue with currentValue 5 and defaultValue 2.
        assertEquals(
            ChoiceValue(5, 2),
            json.decodeFromString(ComponentValue.serializer(), """{"type":"$prefix.Integer","currentValue":5,"defaultValue":2}"""),
        )
        assertEquals(
            Text("on"),
            json.decodeFromString(ComponentValue.serializer(), """{"type":"$prefix.Text","currentValue":"on"}"""),
        )
        // Encoding writes the "type" discriminator first, then only currentValue, because Text's
        // defaultValue equals its default.
        assertEquals(
            """{"type":"$prefix.Text","currentValue":"on"}""",
            json.encodeToString(ComponentValue.serializer(), Text("on")),
        )
    }

    @Test
    fun currentValueIsRequiredWhereTheKindHasNoDefaultForIt() {
        // The serializer for each kind refuses an object that has defaultValue but no
        // currentValue.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(TextSerializer, """{"defaultValue":"x"}""") }
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(SwitchSerializer, """{"defaultValue":true}""") }
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(IntegerValueSerializer, """{"defaultValue":1}""") }
    }

    @Test
    fun defaultsAreLeftOutUnlessTheFormatAsksForThem() {
        assertEquals("""{"currentValue":"a"}""", json.encodeToString(TextSerializer, Text("a")))
        assertEquals("""{"currentValue":3}""", json.encodeToString(IntegerValueSerializer, ChoiceValue(3)))
        // defaultValue is written here because true differs from the Switch's default of false.
        assertEquals("""{"currentValue":false,"defaultValue":true}""", json.encodeToString(SwitchSerializer, BooleanValue(false, true)))
        // With encodeDefaults on, Text's default defaultValue appears as an empty string.
        assertEquals(
            """{"currentValue":"a","defaultValue":""}""",
            Json { encodeDefaults = true }.encodeToString(TextSerializer, Text("a")),
        )
    }

    @Test
    fun unsignedRangeHasOnlyOptionalElements() {
        // An empty object decodes to a range with every field at its default.
        assertEquals(StepRangeUInteger(), json.decodeFromString(StepRangeUIntegerSerializer, "{}"))
        // 4294967295 is 2^32 − 1, the largest UInt, and an explicit null for min decodes like an
        // absent one.
        val range = json.decodeFromString(StepRangeUIntegerSerializer, """{"max":4294967295,"isDisabledByValue":true,"min":null}""")
        assertEquals(StepRangeUInteger(max = UInt.MAX_VALUE, isDisabledByValue = true), range)
        // Only min differs from its default, so it is the only key written.
        assertEquals("""{"min":1}""", json.encodeToString(StepRangeUIntegerSerializer, StepRangeUInteger(min = 1u)))
    }
}
