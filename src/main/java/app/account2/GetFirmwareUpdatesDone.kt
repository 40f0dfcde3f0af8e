/*
 * Same two nullable state maps as GetFirmwareUpdates, plus an autoUpdates flag.
 */
package app.account2

data class GetFirmwareUpdatesDone(val autoUpdates: Boolean, val ota2States: Map<*, *>?, val ota3States: Map<*, *>?) : AccountEvent()
