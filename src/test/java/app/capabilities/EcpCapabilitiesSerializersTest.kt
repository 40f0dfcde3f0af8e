/*
 * Decodes capability documents with the package's serializers and checks the typed results. Step
 * options are read with their values and with trigger actions whose conditions nest "and", "eq"
 * and "ne". The unset-time default becomes -1, and each operand is typed by its JSON kind.
 * Conditions missing an operand, unknown operators and state options without steps are refused
 * with SerializationException. Switch, temperature and array options are also decoded, and
 * copyWithLimits is checked against a fully built expected option.
 */
package app.capabilities

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EcpCapabilitiesSerializersTest {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The default is always spliced in quoted, so the tests check that it is read as a number. The
     * condition is spliced in raw, so any condition tree can be passed.
     */
    private fun stepOption(default: String, condition: String) = """
        {"access":"readwrite","type":"int","max":180,"min":0,"step":5,"default":"$default",
         "values":{"0":{"disabled":true},"5":{}},
         "triggers":[{"action":{"targetTemperatureC":{"access":"read","disabled":false,"values":{"ON":{}},"default":3}},
                      "condition":$condition}],
         "schedulable":true}
    """.trimIndent()

    /**
     * An operand that is itself an operator object decodes as an Operand, so this "and" holds two
     * nested conditions.
     */
    private val nestedCondition =
        """{"operator":"and","operand_1":{"operator":"eq","operand_1":"program","operand_2":"BAKE"},
           "operand_2":{"operator":"ne","operand_1":"cavityLight","operand_2":true}}"""

    @Test
    fun decodesAStepOptionWithItsValuesAndNestedTriggerCondition() {
        val option = json.decodeFromString(EcpCapabilitiesStepProgramOption.serializer(), stepOption("30", nestedCondition))

        assertEquals("readwrite", option.access)
        assertEquals(180, option.max)
        // The quoted "30" comes back as the Int 30.
        assertEquals(30, option.defaultValue)
        assertEquals(true, option.values!!["0"]!!.disabled)
        // An empty value object {} leaves disabled null rather than false.
        assertEquals(null, option.values!!["5"]!!.disabled)
        assertEquals(true, option.schedulable)

        val trigger = option.triggers.single()
        // getValue throws on a missing key, so an action decoded under another name fails here.
        val action = trigger.action.getValue("targetTemperatureC")
        assertEquals("read", action.access)
        // The nested action's bare 3 keeps its Int type.
        assertEquals(3, action.defaultValue)
        assertEquals(setOf("ON"), action.values!!.keys)

        val condition = trigger.condition
        assertEquals(Operator.AND, condition.operator)
        val first = condition.operand1 as Operand
        assertEquals(Operator.EQUALS, first.operator)
        // "eq" maps to Operator.EQUALS and plain strings become PrimitiveString.
        assertEquals(PrimitiveString("program"), first.operand1)
        assertEquals(PrimitiveString("BAKE"), first.operand2)
        val second = condition.operand2 as Operand
        assertEquals(Operator.NOT_EQUALS, second.operator)
        // A JSON true decodes as BooleanOperand, not as a string.
        assertEquals(BooleanOperand(true), second.operand2)
    }

    @Test
    fun readsTheUnsetTimeDefaultAsMinusOne() {
        val option = json.decodeFromString(
            EcpCapabilitiesStepProgramOption.serializer(),
            stepOption("INVALID_OR_NOT_SET_TIME", """{"operator":"lt","operand_1":"timeToEnd","operand_2":60}"""),
        )

        // The unset-time marker is mapped to -1 instead of failing as an integer.
        assertEquals(-1, option.defaultValue)
    }

    @Test
    fun typesEachOperandByItsJsonValue() {
        fun operand2(value: String) = json.decodeFromString(
            TriggerSerializer,
            """{"operator":"eq","operand_1":"x","operand_2":$value}""",
        ).operand2

        // Each JSON kind has its own operand type: 60 gives IntegerOperand, 2.5 gives
        // FloatOperand, false gives BooleanOperand, and a quoted string gives PrimitiveString.
        assertEquals(IntegerOperand(60), operand2("60"))
        assertEquals(FloatOperand(2.5f), operand2("2.5"))
        assertEquals(BooleanOperand(false), operand2("false"))
        assertEquals(PrimitiveString("OFF"), operand2("\"OFF\""))
    }

    @Test
    fun refusesAConditionThatLacksAnOperand() {
        val error = runCatching {
            // Without operand_2 the decoder throws instead of leaving the operand null.
            json.decodeFromString(TriggerSerializer, """{"operator":"eq","operand_1":"program"}""")
        }.exceptionOrNull()

        // exceptionOrNull returns null when decoding succeeds, so a decode that is not refused
        // also fails this check.
        assertTrue(error is SerializationException)
    }

    @Test
    fun refusesAnOperatorItDoesNotKnow() {
        val error = runCatching {
            // "gt" is refused, while "lt" is accepted in the unset-time test above.
            json.decodeFromString(TriggerSerializer, """{"operator":"gt","operand_1":"x","operand_2":1}""")
        }.exceptionOrNull()

        assertTrue(error is SerializationException)
    }

    @Test
    fun decodesTheOtherOptionKindsOfACapabilitiesDocument() {
        val states = json.decodeFromString(
            EcpCapabilitiesStateOptionsSerializer,
            """{"access":"read","steps":["IDLE","RUNNING"],"type":"string"}""",
        )
        assertEquals(listOf("IDLE", "RUNNING"), states.steps)
        // Absent triggers decode as an empty list, not null.
        assertEquals(emptyList<EcpCapabilitiesTriggers>(), states.triggers)

        val switch = json.decodeFromString(EcpCapabilitiesSwitchProgramOptionSerializer, """{"access":"readwrite","default":true}""")
        assertEquals(true, switch.defaultValue)
        // An absent disabled field is false for a switch option.
        assertEquals(false, switch.disabled)

        val temperature = json.decodeFromString(
            EcpCapabilitiesTemperatureOptionSerializer,
            """{"access":"readwrite","max":230.0,"min":30,"step":5,"default":180,"values":{"180":{}},"schedulable":false}""",
        )
        // The delta of 0.0 requires max to be exactly 230.0.
        assertEquals(230.0, temperature.max!!, 0.0)
        assertEquals(setOf("180"), temperature.values.keys)
        // Narrowing the limits keeps the option's access and values but always steps by one degree.
        val narrowed = EcpCapabilitiesTemperatureOption.copyWithLimits(temperature, 200.0, 50.0, 100.0)
        // The whole option is compared, so any other field changed by copyWithLimits fails here.
        // The values map and schedulable false stay as decoded.
        assertEquals(EcpCapabilitiesTemperatureOption("readwrite", null, null, 200.0, 50.0, 1.0, 100.0, temperature.values, emptyList(), false), narrowed)

        val array = json.decodeFromString(EcpCapabilitiesArraySerializer, """{"access":"read","disabled":true}""")
        assertEquals(true, array.disabled)
        // Unlike the switch's disabled field, an absent schedulable stays null here.
        assertEquals(null, array.schedulable)
    }

    @Test
    fun refusesStateOptionsWithoutTheirSteps() {
        val error = runCatching {
            // Steps are required for state options; without them decoding throws.
            json.decodeFromString(EcpCapabilitiesStateOptionsSerializer, """{"access":"read"}""")
        }.exceptionOrNull()

        assertTrue(error is SerializationException)
    }
}
