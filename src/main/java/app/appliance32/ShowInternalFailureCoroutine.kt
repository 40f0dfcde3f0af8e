/*
 * Handles an InternalFailureAction by sending a fan speed command for the appliance. On failure it
 * emits a RoutineListState with the internal-failure header key to the error sink. On success it
 * emits the transformed model and a review prompt, plus a favorite selection when favorites are
 * present. The feature gate is then resolved as enabled on both paths. No busy flag is taken, and
 * the model changes only after the send succeeds.
 */
package app.appliance32

import app.api.Keys
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.review.AskForPurifierReviewIfPossible
import app.ui11.ApplianceMapper
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ShowInternalFailureCoroutine(
    private val action: Action2,
    private val errorSink: MutableSharedFlow<Any?>,
    private val stateHolder: AppState,
    private val controller: ApplianceActionController,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val request = action as InternalFailureAction
        val appliance =
            stateHolder.coreState.capabilities.appliances
                ?.firstOrNull { it.id == request.applianceId }
                ?: return
        request.progress(true)
        val sendResult = controller.commandSender.sendFanSpeedCommand(request.applianceId, request.fanSpeed)
        request.progress(false)
        if (!sendResult.success) {
            // The error goes to errorSink rather than to the flow, so the appliance model is left
            // as it was.
            errorSink.emit(
                RoutineListState(
                    Keys.keyOf("Error_Appliance_InternalFailure_Header"),
                ),
            )
        } else {
            // Here the transform is applied only after the send is confirmed, unlike the work-mode
            // handler, which applies it before sending.
            flow.emit(
                UpdateApplianceFromModel(
                    ApplianceMapper.applyApplianceTransform(
                        source = appliance,
                        transformStatus = ApplianceTransformStep(action, 22),
                        transformWorkMode = ApplianceTransformStep(action, 23),
                        transformFanSpeedSetting = ApplianceTransformStep(action, 24),
                        transformDisplayState = ApplianceTransformStep(action, 25),
                        transformAceMode = ApplianceTransformStep(action, 26),
                    ),
                ),
            )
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
        // This runs whether or not the send succeeded, always with isEnabled true.
        controller.featureGate.resolveEnabled(
            receiver = stateHolder,
            applianceId = appliance.id,
            flow = flow,
            errorChannel = errorSink,
            isEnabled = true,
        )
    }
}
