package app.ui10

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/** Names the screen [this] event is sent for (its `screen_name` attribute). */
fun AnalyticsEvent.addScreenName(screenName: String) {
    attributes = (attributes ?: emptyMap()) + ("screen_name" to screenName)
}

/** Adds the appliance's code, model, PNC and state to [this] event (as extensions.addApplianceParams does). */
fun AnalyticsEvent.addApplianceParams(appliance: Any?) {
    extensions.addApplianceParams(this, appliance as? Appliance)
}

/** Adds how the appliance is connected now to [this] event (its connection state, by name). */
fun AnalyticsEvent.addApplianceConnectivity(appliance: Any?) {
    extensions.addConnectionParams(this, appliance as? Appliance)
}
