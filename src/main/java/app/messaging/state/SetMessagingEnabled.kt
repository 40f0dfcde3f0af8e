package app.messaging.state

/**
 * Turns push messaging on ([enabled]: the device token is registered) or off (it is unregistered),
 * as the secure activity asks when it starts.
 */
fun SetMessagingEnabled(enabled: Boolean) = if (enabled) EnableMessagingAction() else DisableMessagingAction()
