package app.provisioning3

/**
 * Store action fired when the service-unavailable timer of an authenticated session runs out,
 * so the service state is checked again.
 */
object ServiceUnavailable : ServiceEvent()
