package app.socket2

import app.config6.AppConfig

/**
 * The socket's address: the call's own name (placeholder path) under the
 * socket server's address, a setting (app.connectivity2.AppConfig.wsUrlSetting), else under the
 * configured base address.
 */
fun AppConfig.endpoint(): String =
    (app.connectivity2.AppConfig.wsUrlSetting() ?: app.connectivity2.AppConfig().environment.baseUrl) + "/endpoint"

/** The socket's ping interval in milliseconds: 0, no pings (as WebSocketClient's other connect; placeholder). */
fun AppConfig.heartbeatInterval(): Long = 0L
