package app.appliance29

/**
 * The appliance [applianceIdentifier] was connected in the setup (beside the
 * abstract [ItemAction]): it is added to the appliance list under the temporary [fakeIdentifier]
 * it had, on the network [connectedSSID] where known.
 */
data class ItemAction2(
    val applianceIdentifier: String,
    val fakeIdentifier: String,
    val connectedSSID: String?,
) : ItemAction()
