package app.appliance

/** The provisioning event store that app.connectivity.ProvisioningStateLoader keeps, seen only as its type: no members. */
class ApplianceEventStore
