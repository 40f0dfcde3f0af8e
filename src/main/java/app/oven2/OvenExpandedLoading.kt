package app.oven2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.checkout.models.WelveViaTracker
import app.events.EventId
import appliance.oven.LockState
import appliance.oven.OvenCavity
import appliance.oven.PreheatState
import appliance.oven.MelroZa as CavityPhase
import appliance.oven.ProbeInsertion
import appliance.state.ApplianceSwitchState

// What OvenExpandedViewModel reads of the tree's oven classes, under the names it uses.

/** The cavity runs a program (cooking or cleaning). */
val OvenCavity.isRunning: Boolean get() = ovenState == CavityPhase.RUNNING

/** The cavity heats up before its program (pre-heat or re-heat running). */
val OvenCavity.isPreheating: Boolean
    get() = preheatStatus == PreheatState.PRE_HEAT_RUNNING || preheatStatus == PreheatState.RE_HEAT_RUNNING

/** The cavity cooks (runs a program that is not cleaning). */
val OvenCavity.isCooking: Boolean get() = isRunningCooking

/** The cavity's cycle has ended and it is still hot. */
val OvenCavity.isCoolingDown: Boolean get() = ovenState == CavityPhase.END_OF_CYCLE && isResidualHeat

/** The cavity waits for its delayed start. */
val OvenCavity.isDelayed: Boolean get() = ovenState == CavityPhase.DELAYED_START

/** A food probe is inserted in the cavity. */
val OvenCavity.isProbeConnected: Boolean
    get() = foodProbeInsertionState == ProbeInsertion.INSERTED_HOT || foodProbeInsertionState == ProbeInsertion.INSERTED_COLD

/** The delayed start time of the cavity's program (0 when none). */
val OvenCavity.delayTime: Int get() = startTime

/** The cavity's light is on. */
val OvenCavity.isLightOn: Boolean get() = cavityLight == ApplianceSwitchState.ON

/** Tracks the cavity event [event] under its name. */
fun AnalyticsTracker.track(event: EventId) = track(AnalyticsEvent(event.name))

/** Stores how often the assisted cooking badge was shown (as getBadgeIconPresentedCount reads it). */
fun WelveViaTracker.setBadgeIconPresentedCount(count: Int) {
    storage.putCached(storageScope, "WelveVia_BadgeIcon_Presented", count, integerType)
}

/**
 * Loads the oven of [OvenExpandedViewModel.applianceId] and keeps the screen in step with it: its
 * name, cavities and remote control state, or the error flag when it cannot be read. Runs until the
 * oven flow ends or the view model's scope is cancelled; without an appliance id it does nothing.
 */
suspend fun OvenExpandedViewModel.loadOven() {
    val id = applianceId ?: return
    updateState(state.copy(progress = true, applianceId = id))
    updateRecipeOptimizerSupport(id)
    ovenCoordinator.observeOven(id, false).collect { outcome ->
        val oven = outcome.get()
        if (oven == null) {
            updateState(state.copy(progress = false, hasError = true))
        } else {
            val remoteEnabled = oven.remoteControlState == LockState.ENABLED ||
                oven.remoteControlState == LockState.NOT_SAFETY_RELEVANT_ENABLED
            updateState(
                state.copy(
                    progress = false,
                    hasError = false,
                    ovenName = oven.name,
                    cavities = oven.getCavities().map { createCavityState(oven, it) },
                    isRemoteControlEnabled = remoteEnabled,
                    areGeneralOvenActionsEnabled = remoteEnabled,
                )
            )
        }
    }
}

/** The assisted cooking badge was tapped: tracked as that event. */
suspend fun OvenExpandedViewModel.onWelveViaClicked() {
    analyticsTracker.track(AnalyticsEvent("WelveVia_BadgeIcon_Clicked"))
}
