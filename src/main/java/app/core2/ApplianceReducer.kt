/*
 * Folds each incoming action into a new ApplianceListState by copying the old one. Actions that
 * change one appliance go through updateApplianceById, which transforms only the entries whose id
 * matches and then re-sorts the whole list. Whole-list actions (loaded items, load failures,
 * capability results, provisioning replace or delete) rewrite the list directly, and any action
 * not matched here is passed to the BaseReducer implementation.
 */
package app.core2

import app.ac.EntityConverter
import app.ac.VacuumStateUpdater
import app.appliance.ApplianceListLoader
import app.appliance.model.Appliance
import app.appliance32.ApplianceIdCommand
import app.appliance32.LoadAirQualityHistoricalDataDone
import app.appliance32.LoadLatestOutdoorAirQualityValueDone
import app.appliance32.ResetMidasLiveCleaningCommand
import app.appliance32.SetMidasHistoryEffect
import app.screens2.sortItems
import app.ui11.ApplianceMapper3 as ApplianceMapper
import app.ui11.replaceIf
import app.websocket.ApplianceListState
import app.websocket.BaseReducer
import app.websocket.ConnectionParams
import app.websocket.ExceptionEvent
import app.websocket.ItemListHolder
import app.websocket.ItemsLoadedEvent
import app.wellbeing.reducer.Action2
import wellbeing.WellbeingStateStore

class ApplianceReducer(
    val wellbeingStateStore: WellbeingStateStore,
    val applianceListLoader: ApplianceListLoader,
    val vacuumStateUpdater: VacuumStateUpdater,
    val entityConverter: EntityConverter
) : BaseReducer() {
    /**
     * Returns the same state object, not a copy, when an action brings nothing usable, such as
     * empty air quality results or a failure before the first load.
     */
    override fun reduce(state: ApplianceListState, action: Action2): ApplianceListState {
        val appliances = state.appliances
        val isLoaded = state.isLoaded

        // If the action's list is null, the appliances become null. Otherwise the new list is
        // passed through keptOver with the previous list and vacuumStateUpdater, then sorted.
        return when (action) {
            is ItemListHolder -> {
                // Items loaded successfully
                state.copy(
                    appliances = action.appliances?.let { it.keptOver(appliances, vacuumStateUpdater).sortItems() as List<Appliance> },
                    isLoading = false,
                    hasError = false
                )
            }
            is ExceptionEvent -> {
                // Load items failed
                if (isLoaded) {
                    // An error is only flagged once a list has loaded. A null list is turned into
                    // an empty one so the screen has something to show alongside the error.
                    state.copy(
                        appliances = appliances ?: emptyList(),
                        isLoading = false,
                        hasError = true
                    )
                } else {
                    // A failure before the first load leaves state untouched, so neither isLoading
                    // nor hasError changes.
                    state
                }
            }
            is ConnectionParams -> {
                // Status updated
                updateApplianceById(state, action.applianceId) { appliance ->
                    ApplianceMapper.applyApplianceTransformWithDefaults(
                        appliance,
                        applianceListLoader.lookupMildlyHappyHours(action.applianceId) ?: -1,
                        lastOnTime = action.lastOnTime,
                        entityConverter = entityConverter
                    )
                }
            }
            is UpdateApplianceFromModel -> {
                // Appliance updated from model
                updateApplianceById(state, action.data.id) { appliance ->
                    ApplianceMapper.applyApplianceTransformWithDefaults(appliance, action.data)
                }
            }
            is UpdateApplianceName -> {
                // Update appliance name implies loading
                state.copy(isLoading = true)
            }
            is ProvisioningStepN -> {
                // Loading has finished
                state.copy(isLoading = false)
            }
            is SelectAppliance -> {
                // Set selected appliance
                state.copy(selectedApplianceId = action.applianceId)
            }
            is LoadAirQualityHistoricalDataDone -> {
                // Only applied when the indoor or the outdoor result has data. If both are empty,
                // the existing state and its ordering are kept.
                if (action.indoorData.hasData || action.outdoorData.hasData) {
                    updateApplianceById(state, action.applianceId) {
                        ApplianceMapper.applyApplianceTransformWithDefaults(it, action)
                    }
                } else {
                    state
                }
            }
            is LoadLatestOutdoorAirQualityValueDone -> {
                // A null PM2.5 reading is ignored, and the state is returned unchanged.
                if (action.oaqPm25 != null) {
                    updateApplianceById(state, action.applianceId) {
                        ApplianceMapper.applyApplianceTransformWithDefaults(it, action)
                    }
                } else {
                    state
                }
            }
            is ApplianceIdCommand -> {
                updateApplianceById(state, action.applianceId) {
                    ApplianceMapper.applyApplianceTransformWithDefaults(it, action)
                }
            }
            is SetMidasHistoryEffect -> {
                updateApplianceById(state, action.applianceId) {
                    ApplianceMapper.applyApplianceTransformWithDefaults(it, action, vacuumStateUpdater)
                }
            }
            is ResetMidasLiveCleaningCommand -> {
                // Clears only the live cleaning data and the current runtime inside the
                // appliance's midas state. Other midas fields are copied as they are.
                updateApplianceById(state, action.applianceId) {
                    ApplianceMapper.applyApplianceTransform(it) { midasState ->
                        midasState.copy(
                            liveCleaning = null, currentCleaningRuntimeSeconds = null
                        )
                    }
                }
            }
            is UpdateProvisioningUpdatableAppliance -> {
                // Swaps in the action's appliance using replaceIf with an id match. A null list
                // stays null, and the list is not re-sorted.
                state.copy(
                    appliances = appliances?.let { list ->
                        list.replaceIf(action.appliance) { (it as Appliance).id == action.appliance.id } as List<Appliance>
                    }
                )
            }
            is DeleteProvisioningUpdatableAppliance -> {
                // Drops every entry with that id. Filtering keeps the existing order, and a null
                // list stays null.
                state.copy(
                    appliances = appliances?.filter { it.id != action.applianceId }
                )
            }
            is ItemsLoadedEvent -> {
                // Enters loading and clears the error only before the first successful load. Later
                // reloads keep the current flags.
                if (state.isLoaded.not()) {
                    state.copy(isLoading = true, hasError = false)
                } else {
                    state
                }
            }
            is LoadCapabilitiesDone -> {
                // Merges by position, not by id. For example, state [A pending, B ready] with
                // action [A'] gives [A', B]. A pending entry with no element at its index, or with
                // a null action list, is dropped. capabilitiesLoaded becomes true even when the
                // state list is null.
                state.copy(
                    appliances = appliances?.mapIndexedNotNull { index, appliance ->
                        if (appliance.capabilitiesState.isPending()) action.appliances?.getOrNull(index) else appliance
                    },
                    isLoading = false,
                    hasError = false,
                    capabilitiesLoaded = true
                )
            }
            else -> super.reduce(state, action)
        }
    }

    companion object {
        /**
         * Exposes the helper as a static method to Java callers.
         */
        @JvmStatic
        fun updateApplianceById(
            state: ApplianceListState,
            id: String,
            transform: (app.appliance.model.Appliance) -> app.appliance.model.Appliance?
        ): ApplianceListState {
            // A null list is treated as empty, so the result always holds a non-null list.
            val normalizedItems = state.appliances.orEmpty()
            val updatedItems = normalizedItems.map { item ->
                if (item.id == id) {
                    // Found the item, update it
                    val old = item
                    val updated = transform(item)
                    // A transform that returns null keeps the original item. If ids are
                    // duplicated, every matching entry is transformed.
                    updated ?: old
                } else {
                    // Not our item, return as-is
                    item
                }
            }
            // Re-sorts even when no item matched the id.
            return state.copy(appliances = updatedItems.sortItems() as List<Appliance>)
        }
    }
}
