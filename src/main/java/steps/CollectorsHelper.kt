package steps

import app.setup.RequestOtaPermission

/**
 * Builds the texts of the firmware update request of appliance setup, in the shape
 * RemoteStartHandler implements (one member that takes a single Boolean, as
 * collectors.CollectorApi says of the tree's own aggregate).
 */
interface CollectorsHelper {
    fun createUpdateStrings(required: Boolean): RequestOtaPermission
}
