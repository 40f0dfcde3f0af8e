package app.care.control

import app.appliance.model.ConnectionState
import app.care2.CareAppliance
import appliance.state.MelroZa
import commands.CommandType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The rules of the care screens: which cycle commands the appliance takes in its state, when a command
 * or a change is refused (the label key of the message shown), and the values that each property
 * takes (from the appliance's capabilities document).
 */
object CareRules {

    /** The cycle commands of [appliance] in its state: start when ready, pause or resume and stop during a cycle. */
    fun commands(appliance: CareAppliance): List<CommandType> = when (appliance.applianceState) {
        MelroZa.ReadyToStart, MelroZa.Idle, MelroZa.EndOfCycle -> listOf(CommandType.START)
        MelroZa.Running -> listOf(CommandType.PAUSE, CommandType.STOPRESET)
        MelroZa.Paused -> listOf(CommandType.RESUME, CommandType.STOPRESET)
        MelroZa.DelayedStart -> listOf(CommandType.STOPRESET)
        else -> emptyList()
    }

    /** Why [type] cannot be sent to [appliance] now (a label key); null where it can. */
    fun commandRefusal(appliance: CareAppliance, type: CommandType): String? = when {
        appliance.connectionState != ConnectionState.Connected -> "Error_RemoteUnavailable_Body"
        type == CommandType.START && !appliance.isRemoteControlEnabled -> "Status_RemoteStartOff_Desc"
        type == CommandType.RESUME && !appliance.isRemoteControlEnabled -> "Status_RemoteResumeOff_Desc"
        type == CommandType.START && appliance.doorState == "OPEN" -> "DoorOpen_Desc"
        else -> null
    }

    /**
     * Why [path] of [appliance] cannot be set to [value] now (a label key); null where it can. A
     * program or its options are chosen before a cycle starts, while the appliance is not running;
     * a value must be one of [allowed] where the capabilities name them.
     */
    fun refusal(appliance: CareAppliance, path: String, value: Any, allowed: List<String>?): String? = when {
        appliance.connectionState != ConnectionState.Connected -> "Error_RemoteUnavailable_Body"
        path.startsWith(CareAppliance.USER_SELECTIONS + "/") && !appliance.isRemoteControlEnabled -> "Status_RemoteStartOff_Desc"
        path.startsWith(CareAppliance.USER_SELECTIONS + "/") &&
            appliance.applianceState in listOf(MelroZa.Running, MelroZa.Paused, MelroZa.DelayedStart) -> "Snackbar_ProgramChanged"
        allowed != null && allowed.isNotEmpty() && value.toString() !in allowed -> "NotAvailable"
        else -> null
    }

    /**
     * The values that each property takes, by its path ("userSelections/programUID"), as the
     * capabilities document lists them: a property is an object with "access" or "type", its values
     * the names under "values" (or the elements of a "values" list); a number property with a range
     * ("min", "max" and "step", as the tree's capability entities read it) takes the values from its
     * minimum to its maximum by its step; a Boolean property takes true and false.
     */
    fun choices(document: JsonObject): Map<String, List<String>> {
        val out = LinkedHashMap<String, List<String>>()
        fun walk(path: String, node: JsonElement) {
            if (node !is JsonObject) return
            if ("access" in node || "type" in node) {
                val values = when (val v = node["values"]) {
                    is JsonObject -> v.keys.toList()
                    is JsonArray -> v.mapNotNull { (it as? JsonPrimitive)?.content }
                    else -> rangeOf(node) ?: if ((node["type"] as? JsonPrimitive)?.content == "boolean") listOf("true", "false") else emptyList()
                }
                out[path] = values
                return
            }
            node.forEach { (key, child) -> walk(if (path.isEmpty()) key else "$path/$key", child) }
        }
        walk("", document)
        return out
    }

    /** The values of a range property ([node] with "min" and "max", "step" 1 where it names none); null without a range. */
    private fun rangeOf(node: JsonObject): List<String>? {
        val min = (node["min"] as? JsonPrimitive)?.content?.toLongOrNull() ?: return null
        val max = (node["max"] as? JsonPrimitive)?.content?.toLongOrNull() ?: return null
        val step = (node["step"] as? JsonPrimitive)?.content?.toLongOrNull()?.takeIf { it > 0 } ?: 1L
        return (min..max step step).map { it.toString() }
    }

    /** The value that [text] (one of the choices) is sent as: true / false as a Boolean, else the text. */
    fun valueOf(text: String): Any = when (text) {
        "true" -> true
        "false" -> false
        else -> text.toLongOrNull() ?: text
    }
}
