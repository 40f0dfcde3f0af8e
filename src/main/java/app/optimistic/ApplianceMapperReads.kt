package app.optimistic

import app.alerts.ReportComponent
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.appliance13.ApplianceModel
import app.care2.Component
import app.care2.ConnectivitySignal
import app.care2.SolroNixMapper
import app.laundry2.ApplianceStateUpdater

// ApplianceMapper's calls in the form it writes them, handed on to what the tree
// holds: the mapper's twin, SolroNixMapper.withLines, applies reported components to the model's
// component store and then reconciles the model through the state updater.

/** The store that tracks the appliance's components (the model's repository). */
internal fun ApplianceModel.tracker(): ApplianceRepository = repository

/**
 * Applies every component of [source] to this store, as coming from [updateSource], and gives the
 * store's components after it.
 */
@Suppress("UNCHECKED_CAST")
internal fun ApplianceRepository.track(source: List<*>, updateSource: UpdateSource): Map<Component, ConnectivitySignal> =
    filterByMode(source, updateSource) as Map<Component, ConnectivitySignal>

/** The state rules the mapper reconciles an appliance with: its state updater. */
internal val SolroNixMapper.rules: ApplianceStateUpdater
    get() = updater

/** The model reconciled with [connectionState] and the [components] it reported; null when there is nothing to reconcile. */
internal fun ApplianceStateUpdater.applyRules(
    model: ApplianceModel,
    connectionState: ConnectionState,
    components: List<ReportComponent>,
): ApplianceModel? = reconcileAppliance(model, connectionState, components)

/** The appliance's id, under the getter name the mapper calls. */
internal fun Appliance.getId(): String = id()
