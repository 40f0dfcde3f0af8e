/*
 * Plain JUnit tests call CareRules and CareSetting directly on CareAppliance values built by
 * washer(). Each test changes one reported value from the ready-to-start, remote-enabled,
 * door-closed, connected defaults and reads the command list, the refusal key or the offered
 * settings. For the choice test, capabilities come as a JSON document that is flattened into a
 * path-to-values map.
 */
package app.care.control

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.care2.CareAppliance
import commands.CommandType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The care screens' rules: the commands of a state, what is refused and why, the choices of the capabilities. */
class CareRulesTest {

    /**
     * The defaults describe a washer that may start; each parameter changes one reported value,
     * and programUID stays COTTON.
     */
    private fun washer(state: String = "READY_TO_START", remote: String = "ENABLED", door: String = "CLOSED", connection: ConnectionState = ConnectionState.Connected) =
        CareAppliance(
            "wm-1", "Washer", ApplianceType.WashingMachine, app.dates.DefaultDates.UNSET, null, connection,
            mapOf("applianceState" to state, "remoteControl" to remote, "doorState" to door, "userSelections/programUID" to "COTTON"),
        )

    @Test
    fun theCommandsFollowTheState() {
        assertEquals(listOf(CommandType.START), CareRules.commands(washer()))
        assertEquals(listOf(CommandType.PAUSE, CommandType.STOPRESET), CareRules.commands(washer("RUNNING")))
        assertEquals(listOf(CommandType.RESUME, CommandType.STOPRESET), CareRules.commands(washer("PAUSED")))
        assertEquals(emptyList<CommandType>(), CareRules.commands(washer("OFF")))
    }

    @Test
    fun aStartIsRefusedWithItsReason() {
        assertNull(CareRules.commandRefusal(washer(), CommandType.START))
        // The default washer gets a null refusal, so changing one key is enough to produce that
        // key's own message.
        assertEquals("DoorOpen_Desc", CareRules.commandRefusal(washer(door = "OPEN"), CommandType.START))
        assertEquals("Status_RemoteStartOff_Desc", CareRules.commandRefusal(washer(remote = "DISABLED"), CommandType.START))
        // The disconnected case uses PAUSE, a command the ready state does not list, so the
        // connection refusal does not depend on the command being offered.
        assertEquals("Error_RemoteUnavailable_Body", CareRules.commandRefusal(washer(connection = ConnectionState.Disconnected), CommandType.PAUSE))
    }

    @Test
    fun theProgramIsNotChangedDuringACycleNorToAValueItDoesNotTake() {
        val allowed = listOf("COTTON", "WOOL")
        assertNull(CareRules.refusal(washer(), "userSelections/programUID", "WOOL", allowed))
        assertEquals("Snackbar_ProgramChanged", CareRules.refusal(washer("RUNNING"), "userSelections/programUID", "WOOL", allowed))
        // SILK is not in the allowed list, so the refusal is NotAvailable even with no cycle
        // running.
        assertEquals("NotAvailable", CareRules.refusal(washer(), "userSelections/programUID", "SILK", allowed))
        // A setting (outside the user selections) may change while a cycle runs.
        assertNull(CareRules.refusal(washer("RUNNING"), "waterHardness", "STEP_2", null))
    }

    @Test
    fun theChoicesAreTheCapabilitiesValues() {
        val document = Json.parseToJsonElement(
            """{"userSelections":{"programUID":{"access":"readwrite","type":"string","values":{"ECO":{},"AUTO":{}}},
               "extraRinse":{"access":"readwrite","type":"boolean"}},"rinseAidLevel":{"type":"int","values":["0","1"]},
               "startTime":{"access":"readwrite","type":"StepInteger","min":0,"max":7200,"step":3600}}""",
        ).jsonObject
        // Worked case: startTime with min 0, max 7200 and step 3600 expands to 0, 3600 and 7200; a
        // boolean with no values gives "true" and "false"; object values give their keys in order;
        // keys under userSelections get the "userSelections/" prefix.
        assertEquals(
            mapOf(
                "userSelections/programUID" to listOf("ECO", "AUTO"), "userSelections/extraRinse" to listOf("true", "false"),
                "rinseAidLevel" to listOf("0", "1"), "startTime" to listOf("0", "3600", "7200"),
            ),
            CareRules.choices(document),
        )
        // valueOf turns a choice string back into a typed value: "true" becomes a Boolean, "3" a
        // Long, and text such as 1200_RPM stays a String.
        assertEquals(true, CareRules.valueOf("true"))
        assertEquals(3L, CareRules.valueOf("3"))
        assertEquals("1200_RPM", CareRules.valueOf("1200_RPM"))
    }

    /** A setting's screen (rinse aid, brightness, sounds, anti-crease, soft plus ...) is offered where the appliance reports the setting or its capabilities name it. */
    @Test
    fun aSettingIsOfferedWhereTheApplianceReportsItOrCanTakeIt() {
        fun offered(state: CareControlState) = app.ui11.CareSetting.entries.filter { it.isOffered(state) }
        assertEquals(emptyList<app.ui11.CareSetting>(), offered(CareControlState(washer())))
        assertEquals(listOf(app.ui11.CareSetting.AntiCreaseSnooze), offered(CareControlState(washer(), mapOf("antiCrease" to listOf("30", "60")))))
        // defaultSoftPlus is added only to the reported map, with no capabilities, so SoftPlus is
        // offered from the report alone.
        val softPlus = washer().let { it.copy(reported = it.reported + ("defaultSoftPlus" to true)) }
        assertEquals(listOf(app.ui11.CareSetting.SoftPlus), offered(CareControlState(softPlus)))
    }
}
