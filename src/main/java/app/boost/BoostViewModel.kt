/*
 * Holds the boost screen's state in a Compose mutable state and keeps it in step with the current
 * fridge appliance. At construction it launches a state watcher and an effect loader in
 * viewModelScope, then sends a screen-view analytics event for the boost screen. Each setter
 * replaces the whole state with a copy, recomputing from the current appliance whether the chosen
 * mode is running and its maximum time.
 */
package app.boost

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.coldstorage.BoostMode
import app.coldstorage.FridgeAppliance
import app.connectivity2.TrackingDispatcher
import app.ui10.MelroZaUtil
import app.ui10.NavDestination
import app.ui10.isEnabled
import app.ui11.ApplianceNavigation
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BoostViewModel(private val analyticsService: TrackingDispatcher, val storeViewModel: ActionViewModel) : ApplianceViewModelBase() {

    /**
     * Starts as a default appliance, and the boost helpers below all read this field.
     */
    var appliance: FridgeAppliance = MelroZaUtil.createDefaultState()
    /**
     * Built from null, so it yields fixed defaults. The non-null branch of createInitialState
     * reads getState, so that branch works only once this field exists.
     */
    val boostState = mutableStateOf(createInitialState(null))

    init {
        viewModelScope.launch { BoostStateWatcher(this@BoostViewModel).watch() }
        viewModelScope.launch { ApplianceStateLoader(this@BoostViewModel).load() }
        val selectedAppliance = appliance
        val e1 = AnalyticsEvent(6, "screen_view", null)
        ApplianceNavigation.putScreenNames(e1, "RemoteView.")
        "RemoteView." + "Fridges.[applianceCode]"
        val boostScreenName = "RemoteView." + "Boost.[applianceCode]"
        "RemoteView." + "ChillDrinks.[applianceCode]"
        "RemoteView." + "MidDrawer.[applianceCode]"
        // The event's parameters carry the appliance's connection state as text, and the appliance
        // code is then applied to the event.
        val screenEvent0 = AnalyticsEvent(4, "screen_view", mapOf("APPLIANCE_STATE" to selectedAppliance.connectionState.toString()))
        ApplianceNavigation.putScreenNames(screenEvent0, boostScreenName)
        ApplianceNavigation.applyApplianceCode(screenEvent0, selectedAppliance)
        analyticsService.sendEvent(screenEvent0)
    }

    override fun getState() = boostState.value

    override fun setDialogVisible(isVisible: Boolean) {
        boostState.value = getState().copy(isDialogVisible = isVisible)
    }

    override fun setBoostModeType(newBoostModeType: BoostMode) {
        boostState.value = getState().copy(
            selectedBoostModeType = newBoostModeType,
            isSelectedBoostModeRunning = isBoostModeEnabled(newBoostModeType),
            maxBoostModeTime = maxBoostTime(newBoostModeType)
        )
    }

    /**
     * Returns the matching cavity's maximum boost time, or zero when that cavity is absent, e.g.
     * ExtraFreeze on an appliance without a freezer cavity gives 0 seconds.
     */
    fun maxBoostTime(type: BoostMode) = if (appliance.chillCavity != null && type == BoostMode.ExtraCool) {
        appliance.chillCavity!!.boostModeTimeMax
    } else if (appliance.freezerCavity != null && type == BoostMode.ExtraFreeze) {
        appliance.freezerCavity!!.boostModeTimeMax
    } else {
        0.toDuration(DurationUnit.SECONDS)
    }

    override fun observeBoostState() = viewModelScope.launch { ApplianceDisconnect(this@BoostViewModel) }

    override fun showDialogState() {
        // Marks the dialog as needing processing while hiding it.
        dialogState.value = dialogState.value.copy(needsProcessing = true, isVisible = false)
    }

    override fun observeAppliance() = viewModelScope.launch {
        ApplianceObserver(this@BoostViewModel)
    }

    /**
     * A mode counts as running when NavDestination.isEnabled reports its cavity as enabled.
     */
    fun isBoostModeEnabled(type: BoostMode) = when (type) {
        BoostMode.ExtraFreeze -> NavDestination.isEnabled(appliance.freezerCavity)
        BoostMode.ExtraCool -> NavDestination.isEnabled(appliance.chillCavity)
    }

    fun createInitialState(appliance: FridgeAppliance?): BoostExpandedViewState = if (appliance == null) BoostExpandedViewState(false, BoostMode.ExtraCool, false, false, 0.toDuration(DurationUnit.SECONDS), false) else {
        val freezerCavity = appliance.freezerCavity
        val hasChillCavity = appliance.chillCavity != null
        // ExtraFreeze is chosen when the freezer is enabled or there is no chill cavity. Only a
        // present chill cavity together with a freezer that is not enabled picks ExtraCool.
        val boostMode = if (NavDestination.isEnabled(freezerCavity) || !hasChillCavity) BoostMode.ExtraFreeze else BoostMode.ExtraCool
        getState().copy(
            selectedBoostModeType = boostMode,
            isSelectedBoostModeRunning = isBoostModeEnabled(type = boostMode),
            hasBothCavities = (appliance.chillCavity != null && freezerCavity != null),
            maxBoostModeTime = maxBoostTime(boostMode)
        )
    }
}
