/*
 * App-side appliance model that carries the reported twin as nested maps and lists, with a path
 * lookup for the twin's string values.
 */
package app.appliance15

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.ui10.splitPath
import continuation2.Identifiable

data class OcpAppliance(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val icon: String?,
    override val isApplianceReadyToShowOTAUpdateMessage: Boolean,
    val dataModelVersion: String?,
    val twin: Map<String, Any?>,
) : Appliance(), Identifiable {
    /**
     * Steps through the keys from splitPath: a map is indexed by the key, a list by the key parsed
     * as an index, and anything else gives null, which then persists to the end. For keys a, 0, b
     * over {a: [{b: "x"}]} the result is "x". A non-string leaf, such as a number, gives null.
     */
    fun getTwinValue(path: String): String? {
        val pathString = splitPath(path)
        var current: Any? = twin
        pathString.forEach { key ->
            current = when (val curr = current) {
                is Map<*, *> -> curr[key]
                is List<*> -> key.toIntOrNull()?.let { curr.getOrNull(it) }
                else -> null
            }
        }
        return current as? String
    }
}
