package app.updates

/** A change of the setup's connection: kind 0 starts connecting, kind 1 is connected. */
class ConnectionUpdate(val kind: Int)
