package app.provisioning3

// The app core's actions that the core state's reducer (app.state.StateReducer) reduces and that
// the tree lacked. They carry no data.

/** The countries are being loaded. */
object LoadCountries : ServiceEvent()

/** The countries' loading is over. */
object ClearLoadCountries : ServiceEvent()

/** The deleted account's e-mail is no longer shown. */
object ClearEmail : ServiceEvent()
