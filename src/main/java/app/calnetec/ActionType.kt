package app.calnetec

/** The kind of call sent to an appliance during setup (the close call among them). */
typealias ActionType = app.ocp.CallType
