package app.provisioning3

/** Reports that the app's background service has started; the setup answers with app.event.ServiceRunning. */
data object ServiceStarted : ServiceEvent()
