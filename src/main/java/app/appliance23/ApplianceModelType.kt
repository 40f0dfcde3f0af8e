package app.appliance23

/** The product model (family) of an appliance, as the provisioning models name it. */
typealias ApplianceModelType = ApplianceModel2
