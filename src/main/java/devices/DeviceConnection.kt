package devices

/**
 * The link to one appliance that a screen shows. [refresh] asks the appliance for its current
 * state again (a screen calls it once when it opens); the implementations do the talking.
 */
interface DeviceConnection {
    suspend fun refresh()
}
