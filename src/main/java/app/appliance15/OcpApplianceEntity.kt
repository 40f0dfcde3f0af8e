/*
 * Holds an appliance as read by OcpApplianceParser, with the reported twin kept as a plain nested
 * map. Values are read from that map by key paths of String keys and Int indices.
 */
package app.appliance15

import L7.ApplianceData
import L7.ApplianceEntity
import app.ui10.report
import kotlinx.serialization.Serializable

@Serializable(with = OcpApplianceParser::class)
internal data class OcpApplianceEntity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val connectionState: String?,
    val twin: Map<String, Any?>,
) : ApplianceEntity() {
    override val capabilitiesHash: String? get() {
        // Reads a single top-level key whose name contains the slash. It does not walk nested
        // maps.
        return twin["calneTec/capabilityHash"] as? String
    }

    fun valueAt(vararg keyPath: Any): Any? = findValue(twin, *keyPath)
}

// Walks nested maps (String keys) and lists (Int indices); a key of any other type stops the walk.
internal fun findValue(twin: Any, vararg keyPath: Any): Any? {
    var current: Any? = twin
    for (key in keyPath.toList()) {
        current = when (key) {
            is String -> {
                val map = current as? Map<*, *>
                val value = map?.get(key)
                // A key that is present with a null value is not reported. A missing map or a
                // missing key is reported, but the walk still continues with null.
                if (map == null || value == null && !map.containsKey(key)) {
                    report("Key '$key' not found in Map.")
                }
                value
            }

            is Int -> {
                val list = current as? List<*>
                // For example, findValue(mapOf("a" to listOf(1, 2)), "a", 1) returns 2. Index 2 or
                // -1 is reported and gives null.
                if (list != null && key >= 0 && key < list.size)
                    list[key]
                else {
                    report("Index '$key' out of bounds in List.")
                    null
                }
            }

            else -> {
                report("Invalid key type: $key")
                // Unlike the other cases, this ends the walk at once.
                return null
            }
        }
    }
    return current
}
