package screens

/** The alert with the fallback link of the provisioning flow, under the name the provisioning contract gives it. */
typealias FallbackLink = app.alerts2.AccountAlert
