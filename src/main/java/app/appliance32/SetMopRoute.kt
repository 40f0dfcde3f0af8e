/*
 * Command value pairing an appliance id with a mop route.
 */
package app.appliance32

import cleaning.MopRoute

data class SetMopRoute(
    override val applianceId: String,
    val mopRoute: MopRoute,
) : ApplianceIdCommand()
