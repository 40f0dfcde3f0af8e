package app.care2

import app.alerts.ReportComponent
import app.appliance.model.ApplianceType
import app.connectivity2.FeatureArea
import app.stepper.StepperLogger
import appliance.clean.ApplianceCommandTracker
import componentvalue.OptionKey

// SolroNixMapper's calls in the form it writes them, handed on to the
// functions that the tree holds.

/** Logs [message] for [applianceId] under [featureArea], with the [error] that caused it. */
internal fun StepperLogger.log(message: String, error: Throwable?, featureArea: FeatureArea, applianceId: String) =
    log(message, error, featureArea, emptyMap(), applianceId)

/** [ApplianceCommandTracker.trackStartedState] under the mapper's names of its parameters. */
internal fun ApplianceCommandTracker.trackStartedState(applianceId: String, type: ApplianceType, components: List<ReportComponent>) =
    trackStartedState(applianceId = applianceId, applianceType = type, screenComponents = components)

/** The code of a component key as the mapper reads it (`OptionKey.RemoteControl.code.code`). */
internal class OptionKeyCode(
    /** The component's name on the wire, [OptionKey.key]. */
    val code: String,
)

/** The code of this component key: its name on the wire. */
internal val OptionKey.code: OptionKeyCode
    get() = OptionKeyCode(key)

/** The store of the appliance's components (the model's repository). */
internal val app.appliance13.ApplianceModel.componentsManager: app.optimistic.ApplianceRepository
    get() = repository

/** The appliance's connection state (the model's schedule reading, as ApplianceModel2 names it). */
internal val app.appliance13.ApplianceModel.connectionState: app.appliance.model.ConnectionState
    get() = schedule

/** Applies every component of [list], as coming from [source] (as [app.components.ComponentsManager.replaceItems]). */
internal fun app.optimistic.ApplianceRepository.replaceItems(list: List<ReportComponent>, source: app.optimistic.UpdateSource) {
    list.forEach { mapByUpdate(it, source) }
}

/** The components of the program [mode] with [selections] applied (as [app.components.ComponentsManager.filterByMode]). */
internal fun app.optimistic.ApplianceRepository.filterByMode(mode: String, selections: List<ReportComponent>): Map<String, componentvalue.EcpApplianceComponent> =
    (this as? app.components.ComponentsManager ?: app.components.ComponentsManager(this)).filterByMode(mode, selections)

/*
 * The view mappers' copy in SolroNixMapper's shape: commands (the state rules' commands), resources, the
 * program's [options] (its supported components, ComponentsManager.filterByMode), a component lookup, the
 * finish-in data, a snapshot of the components and a components provider. The mappers of this version read
 * their components through `components`, so the snapshot's components (else the options) become those;
 * they have no field for the lookup or the provider, which the mappers reach through the components manager.
 */

/** [CareWasherDryerViewMapper] with the mapper's new commands, resources, options and components. */
@Suppress("UNUSED_PARAMETER")
internal fun app.modes.CareWasherDryerViewMapper.copy(
    commands: List<appliance.control.StartStopOption?> = this.commands.filterIsInstance<appliance.control.StartStopOption>(),
    resources: app.care.CareWasherDryerResources = this.resources,
    options: Map<String, componentvalue.EcpApplianceComponent>,
    componentLookup: ((OptionKey) -> app.capabilities.ComponentInfo?)? = null,
    schedulerData: app.viewmapper.ViewMapperSchedulerData = this.schedulerData,
    snapshot: app.snapshot.ComponentsSnapshot? = null,
    componentsProvider: ((List<OptionKey>) -> Map<String, componentvalue.EcpApplianceComponent>)? = null,
): app.modes.CareWasherDryerViewMapper {
    val shown: Map<String, Any?> = snapshot?.components ?: options
    return copy(commands = commands.filterNotNull(), resources = resources, components = { shown }, schedulerData = schedulerData)
}

/** [app.laundry2.LaundryViewMapper] (a washing machine's or a tumble dryer's) with the mapper's new data. */
@Suppress("UNUSED_PARAMETER")
internal fun app.laundry2.LaundryViewMapper.copy(
    commands: List<appliance.control.StartStopOption?> = this.commands,
    resources: app.laundry2.LaundryCareResources? = this.resources,
    options: Map<String, componentvalue.EcpApplianceComponent>,
    componentLookup: ((OptionKey) -> app.capabilities.ComponentInfo?)? = null,
    schedulerData: app.viewmapper.ViewMapperSchedulerData? = this.schedulerData,
    snapshot: app.snapshot.ComponentsSnapshot? = null,
    componentsProvider: ((List<OptionKey>) -> Map<String, componentvalue.EcpApplianceComponent>)? = null,
): app.laundry2.LaundryViewMapper {
    val shown: Map<String, Any?> = snapshot?.components ?: options
    return copy(commands = commands, resources = resources, components = { shown }, schedulerData = schedulerData)
}

/**
 * [care.dishwasher.view.CareDishwasherViewMapper] with the mapper's new commands, resources and finish-in
 * data (its components are its screen's cards, which it builds itself; the options are not among them).
 */
@Suppress("UNUSED_PARAMETER")
internal fun care.dishwasher.view.CareDishwasherViewMapper.copy(
    commands: List<appliance.control.StartStopOption?> = this.commands.filterIsInstance<appliance.control.StartStopOption>(),
    resources: app.dishwasher.CareDishwasherResources = this.resources,
    options: Map<String, componentvalue.EcpApplianceComponent>,
    schedulerData: app.viewmapper.ViewMapperSchedulerData? = this.schedulerData,
    componentLookup: ((OptionKey) -> app.capabilities.ComponentInfo?)? = null,
): care.dishwasher.view.CareDishwasherViewMapper =
    copy(commands = commands.filterNotNull(), resources = resources, schedulerData = schedulerData)

/**
 * The care appliance that [data] describe (SolroNixMapper.createAppliance), as an ApplianceModel: a washer
 * dryer, in its model form (app.appliance13.WasherDryerApplianceModel over the WasherDryerAppliance). The tree
 * holds no ApplianceModel class of the other care types (the tumble dryer's, washing machine's and
 * dishwasher's shapes, TumbleDryerAppliance2 ..., have no implementation), so for those there is none to
 * build: null, as for resources of another type.
 */
@Suppress("UnusedReceiverParameter", "UNCHECKED_CAST")
internal fun app.laundry2.ApplianceStateUpdater.buildAppliance(data: solronix.SolroNixCreationData): app.appliance13.ApplianceModel? {
    if (data.applianceType != ApplianceType.WasherDryer) return null
    val resources = data.resources as? app.care.CareWasherDryerResources ?: return null
    val manager = data.componentsManager
    val components: () -> Map<String, Any?> = { manager.getComponents() as Map<String, Any?> }
    val viewMapper = app.modes.CareWasherDryerViewMapper(
        pnc = data.source.pnc,
        commands = data.commands.filterNotNull(),
        resources = resources,
        programSpecificComponents = manager.getItems().filterIsInstance<ReportComponent>(),
        components = components,
        schedulerData = data.schedulerData,
        applianceIdentifier = app.appliance13.PresenceCheck { manager.isValid() },
        rootComponents = { true },
    )
    val appliance = app.appliance13.WasherDryerAppliance(
        id = data.source.applianceId.orEmpty(),
        name = data.source.applianceData?.name.orEmpty(),
        type = data.applianceType,
        created = data.source.applianceData?.created ?: app.dates.DefaultDates.UNSET,
        calneTec = data.calneTec,
        connectionState = data.connectionState,
        isOwner = false,
        careProductState = data.applianceState,
        previousApplianceState = data.applianceState,
        remoteControlState = data.remoteControlState,
        componentsManager = manager,
        viewMapper = viewMapper,
        dorreVo = app.ui10.buildDryingState(manager.getComponents() as Map<String, Any?>, data.applianceType),
        previouslySelectedProgram = data.previouslySelectedProgram,
        applianceLocation = null,
    )
    return app.appliance13.WasherDryerApplianceModel(appliance)
}
