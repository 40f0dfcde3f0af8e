package provisioning

/** The content of the current provisioning screen, under the name the provisioning contract gives it. */
typealias ProvisioningContext = app.appliance.model2.ScreenContent
