/*
 * Checks the serializers for an appliance component, its option selector and its details. A
 * component's value uses the polymorphic value form with the full type name. Its flags are read
 * from the details, and only the name is required.
 */
package componentvalue

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An appliance's logical component as the cloud sends it: name, value and details. */
class EcpApplianceComponentSerializerTest {

    /**
     * Default Json, so unknown keys in the input would be refused.
     */
    private val json = Json
    private val prefix = "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue"

    @Test
    fun readsAComponentWithItsValueAndDetails() {
        // The value is a Switch, and the details give selector type, userSelections level,
        // readwrite access and enabled state.
        val component = json.decodeFromString(
            EcpApplianceComponentSerializer,
            """{"name":"childLock","value":{"type":"$prefix.Switch","currentValue":true},""" +
                """"details":{"type":"selector","level":"userSelections","access":"readwrite","isDisabled":false}}""",
        )
        assertEquals("childLock", component.name)
        // getCurrentValue unwraps the Switch value to the plain Boolean.
        assertEquals(true, component.getCurrentValue())
        // Each flag follows from one detail: access "readwrite", level "userSelections" and
        // isDisabled false.
        assertTrue(component.isReadWrite && component.isUserSelections && component.isEnabled)
        // Encoding and decoding again gives an equal component, so nothing is lost in the round
        // trip.
        assertEquals(component, json.decodeFromString(EcpApplianceComponentSerializer, json.encodeToString(EcpApplianceComponentSerializer, component)))
    }

    @Test
    fun aComponentNeedsOnlyItsName() {
        // With only a name, every other property takes the constructor's default.
        assertEquals(EcpApplianceComponent("door"), json.decodeFromString(EcpApplianceComponentSerializer, """{"name":"door"}"""))
    }

    @Test
    fun readsASelectorWithItsOptions() {
        val selector = json.decodeFromString(
            OptionsSelectorSerializer,
            """{"options":[{"key":"ECO","isDisabled":false},{"key":"QUICK","isDisabled":true}],"currentValue":"ECO"}""",
        )
        // Options keep their order and their disabled flags, and currentValue is the key of the
        // chosen option.
        assertEquals(OptionsSelector(listOf(SelectorValue("ECO", false), SelectorValue("QUICK", true)), "ECO"), selector)
    }

    /**
     * The details object has type, level and isDisabled but no access, so decoding throws.
     */
    @Test(expected = MissingFieldException::class)
    fun detailsWithoutTheirAccessAreRefused() {
        json.decodeFromString(LogicalComponentDetailsSerializer, """{"type":"selector","level":"Root","isDisabled":false}""")
    }
}
