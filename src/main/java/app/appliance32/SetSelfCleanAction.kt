package app.appliance32

import cleaning.DesiredSelfClean

/** Asks the station of the robot [applianceId] for the self-clean action [selfClean]. */
data class SetSelfCleanAction(
    val applianceId: String,
    val selfClean: DesiredSelfClean,
) : ApplianceCommand()
