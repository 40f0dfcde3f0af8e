package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.analytics.AnalyticsEvent
import app.appliance.model.ApplianceType

/** Names the screen [event] is sent for (its `screen_name` attribute). */
fun addScreenName(event: AnalyticsEvent, screenName: String) {
    event.attributes = (event.attributes ?: emptyMap()) + ("screen_name" to screenName)
}

/** Names the kind of appliance [event] is about (its `appliance_type` attribute). */
fun addApplianceType(event: AnalyticsEvent, applianceType: ApplianceType) {
    event.attributes = (event.attributes ?: emptyMap()) + ("appliance_type" to applianceType.name)
}

/** A text input's semantics: the field and its label read as one node. */
fun withInputSemantics(modifier: Modifier): Modifier = modifier.semantics(mergeDescendants = true) {}
