package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.shortcuts.ShortcutAction
import org.koin.core.context.GlobalContext

/**
 * Reports what the user did on a shortcut screen of this appliance: an event named after the
 * [action], with the appliance's id and type and the [label] as its attributes.
 */
fun Appliance.trackEvent(action: ShortcutAction, label: String) {
    val tracker = GlobalContext.getOrNull()?.getOrNull<AnalyticsTracker>() ?: return
    tracker.track(
        AnalyticsEvent(
            action.name,
            mapOf("applianceId" to id, "applianceType" to type.name, "label" to label),
        )
    )
}
