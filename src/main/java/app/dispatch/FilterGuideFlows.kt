package app.dispatch

// The names under which the hood filter guide's loaders (FilterStateLoader, FilterStateCollector)
// build the tree's classes of the same shape.

/** The appliance stream of the filter guide by mode: the tree's [MappedFlow] (modes 0 and 1 hand on every value). */
typealias MappedApplianceFlow = MappedFlow

/** The filter guide's collector of appliance updates by kind: the tree's [FlowCollectorHolder] (each update ends the guide's progress). */
typealias ApplianceStateUpdate = FlowCollectorHolder
