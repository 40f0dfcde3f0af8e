package appliance

/** The hob/hood appliance data under the name the error presenter and the hood screens import. */
typealias ApplianceData = app.appliance.hob.ApplianceData
