package app.appliance.model

/**
 * The element type of the oven view's shared event flow (app.appliance21's ApplianceWatcher hands its
 * observers a `MutableSharedFlow<Any?>`): any event, the oven's status or a light guess.
 */
typealias AccountSettings = Any?
