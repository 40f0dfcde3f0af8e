package app.mapui

import mapmodel.MapZone

/** What a tap on the robot map's zones does: on a zone's label ([onZoneClick]) or on its action button ([onZoneAction]). */
interface MapCallbacks {
    fun onZoneClick(zone: MapZone)

    fun onZoneAction(zone: MapZone)
}
