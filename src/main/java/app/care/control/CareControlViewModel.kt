package app.care.control

import albevex.ApplianceHandlers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appliance11.ApplianceDetailsPath
import app.appliance11.ApplianceListEntities
import app.appliance17.ControlCommand
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.care2.CareAppliance
import app.care2.CareApplianceCapabilities
import app.core2.UpdateApplianceFromModel
import app.viewmodel2.FlowViewModel
import client.CapabilitiesClient
import commands.CommandType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import settings.ApplianceSettingsRepository

/**
 * What the care screens show of the selected dishwasher, washer or dryer ([appliance], as the app
 * store holds it), the values each of its properties may take ([choices], from the appliance's
 * capabilities), whether a change is on its way ([busy]) and the message of the last one that
 * failed or was refused ([message]: a label key or the cloud's error text).
 */
data class CareControlState(
    val appliance: CareAppliance? = null,
    val choices: Map<String, List<String>> = emptyMap(),
    val busy: Boolean = false,
    val message: String? = null,
)

/**
 * The care screens' control of the selected care appliance (the care graph of app.ui11.CareNavigation,
 * one per back stack entry): follows the appliance in the app store, loads its capabilities, and
 * sends what the user picks (a program, an option, a setting: the property and its value) and the
 * commands of the cycle (start, pause, resume, stop) through the appliance's settings repository
 * (the command client). Once the cloud took a change, the appliance is read again from the cloud into
 * the store, so the screens show what the appliance now reports.
 */
class CareControlViewModel(
    private val store: FlowViewModel,
    private val settings: ApplianceSettingsRepository,
    private val capabilitiesClient: CapabilitiesClient,
    private val authRepository: AuthRepository,
    private val apiClient: AuthApiClient,
) : ViewModel() {

    private val uiState = MutableStateFlow(CareControlState())

    val state: StateFlow<CareControlState> = uiState.asStateFlow()

    private var capabilitiesOf: String? = null

    init {
        viewModelScope.launch {
            store.state.collect { appState ->
                val appliance = (appState as? AppState)?.coreState?.applianceListState?.currentSource as? CareAppliance
                uiState.update { it.copy(appliance = appliance) }
                if (appliance != null && capabilitiesOf != appliance.id) {
                    capabilitiesOf = appliance.id
                    uiState.update { it.copy(choices = emptyMap()) }
                    loadChoices(appliance.id)
                }
            }
        }
    }

    /** Sets the property [path] (a program, an option or a setting) of the appliance to [value]. */
    fun select(path: String, value: Any) {
        val appliance = uiState.value.appliance ?: return
        val refusal = CareRules.refusal(appliance, path, value, uiState.value.choices[path])
        if (refusal != null) {
            uiState.update { it.copy(message = refusal) }
            return
        }
        send(appliance, ControlCommand(path, value))
    }

    /** Sends the cycle command [type] (start, pause, resume, stop) to the appliance. */
    fun sendCommand(type: CommandType) {
        val appliance = uiState.value.appliance ?: return
        val refusal = CareRules.commandRefusal(appliance, type)
        if (refusal != null) {
            uiState.update { it.copy(message = refusal) }
            return
        }
        send(appliance, ControlCommand(CareAppliance.EXECUTE_COMMAND, type.name))
    }

    /** The message was shown. */
    fun messageShown() {
        uiState.update { it.copy(message = null) }
    }

    private fun send(appliance: CareAppliance, command: ControlCommand) {
        uiState.update { it.copy(busy = true, message = null) }
        viewModelScope.launch {
            val answer = settings.sendCommands(appliance.id, command)
            if (answer.success) reread(appliance)
            val error = answer.errorResponse
            uiState.update {
                it.copy(
                    busy = false,
                    message = if (answer.success) null else error?.detailedErrorMessage?.takeIf { text -> text.isNotBlank() } ?: error?.message,
                )
            }
        }
    }

    /** Reads [appliance] again from the cloud and puts it into the store. */
    private suspend fun reread(appliance: CareAppliance) {
        val token = authRepository.getAccessToken()
        val answer = CloudCalls.text(apiClient, HttpMethod.GET, ApplianceDetailsPath(appliance.id).toString(), token)
        val text = answer.data ?: return
        val entity = runCatching { ApplianceListEntities.decodeOne(Json.parseToJsonElement(text)) }.getOrNull() ?: return
        val updated = runCatching { ApplianceHandlers.resolveEntityHandler(entity).withEntity(entity, appliance.calneTec, null) }.getOrNull()
            ?: return
        store.onAction(UpdateApplianceFromModel(updated))
    }

    private suspend fun loadChoices(applianceId: String) {
        val answer = capabilitiesClient.getCapabilities(authRepository.getAccessToken(), applianceId, "")
        val text = answer.data ?: return
        val document = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return
        CareApplianceCapabilities.fetched[applianceId] = document
        uiState.update { it.copy(choices = CareRules.choices(document)) }
    }
}
