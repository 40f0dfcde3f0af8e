package screens

/** The resolver of the actions of provisioning errors, under the name the provisioning contract gives it. */
typealias ErrorResolver = app.connectivity.ErrorActionResolver
