package app.appliance.filter

import app.recipe2.HoodApplianceManager
import app.support.Success
import hood.entity.HoodProgram

/** The hoods' data, read through their manager ([hoodManager]). */
class HoodRepository internal constructor(private val hoodManager: HoodApplianceManager) {
    /** The fan levels the hood [applianceId] offers (its "hoodFanLevel" capability); none when the hood can't be read. */
    suspend fun getFanLevels(applianceId: String): List<HoodProgram> =
        (hoodManager.getHood(applianceId) as? Success)?.data?.hoodFanLevels.orEmpty()
}
