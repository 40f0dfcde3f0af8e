/*
 * Serializable map metadata whose fields each accept a capitalised or camel-case JSON key and
 * default to null when the key is missing.
 */
package sytanix.map

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class SytanixMemoryMapInfoEntity(
    @JsonNames("MapId", "mapId")
    val mapId: Int? = null,

    @JsonNames("MapName", "mapName")
    val name: String? = null,

    @JsonNames("CurrentMap", "currentMap")
    val isCurrent: Boolean? = null
)
