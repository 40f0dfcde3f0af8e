/*
 * Times START and PAUSE command round trips per appliance type and sends analytics events when
 * commands are issued. sendCommandAndTrack wraps a send between two updateCommandFlags calls:
 * before the send a trace keyed by appliance id plus command name is started (for START also a
 * second full trace), and after the send returns the short trace is stopped. The full START trace
 * stays open until trackStartedState sees the appliance state component report Running.
 * trackCommandEvents sends the remote start event and, for START, one extra program-specific
 * event. A suppression flag set by onDelayStartApplied turns the next unmodified START into an
 * exit-from-scheduler event.
 */
package appliance.clean

import app.analytics5.AnalyticsEvents
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import options.ApplianceOption2 as ApplianceOption
import options.ApplianceSelectOption as ApplianceRangeOption
import options.ApplianceOption as ApplianceSelectOption
import options.PlainItem as ApplianceToggleOption
import commands.CommandType
import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.alerts.ComponentLookup.find
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ChoiceValue
import componentvalue.OptionKey
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import componentvalue.Text
import app.analytics.AnalyticsEvent
import extensions.addApplianceParams
import extensions.addConnectionParams
import extensions.analyticsProperties
import extensions.currentProgram
import extensions.findComponent
import kotlinx.datetime.Clock
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.appliance13.WasherDryerAppliance
import app.appliance13.WashingMachineModel
import program.ProgramId
import app.appliance4.RemoteStartHandler2 as RemoteStartHandler
import appliance.state.MelroZa
import app.analytics.AnalyticsTracker
import tracking.FlagStore

/**
 * flagStore owns the round trip traces and analyticsTracker receives every built event.
 */
class ApplianceCommandTracker(
    private val flagStore: FlagStore,
    private val analyticsTracker: AnalyticsTracker
) {

    companion object {
        /**
         * Built from the trace and tracking dispatchers the app's definitions hand over (an invoke,
         * not a second constructor, so `::ApplianceCommandTracker` keeps naming one constructor).
         */
        operator fun invoke(traces: app.connectivity2.TraceDispatcher, tracker: app.connectivity2.TrackingDispatcher): ApplianceCommandTracker =
            ApplianceCommandTracker(FlagStore(traces), AnalyticsTracker(tracker))
    }

    /**
     * One flag for the tracker as a whole, not keyed by appliance; it starts false, turns true in
     * onDelayStartApplied and turns false through setSuppressed, including when trackCommandEvents
     * consumes it on a START.
     */
    private var suppressionState = SuppressionState(false)

    fun updateCommandFlags(
        applianceType: ApplianceType,
        command: String,
        applianceId: String,
        isSent: Boolean
    ) {
        // Plain concatenation, e.g. id "123" and "START" give "123START"; trackStartedState builds
        // the same string, so it stops the full trace started here.
        val traceId = applianceId + command

        // Determine the appropriate feature key based on command and appliance type
        val featureKey = when (command) {
            "START" -> when (applianceType) {
                ApplianceType.WasherDryer -> AnalyticsEvents.WD_ROUNDTRIP_START
                ApplianceType.Dishwasher -> AnalyticsEvents.DW_ROUNDTRIP_START
                ApplianceType.TumbleDryer -> AnalyticsEvents.TD_ROUNDTRIP_START
                ApplianceType.WashingMachine -> AnalyticsEvents.WM_ROUNDTRIP_START
                else -> null
            }

            "PAUSE" -> when (applianceType) {
                ApplianceType.WasherDryer -> AnalyticsEvents.WD_ROUNDTRIP_PAUSE
                ApplianceType.Dishwasher -> AnalyticsEvents.DW_ROUNDTRIP_PAUSE
                ApplianceType.TumbleDryer -> AnalyticsEvents.TD_ROUNDTRIP_PAUSE
                ApplianceType.WashingMachine -> AnalyticsEvents.WM_ROUNDTRIP_PAUSE
                else -> null
            }

            else -> null
        }

        // Update flags based on command submission status
        featureKey?.let {
            // isSent false means the command has not been sent yet, so the traces start here; true
            // means the send has returned.
            if (!isSent) {
                // Command about to be sent - start the trace
                flagStore.startTrace(it, traceId)

                // Also start the full roundtrip trace for START commands
                val fullRoundtripFeature = when (it) {
                    AnalyticsEvents.WD_ROUNDTRIP_START -> AnalyticsEvents.WD_ROUNDTRIP_START_FULL
                    AnalyticsEvents.DW_ROUNDTRIP_START -> AnalyticsEvents.DW_ROUNDTRIP_START_FULL
                    AnalyticsEvents.TD_ROUNDTRIP_START -> AnalyticsEvents.TD_ROUNDTRIP_START_FULL
                    AnalyticsEvents.WM_ROUNDTRIP_START -> AnalyticsEvents.WM_ROUNDTRIP_START_FULL
                    else -> null
                }
                // Only the four START keys map to a full variant, so PAUSE gets just the short
                // trace. The full trace is not stopped in the isSent branch; only
                // trackStartedState stops it.
                fullRoundtripFeature?.let { featureKey -> flagStore.startTrace(featureKey, traceId) }
            } else {
                // Command completed - stop the trace
                flagStore.stopTrace(it, traceId)
            }
        }
    }

    suspend fun sendCommandAndTrack(
        command: CommandType,
        applianceModel: ApplianceModel,
        sendCommand: suspend () -> Any?,
    ): Any? {
        // command.name is the enum constant name, so CommandType.START reaches the "START" branch
        // of updateCommandFlags.
        updateCommandFlags(applianceModel.type, command.name, applianceModel.id, isSent = false)
        // An exception from sendCommand propagates before the next line runs, so in that case the
        // short trace is not stopped.
        val result = sendCommand.invoke()
        // The stop runs whatever the result holds, and the result is returned unchanged.
        updateCommandFlags(applianceModel.type, command.name, applianceModel.id, isSent = true)
        return result
    }

    fun trackCommandEvents(
        product: ApplianceModel,
        commandType: CommandType,
        eventsModifier: CareAdvisorState
    ) {
        // A product that is not an Appliance reaches the handler as null.
        val remoteStartHandler = RemoteStartHandler(product as? Appliance)

        // A START without modifier while suppressed is tracked as leaving the scheduler and starting
        val updatedOverrideReason = when {
            eventsModifier == CareAdvisorState.StartWithDelayStart -> eventsModifier
            eventsModifier != CareAdvisorState.None -> eventsModifier // Any other modifier
            // No modifier but suppressed - treat START as user exit
            eventsModifier == CareAdvisorState.None && suppressionState.isSuppressed && commandType == CommandType.START -> {
                // Cleared before buildCommandEvent runs, so suppression ends even if no event is
                // built.
                setSuppressed(false)
                CareAdvisorState.ExitSchedulerAndStart
            }

            else -> eventsModifier // None
        }

        // When no command event is built, nothing is sent, not even the program-specific START
        // event.
        remoteStartHandler.buildCommandEvent(commandType, updatedOverrideReason)?.let { event ->
            analyticsTracker.sendEvent(event)

            if (commandType == CommandType.START) {
                // The dishwasher check comes first, then washing machine or washer-dryer, then
                // everything else; each builder returns null when its own program or option rule
                // is not met.
                val customEvent = when {
                    product is DishwasherAppliance -> {
                        parsingDishwasherEvents(product as Appliance)
                    }

                    product is WashingMachineModel || product is WasherDryerAppliance -> {
                        parsingWasherEvents(product as? Appliance)
                    }

                    else -> {
                        parsingOtherEvents(product as? Appliance)
                    }
                }
                customEvent?.let {
                    analyticsTracker.sendEvent(it)
                }
            }
        }
    }

    private fun parsingDishwasherEvents(appliance: Appliance): AnalyticsEvent? {
        // Needs a DishwasherAppliance whose current program is Eco; params come from every option
        // of that program.
        val dishwasher = appliance as? DishwasherAppliance ?: return null
        val programData = dishwasher.programData
        // Only sent when the selected program is Eco
        if (currentProgram(programData)?.value != ProgramId.Eco.value) return null
        val params = RemoteStartHandler.optionsToParams(programData.options)
        val event = AnalyticsEvent(4, "Remote_ExpandedView_Eco_Start_DW", params)
        addApplianceParams(event, appliance)
        addConnectionParams(event, appliance)
        RemoteStartHandler.addProperties(event, analyticsProperties(appliance))
        return event
    }

    private fun parsingOtherEvents(appliance: Appliance?): AnalyticsEvent? {
        // Needs an ApplianceModel whose selected program value is in ProgramId.trackedPrograms().
        val model = appliance as? ApplianceModel ?: return null
        val selectedProgram = model.programState.selectedProgram
        if (selectedProgram?.value !in ProgramId.trackedPrograms()) return null
        // Options whose component key contains "adTank" are left out of the params; each option
        // must be an ApplianceOption, or the cast throws.
        val options = model.programState.options.filterNot {
            (it as ApplianceOption).component.key.contains("adTank")
        }
        val params = RemoteStartHandler.optionsToParams(options)
        val event = AnalyticsEvent(4, RemoteStartHandler.eventName("Start_Oko"), params)
        addApplianceParams(event, appliance)
        addConnectionParams(event, appliance)
        RemoteStartHandler.addProperties(event, analyticsProperties(appliance))
        return event
    }

    private fun parsingWasherEvents(appliance: Appliance?): AnalyticsEvent? {
        val washer = appliance?.takeIf { it is WashingMachineModel || it is WasherDryerAppliance }
        val model = washer as? ApplianceModel ?: return null
        // The temperature is read from the AnalogTemperature component among the appliance's
        // components.
        val temperatureComponent = findComponent(model.componentState.components, OptionKey.AnalogTemperature)
        // Each supported value type gets its own wrapper, but the trailing cast keeps the result
        // only if it is an ApplianceSelectOption; a ChoiceValue component always produces one.
        val temperatureOption = temperatureComponent?.let { component ->
            when (component.valueType) {
                null -> null
                is ChoiceValue -> ApplianceSelectOption(component)
                is StepRangeInteger -> ApplianceRangeOption(0, true, component)
                is BooleanValue -> ApplianceToggleOption(component)
                is ArrayValue<*>, is Text, is StepRangeDouble, is StepRangeUInteger, is OptionsSelector -> null
            }
        } as? ApplianceSelectOption
        // The event is built only when the selected temperature is exactly "30_CELSIUS".
        if (temperatureOption == null || temperatureOption.value != "30_CELSIUS") return null
        val selectedProgram = model.programState.selectedProgram?.value
        // The program must also be Cotton or CottonECOWasher, so e.g. 30 °C on any other program
        // sends nothing.
        if (selectedProgram != ProgramId.Cotton.value && selectedProgram != ProgramId.CottonECOWasher.value) return null
        // In the map sum the right side wins, so these two keys replace any same-named option
        // params; the timestamp is the epoch second at which the event is built.
        val params = RemoteStartHandler.optionsToParams(model.programState.options) + mapOf(
            "AB_GROUP" to "40_30_BASELINE",
            "AB_TIMESTAMP" to Clock.System.now().epochSeconds.toString()
        )
        val event = AnalyticsEvent(4, "Remote_ExpandedView_LowTemp_Action", params)
        // washer and model refer to the same object, so the appliance params describe the checked
        // appliance.
        addApplianceParams(event, washer)
        addConnectionParams(event, washer)
        RemoteStartHandler.addProperties(event, analyticsProperties(washer))
        return event
    }

    /**
     * Each call replaces the whole state object rather than changing a field of it.
     */
    fun setSuppressed(isSuppressed: Boolean) {
        suppressionState = SuppressionState(isSuppressed)
    }

    /**
     * A delayed start was applied to the appliance [applianceId]: it now waits in the scheduler,
     * so a later START without modifier counts as leaving the scheduler.
     */
    fun onDelayStartApplied(applianceId: String) {
        setSuppressed(true)
    }

    fun trackStartedState(
        applianceId: String,
        applianceType: ApplianceType,
        screenComponents: List<ReportComponent>?
    ) {
        // If the appliance state component is missing or is not a StringComponent, nothing is
        // stopped.
        find(OptionKey.ApplianceState.asKey(), screenComponents)?.let { component ->
            val melroZa = (component as? StringComponent)?.value
            // Only the Running state ends the full START trace; any other state leaves it open.
            if (melroZa == MelroZa.Running.state) {
                // Must equal the traceId that updateCommandFlags built for "START" so that the
                // same full trace is stopped.
                val traceId = applianceId + "START"
                // Determine the appropriate feature key based on appliance type
                val featureKey = when (applianceType) {
                    ApplianceType.WasherDryer -> AnalyticsEvents.WD_ROUNDTRIP_START_FULL
                    ApplianceType.Dishwasher -> AnalyticsEvents.DW_ROUNDTRIP_START_FULL
                    ApplianceType.TumbleDryer -> AnalyticsEvents.TD_ROUNDTRIP_START_FULL
                    ApplianceType.WashingMachine -> AnalyticsEvents.WM_ROUNDTRIP_START_FULL
                    else -> null
                }
                featureKey?.let {
                    // commandSuccess = true records the round trip as successful.
                    flagStore.stopTrace(it, traceId, commandSuccess = true)
                }
            }
        }
    }
}
