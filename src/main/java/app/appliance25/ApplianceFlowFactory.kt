package app.appliance25

import Ct.RepositoryFlowTransform
import Ge.ApplianceIdFlowTransform
import app.coroutines.FanLevelFlowBlock
import app.coroutines.FoodProbeFlowBlock
import app.coroutines.HobManager
import app.coroutines.ValidityFlowBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import app.appliance25.applianceSource
import app.appliance25.deviceSource

/**
 * Builds the flows read for one appliance (status, validity, devices, food probe and fan level)
 * and merges them into one.
 */
class ApplianceFlowFactory(
    val repository: HobManager,
) {

    fun createApplianceFlow(applianceId: String, isDish: Boolean): Flow<Any?> {
        // Status and devices both go through the repository transform for this appliance; the
        // trailing number differs per source (5 here, 4 for devices).
        val status = RepositoryFlowTransform(repository.applianceSource.status, repository, applianceId, 5)
        // Validity is not keyed to this appliance id, unlike the other flows.
        val validity = flow(ValidityFlowBlock(repository, null))
        val devices = RepositoryFlowTransform(
            ApplianceIdFlowTransform(13, repository.deviceSource.devices, applianceId),
            repository,
            applianceId,
            4,
        )
        val foodProbe = flow(FoodProbeFlowBlock(isDish, repository, applianceId, null))
        val fanLevel = flow(FanLevelFlowBlock(repository, applianceId, null))

        // Merge interleaves the five flows as they emit, so no order between sources is kept.
        return merge(status, validity, devices, foodProbe, fanLevel)
    }
}
