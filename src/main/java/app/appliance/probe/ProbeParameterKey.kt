package app.appliance.probe

/** A trigger of an appliance capability: the action a value change sets off (the capability list's triggers). */
typealias ProbeParameterKey = app.capabilities.EcpCapabilitiesTriggers
