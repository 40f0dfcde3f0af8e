package app.screen

import app.mvi.SideEffect

/** Asks the screen to close. */
object CloseScreenEffect : SideEffect
