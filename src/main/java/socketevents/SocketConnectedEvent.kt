package socketevents

/** The appliance socket has connected. */
object SocketConnectedEvent
