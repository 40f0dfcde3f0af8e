package app.appliance4

/**
 * Seen only as a supertype (of RemoteStartHandler, beside the setup repositories it implements)
 * where the program names it; it declares nothing of its own.
 */
interface AccountAlertState
