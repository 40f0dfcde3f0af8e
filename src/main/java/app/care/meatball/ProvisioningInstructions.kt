package app.care.meatball

/** The setup instructions of one product number, as the setup's content calls name them. */
typealias ProvisioningInstructions = app.provisioning.entity.Instructions
