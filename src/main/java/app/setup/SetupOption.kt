package app.setup

/**
 * A setup screen's state that app.dispatch4.BoundArgAction casts to (`as SetupOption`) and hands to its
 * screen; no file builds one or reads a member of it.
 */
abstract class SetupOption
