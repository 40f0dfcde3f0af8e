package app.base

/**
 * The base of the setup's reducers (app.appliance.reducer.ApplianceActionReducer): each one names
 * itself by a [key], under which the store keeps it.
 */
abstract class BaseReducer {
    abstract fun key(): String
}
