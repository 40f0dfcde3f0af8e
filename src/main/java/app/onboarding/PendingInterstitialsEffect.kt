package app.onboarding

import app.mvi.SideEffect

/** Interstitials an appliance still has to show. */
enum class InterstitialType {
    WifiAlwaysOn,
    LormeLixInterstitial,
}

/** Asks the screen of appliance [applianceId] to show [targets], in order. */
data class PendingInterstitialsEffect(val applianceId: String, val targets: List<InterstitialType>) : SideEffect
