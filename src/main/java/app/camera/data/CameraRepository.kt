package app.camera.data

import app.loader.OvenController
import appliance.oven.OvenStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

/** The ovens whose camera the camera screen shows ([observe]: the oven as it changes; null while unread). */
class CameraRepository(private val ovenController: OvenController = GlobalContext.get().get()) {
    fun observe(applianceId: String): Flow<OvenStatus?> =
        ovenController.observeOven(applianceId, false).map { it.get() as? OvenStatus }
}
