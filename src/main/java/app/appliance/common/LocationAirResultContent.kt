package app.appliance.common

import androidx.compose.runtime.Composable
import app.appliance.location.ResultCode
import app.appliance.nav.LocationAirContent

/**
 * The result line of the location panel: [text] (what the nearest-station lookup of kind
 * [resultType] found) in layout [variant] of LocationAirContent.
 */
class LocationAirResultContent(val variant: Int, val text: String, val resultType: ResultCode?) {

    @Composable
    fun Content() {
        LocationAirContent(text, variant).Content()
    }
}
