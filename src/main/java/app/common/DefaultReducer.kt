package app.common

/**
 * A merged state update that captures nothing, told apart by [id]; the state holder that takes it
 * applies the case of its id (app.dispatch.ApplianceViewModel: 23, no appliance info).
 */
class DefaultReducer(val id: Int)
