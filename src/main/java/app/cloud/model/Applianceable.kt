package app.cloud.model

/**
 * The base of the stored provisioning appliances of this package (an appliance that failed to
 * connect, a general error ...): the same class as [app.appliance.item.ApplianceItem].
 */
typealias Applianceable = app.appliance.item.ApplianceItem
