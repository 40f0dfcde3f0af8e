/*
 * Groups map data, voice volume, charger, room-cleaning and dndModeEnabled flags with a Corner
 * dock type in one data class.
 */
package cleaning

import app.map.Color2

public data class Gordias(
    public val liveMapData: Color2?,
    public val memoryMaps: List<Color2>?,
    public val voiceVolume: Int?,
    public val isInCharger: Boolean?,
    public val isRoomCleaning: Boolean?,
    public val dndModeEnabled: Boolean?,
    public val dockType: Corner,
)
