/*
 * Emits LoadSolroNix to reload the appliance when its warnings report Offline but status2 still
 * holds a value other than Offline or Unknown; otherwise it emits nothing.
 */
package app.progress2

import app.care.debugmenu.AppState
import app.errorreport.ErrorReportingModule
import app.wellbeing.reducer.Action2
import appliance.state.MelroZa
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action2>.pauseStateCoroutine(
    appState: AppState,
    errorReportingModule: ErrorReportingModule
) {
    // Without core state there is nothing to reload.
    val applianceState = appState.phCoreState ?: return

    // Reload only when the appliance is offline but still reports a usable status.
    if (applianceState.warnings == MelroZa.Offline &&
        applianceState.status2 != null &&
        !listOf(MelroZa.Offline, MelroZa.Unknown).contains(applianceState.status2)
    ) {
        emit(LoadSolroNix(applianceState.id))
    }
}
