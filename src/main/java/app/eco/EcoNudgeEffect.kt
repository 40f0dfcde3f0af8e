package app.eco

import app.mvi.SideEffect

/** Asks the screen to suggest the eco program. */
object EcoNudgeEffect : SideEffect
