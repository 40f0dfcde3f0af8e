package cleaning

/** A cleaning session's mop mode, under the name app/appliance32/ApplianceStateRefresh.kt reads it by. */
typealias MopLevel = MopMode
