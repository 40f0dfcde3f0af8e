/*
 * Handles a work-mode change. When the appliance exists, a mode is given and the controller is not
 * busy, it emits a transformed model first. It then tracks start and stop, sends the command with
 * round-trip analytics, and either re-emits the old model or emits review and favorite follow-ups.
 * The controller's shared isBusy flag lets only one such send run at a time. Afterwards, whenever
 * the appliance exists, the feature gate is resolved regardless of the busy check.
 */
package app.appliance32

import app.analytics4.ApplianceExpandedViewTracker
import app.analytics5.AnalyticsEvents
import app.care.debugmenu.AppState
import app.codec.UuidFactory
import app.core2.UpdateApplianceFromModel
import app.review.AskForPurifierReviewIfPossible
import app.ui11.ApplianceMapper
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import wellbeing.WellbeingAirPurifier

class ApplianceStopCoroutine(
    private val action: Action2,
    private val errorSink: MutableSharedFlow<Any?>,
    private val stateHolder: AppState,
    private val controller: ApplianceActionController,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val request = action as UpdateWorkMode
        val appliance =
            stateHolder.coreState.capabilities.appliances
                ?.firstOrNull { it.id == request.applianceId }
        // This is read before anything is emitted. Air purifiers give their workMode,
        // ApplianceValueItem gives its unit, and any other type or a null appliance gives Unknown.
        val previousState =
            when (appliance) {
                is WellbeingAirPurifier -> appliance.workMode
                is ApplianceValueItem -> appliance.unit
                else -> FanMode.Unknown
            }
        val hasMode = request.workMode != FanMode.Unknown
        // A request that arrives while isBusy is true skips the send entirely, but it still
        // reaches the feature-gate resolution below.
        if (appliance != null && hasMode && !controller.isBusy) {
            controller.isBusy = true
            // The transformed model is emitted before the command so the new mode shows at once.
            // The untouched appliance is kept for reverting.
            flow.emit(
                UpdateApplianceFromModel(
                    ApplianceMapper.applyApplianceTransform(
                        source = appliance,
                        transformStatus = ApplianceTransformStep(action, 17),
                        transformWorkMode = ApplianceTransformStep(action, 18),
                        transformFanSpeedSetting = ApplianceTransformStep(action, 19),
                        transformDisplayState = ApplianceTransformStep(action, 20),
                        transformAceMode = ApplianceTransformStep(action, 21),
                    ),
                ),
            )
            val wasOff = previousState == FanMode.PowerOff
            // For example, PowerOff to Auto gives wasOff true and tracks a start, and Auto to
            // PowerOff tracks with wasOff false. Auto to Manual leaves turningOn false, so nothing
            // is tracked.
            val turningOn = request.workMode == FanMode.PowerOff || wasOff
            if (turningOn) {
                ApplianceExpandedViewTracker(appliance).trackStartStop(wasOff)
            }
            request.progress(true)
            // The same uuid is passed to start and finish so the analytics event pairs both ends
            // of one round trip.
            val uuid = UuidFactory.randomUuid()
            controller.analytics.start(AnalyticsEvents.AIR_ROUNDTRIP_TOGGLE, uuid)
            val result = controller.commandSender.sendCommandWithPayload(request.applianceId, request.workMode)
            controller.analytics.finish(AnalyticsEvents.AIR_ROUNDTRIP_TOGGLE, uuid, result.success)
            request.progress(false)
            if (!result.success) {
                // Re-emitting the appliance from before the transform undoes the early UI change.
                flow.emit(UpdateApplianceFromModel(appliance))
            } else {
                flow.emit(AskForPurifierReviewIfPossible(appliance))
                if (request.favorites != null) {
                    flow.emit(
                        SelectFavoriteIfMatchesSettings2(
                            request.applianceId,
                            request.favorites,
                            request.selectFavorite,
                        ),
                    )
                }
            }
            controller.isBusy = false
        }
        if (appliance != null) {
            // Only PowerOff (disable) and Auto or Manual (enable) touch the gate. Any other mode
            // matches no branch and leaves the gate unchanged.
            when (request.workMode) {
                FanMode.PowerOff -> {
                    controller.featureGate.resolveEnabled(
                        stateHolder,
                        appliance.id,
                        flow,
                        errorSink,
                        false,
                    )
                }

                in listOf(FanMode.Auto, FanMode.Manual) -> {
                    controller.featureGate.resolveEnabled(
                        stateHolder,
                        appliance.id,
                        flow,
                        errorSink,
                        true,
                    )
                }
            }
        }
    }
}
