package app.appliance29

/** Asks the setup flow to send its last server call again, as a retry after that call failed. */
object ServerRetry : Action()
