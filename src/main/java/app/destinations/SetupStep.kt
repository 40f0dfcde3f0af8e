package app.destinations

/** A destination that is a step of the appliance setup (the only kind the setup's navigation draws). */
open class SetupStep : Destination()
