/*
 * Command value holding only the id of the appliance named by CancelSelfClean.
 */
package app.appliance32

data class CancelSelfClean(val applianceId: String) : ApplianceCommand()
