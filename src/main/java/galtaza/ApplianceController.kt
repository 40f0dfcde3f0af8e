package galtaza

/**
 * What [SyncCoordinator] syncs: the appliances' status and the appliance list, each by one
 * suspending call that returns once that sync is done.
 */
interface ApplianceController {
    suspend fun syncStatus()

    suspend fun syncAppliances()
}
