package app.warranty

import app.mvi.SideEffect

/** Asks the screen to show the warranty interstitial of [warranty]. */
data class WarrantyEffect(val warranty: Warranty) : SideEffect {
    /** The warranty the interstitial is about. */
    data class Warranty(val id: String)
}
