package app.flow

/**
 * The flow that a setup handler answers an action with (app.dispatch5.ProductSetupHandler's
 * `createFlow`): a flow of actions and effects of any type.
 */
typealias Flow = kotlinx.coroutines.flow.Flow<Any?>
