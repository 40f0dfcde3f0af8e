package app.timer3

import app.appliance25.ApplianceFlowFactory
import kotlinx.coroutines.flow.Flow

/**
 * The merged flow of one appliance's updates, under the name the timer screen's collectors call:
 * [ApplianceFlowFactory.createApplianceFlow] for [applianceId] (isDish as given), as the hob
 * filter screen reads it.
 */
internal fun ApplianceFlowFactory.observe(applianceId: String, isDish: Boolean): Flow<Any?> =
    createApplianceFlow(applianceId, isDish)
