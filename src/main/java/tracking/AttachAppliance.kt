package tracking

import app.appliance.model.Appliance
import java.net.URLEncoder

/** Records [appliance] as the source of [event]. */
fun attachAppliance(event: TrackingEvent, appliance: Appliance?) {
    event.sourceAppliance = appliance
}

/** [value] encoded for use as one segment of a navigation route. */
fun routeSegment(value: String): String = URLEncoder.encode(value, "UTF-8")
