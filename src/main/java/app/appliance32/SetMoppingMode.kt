/*
 * Command carrying an appliance id and the mopping mode to apply.
 */
package app.appliance32

import cleaning.Alignment

data class SetMoppingMode(val applianceId: String, val moppingMode: Alignment) : ApplianceCommand()
