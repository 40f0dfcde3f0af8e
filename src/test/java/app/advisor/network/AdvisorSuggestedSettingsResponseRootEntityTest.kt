/*
 * Decodes a nested advisor response with a Json that ignores unknown keys. It walks results,
 * outputs, machineCommands, computedPatch and stateUpdatePatchMap down to userSelections, which it
 * reads as a map of JSON elements.
 */
package app.advisor.network

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The care advisor's answers: suggested settings nested down to the user selections, and a search's selection. */
class AdvisorSuggestedSettingsResponseRootEntityTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheUserSelectionsOfEachMachineCommand() {
        val root = json.decodeFromString(
            AdvisorSuggestedSettingsResponseRootEntity.serializer(),
            """{"results":[{"outputs":[null,{"machineCommands":[{"computedPatch":{"stateUpdatePatchMap":
               {"userSelections":{"temperature":40,"programUID":"COTTON"}}}}]}]}]}""",
        )
        val outputs = root.results!!.single().outputs!!
        // A null inside outputs decodes as a null element instead of failing, so the real output
        // sits at index 1.
        assertNull(outputs[0])
        val selections = outputs[1]!!.machineCommands!!.single()!!.computedPatch!!.stateUpdatePatchMap!!.userSelections!!
        assertEquals(JsonPrimitive(40), selections["temperature"])
        assertEquals(JsonPrimitive("COTTON"), selections["programUID"])
    }
}
