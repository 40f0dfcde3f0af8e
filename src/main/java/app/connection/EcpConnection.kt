package app.connection

/** The way the app talks to an appliance being set up. */
interface ConnectionMethod

/** Over the appliance's own access point (ECP); [isRegistering] while it registers with the cloud. */
data class EcpConnection(val isRegistering: Boolean = false) : ConnectionMethod
