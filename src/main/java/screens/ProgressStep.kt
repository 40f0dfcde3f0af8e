package screens

/** The network check screen, under the name the provisioning contract gives it. */
typealias ProgressStep = app.setup.HealthCheck
