package app.routing

import app.api.ApiResponseEmpty
import app.appliance.command.SyncListener
import app.appliance.model.ApplianceType
import appliance.clean.ApplianceCommandTracker

/**
 * The listener of one command sent to an appliance of [applianceType], on behalf of [tracker]: it
 * waits for the appliance's reply (the default) and takes the sync notices, which need nothing
 * further here.
 */
class RouterView(
    val tracker: ApplianceCommandTracker,
    val applianceType: ApplianceType,
) : SyncListener {
    override fun broadcast(name: String, items: List<*>, otherItems: List<*>) = Unit

    override fun dispatch(items: List<*>, name: String, apiResponseEmpty: ApiResponseEmpty) = Unit

    override fun remove(name: String, items: List<*>) = Unit
}
