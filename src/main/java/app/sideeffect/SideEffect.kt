package app.sideeffect

import effects.UiEffect

/** A one-off effect that a screen's view model reports to its screen (leaving a household, for one). */
abstract class SideEffect : UiEffect()
