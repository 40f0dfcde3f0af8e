package app.appliance

/** An appliance as the analytics name it (its id and model): the appliance model itself. */
typealias ApplianceIdentity = app.appliance13.ApplianceModel
