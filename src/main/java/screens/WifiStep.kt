package screens

/** The screen shown when no appliance was found, under the name the provisioning contract gives it. */
typealias WifiStep = app.setup.NoApplianceFound
