/*
 * Purifier command that sets the PM leading mode to an air quality type, with favorites, a
 * favorite selector that does nothing by default, and a progress callback.
 */
package app.appliance32

import purifier.PurifierCommand
import wellbeing.AirQualityType

data class UpdatePmLeadingModeCommand(val applianceId: String, val pmLeadingMode: AirQualityType,
        val favorites: List<Any?>?,
        val selectFavorite: (Any?) -> Unit = {},
        val progress: (Any?) -> Any?
    ) : PurifierCommand()
