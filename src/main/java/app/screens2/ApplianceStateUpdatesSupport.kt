package app.screens2

import wellbeing.ControlName
import app.appliance32.PingAppliance

/** The control's name in a command (its title key is the name the appliance takes). */
val ControlName.key: String
    get() = titleKey

/** The screen flow with other connection errors (the name the setup helpers give [app.appliance.model2.ScreenFlowState.onboardingConnectionErrors]). */
fun app.appliance.model2.ScreenFlowState.copy(errors: List<app.errors2.ErrorInfo>): app.appliance.model2.ScreenFlowState =
    copy(onboardingConnectionErrors = errors)

/** The screen flow with another setup mode (the name the setup helpers give [app.appliance.model2.ScreenFlowState.applianceType]). */
fun app.appliance.model2.ScreenFlowState.copy(setupMode: app.appliance.model2.SetupPhase): app.appliance.model2.ScreenFlowState =
    copy(applianceType = setupMode)

/** The mode's value as the appliance takes it in a command. */
val wellbeing.AirMode.value: String?
    get() = stringValue

/** The start settings' mode (the name the dehumidifier task plan gives [app.meltezo.MelteZo.mode]). */
val app.meltezo.MelteZo.airMode: String?
    get() = mode

/** The start settings' target humidity as a number. */
val app.meltezo.MelteZo.targetHumidityInt: Int?
    get() = targetHumidity

/** The task's mode (the name the dehumidifier task plan gives [app.task3.DehumTaskProperties.mode]). */
val app.task3.DehumTaskProperties.airMode: wellbeing.AirMode
    get() = mode

/**
 * Whether a mode setting shows, asked with the function and the mode chosen: the chosen mode
 * decides where there is one, else the function.
 */
internal fun app.dalvolia.AirDimensionAdapter.modeVisibility(
    function: wellbeing.AirMode,
    mode: wellbeing.AirMode?,
    capabilities: wellbeing.WellbeingCapabilities,
    projectName: String?,
): wellbeing.Visibility = modeVisibility(mode ?: function, capabilities, projectName)

/** Whether the humidity settings show for a mode: for every mode that is set. */
internal fun wellbeing.FanSpeedUtils.visibility(projectName: String?, mode: wellbeing.AirMode): wellbeing.Visibility =
    if (mode == wellbeing.AirMode.NotSet) wellbeing.Visibility.Invisible else wellbeing.Visibility.Visible

/** The fan speed the appliance reports as [value] (quoted or not). */
fun wellbeing.ApplianceMode2.Companion.fromValue(value: String?): wellbeing.ApplianceMode2 = fromQuotedName(value)

/** The fan speed as the appliance takes it in a command. */
val wellbeing.ApplianceMode2.code: String?
    get() = getApiKey()

/** The fan speed as a task stores it. */
val wellbeing.ApplianceMode2.value: String?
    get() = getApiKey()

/** The appliance of [applianceId] in the list; null when the list has none. */
operator fun app.websocket.ApplianceListState.get(applianceId: String): app.appliance.model.Appliance? = findAppliance(applianceId)

/** Runs [block] once when the screen is first shown. */
@androidx.compose.runtime.Composable
fun NavigateCoroutine(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
    androidx.compose.runtime.LaunchedEffect(Unit, block)
}

/** Asks the store for the current state of the appliance [applianceId] (it must be in the list). */
fun app.actions2.ActionViewModel.refreshAppliance(applianceId: String) {
    val appliance = (state.value as? app.care.debugmenu.AppState)?.applianceListState?.findAppliance(applianceId) ?: return
    dispatch(PingAppliance(appliance))
}
