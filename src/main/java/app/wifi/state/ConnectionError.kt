package app.wifi.state

import wifi.state.ConnectionEvent

/**
 * The connection to the appliance's network failed, with the failure's [message] (null when none
 * was given); app.connectivity.OperationResultEmitter reports it to the setup.
 */
class ConnectionError(val message: String?) : ConnectionEvent()
