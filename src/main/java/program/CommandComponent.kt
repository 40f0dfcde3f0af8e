package program

/** A setting sent as a command that stands for one component of the appliance (its code is the component's name). */
typealias CommandComponent = options.ApplianceOption2
