/*
 * Share request carrying the logs to send as one string.
 */
package app.event

data class ShareOneAppLogsOnDatadog(val logs: String) : ShareRequest()
