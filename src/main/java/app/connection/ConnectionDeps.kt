package app.connection

/**
 * What the Wi-Fi setup's event router (wifi.WifiEventRouter) hands its handlers: the connection
 * that the setup makes ([context]) and the saved network it keeps ([cache]).
 */
class ConnectionDeps(val context: ConnectionContext, val cache: SavedWifiCache)
