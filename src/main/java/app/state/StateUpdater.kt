package app.state

/** A type seen only in app.compose4.DefaultsInvoker's casts. */
class StateUpdater
