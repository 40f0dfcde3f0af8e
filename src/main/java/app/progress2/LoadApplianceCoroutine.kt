package app.progress2

import app.errorreport.ErrorReportingModule
import app.wellbeing.reducer.Action2
import app.websocket.ExceptionEvent
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action2>.loadApplianceCoroutine(
    errorReportingModule: ErrorReportingModule,
    action: Action2
) {
    val recipeUpdater = errorReportingModule.getRecipeUpdater
    // Throws ClassCastException unless the action is a LoadSolroNix; callers must route only
    // that action here.
    val applianceId = (action as LoadSolroNix).applianceId

    val result = recipeUpdater.update(applianceId)
    val appliance = result.data
    if (result.success && appliance != null) {
        emit(UpdateApplianceFromModel(appliance))
    } else {
        emit(ExceptionEvent(Exception(result.errorResponse?.message)))
    }
    // Emitted on success and failure alike, so the progress flag set by LoadSolroNix is
    // always cleared.
    emit(ChangeProgress())
}
