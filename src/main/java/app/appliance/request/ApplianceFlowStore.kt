package app.appliance.request

/** A collaborator of [ApplianceRequest], built by the appliance module with no arguments. */
class ApplianceFlowStore
