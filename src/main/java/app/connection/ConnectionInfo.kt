package app.connection

/**
 * The connection of a pairing, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class ConnectionInfo
