package app.appliance29

/**
 * Asks the store for the appliance [applianceId] once it is known under the real id, where the
 * local registry held it under [identifier] (its placeholder identifier while it was being set up).
 * [payload] is what came with the request; callers send none.
 */
data class ApplianceRequest(
    val applianceId: String,
    val identifier: String,
    val payload: Any? = null,
) : ItemAction()
