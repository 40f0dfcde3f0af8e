/*
 * Drives the fridge middle drawer screen. It keeps a Compose view state built from the appliance's
 * mid-drawer cavity state, follows a food program task for that fridge, and sends the chosen
 * temperature option. Two collectors started in init rebuild the view state. One runs on cavity
 * state changes and also replaces the held appliance. The other runs on event history and
 * refreshes the task first. applyState records the user's option and decides whether saving is
 * allowed. getStatus either sends the option directly or opens a dialog whose confirm disables the
 * held task copy and then sends.
 */
package app.coldstorage4

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.api.Keys
import app.coldstorage.CustomTemperatureSetting
import app.coldstorage.FridgeAppliance
import app.coldstorage.JalreFenProperties
import app.coldstorage.MidDrawerCavityState
import app.coldstorage.TemperatureSetting
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.connectivity2.getString
import app.device.maps.DurationFormatter
import app.task.TaskItem
import app.uievent.DialogAction
import app.uievent.DialogActions
import app.fridge.control.SendMidDrawerCommand
import app.filter.Temperature
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MiddleDrawerViewModel(
    private val storeViewModel: ActionViewModel,
    internal val languageService: LabelResolver,
    private val analyticsService: TrackingDispatcher,
    private val taskTimerPresentationExtensions: DurationFormatter
) : ApplianceController() {

    /**
     * cavity is null here, so buildViewState takes its default branch and never calls getDevice(),
     * which would read this property before it is set.
     */
    internal val viewStateFlow = mutableStateOf(
        buildViewState(
            cavity = null,
            genesiMultiChillDrawer = null
        )
    )

    /**
     * buildViewState copies from this value, so fields it does not set, such as progress and
     * hasFreezerOption, carry over.
     */
    override fun getDevice(): MiddleDrawerViewState = viewStateFlow.value

    /**
     * A placeholder until the first fridge arrives from cavityStates.
     */
    var appliance: FridgeAppliance = NoAppliance
    /**
     * The task that getStatus checks to choose between the override dialog and a direct send.
     */
    private var calneTec: TaskItem? = null
    internal var filterInfo: app.coldstorage.FilterInfo? = null
    internal val bannerState = mutableStateOf(MiddleDrawerBanner())
    internal val snackbarState = mutableStateOf(MiddleDrawerSnackbar())

    init {
        viewModelScope.launch {
            appliance.cavityStates
                .collect {
                    // The fridge received becomes the appliance that the other reads and analytics use.
                    it?.let { fridge -> appliance = fridge }
                    // A null emission rebuilds the full default state, with no option selected and
                    // saving disabled.
                    viewStateFlow.value = buildViewState(
                        cavity = it?.midDrawerCavityState,
                        genesiMultiChillDrawer = appliance.isGenesiMultiChill
                    )
                }
        }

        viewModelScope.launch {
            // If the task has no applianceContext or no upcoming or active item is found, calneTec
            // becomes null, so the next event searches the list again.
            appliance.eventHistory.collect {
                // Refreshes the known task, or finds the fridge's first task when none is known yet.
                calneTec =
                    (calneTec ?: it.firstOrNull { task -> task.applianceId == appliance.id })?.applianceContext()?.let { context ->
                        appliance.getUnfilteredUpcomingOrActiveTaskItem(context)
                    }

                // Rebuilt after calneTec is updated so foodProgramName reflects the refreshed
                // task title.
                viewStateFlow.value = buildViewState(
                    cavity = appliance.midDrawerCavityState,
                    genesiMultiChillDrawer = appliance.isGenesiMultiChill
                )
            }
        }

        // Sends the screen-view event once per view model, with the appliance held when init
        // reaches this line.
        analytics(appliance)
    }

    override fun getStatus(): Job {
        return viewModelScope.launch {
            // A local copy, so the check and the dialog use the same task even if a collector
            // replaces calneTec meanwhile.
            val taskItem = calneTec
            val deviceInfoRemoteConfig =
                (taskItem?.applianceProperties as? JalreFenProperties)
                    ?.config

            // The command is sent straight away when there is no task, no config, or a disabled
            // task. Once overrideTask stores a disabled copy, a later save goes straight here
            // while that copy is held.
            if (taskItem == null || deviceInfoRemoteConfig == null || !taskItem.isEnabled) {
                storeViewModel.dispatch(SendMidDrawerCommand(getDevice().selectedMidDrawerOption))
            } else {
                // The body text is filled in with the task's title, and each of the two actions
                // hides the dialog through dispatch or overrideTask.
                dialogState.value = launchRequest().copy(
                    true,
                    true,
                    title = languageService.getString(Keys.of("Dialog_OverrideTemp_Header")),
                    description = languageService.getFormattedString(
                        Keys.of("Dialog_EndTask_Body"),
                        taskItem.title
                    ),
                    actions = DialogActions(
                        DialogAction(
                            label = languageService.getString(Keys.of("Cancel_Button")),
                            onAction = { dispatch(SetNavigationData(data = null)) }
                        ),
                        DialogAction(
                            label = languageService.getString(Keys.of("SetUse_Button")),
                            onAction = { overrideTask(taskItem) }
                        )
                    )
                )
            }
        }
    }

    /**
     * The branches are checked in order, so a multi-chill drawer takes its own header before the
     * two compartment checks, which share one key.
     */
    override fun getLabel(): String = languageService.getString(
        when {
            appliance.isGenesiMultiChill ->
                Keys.of("ColdStorage_MultiChillDrawer_Header")
            appliance.isJinnee() ->
                Keys.of("LowerLeftCompartment_Header")
            appliance.isJennnie() ->
                Keys.of("LowerLeftCompartment_Header")
            else -> Keys.of("MiddleDrawer_Header")
        }
    )

    /**
     * Saving is allowed only by comparing the new option with the drawer's current temperature.
     */
    override fun applyState(newOptionValue: TemperatureSetting) {
        viewStateFlow.value = getDevice().copy(
            selectedMidDrawerOption = newOptionValue,
            isSaveButtonEnabled = isOptionEnabled(newOptionValue, getDevice().middleDrawerTemperature)
        )
    }

    /**
     * Returns false for a low-staged multi-chill drawer, for an option equal to its own withOffset
     * at the current temperature, and for the custom default. A null option also gives false,
     * because both sides of the comparison are null.
     */
    private fun isOptionEnabled(option: TemperatureSetting?, i: Int): Boolean {
        return !(appliance.isGenesiMultiChill && appliance.genesiMultiChillDrawer.isLowStagedAppliance()) && option != option?.withOffset(i) && option != CustomTemperatureSetting.DEFAULT
    }

    internal fun buildViewState(
        cavity: MidDrawerCavityState?,
        genesiMultiChillDrawer: Boolean?
    ): MiddleDrawerViewState {
        return cavity?.run {
            // Falls back to 0 when the setting or its range is missing.
            val temperatureValue = setting?.range?.value() ?: 0
            // A time left of -1 marks no running food program, and the name comes from the task
            // held at the time of the rebuild.
            getDevice().copy(
                middleDrawerTemperature = temperatureValue,
                selectedMidDrawerOption = setting,
                freezerTemperature = freezer,
                optionsList = options,
                isSaveButtonEnabled = isOptionEnabled(setting, temperatureValue),
                isGenesiMultiChill = genesiMultiChillDrawer ?: false,
                isFoodProgramRunning = appliance.foodProgramTimeLeft != -1L,
                foodProgramName = calneTec?.title,
                foodProgramTimeLeft = taskTimerPresentationExtensions.formatRemaining(appliance.foodProgramTimeLeft, true)
            )
        } ?: MiddleDrawerViewState(
            progress = false,
            middleDrawerTemperature = 0,
            selectedMidDrawerOption = null,
            hasFreezerOption = false,
            freezerTemperature = Temperature(0.0, 0.0),
            optionsList = emptyList(),
            isSaveButtonEnabled = false,
            isGenesiMultiChill = false,
            isFoodProgramRunning = false,
            foodProgramName = null,
            foodProgramTimeLeft = null
        )
    }

    /** The dialog that asks before a running food program task is overridden. */
    val dialogState = mutableStateOf(MiddleDrawerDialog())

    /** The dialog as it stands, for a new request to change it. */
    fun launchRequest(): MiddleDrawerDialog = dialogState.value

    /** The dialog's cancel: the dialog goes, nothing is sent. */
    fun dispatch(event: SetNavigationData) {
        // The event is not read; the call only hides the dialog.
        dialogState.value = dialogState.value.copy(needsProcessing = false, isVisible = false)
    }

    /**
     * The dialog's confirm: the dialog goes and the selected option is sent; the appliance ends
     * [task] when its drawer temperature changes.
     */
    fun overrideTask(task: TaskItem) {
        dialogState.value = dialogState.value.copy(needsProcessing = false, isVisible = false)
        // Stores a disabled copy, so getStatus skips the dialog until the collector replaces the
        // task.
        calneTec = task.copy(isEnabled = false)
        storeViewModel.dispatch(SendMidDrawerCommand(getDevice().selectedMidDrawerOption))
    }

    private fun analytics(appliance: FridgeAppliance) {
        // The event carries the middle drawer screen type and the given appliance's parameters.
        analyticsService.sendEvent(
            Event("screen_view").apply {
                applianceScreenTypeParameter = AnalyticsTypes.ApplianceMidDrawer
                setApplianceParameters(appliance)
            }
        )
    }
}
