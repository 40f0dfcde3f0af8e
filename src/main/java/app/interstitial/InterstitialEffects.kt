package app.interstitial

import app.mvi.SideEffect

/** The user confirmed the interstitial. */
object ConfirmEffect : SideEffect

/** The user left the interstitial. */
object BackEffect : SideEffect
