package app.zones

import app.zones.model.Zone
import app.zones.model.ZoneSupport

/** Works out whether more zones can be added to a map. */
object ZoneSupportResolver {
    /**
     * The map's own [support] (supported where the map says nothing); none once the map holds the
     * most zones a map takes ([MAX_ZONES], the limit of the robot's zone list: placeholder, README).
     */
    fun supportOf(zones: List<Zone>, support: ZoneSupport?): ZoneSupport =
        if (zones.size >= MAX_ZONES) ZoneSupport.NotSupported else support ?: ZoneSupport.Supported

    const val MAX_ZONES: Int = 10
}
