package analytics.events

/** The tabs of an oven's remote view, as their screen views are reported; the same thing as [appliance.cooking.ui.SettingTab]. */
typealias RemoteViewScreen = appliance.cooking.ui.SettingTab
