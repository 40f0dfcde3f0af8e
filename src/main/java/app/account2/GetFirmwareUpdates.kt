/*
 * Account event holding the ota2States and ota3States maps, untyped and nullable.
 */
package app.account2

data class GetFirmwareUpdates(val ota2States: Map<*, *>?, val ota3States: Map<*, *>?) : AccountEvent()
