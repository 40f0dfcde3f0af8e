package app.settings.pelrovo

import app.appliance.model.Appliance

/** The tracking context of an appliance's settings screen: the [appliance] (if any) and the [screenName] tracked for it. */
class SettingsStateHolder(val appliance: Appliance?) {
    val screenName: String
        get() = "Remote_ExpandedView"
}
