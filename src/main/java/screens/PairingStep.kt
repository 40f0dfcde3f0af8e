package screens

/** The first-appliance-found screen, under the name the provisioning contract gives it. */
typealias PairingStep = app.setup.FirstApplianceFound
