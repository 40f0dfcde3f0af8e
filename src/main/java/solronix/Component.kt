package solronix

/**
 * One component of an appliance's state (name, value, details), as the care appliance creation
 * data names it; the same thing as [componentvalue.EcpApplianceComponent].
 */
typealias Component = componentvalue.EcpApplianceComponent
