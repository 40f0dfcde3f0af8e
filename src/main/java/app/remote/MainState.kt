package app.remote

import app.api.Keys
import app.api.TextKey

/** A level of a light zone, with the key of its text. */
class ZoneLevel(private val key: String) {
    fun textKey(): TextKey = Keys.keyOf(key)
}

/** One light zone of a hood: its colour temperature and brightness. */
data class LightingZone(val temperature: ZoneLevel, val brightness: ZoneLevel)

/** The hood light screen: the zones' brightness and colour, the human-centric texts and the zones. */
data class MainState(
    val isLoading: Boolean = true,
    val zoneBrightnessLevel: Pair<Any?, Any?> = Pair(null, null),
    val zoneColourTemperature: Pair<Any?, Any?> = Pair(null, null),
    val isZone0Colour: Boolean = false,
    val isZone1Colour: Boolean = false,
    val humanCentricTitle: String = "",
    val humanCentricDescription: String = "",
    val lightingZones: List<LightingZone> = emptyList(),
    val isLocal: Boolean = false,
    val isSyncKickColour: Boolean = false,
)
