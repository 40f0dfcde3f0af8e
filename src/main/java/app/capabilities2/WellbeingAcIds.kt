package app.capabilities2

/** The air conditioner's appliance id (the same as [WellbeingAc.id]). */
val WellbeingAc.applianceId: String
    get() = id
