package analytics.events

/** The cooking events reported from the cooking screens; the same thing as [appliance.cooking.ui.CookingEntryEvent]. */
typealias TrackedEvent = appliance.cooking.ui.CookingEntryEvent
