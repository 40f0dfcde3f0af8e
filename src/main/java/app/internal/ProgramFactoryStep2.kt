package app.internal

import app.alerts.AlertEntry
import app.dishwasher.DishwasherComponentData
import appliance.state.LockState
import appliance.state.MelroZa
import viewdata.FeedCard

/**
 * The feed cards of an appliance kind: its feed card, and the interstitial shown for its primary
 * status (null when there is none). Beside [ProgramFactoryStep], a setup step of the same name.
 */
interface ProgramFactoryStep2 {
    fun createFeedCard(): FeedCard

    fun createInterstitial(
        pnc: String,
        status: MelroZa,
        showSteps: Boolean,
        primaryStatus: AlertEntry,
        remote: LockState,
        data: DishwasherComponentData,
    ): FeedCard?
}
