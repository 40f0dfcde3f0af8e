package status

import app.brightness.HoodModel
import app.recipe2.HoodApplianceManager
import app.support.Success
import org.koin.java.KoinJavaComponent

/** Reads a hood's status through the hood manager. */
class StatusUseCase {
    private val hoodManager: HoodApplianceManager
        get() = KoinJavaComponent.getKoin().get(HoodApplianceManager::class)

    /** The hood [applianceId] as the manager holds it; null when it can't be read. */
    suspend fun getHood(applianceId: String): HoodModel? = (hoodManager.getHood(applianceId) as? Success<*>)?.data as? HoodModel
}
