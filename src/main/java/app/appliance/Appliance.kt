package app.appliance

/** An appliance of the user's (see [app.appliance.model.Appliance]). */
typealias Appliance = app.appliance.model.Appliance
