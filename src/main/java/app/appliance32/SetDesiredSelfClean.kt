/*
 * Command setting the desired self-clean option of one appliance.
 */
package app.appliance32

import cleaning.DesiredSelfClean

data class SetDesiredSelfClean(val applianceId: String, val selectedSelfClean: DesiredSelfClean) : ApplianceCommand()
