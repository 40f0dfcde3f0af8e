/*
 * Backs the ElraTix bottom sheet. On creation it reads applianceId from saved state, collects that
 * appliance's flow and maps its cavity programs into list entries held in viewStateHolder. An
 * error in the flow becomes a message with an OK label and clears the progress flag. Dependencies
 * are fetched from Koin when the view model is built.
 */
package elratix

import app.api.Keys
import app.checkout.models.ApplianceLookup
import app.connectivity2.LabelResolver
import app.oven.entity.Program
import appliance.programs.OvenProgramsUseCase
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class ElraTixViewModel (
    savedState: SavedStateHandle
) : AbstractScreen(), KoinComponent{

    internal val viewStateHolder = mutableStateOf(
        ElraTixBottomSheetViewState( data = emptyList(), progress = false, isVisible = false, applianceId = "", selectedProgram = null)
    )
    private val applianceRepository: ApplianceLookup = getKoin().get()
    private val settings: LabelResolver = getKoin().get()
    internal val localizer: OvenProgramsUseCase = getKoin().get()
    /**
     * This is null when the key is absent, and then init collects nothing and the state keeps its
     * empty defaults.
     */
    private val applianceId: String? = savedState["applianceId"]
    var programs:List<Program>?=null
    init {
        viewModelScope.launch {
            val appId = applianceId ?: return@launch
            // catch only handles upstream errors, and once it runs the flow completes, so no
            // further appliance updates arrive.
            applianceRepository.getAppliance(appId)
                .catch { error -> applyOkButton(error.message) }.collect{ wrapper -> updateWithAppliance(wrapper) }
        }
    }

    private fun updateWithAppliance(appliance: ApplianceWrapper) {
        // Each emission replaces data and applianceId but keeps progress, visibility and the
        // selected program, and a null entry id becomes "".
        viewStateHolder.value= viewStateHolder.value.copy(
            applianceId = appliance.applianceEntry?.id ?: "",
            data = appliance.cavityLiveStateEntry?.programs?.map {
                  ElraTixItemEntry(type = it.name, icon = it.icon , isSelected = it.isSelected)
            } ?: emptyList()
        )
    }


    fun applyOkButton(message:String?) {
        // A null error message becomes "", and needsProcessing marks the message as pending for
        // the UI.
        messageState.value = currentMessage().copy(message=message?:"", needsProcessing = true, actionLabel =
            settings.getString2(Keys.keyOf("Ok_Button")))
        viewStateHolder.value=viewStateHolder.value.copy(progress = false)
    }
    val viewStateValue: ElraTixBottomSheetViewState get() = viewStateHolder.value
}
