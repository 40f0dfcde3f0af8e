/*
 * Rebuilds an appliance model from its current component values, returning a copy with a fresh
 * view mapper plus remote-control, care-product and connection state. reconcileAppliance picks one
 * of four private updaters by the model's concrete type; any other type yields null. Each updater
 * reads components from the appliance's components manager and resolves care resources with
 * fromCurrentState. If the resources are not the expected type, it returns the appliance
 * unchanged. Otherwise it picks a rules object to build commands, then copies those commands,
 * scheduler data and program-specific components into the view mapper. Only the washer-dryer path
 * may write a program selection into the manager, and it does so before reading components back.
 */
package app.laundry2

import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.appliance.model.ConnectionState
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.appliance13.TumbleDryerAppliance2 as TumbleDryerAppliance
import app.appliance13.WasherDryerAppliance2 as WasherDryerAppliance
import app.appliance13.WashingMachineModel2 as WashingMachineModel
import app.appliance13.DishwasherAppliance2 as DishwasherAppliance
import componentvalue.DataSource
import componentvalue.OptionKey
import componentvalue.EcpApplianceComponent
import app.dishwasher.CareDishwasherResources
import app.care.CareWasherDryerResources
import care.appliance.dryer.CareTumbleDryerResources
import app.washer.errors.CareWashingMachineResources
import app.viewmapper.ViewMapperSchedulerData
import app.dispatch4.SwitchThunk
import appliance.clean.ApplianceIdUtils
import app.ui11.ApplianceFields
import app.ui11.hasSpecialId
import caldatia.ComponentValues
import app.ui11.findComponentValue
import app.ui11.SteamOptionReader
import app.optimistic.UpdateSource
import appliance.rules.ApplianceStateRules
import appliance.rules.DelegatingStateRules
import app.program.ProgramId
import commands.CommandEntry

/**
 * Has no fields, so each call depends only on the passed model, its components manager and the
 * arguments.
 */
class ApplianceStateUpdater {

    /**
     * Returns null for any model outside the four handled types, so callers must handle null. The
     * reported components reach only the washer and washer-dryer paths.
     */
    fun reconcileAppliance(
        appliance: ApplianceModel,
        connectionState: ConnectionState,
        actualReportedComponents: List<ReportComponent>
    ): ApplianceModel? = when (appliance) {
        is TumbleDryerAppliance -> updateTumbleDryer(appliance, connectionState)
        is WashingMachineModel -> updateWasher(appliance, connectionState, actualReportedComponents)
        is WasherDryerAppliance -> updateWasherDryer(appliance, connectionState, actualReportedComponents)
        is DishwasherAppliance -> updateDishwasher(appliance, connectionState)
        else -> null
    }

    private fun updateTumbleDryer(
        appliance: TumbleDryerAppliance,
        connectionState: ConnectionState
    ): ApplianceModel {
        val mgr = appliance.componentsManager
        val components = mgr.getComponents()
        // Care-product state and remote-control state come from this same components snapshot,
        // read once before the view mapper is rebuilt.
        val newApplianceState = ApplianceFields.getApplianceState(components)
        val plan = fromCurrentState(appliance, connectionState)
        // On a resource type mismatch the original model is returned as is, so the new
        // connectionState is not applied either.
        val program = plan as? CareTumbleDryerResources ?: return appliance
        val preference = appliance.applianceId
        // Rule choice: a Dishwasher type gets variant 1. Any other type gets variant 0, wrapped in
        // DelegatingStateRules when the appliance id is special.
        val resolver = if (appliance.type == ApplianceType.Dishwasher) {
            ApplianceStateRules(variant = 1)
        } else {
            when {
                ApplianceIdUtils.isSpecialId(preference) ->
                    DelegatingStateRules(rules = ApplianceStateRules(variant = 0))
                else ->
                    ApplianceStateRules(variant = 0)
            }
        }
        val result = resolver.buildCommands(mgr, program.capabilities, program.configuration(), appliance.type)
        // Scheduler data pairs the minimum finish-in time with whether finish-in is available. The
        // time reads as 0 when the component is absent.
        val metadata = ViewMapperSchedulerData(
            ComponentValues.getIntOrZero(
                ApplianceFields.getComponent(components, OptionKey.MinFinishInTime)
            ),
            ApplianceFields.hasFinishIn(components)
        )
        // Program-specific components are keyed by the current program value, or the empty string
        // when there is none. No reported components are passed in, and only EcpApplianceComponent
        // items are kept.
        val currentProgram = mgr.replaceItems(
            mgr.findComponentValue(OptionKey.Program) as String? ?: "", emptyList<Any>()
        ).filterIsInstance<EcpApplianceComponent>()

        // Components reach the view mapper wrapped in a SwitchThunk, which is cast to a function
        // returning the component map.
        val patchedProgram = appliance.viewMapper.copy(
            commands = result,
            resources = program,
            programSpecificComponents = currentProgram,
            components = SwitchThunk(18, components) as () -> Map<OptionKey, Any>,
            schedulerData = metadata
        )

        return appliance.copy(
            viewMapper = patchedProgram,
            remoteControlState = ApplianceFields.getRemoteControl(components),
            careProductState = newApplianceState,
            connectionState = connectionState
        )
    }

    private fun updateWasher(
        appliance: WashingMachineModel,
        connectionState: ConnectionState,
        actualReportedComponents: List<ReportComponent>
    ): ApplianceModel {
        // Reported components feed replaceItems only for appliances with a special id; every other
        // washer passes an empty list.
        val snapshotComponents = if (appliance.hasSpecialId()) {
            actualReportedComponents
        } else emptyList()

        val mgr = appliance.componentsManager
        val components = mgr.getComponents()
        val newApplianceState = ApplianceFields.getApplianceState(components)
        val remoteControl = ApplianceFields.getRemoteControl(components)
        val plan = fromCurrentState(appliance, connectionState)
        // A mismatch here also drops the remote-control value already read above and returns the
        // old model.
        val program = plan as? CareWashingMachineResources ?: return appliance
        val preference = appliance.applianceId
        val resolver = if (appliance.type == ApplianceType.Dishwasher) {
            ApplianceStateRules(variant = 1)
        } else {
            when {
                ApplianceIdUtils.isSpecialId(preference) ->
                    DelegatingStateRules(rules = ApplianceStateRules(variant = 0))
                else ->
                    ApplianceStateRules(variant = 0)
            }
        }
        val result = resolver.buildCommands(mgr, program.capabilities, program.configuration(), appliance.type)
        val metadata = ViewMapperSchedulerData(
            ComponentValues.getIntOrZero(ApplianceFields.getComponent(components, OptionKey.MinFinishInTime)),
            ApplianceFields.hasFinishIn(components)
        )
        // Unlike the tumble dryer path, the result of replaceItems is used without type filtering.
        val currentProgram = mgr.replaceItems(mgr.findComponentValue(OptionKey.Program) as String? ?: "", snapshotComponents)

        val patchedProgram = appliance.viewMapper.copy(
            commands = result,
            resources = program,
            programSpecificComponents = currentProgram,
            components = SwitchThunk(18, components),
            schedulerData = metadata
        )

        return appliance.copy(
            viewMapper = patchedProgram,
            remoteControlState = remoteControl,
            careProductState = newApplianceState,
            connectionState = connectionState,
        )
    }

    private fun updateWasherDryer(
        appliance: WasherDryerAppliance,
        connectionState: ConnectionState,
        actualReportedComponents: List<ReportComponent>
    ): ApplianceModel {
        val mgr = appliance.getComponentsManager()
        // An absent program becomes the empty string, so the equality checks below compare plain
        // strings.
        val reportedProgram = ApplianceFields.getProgram(mgr.getComponents()) ?: ""

        // True only when the reported program equals the steam refresh id.
        val keepSelectionWhenNoProgram = reportedProgram ==
                ProgramId.SteamRefresh.value()

        // While steam refresh runs, the previously selected program stays the selection
        val prevSelected = if (!keepSelectionWhenNoProgram)
            // Example: a reported program "A" makes prevSelected "A". A reported steam refresh id
            // keeps the stored previous selection instead.
            reportedProgram
        else appliance.previouslySelectedProgram

        // The three mode statuses are looked up in the raw reported components rather than the
        // manager, and each is null when its key was not reported.
        val airQuality = SteamOptionReader.hasSteamSupport(mgr.getComponents())
        val steamOptionStatus = ComponentLookup.find(OptionKey.EWX1943ASteamMode.key(), actualReportedComponents)
        val wetOptionStatus   = ComponentLookup.find(OptionKey.EWX1943WetMode.key(), actualReportedComponents)
        val dryOptionStatus   = ComponentLookup.find(OptionKey.EWX1943DryMode.key(), actualReportedComponents)

        // Programs in this list bypass the steam-mode override below.
        val supportedTwinProductPrograms: List<String> = listOf(
            ProgramId.SteamDewrinklerPrSteamCashmere.value(),
            ProgramId.SteamRefreshPrSteamRefresh.value(),
            ProgramId.SteamRefreshPRFreshScent.value(),
            ProgramId.SteamDewrinklerPRVaporRefresh.value()
        )

        val updatedSelectedPrograms = supportedTwinProductPrograms.contains(prevSelected)

        // The override runs only when steam is supported, the previous selection is not a listed
        // program, and a steam mode status was reported. Steam on selects steam refresh. Steam off
        // while the program is already the Ruby default rewrites that same value. Steam off with
        // wet or dry mode on restores the earlier selection.
        if (airQuality
            && !updatedSelectedPrograms
            && steamOptionStatus != null) {
            if (steamOptionStatus.value == true) {
                // Writes go in at user-selection level with a websocket update source, so the
                // getComponents call below already sees the new program.
                mgr.mapByUpdate(
                    StringComponent(
                        name = OptionKey.Program.key(),
                        value = ProgramId.SteamRefresh.value(),
                        level = DataSource.UserSelections.value
                    ),
                    UpdateSource.DataFromWebSocketMessage
                )
            } else if (steamOptionStatus.value == false &&
                ApplianceFields.getProgram(mgr.getComponents()) == ProgramId.SteamModeRubyDefaultProgram.value()
            ) {
                mgr.mapByUpdate(
                    StringComponent(
                        name = OptionKey.Program.key(),
                        value = ProgramId.SteamModeRubyDefaultProgram.value(),
                        level = DataSource.UserSelections.value
                    ),
                    UpdateSource.DataFromWebSocketMessage
                )
            } else if (steamOptionStatus.value == false &&
                (wetOptionStatus?.value == true || dryOptionStatus?.value == true)
            ) {
                // The chosen value resolves to prevSelected in both arms, given how prevSelected
                // was computed.
                mgr.mapByUpdate(
                    StringComponent(
                        name = OptionKey.Program.key(),
                        value = if (reportedProgram !=
                            ProgramId.SteamRefresh.value()
                        ) prevSelected else appliance.previouslySelectedProgram,
                        level = DataSource.UserSelections.value
                    ),
                    UpdateSource.DataFromWebSocketMessage
                )
            }
        }
        // Components are read again after any write, so state, commands and scheduler data reflect
        // the updated program.
        val compsAfter = mgr.getComponents()
        val appliedAppliance = ApplianceFields.getApplianceState(compsAfter)
        val remoteControl = ApplianceFields.getRemoteControl(compsAfter)
        val plan = fromCurrentState(appliance, connectionState)
        // A mismatch returns the old model, but any program write above has already reached the
        // manager.
        val program  = plan as? CareWasherDryerResources ?: return appliance
        val preference = appliance.applianceId
        val resolver = if (appliance.type == ApplianceType.Dishwasher) {
            ApplianceStateRules(variant = 1)
        } else {
            when {
                ApplianceIdUtils.isSpecialId(preference) ->
                    DelegatingStateRules(rules = ApplianceStateRules(variant = 0))
                else ->
                    ApplianceStateRules(variant = 0)
            }
        }
        val result = resolver.buildCommands(mgr, program.capabilities, program.configuration(), appliance.type)
        val metadata = ViewMapperSchedulerData(
            ComponentValues.getIntOrZero(ApplianceFields.getComponent(compsAfter, OptionKey.MinFinishInTime)),
            ApplianceFields.hasFinishIn(compsAfter)
        )
        // The actual reported components are passed to replaceItems here, and only ReportComponent
        // items are kept.
        val currentProgram = mgr.replaceItems(mgr.findComponentValue(OptionKey.Program) as String? ?: "", actualReportedComponents).filterIsInstance<ReportComponent>()

        val patchedProgram = appliance.viewMapper.copy(
            commands = result.filterIsInstance<CommandEntry>(),
            resources = program,
            programSpecificComponents = currentProgram,
            components = SwitchThunk(18, ApplianceFields.componentsByName(compsAfter)) as () -> Map<String, Any?>,
            schedulerData = metadata
        )

        return appliance.copy(
            viewMapper = patchedProgram,
            careProductState = appliedAppliance,
            remoteControlState = remoteControl,
            connectionState = connectionState,
            previouslySelectedProgram = if (prevSelected.isNotEmpty()) prevSelected else appliance.previouslySelectedProgram
        )
    }

    private fun updateDishwasher(
        appliance: DishwasherAppliance,
        connectionState: ConnectionState
    ): ApplianceModel {
        val mgr = appliance.componentsManager
        val payload = mgr.getComponents()
        val newMelroZa = ApplianceFields.getApplianceState(payload)
        val remoteControl = ApplianceFields.getRemoteControl(payload)
        val plan = fromCurrentState(appliance, connectionState)
        // Without CareDishwasherResources the old model is returned, and the state values read
        // above are discarded.
        val carePlanZero = plan as? CareDishwasherResources ?: return appliance
        val preference = appliance.applianceId
        // For this path the type is normally Dishwasher, which selects variant 1 rules.
        val resolver = if (appliance.type == ApplianceType.Dishwasher) {
            ApplianceStateRules(variant = 1)
        } else {
            when {
                ApplianceIdUtils.isSpecialId(preference) ->
                    DelegatingStateRules(rules = ApplianceStateRules(variant = 0))
                else ->
                    ApplianceStateRules(variant = 0)
            }
        }
        val result = resolver.buildCommands(mgr, carePlanZero.capabilities, carePlanZero.configuration(), appliance.type)
        val metadata = ViewMapperSchedulerData(
            ComponentValues.getIntOrZero(ApplianceFields.getComponent(payload, OptionKey.MinFinishInTime)),
            ApplianceFields.hasFinishIn(payload)
        )
        // No reported components are supplied, and the result is filtered to CommandEntry items
        // when stored below.
        val currentProgram = mgr.replaceItems(mgr.findComponentValue(OptionKey.Program) as String? ?: "", emptyList<Any>())

        val patchedProgram = appliance.viewMapper.copy(
            commands = result.filterNotNull(),
            resources = carePlanZero,
            programSpecificComponents = currentProgram.filterIsInstance<CommandEntry>(),
            components = SwitchThunk(18, payload) as () -> Map<app.viewmapper.ApplianceSection, List<app.viewmapper.CardModel>>,
            schedulerData =  metadata)

        return appliance.copy(
            viewMapper = patchedProgram,
            remoteControlState = remoteControl,
            careProductState = newMelroZa,
            connectionState = connectionState,
        )
    }
}
