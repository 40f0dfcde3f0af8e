/*
 * Command carrying a new vaccumMode for the appliance with this id.
 */
package app.appliance32

import cleaning.Gravity2

data class SetVaccumMode(val applianceId: String, val vaccumMode: Gravity2)
    : ApplianceCommand()
