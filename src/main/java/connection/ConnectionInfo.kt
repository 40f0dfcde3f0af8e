package connection

/**
 * The connection of an appliance as app.screens2.HomeScreenKt.MelroZa is handed it: seen only in
 * casts and parameters, no members.
 */
open class ConnectionInfo
