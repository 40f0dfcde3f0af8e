package app.appliance.events

import app.events.AppEvent

/**
 * An appliance was renamed: whether it worked ([success]) and, when it did, the appliance's id and
 * its new name ([message]: first the id, then the name).
 */
class ApplianceRenamed(val success: Boolean, val message: Pair<String, String>?) : AppEvent
